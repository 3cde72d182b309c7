/*
 * launch fires the launcher intent, and step turns each started intent into a set-up Robolectric
 * activity pushed on the stack, stopping the one below. run and runUntil advance or drain the main
 * looper and call step after each slice, so new and finished activities are handled as they
 * appear. stack and stopped are the shared state: a controller is in stopped from its stop until a
 * restart, which keeps stop from running twice and limits restarts to activities this class
 * stopped. SplashActivityTest reuses these methods with printing left off.
 */
package norvonor.wallpaper.whiteroseclock;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import norvonor.wallpaper.whiteroseclock.activity.MainActivity;
import norvonor.wallpaper.whiteroseclock.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part under Robolectric. Opens the app from the manifest's launcher intent, runs the
 * main looper and its clock, starts each activity the app starts, destroys each that finishes, and acts as the user
 * says with -D options (README). Prints the Log lines, each activity started and finished, and the prefs at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Activities in start order with the top last; step removes those that finish.
     */
    final List<ActivityController<?>> stack = new ArrayList<>();
    /**
     * Controllers this class has paused and stopped and not yet restarted.
     */
    final Set<ActivityController<?>> stopped = new HashSet<>();
    /** The user's answer when the app asks for a permission; null leaves it unanswered. */
    Boolean allowPermission = true;
    /**
     * Off by default so tests print nothing; only start turns it on.
     */
    boolean printing;
    /**
     * Counts of log lines and toasts already seen, so each step prints only newer ones.
     */
    int logsPrinted;
    int toastsPrinted;

    @Test
    public void start() {
        printing = true;
        // granted grants storage before launch; refuse makes the answer a refusal; any other
        // value, allow by default, allows when asked.
        String permission = System.getProperty("permission", "allow");
        if (permission.equals("granted")) {
            grantStorage();
        }
        allowPermission = !permission.equals("refuse");
        if (Boolean.getBoolean("offline")) {
            goOffline();
        }
        // The whole open, run and close cycle repeats -Dlaunches times, once by default; zero or
        // less launches nothing and only prints prefs.
        for (int i = Integer.getInteger("launches", 1); i > 0; i--) {
            launch();
            // Back is pressed only while the splash is still on top right after launch.
            if (Boolean.getBoolean("back") && top() instanceof SplashActivity) {
                say("back pressed");
                top().onBackPressed();
            }
            // Up to one simulated minute, ending early once MainActivity is on top.
            run(60000);
            if (Boolean.getBoolean("reopen") && top() instanceof MainActivity) {
                leaveAndReopen();
            }
            close();
        }
        say("prefs:");
        // The TreeMap sorts prefs by key, so the printout has a stable order.
        new TreeMap<>(getApplication().getSharedPreferences(getApplication().getPackageName(), 0).getAll())
                .forEach((key, value) -> System.out.println("  " + key + " = " + value));
    }

    void say(String what) {
        if (printing) {
            System.out.println("Launcher: " + what);
        }
    }

    static void grantStorage() {
        // With this held before launch, the permission check finds it granted and shows no
        // request.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    static void goOffline() {
        // A null active network is what NetworkUtil.isConnected reads as offline.
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    Activity launch() {
        say("launch");
        getApplication().startActivity(getApplication().getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName()));
        // step builds the activity the intent names, and top then returns it, or null if nothing
        // started.
        step();
        return top();
    }

    ActivityController<?> topController() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    Activity top() {
        return stack.isEmpty() ? null : topController().get();
    }

    /** Moves the main looper's clock in 50 ms steps, until the time is up or the splash has handed on. */
    void run(long millis) {
        // The condition is checked before each slice. Example: run(2500) idles 50 slices of 50 ms
        // unless MainActivity reaches the top sooner.
        for (long t = 0; t < millis && !(top() instanceof MainActivity); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives work on other threads wall-clock time to post back to the
            // looper.
            pause(2);
            step();
        }
    }

    /** Runs what is due on the main looper, the clock standing still, until done or 5 s have passed. */
    void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // idle runs only what is already due, so delayed posts stay pending while other
            // threads get time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
            step();
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts what the app started, answers a permission request, and destroys what finished. */
    void step() {
        // The loop only advances while printing; lines tagged LifecycleMonitor are counted but not
        // printed.
        for (List<ShadowLog.LogItem> logs = ShadowLog.getLogs(); printing && logsPrinted < logs.size(); logsPrinted++) {
            if (!logs.get(logsPrinted).tag.equals("LifecycleMonitor")) {
                System.out.println("Log " + logs.get(logsPrinted).tag + ": " + logs.get(logsPrinted).msg);
            }
        }
        // Only the latest toast's text is printed, even if several were shown since the last step.
        if (printing && ShadowToast.shownToastCount() > toastsPrinted) {
            toastsPrinted = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent intent;
        // Drains every started intent, so one step can stack several activities.
        while ((intent = shadowOf(getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                continue; // the system's permission dialog, answered below
            }
            // Taken before the add, so the old top is the one stopped after the new one is set up.
            ActivityController<?> below = topController();
            try {
                // setup takes the new activity through create, start and resume before the one
                // below is paused and stopped.
                stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            say("started " + top().getClass().getSimpleName());
            if (below != null) {
                stop(below);
            }
        }
        // Only the top's latest request is answered. It is answered at each step until that
        // activity finishes, and a null allowPermission leaves it waiting.
        ShadowActivity.PermissionsRequest request = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        if (request != null && allowPermission != null && !top().isFinishing()) {
            say((allowPermission ? "allowed " : "refused ") + Arrays.toString(request.requestedPermissions));
            // Results start as zeros, and zero is PERMISSION_GRANTED, so only a refusal needs
            // filling.
            int[] results = new int[request.requestedPermissions.length];
            if (allowPermission) {
                // Granting also in the shadow app makes later permission checks find it held.
                shadowOf(getApplication()).grantPermissions(request.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Iterates a copy because finished controllers are removed from stack inside the loop.
        for (ActivityController<?> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                stack.remove(c);
                ActivityController<?> next = topController();
                // The new top is restarted only if this class had stopped it and it is not
                // finishing too; remove both tests the mark and clears it.
                if (next != null && !next.get().isFinishing() && stopped.remove(next)) {
                    next.restart().resume();
                }
                // Stopping before destroy takes a finishing activity through pause and stop; stop
                // skips one already stopped.
                stop(c);
                c.destroy();
                say("finished " + c.get().getClass().getSimpleName());
            }
        }
    }

    void stop(ActivityController<?> c) {
        if (stopped.add(c)) {
            c.pause().stop();
        }
    }

    /** The user leaves the app for the home screen and comes back to it. */
    void leaveAndReopen() {
        // Expects at least one activity on the stack.
        ActivityController<?> c = topController();
        stop(c);
        say("left the app");
        // The mark is cleared so a later stop of this activity pauses and stops it again.
        stopped.remove(c);
        // With only one activity up, the stop took AppOpenTracker's count to zero, so this restart
        // reads as a return to the foreground.
        c.restart().resume();
        say("reopened " + top().getClass().getSimpleName());
    }

    /** The user backs out of every activity. */
    void close() {
        // Every activity is marked finishing first, so the single step destroys them all.
        stack.forEach(c -> c.get().finish());
        step();
        // Runs whatever the destruction posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
