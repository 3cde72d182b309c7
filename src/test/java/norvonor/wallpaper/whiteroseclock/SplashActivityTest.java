/*
 * The tests drive the app with Launcher's methods against an in-process HttpServer. The server
 * records the posted body and answers with the fields joined by '@', using a per-test HTTP status,
 * and it can hold the answer until a future completes. Each test sets fields by index, launches,
 * and usually waits until the fetch has stored isSplash. It then checks the activity stack, prefs,
 * toasts and the Ads log lines written by the ad classes. Log counts span the whole test, so a
 * second launch also sees the first launch's lines.
 */
package norvonor.wallpaper.whiteroseclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import helpers.AppOpenTracker;
import norvonor.wallpaper.whiteroseclock.activity.MainActivity;
import norvonor.wallpaper.whiteroseclock.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job run as the launcher runs it, against a config server on the port that app_uri_id names. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final Launcher host = new Launcher();
    /**
     * Forty-nine fields, all empty unless a test sets one; which index means what is shown only by
     * the tests' asserts.
     */
    String[] fields = new String[49];
    int status = 200;
    String posted;
    /**
     * Already complete, so the handler answers at once unless a test swaps in an unfinished
     * future.
     */
    CompletableFuture<Void> answerHeld = CompletableFuture.completedFuture(null);
    HttpServer server;
    SharedPreferences prefs;

    @Before
    public void startServer() throws IOException {
        Arrays.fill(fields, "");
        prefs = getApplication().getSharedPreferences(getApplication().getPackageName(), 0);
        // Loopback port 8089; @After stops the server so the next test can bind the port again.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/New_Wallpaper_and_Keyboards.php", exchange -> {
            posted = new String(exchange.getRequestBody().readAllBytes());
            // Blocks the server thread until answerHeld completes, letting a test act while the
            // fetch is in flight.
            answerHeld.join();
            // Example: fields {"admob","x"} give the body admob@x, sent with whatever status the
            // test set.
            byte[] answer = String.join("@", fields).getBytes();
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    long logged(String message) {
        // Counts exact-match messages over everything logged so far in this test.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.equals(message)).count();
    }

    void launchAndFetch() {
        host.launch();
        // isSplash is stored only once a config answer is accepted, so this waits for the fetch
        // without moving the clock.
        host.runUntil(() -> prefs.contains("isSplash"));
    }

    @Test
    public void launchOpensTheSplashAndResetsTheClickCount() {
        // A non-zero count set before launch shows the launch resets it to 0.
        prefs.edit().putInt("TotalClickCount", 1000).commit();
        launchAndFetch();
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(shadowOf(host.top()).getContentView() instanceof FrameLayout);
        assertEquals(0, prefs.getInt("TotalClickCount", -1));
    }

    @Test
    public void grantedPermissionFetchesWithoutAsking() {
        Launcher.grantStorage();
        launchAndFetch();
        assertTrue(host.top() instanceof SplashActivity);
        // The request body is the package name as a single form field.
        assertEquals("PName=norvonor.wallpaper.whiteroseclock", posted);
    }

    @Test
    public void missingPermissionIsAskedThenFetchedOrRefused() {
        fields[48] = "true";
        // Null leaves the request unanswered, so the first launch stops with PermissionsActivity
        // on top.
        host.allowPermission = null;
        host.launch();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(host.top()).getLastRequestedPermission().requestedPermissions[0]);
        host.allowPermission = true;
        // With answers on, the second launch gets its request allowed and goes on to fetch and
        // hand on.
        launchAndFetch();
        host.run(2500);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(0, logged("AppOpenAd loaded " + getApplication().getString(R.string.AppOpenId)));
        host.close();

        // Revoking the grant from the first half makes the second launch ask again, and this time
        // it is refused.
        shadowOf(getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        posted = null;
        host.allowPermission = false;
        host.launch();
        // A refusal leaves no activity, shows the handler's toast and sends nothing to the server.
        assertTrue(host.stack.isEmpty());
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        assertNull(posted);
    }

    @Test
    public void remoteConfigIsStoredAndEmptyFieldsTakeTheirDefaults() {
        // fields[0] is stored as isSplash and fields[47] as isLoadResumeAppOpen.
        fields[0] = "adx";
        fields[47] = "true";
        launchAndFetch();
        assertEquals("PName=norvonor.wallpaper.whiteroseclock", posted);
        assertEquals("adx", prefs.getString("isSplash", null));
        assertTrue(prefs.getBoolean("isLoadResumeAppOpen", false));
        // Empty fields take defaults: ABanner the resource id, WelcomeFull "none", isABannerShow
        // false, ClickCount 2.
        assertEquals(getApplication().getString(R.string.Ad_banner), prefs.getString("ABanner", null));
        assertEquals("none", prefs.getString("WelcomeFull", null));
        assertFalse(prefs.getBoolean("isABannerShow", true));
        assertEquals(2, prefs.getInt("ClickCount", 0));
    }

    /**
     * With no stored config, the splash still hands on to MainActivity within the simulated minute
     * and isSplash stays unset.
     */
    void assertHandsOnWithoutConfig() {
        host.launch();
        host.run(60000);
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(prefs.contains("isSplash"));
        host.close();
    }

    @Test
    public void shortAnswerHttpFailureAndNoNetworkGoOnToMain() {
        // Two fields instead of 49 make a short answer. The second pass keeps it but returns 500.
        // The third goes offline, so nothing is posted.
        fields = new String[] {"admob", "x"};
        assertHandsOnWithoutConfig();
        fields = new String[] {"admob", "x"};
        status = 500;
        assertHandsOnWithoutConfig();
        Launcher.goOffline();
        posted = null;
        assertHandsOnWithoutConfig();
        assertNull(posted);
    }

    @Test
    public void updateAppIdLogsTheConfiguredId() {
        // fields[1] comes back in the log line once.
        fields[1] = "ca-app-pub-0~1";
        launchAndFetch();
        assertEquals(1, logged("ReNamed Found: ca-app-pub-0~1"));
    }

    @Test
    public void preloadLoadsOnlyTheChosenNetwork() {
        fields[3] = "admob-unit";
        // With fields[34] true, only the unit in fields[3] is loaded, never the one in fields[37].
        fields[34] = "true";
        fields[37] = "adx-unit";
        launchAndFetch();
        // Ads are delivered on the main looper, so the looper must be drained before counting.
        host.runUntil(() -> logged("InterstitialAd loaded admob-unit") > 0);
        assertEquals(1, logged("InterstitialAd loaded admob-unit"));
        assertEquals(0, logged("InterstitialAd loaded adx-unit"));
    }

    @Test
    public void splashInterstitialIsShownWhenTheSplashHandsOn() {
        // isSplash admob with a unit id makes the splash show that interstitial once as it hands
        // on.
        fields[0] = "admob";
        fields[3] = "admob-unit";
        host.launch();
        host.run(60000);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(1, logged("InterstitialAd shown admob-unit"));
    }

    @Test
    public void adAdxShowsTheTwoNetworksInTurn() {
        // ad-adx alternates across launches: the first shows the admob unit, the second the adx
        // unit, giving counts of 1 and 1 after the second.
        fields[0] = "ad-adx";
        fields[3] = "admob-unit";
        fields[37] = "adx-unit";
        host.launch();
        host.run(60000);
        host.close();
        assertEquals(1, logged("InterstitialAd shown admob-unit"));
        assertEquals(0, logged("InterstitialAd shown adx-unit"));
        host.launch();
        host.run(60000);
        assertEquals(1, logged("InterstitialAd shown admob-unit"));
        assertEquals(1, logged("InterstitialAd shown adx-unit"));
    }

    @Test
    public void appOpenAdOnTheSplashIsShownBeforeHandingOn() {
        // The first run stores the config. On the second, the splash shows the app-open ad once
        // with the resource id and still hands on 2.5 s later.
        Launcher.grantStorage();
        fields[48] = "true";
        host.launch();
        host.run(60000);
        host.close();
        launchAndFetch();
        assertEquals(1, logged("AppOpenAd shown " + getApplication().getString(R.string.AppOpenId)));
        host.run(2500);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void splashHandsOnToMainAfterTwoAndAHalfSeconds() {
        launchAndFetch();
        // 2450 ms is 49 slices, one short of the hand-on; the next 50 ms slice reaches 2500 and
        // MainActivity replaces the splash.
        host.run(2450);
        assertTrue(host.top() instanceof SplashActivity);
        host.run(50);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void backCancelsTheHandOnAndClosesTheSplash() {
        launchAndFetch();
        // Back after the fetch finishes the splash. Idling 3 s past the hand-on time then starts
        // nothing, so the pending hand-on was cancelled.
        host.top().onBackPressed();
        host.step();
        assertTrue(host.stack.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(getApplication()).getNextStartedActivity());

        // Clearing prefs makes the isSplash wait below depend on this launch's fetch.
        prefs.edit().clear().commit();
        // Holding the answer makes back land while the fetch is in flight; after release and
        // storage, still nothing starts.
        answerHeld = new CompletableFuture<>();
        host.launch().onBackPressed();
        host.step();
        answerHeld.complete(null);
        host.runUntil(() -> prefs.contains("isSplash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
    }

    @Test
    public void appOpenTrackerIsOffOnTheSplashAndAfterItFollowsIsLoadResumeAppOpen() {
        String appOpenId = getApplication().getString(R.string.AppOpenId);
        Launcher.grantStorage();
        fields[47] = "true";
        fields[48] = "true";
        host.launch();
        host.run(60000);
        // After the splash hands on with fields[47] true, the tracker is on, so leaving and
        // reopening shows the app-open ad once.
        assertTrue(AppOpenTracker.enabled);
        host.leaveAndReopen();
        assertEquals(1, logged("AppOpenAd shown " + appOpenId));
        host.close();

        fields[47] = "";
        fields[48] = "";
        host.launch();
        // With both fields empty, the tracker stays off during the splash and after it.
        assertFalse(AppOpenTracker.enabled);
        host.run(60000);
        assertFalse(AppOpenTracker.enabled);
        // The log count spans both halves of this test.
        assertEquals(1, logged("AppOpenAd loaded " + appOpenId));
    }
}
