/*
 * Counts started activities across the whole app. When that count rises from zero while the static
 * enabled flag is set, it asks AppController's app-open manager to show its ad, passing a callback
 * that does nothing.
 */
package helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import norvonor.wallpaper.whiteroseclock.utils.AppController;

/** Shows an app-open ad when the app comes back to the foreground while enabled. */
public class AppOpenTracker implements Application.ActivityLifecycleCallbacks {
    public static boolean enabled;
    /**
     * Rises on every post-start and falls on every stop; zero means nothing is visible, so the
     * next start is a return to the foreground.
     */
    int startedActivities;

    // After the activity's own onStart, which may turn the tracker off
    @Override
    public void onActivityPostStarted(Activity activity) {
        // The post-increment tests the old count, so of several overlapping starts only the first
        // can show an ad.
        if (startedActivities++ == 0 && enabled) {
            AppController.appOpenAdManager.showAdIfAvailable(activity, () -> {
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
