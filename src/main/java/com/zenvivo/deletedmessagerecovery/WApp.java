/*
 * Holds the process-wide application object and one shared message DAO, and keeps the
 * personalized-ads choice in private preferences named "WApp". onCreate stores the instance and
 * fills the DAO before any activity starts. getInstance and both ads-preference methods therefore
 * rely on onCreate having run, while getDao can also build the DAO itself from the application
 * context if it is still null.
 */
package com.zenvivo.deletedmessagerecovery;

import android.app.Application;
import android.content.Context;

import com.b.a.a_2;
import com.zenvivo.deletedmessagerecovery.db.AppDB;
import com.zenvivo.deletedmessagerecovery.db.MessageDao;

public class WApp extends Application {

    private static WApp instance;
    private static MessageDao dao;

    public static WApp getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls build one DAO, and it always passes the
     * application context rather than the caller's.
     */
    public static synchronized MessageDao getDao(Context context) {
        if (dao == null) {
            AppDB db = AppDB.getInstance(context.getApplicationContext());
            dao = db.messageDao();

        }
        return dao;
    }

    public static void setPersonalizedAds(boolean isPersonalized) {
        getInstance().getSharedPreferences("WApp", MODE_PRIVATE).edit().putBoolean("personalized_ads", isPersonalized).apply();
    }

    public static boolean isPersonalizedAds() {
        // Defaults to true, so ads count as personalized until setPersonalizedAds(false) has been
        // stored.
        return getInstance().getSharedPreferences("WApp", MODE_PRIVATE).getBoolean("personalized_ads", true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // Assigned directly here, so a later getDao call finds it non-null and returns this same
        // object.
        dao = AppDB.getInstance(this).messageDao();

        a_2.a().a(this);
    }
}
