/*
 * Declares no behaviour beyond its AppCompatActivity base.
 */
package norvonor.wallpaper.whiteroseclock.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
