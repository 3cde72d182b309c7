// Stand-in for Google Mobile Ads, an ad service that no registry here serves.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public class InterstitialAd extends StandInAd {
    private InterstitialAd(String unitId) {
        super(unitId);
    }

    /**
     * The context and request are ignored and nothing is fetched, unlike the library.
     */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        deliver(new InterstitialAd(unitId), loadCallback);
    }
}
