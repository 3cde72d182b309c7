// Stand-in for Google Mobile Ads, an ad service that no registry here serves.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * The library's class also reports showing, failure to show, impressions and clicks; only
     * dismissal exists here.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
