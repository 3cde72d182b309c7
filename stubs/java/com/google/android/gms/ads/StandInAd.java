// Stand-in for Google Mobile Ads, an ad service that no registry here serves: what its full-screen ads share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInAd {
    final String unitId;
    private FullScreenContentCallback callback;

    protected StandInAd(String unitId) {
        this.unitId = unitId;
    }

    /** A load for a non-empty unit id delivers the ad on the main looper; any other delivers none. */
    protected static <T extends StandInAd> void deliver(T ad, AdLoadCallback<T> loadCallback) {
        if (ad.unitId != null && !ad.unitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Log.d("Ads", ad.getClass().getSimpleName() + " loaded " + ad.unitId);
                loadCallback.onAdLoaded(ad);
            });
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is displayed here: it logs and calls the dismissed callback at once, where the
     * library's ad covers the screen until the user closes it.
     */
    public void show(Activity activity) {
        Log.d("Ads", getClass().getSimpleName() + " shown " + unitId);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
