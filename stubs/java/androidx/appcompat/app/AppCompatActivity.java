// Stand-in for androidx AppCompat, served only as an AAR that Maven puts on no class path: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike androidx, where AppCompatActivity builds on FragmentActivity
 * and adds the support action bar and AppCompat theming.
 */
public class AppCompatActivity extends Activity {
}
