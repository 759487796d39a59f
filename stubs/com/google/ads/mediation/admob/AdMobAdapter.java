// Stand-in for the AdMob mediation adapter: the class that keys AdMob's extras in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
