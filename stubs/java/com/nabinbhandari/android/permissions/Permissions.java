// Stand-in for the permissions library, which no registry here serves: grants at once what the app holds,
// else asks the system for the rest from PermissionsActivity.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Permissions {
    static PermissionHandler handler;

    public static class Options {
    }

    /**
     * The rationale and options are ignored here; the library uses them for dialogs it may show
     * around the request.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        Permissions.handler = handler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra("permissions", missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
