/*
 * Six calls to the static counter in ShareUtils must give exactly two trues. Any six consecutive
 * calls cover two multiples of three, so earlier calls in the same JVM do not change the count.
 */
package com.zenvivo.deletedmessagerecovery.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShareUtilsTest {
    @Test
    public void interstitialIsAllowedOnceInThreeOpenings() {
        int allowed = 0;
        for (int i = 0; i < 6; i++) {
            if (ShareUtils.shouldShowInterstitial()) {
                allowed++;
            }
        }
        assertEquals(2, allowed);
    }
}
