// Stand-in for androidx core, served only as an AAR that Maven puts on no class path: asks the context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Passes the permission straight to the context, without the non-null check androidx makes
        // first.
        return context.checkSelfPermission(permission);
    }
}
