/*
 * On create, the app makes the single app-open ad manager, kept static so AppOpenTracker can reach
 * it, and registers that tracker for every activity. The manager holds at most one loaded app-open
 * ad. Showing takes the ad and clears it. When no ad is held, the caller is let go on at once and
 * a load is started for the next time.
 */
package norvonor.wallpaper.whiteroseclock.utils;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import helpers.AppOpenTracker;
import norvonor.wallpaper.whiteroseclock.R;

public class AppController extends Application {
    public static AppOpenAdManager appOpenAdManager;

    public interface AppOpenCallback {
        void onComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(new AppOpenTracker());
    }

    public class AppOpenAdManager {
        AppOpenAd appOpenAd;

        public void showAdIfAvailable(Activity activity, AppOpenCallback callback) {
            // The caller's callback runs before the load starts, so it never waits on the network.
            if (appOpenAd == null) {
                callback.onComplete();
                loadAd();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    callback.onComplete();
                }
            });
            // The field is cleared before show, so a call made while this ad is up starts a load
            // instead of reshowing the same ad.
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.show(activity);
        }

        void loadAd() {
            // A unit id stored under AppOpenId in the package-named prefs wins over the string
            // resource.
            String unitId = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("AppOpenId", getString(R.string.AppOpenId));
            AppOpenAd.load(AppController.this, unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }
            });
        }
    }
}
