/*
 * Shows a splash screen, makes sure the app can read images, and fetches a remote advertising
 * configuration before opening MainActivity. onCreate checks the storage or media permission and
 * then calls fetchRemoteConfig, which posts the package name to a server and splits the reply into
 * 49 '@'-separated fields. Each field is stored in the package-named SharedPreferences, with an
 * empty field replaced by a string resource, "none", false or 2. Every path ends in proceedToMain,
 * which starts MainActivity after a delay of 2500 ms. The splash interstitial is shown just after
 * that start, and onBackPressed cancels the pending start.
 */
package norvonor.wallpaper.whiteroseclock.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import cz.msebera.android.httpclient.Header;

import norvonor.wallpaper.whiteroseclock.R;
import norvonor.wallpaper.whiteroseclock.utils.AppController;

import helpers.AdHelper;
import helpers.AppOpenTracker;
import helpers.NetworkUtil;

import java.util.ArrayList;

/**
 * The prefs and editor fields must be set in onCreate before any other method runs, because every
 * method reads or writes through them and none checks for null.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate; it loads interstitials in loadSplashAd and shows them in showSplashAd.
     * Both methods rely on the same instance, so the ad that was loaded is the one that gets
     * shown.
     */
    AdHelper adManager;
    SharedPreferences prefs;
    /**
     * One editor is shared by all methods, so a put made in one method stays pending until some
     * later commit writes it out.
     */
    SharedPreferences.Editor editor;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so startMainRunnable runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Held in a field so that onBackPressed can pass the same instance to removeCallbacks and
     * cancel a pending start.
     */
    Runnable startMainRunnable = new Runnable() {
        @Override
        public void run() {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            // The splash interstitial is shown after MainActivity is started, so the ad appears
            // over the new screen rather than over the splash.
            showSplashAd();
            // Finishing also means that a later proceedToMain call sees isFinishing() and posts
            // nothing.
            finish();
        }
    };


    /**
     * isSplashAd is true only when the permission was already held at launch. It controls whether
     * an app-open ad may be shown before proceedToMain. Every branch, including no network, an
     * HTTP failure and a parse error, ends in proceedToMain, so the splash never waits forever on
     * the server.
     */
    private void fetchRemoteConfig(boolean isSplashAd) {
        // With no connection, no request is made and the stored values from an earlier launch, if
        // any, are kept unchanged.
        if (NetworkUtil.getInstance(getApplicationContext()).isConnected(getApplicationContext())) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            String packageName = getPackageName();
            // The server is sent only the package name, under the form field "PName".
            params.put("PName", packageName);
            // The stored host is padded with filler letters that are stripped here
            String host = getResources().getString(R.string.app_uri_id).replace("Q", "").replace("q", "").replace("W", "").replace("w", "").replace("P", "").replace("p", "").replace("Z", "").replace("z", "").replace("X", "").replace("x", "");
            String uri = "http://" + host + "New_Wallpaper_and_Keyboards.php";
            // The handler's callbacks are delivered to the main thread here, so they may touch
            // prefs, adManager and the activity directly.
            client.post(uri, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                    try {
                        // The response is a list of '@'-separated config values
                        String[] values = new String(response).split("@", -1);
                        // Field 0 selects the splash interstitial source. loadSplashAd and
                        // showSplashAd compare it against "admob", "true", "adx" and "ad-adx", and
                        // the empty default "none" matches none of them, so no splash ad is
                        // loaded.
                        if (!values[0].trim().equals("")) {
                            // The split uses limit -1, which keeps trailing empty fields. For
                            // example, "a@@" gives three elements, so an empty last field still
                            // lands on its index. A reply with fewer than 49 fields throws
                            // ArrayIndexOutOfBoundsException, which the catch block turns into
                            // proceedToMain.
                            editor.putString("isSplash", values[0].trim());
                        } else {
                            editor.putString("isSplash", "none");
                        }
                        if (!values[1].trim().equals("")) {
                            editor.putString("AAppId", values[1].trim());
                        } else {
                            // An empty ID field falls back to the ID compiled into the string
                            // resources, so an ID key is never left blank.
                            editor.putString("AAppId", getResources().getString(R.string.App_ids));
                        }

                        if (!values[2].trim().equals("")) {
                            editor.putString("ABanner", values[2].trim());
                        } else {
                            editor.putString("ABanner", getResources().getString(R.string.Ad_banner));
                        }
                        if (!values[3].trim().equals("")) {
                            editor.putString("AFull", values[3].trim());
                        } else {
                            editor.putString("AFull", getResources().getString(R.string.Ad_full));
                        }
                        if (!values[4].trim().equals("")) {
                            editor.putString("ANative", values[4].trim());
                        } else {
                            editor.putString("ANative", getResources().getString(R.string.Ad_native));
                        }
                        if (!values[5].trim().equals("")) {
                            editor.putString("AReward", values[5].trim());
                        } else {
                            editor.putString("AReward", getResources().getString(R.string.Ad_reward));
                        }
                        if (!values[6].trim().equals("")) {
                            // Boolean.parseBoolean returns true only for "true", ignoring case, so
                            // "TRUE" gives true while "1" or "yes" gives false. Every flag parsed
                            // this way therefore falls back to false on unexpected text.
                            editor.putBoolean("isABannerShow", Boolean.parseBoolean(values[6].trim()));
                        } else {
                            editor.putBoolean("isABannerShow", false);
                        }
                        if (!values[7].trim().equals("")) {
                            editor.putBoolean("isAFullShow", Boolean.parseBoolean(values[7].trim()));
                        } else {
                            editor.putBoolean("isAFullShow", false);
                        }
                        if (!values[8].trim().equals("")) {
                            editor.putBoolean("isANativeShow", Boolean.parseBoolean(values[8].trim()));
                        } else {
                            editor.putBoolean("isANativeShow", false);
                        }
                        if (!values[9].trim().equals("")) {
                            editor.putBoolean("isARewardShow", Boolean.parseBoolean(values[9].trim()));
                        } else {
                            editor.putBoolean("isARewardShow", false);
                        }
                        if (!values[10].trim().equals("")) {
                            editor.putString("FBanner", values[10].trim());
                        } else {
                            editor.putString("FBanner", getResources().getString(R.string.f_banner));
                        }
                        if (!values[11].trim().equals("")) {
                            editor.putString("FFull", values[11].trim());
                        } else {
                            editor.putString("FFull", getResources().getString(R.string.f_full));
                        }
                        if (!values[12].trim().equals("")) {
                            editor.putString("FNative", values[12].trim());
                        } else {
                            editor.putString("FNative", getResources().getString(R.string.f_native));
                        }
                        if (!values[13].trim().equals("")) {
                            editor.putString("FReward", values[13].trim());
                        } else {
                            editor.putString("FReward", getResources().getString(R.string.f_reward));
                        }
                        if (!values[14].trim().equals("")) {
                            editor.putBoolean("isFBannerShow", Boolean.parseBoolean(values[14].trim()));
                        } else {
                            editor.putBoolean("isFBannerShow", false);
                        }
                        if (!values[15].trim().equals("")) {
                            editor.putBoolean("isFFullShow", Boolean.parseBoolean(values[15].trim()));
                        } else {
                            editor.putBoolean("isFFullShow", false);
                        }
                        if (!values[16].trim().equals("")) {
                            editor.putBoolean("isFNativeShow", Boolean.parseBoolean(values[16].trim()));
                        } else {
                            editor.putBoolean("isFNativeShow", false);
                        }
                        if (!values[17].trim().equals("")) {
                            editor.putBoolean("isFRewardShow", Boolean.parseBoolean(values[17].trim()));
                        } else {
                            editor.putBoolean("isFRewardShow", false);
                        }
                        if (!values[18].trim().equals("")) {
                            editor.putString("FBNativeBanner", values[18].trim());
                        } else {
                            editor.putString("FBNativeBanner", getResources().getString(R.string.f_bannernative));
                        }
                        if (!values[19].trim().equals("")) {
                            editor.putBoolean("isFBNativeBannerShow", Boolean.parseBoolean(values[19].trim()));
                        } else {
                            editor.putBoolean("isFBNativeBannerShow", false);
                        }
                        if (!values[20].trim().equals("")) {
                            // From here on, several placement fields fall back to the literal
                            // string "none" rather than a resource, so readers of these keys must
                            // treat "none" as disabled.
                            editor.putString("WelcomeFull", values[20].trim());
                        } else {
                            editor.putString("WelcomeFull", "none");
                        }
                        if (!values[21].trim().equals("")) {
                            editor.putString("EnableNative", values[21].trim());
                        } else {
                            editor.putString("EnableNative", "none");
                        }
                        if (!values[22].trim().equals("")) {
                            editor.putString("ThemeApplyFull", values[22].trim());
                        } else {
                            editor.putString("ThemeApplyFull", "none");
                        }
                        if (!values[23].trim().equals("")) {
                            editor.putString("StickerBanner", values[23].trim());
                        } else {
                            editor.putString("StickerBanner", "none");
                        }
                        if (!values[24].trim().equals("")) {
                            editor.putString("StickerFull", values[24].trim());
                        } else {
                            editor.putString("StickerFull", "none");
                        }
                        if (!values[25].trim().equals("")) {
                            editor.putString("SettingNative", values[25].trim());
                        } else {
                            editor.putString("SettingNative", "none");
                        }
                        if (!values[26].trim().equals("")) {
                            editor.putString("SettingFull", values[26].trim());
                        } else {
                            editor.putString("SettingFull", "none");
                        }
                        if (!values[27].trim().equals("")) {
                            editor.putString("SoundBanner", values[27].trim());
                        } else {
                            editor.putString("SoundBanner", "none");
                        }
                        if (!values[28].trim().equals("")) {
                            // Index 28 begins the behaviour flags, which follow the placement IDs.
                            // The meaning of each index is fixed by position only, so inserting a
                            // field on the server shifts every later key.
                            editor.putBoolean("isFailLoad", Boolean.parseBoolean(values[28].trim()));
                        } else {
                            editor.putBoolean("isFailLoad", false);
                        }
                        if (!values[29].trim().equals("")) {
                            editor.putBoolean("onBackPressFull", Boolean.parseBoolean(values[29].trim()));
                        } else {
                            editor.putBoolean("onBackPressFull", false);
                        }
                        if (!values[30].trim().equals("")) {
                            editor.putString("onBackNative", values[30].trim());
                        } else {
                            editor.putString("onBackNative", "none");
                        }
                        if (!values[31].trim().equals("")) {
                            editor.putBoolean("onClickShow", Boolean.parseBoolean(values[31].trim()));
                        } else {
                            editor.putBoolean("onClickShow", false);
                        }
                        if (!values[32].trim().equals("")) {
                            editor.putString("AppOpenId", values[32].trim());
                        } else {
                            editor.putString("AppOpenId", getResources().getString(R.string.AppOpenId));
                        }
                        if (!values[33].trim().equals("")) {
                            editor.putBoolean("isShowAppOpen", Boolean.parseBoolean(values[33].trim()));
                        } else {
                            editor.putBoolean("isShowAppOpen", false);
                        }
                        if (!values[34].trim().equals("")) {
                            editor.putBoolean("isAdmobPreLoad", Boolean.parseBoolean(values[34].trim()));
                        } else {
                            editor.putBoolean("isAdmobPreLoad", false);
                        }
                        if (!values[35].trim().equals("")) {
                            editor.putBoolean("isFbPreLoad", Boolean.parseBoolean(values[35].trim()));
                        } else {
                            editor.putBoolean("isFbPreLoad", false);
                        }
                        if (!values[36].trim().equals("")) {
                            editor.putString("Axbanner", values[36].trim());
                        } else {
                            editor.putString("Axbanner", getResources().getString(R.string.Axbanner));
                        }
                        if (!values[37].trim().equals("")) {
                            editor.putString("AdXfull", values[37].trim());
                        } else {
                            editor.putString("AdXfull", getResources().getString(R.string.AdXfull));
                        }
                        if (!values[38].trim().equals("")) {
                            editor.putString("Axnative", values[38].trim());
                        } else {
                            editor.putString("Axnative", getResources().getString(R.string.Axnative));
                        }
                        if (!values[39].trim().equals("")) {
                            editor.putBoolean("isShowAxbanner", Boolean.parseBoolean(values[39].trim()));
                        } else {
                            editor.putBoolean("isShowAxbanner", false);
                        }
                        if (!values[40].trim().equals("")) {
                            editor.putBoolean("isShowAdXfull", Boolean.parseBoolean(values[40].trim()));
                        } else {
                            editor.putBoolean("isShowAdXfull", false);
                        }
                        if (!values[41].trim().equals("")) {
                            editor.putBoolean("isShowAxnative", Boolean.parseBoolean(values[41].trim()));
                        } else {
                            editor.putBoolean("isShowAxnative", false);
                        }
                        if (!values[42].trim().equals("")) {
                            editor.putBoolean("isAdxPreLoad", Boolean.parseBoolean(values[42].trim()));
                        } else {
                            editor.putBoolean("isAdxPreLoad", false);
                        }
                        if (!values[43].trim().equals("")) {
                            editor.putString("TopBanner", values[43].trim());
                        } else {
                            editor.putString("TopBanner", "none");
                        }
                        if (!values[44].trim().equals("")) {
                            editor.putString("TopBannerData", values[44].trim());
                        } else {
                            editor.putString("TopBannerData", "none");
                        }
                        if (!values[45].trim().equals("")) {
                            editor.putBoolean("isBannerPreload", Boolean.parseBoolean(values[45].trim()));
                        } else {
                            editor.putBoolean("isBannerPreload", false);
                        }
                        if (!values[46].trim().equals("")) {
                            // Integer.parseInt throws NumberFormatException on non-numeric text
                            // such as "two". That exception is caught below, so the commit and all
                            // ad setup are skipped and any earlier puts stay pending in the
                            // editor.
                            editor.putInt("ClickCount", Integer.parseInt(values[46].trim()));
                        } else {
                            // An empty field stores 2, the only numeric default in this parser.
                            editor.putInt("ClickCount", 2);
                        }
                        if (!values[47].trim().equals("")) {
                            editor.putBoolean("isLoadResumeAppOpen", Boolean.parseBoolean(values[47].trim()));
                        } else {
                            editor.putBoolean("isLoadResumeAppOpen", false);
                        }
                        if (!values[48].trim().equals("")) {
                            editor.putBoolean("showAppOpenInSplash", Boolean.parseBoolean(values[48].trim()));
                        } else {
                            editor.putBoolean("showAppOpenInSplash", false);
                        }
                        // The commit happens only after all 49 fields parse. A failure partway
                        // through writes nothing from this reply at this point.
                        editor.commit();
                        editor.apply();
                        // The stored value is read back after the commit, so it is either the
                        // server's ID or the resource fallback written above.
                        updateAppId(prefs.getString("AAppId", getResources().getString(R.string.App_ids)));
                        // The default true applies only when the key is missing. The parser above
                        // always writes this key, so in practice the server's value or false
                        // decides.
                        if(prefs.getBoolean("isAdmobPreLoad",true)){
                            adManager.preloadAdmob(getApplicationContext());
                        }
                        if(prefs.getBoolean("isAdxPreLoad",true)){
                            adManager.preloadAdx(getApplicationContext());
                        }
                        // Loading starts before proceedToMain's 2500 ms delay, which gives the
                        // interstitial time to load before showSplashAd runs in startMainRunnable.
                        loadSplashAd();
                        // The app-open ad needs all three conditions: a connection at this moment,
                        // the server flag, and a permission already held at launch. In that case
                        // proceedToMain waits for the ad's onComplete callback instead of being
                        // called directly.
                        if (NetworkUtil.getInstance(getApplicationContext()).isConnected(getApplicationContext()) && prefs.getBoolean("showAppOpenInSplash",false) && isSplashAd) {
                            AppController.appOpenAdManager.showAdIfAvailable(SplashActivity.this,
                                    new AppController.AppOpenCallback() {
                                        @Override
                                        public void onComplete() {
                                            proceedToMain();
                                        }
                                    }
                            );
                        } else {
                            proceedToMain();
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing, storing or setting up ads still
                        // leads to MainActivity, without the ad steps that had not yet run.
                        proceedToMain();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response,
                                      Throwable error) {
                    // On a network or HTTP error the stored prefs are left as they were and no
                    // splash ad is loaded during this launch.
                    proceedToMain();
                }
            });
        } else {
            proceedToMain();
        }

    }

    /**
     * Picks the networks from the "isSplash" pref. "admob" and "true" load one network, "adx"
     * loads the other, and "ad-adx" loads both so that showSplashAd can alternate between them.
     * Any other value, including "none" or the missing-key default "blank", loads nothing.
     */
    private void loadSplashAd(){
        if(prefs.getString("isSplash","blank").equals("admob")||prefs.getString("isSplash","blank").equals("true")){
            adManager.loadAdmobInterstitial(SplashActivity.this,getApplicationContext());
        }else if(prefs.getString("isSplash","blank").equals("adx")){
            adManager.loadAdxInterstitial(SplashActivity.this,getApplicationContext());
        }else if(prefs.getString("isSplash","blank").equals("ad-adx")){
            adManager.loadAdmobInterstitial(SplashActivity.this,getApplicationContext());
            adManager.loadAdxInterstitial(SplashActivity.this,getApplicationContext());
        }
    }



    /**
     * Must run after loadSplashAd, since it only asks adManager to show what was loaded. It is
     * called from startMainRunnable after MainActivity has been started.
     */
    private void showSplashAd() {
        if (prefs.getString("isSplash", "blank").equals("admob") || prefs.getString("isSplash", "blank").equals("true")) {
            adManager.showAdmobInterstitial();
        } else if (prefs.getString("isSplash", "blank").equals("adx")) {
            adManager.showAdxInterstitial();
        } else if (prefs.getString("isSplash", "blank").equals("ad-adx")) {
            // Alternate between the two networks on each launch
            if (prefs.getBoolean("isSplashAds", true)) {
                // "isSplashAds" defaults to true, so the first launch shows the admob interstitial
                // and stores false. The next launch shows the adx one and stores true, and so on.
                adManager.showAdmobInterstitial();
                editor.putBoolean("isSplashAds", false);
            } else {
                adManager.showAdxInterstitial();
                editor.putBoolean("isSplashAds", true);
            }
            // The commit also writes any puts still pending in the shared editor, such as those
            // left by a parse that failed partway.
            editor.commit();
            editor.apply();
        }
    }

    /**
     * Writes the given ID under the metadata key com.google.android.gms.ads.APPLICATION_ID of the
     * ApplicationInfo fetched here and logs the value read back. Any exception, such as the
     * package lookup failing or metaData being null, is swallowed so that startup continues.
     */
    private void updateAppId(String newId) {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", newId);
            Log.d("AppId", "ReNamed Found: " + ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
        } catch (Exception e) {

        }
    }


    /**
     * Public because the app-open ad callback and every fetch outcome call it. If the activity is
     * already finishing, for example after back was pressed, nothing is posted, so MainActivity is
     * not opened.
     */
    public void proceedToMain() {
        if (!isFinishing()) {
            // The fixed 2500 ms delay keeps the splash visible and gives the splash interstitial
            // time to load.
            handler.postDelayed(startMainRunnable, 2500);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Removing the pending runnable keeps MainActivity from starting after the user has
            // left the splash. With nothing posted, the call does nothing.
            handler.removeCallbacks(startMainRunnable);
        } catch (Exception e) {

        }
        // Back always closes the splash and never goes on to MainActivity. The permission denial
        // path also uses this.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The preference file is named after the package, and all config keys written by
        // fetchRemoteConfig live in it.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
        adManager = new AdHelper(getApplicationContext());

        // Resets a counter kept by other screens once it reaches 1000. For example, 1000 becomes 0
        // while 999 is left as it is.
        if (prefs.getInt("TotalClickCount", 0) >= 1000) {
            editor.putInt("TotalClickCount", 0);
            editor.commit();
            editor.apply();
        }
        // With the permission already granted, fetchRemoteConfig gets true, which allows the
        // app-open ad in the splash.
        if (hasStoragePermission()) {
            fetchRemoteConfig(true);
        } else {
            String[] PERMISSIONS;
            // Android 13 and later use READ_MEDIA_IMAGES. Older versions ask for
            // WRITE_EXTERNAL_STORAGE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PERMISSIONS = new String[]{
                        android.Manifest.permission.READ_MEDIA_IMAGES,

                };
            } else {
                PERMISSIONS = new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

                };
            }
            Permissions.check(this, PERMISSIONS, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    // false blocks the splash app-open ad once a permission dialog has been shown;
                    // the rest of the config flow is the same.
                    fetchRemoteConfig(false);
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    // Denial closes the splash through the same path as the back key, so neither
                    // the config fetch nor MainActivity happens.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the resume app-open behaviour from the server flag when the splash is
        // destroyed. The key is written only by a successful parse, so before any such parse the
        // default true turns the tracker on.
        AppOpenTracker.enabled = prefs.getBoolean("isLoadResumeAppOpen", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Turns the tracker off while the splash is visible, so no resume app-open ad is shown
        // over it. onDestroy sets it again.
        AppOpenTracker.enabled = false;
    }

    /**
     * Below Android 6 it always returns true, because the permissions were granted at install
     * time.
     */
    boolean hasStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readImages = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_MEDIA_IMAGES);
            // On Android 13 and later only READ_MEDIA_IMAGES is checked, so the older storage
            // permissions play no part there.
            return readImages == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStorage = ContextCompat.checkSelfPermission(SplashActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStorage = ContextCompat.checkSelfPermission(SplashActivity.this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
            // On Android 6 through 12, both read and write storage must be granted. If either is
            // missing the method returns false and onCreate asks for the permission.
            if (writeStorage != PackageManager.PERMISSION_GRANTED
                    || readStorage != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
