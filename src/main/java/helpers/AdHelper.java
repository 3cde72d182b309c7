/*
 * Holds at most one loaded interstitial for each of two ad units, admob and adx, whose ids come
 * from the app's private prefs (AFull, AdXfull) or else from string resources. The load methods
 * record the activity and request an ad only when none is held. The load callback fills the
 * matching field. The show methods show that ad on the recorded activity and clear it, so each ad
 * is shown at most once and showing again needs a new load.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import norvonor.wallpaper.whiteroseclock.R;

public class AdHelper {
    SharedPreferences prefs;
    Activity activity;
    InterstitialAd admobInterstitial;
    InterstitialAd adxInterstitial;

    public AdHelper(Context context) {
        // The prefs file is named after the package, the same file Launcher and the tests read.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void preloadAdmob(Context context) {
        load(context, "AFull", R.string.Ad_full, true);
    }

    public void preloadAdx(Context context) {
        load(context, "AdXfull", R.string.AdXfull, false);
    }

    void load(Context context, String unitIdKey, int defaultUnitId, boolean admob) {
        // The unit id is read on every load, so a prefs value stored from config wins over the
        // resource. No failure callback is set, so a failed load leaves the field null.
        InterstitialAd.load(context, prefs.getString(unitIdKey, context.getString(defaultUnitId)), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (admob) {
                            admobInterstitial = ad;
                        } else {
                            adxInterstitial = ad;
                        }
                    }
                });
    }

    public void loadAdmobInterstitial(Activity activity, Context context) {
        this.activity = activity;
        if (admobInterstitial == null) {
            preloadAdmob(context);
        }
    }

    public void loadAdxInterstitial(Activity activity, Context context) {
        this.activity = activity;
        if (adxInterstitial == null) {
            preloadAdx(context);
        }
    }

    public void showAdmobInterstitial() {
        if (admobInterstitial != null) {
            admobInterstitial.show(activity);
            // Cleared after showing, so a second show does nothing until a new load has delivered.
            admobInterstitial = null;
        }
    }

    public void showAdxInterstitial() {
        if (adxInterstitial != null) {
            adxInterstitial.show(activity);
            adxInterstitial = null;
        }
    }
}
