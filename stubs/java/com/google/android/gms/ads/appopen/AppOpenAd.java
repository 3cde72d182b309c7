// Stand-in for Google Mobile Ads, an ad service that no registry here serves.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public class AppOpenAd extends StandInAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private AppOpenAd(String unitId) {
        super(unitId);
    }

    /**
     * The context and request are ignored and nothing is fetched, unlike the library, which loads
     * over the network.
     */
    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        deliver(new AppOpenAd(unitId), loadCallback);
    }
}
