package com.zenvivo.deletedmessagerecovery.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenvivo.deletedmessagerecovery.R;

/**
 * Store page, sharing, and the cap on interstitials shown when a message is opened.
 */
public class ShareUtils {
    /**
     * The package id is appended without encoding.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Process-wide and never reset, so the count carries across screens.
     */
    private static int interstitialChances;

    /**
     * Opens the app's page in the store app, or in a browser where no store app is installed.
     */
    public static void rateApp(String packageName, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing handles the market: scheme; the same id then opens the web
            // page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + ": " + STORE_PAGE + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /**
     * True on every third call.
     */
    public static boolean shouldShowInterstitial() {
        // True on calls 3, 6, 9…; after wrapping past Integer.MAX_VALUE it still hits every third
        // call.
        interstitialChances++;
        return interstitialChances % 3 == 0;
    }
}
