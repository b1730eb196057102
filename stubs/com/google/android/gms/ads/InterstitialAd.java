// Stand-in for the ad service's interstitial ad: it never fills an ad, it only logs what it is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs the unit id; the real class fetches an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId);
    }

    public void show() {
        Log.i(TAG, "show: no ad loaded");
    }
}
