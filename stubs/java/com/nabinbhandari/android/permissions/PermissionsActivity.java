// Stand-in for the permissions library, which no registry here serves: asks the system, hands the answer on.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Requests the permissions named in the intent, finishes, then tells the shared handler: onGranted
 * if none were refused, otherwise onDenied with them.
 */
public class PermissionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        finish();
        if (denied.isEmpty()) {
            Permissions.handler.onGranted();
        } else {
            Permissions.handler.onDenied(this, denied);
        }
    }
}
