package com.zenvivo.deletedmessagerecovery;

import com.zenvivo.deletedmessagerecovery.db.AppDB;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the app's tests: WApp and AppDB keep their database in statics, which outlive one
 * Robolectric test, so each test drops them and the next start opens its own database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void dropStatics() throws Exception {
        // Looked up by name: renaming either static makes every test fail here with
        // NoSuchFieldException.
        for (Field field : new Field[]{AppDB.class.getDeclaredField("INSTANCE"), WApp.class.getDeclaredField("dao")}) {
            field.setAccessible(true);
            // Both fields are static, so the target object is null.
            field.set(null, null);
        }
    }
}
