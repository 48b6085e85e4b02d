// Stand-in for the runtime-permission library (not served by Maven Central):
// with(activity).d().permission(permissions).onGranted(action).onDenied(action).start(). If all are
// granted, onGranted gets the list; otherwise the missing ones are asked for, then onGranted gets all of
// them or onDenied gets the denied ones. canRequest(...) says whether the missing ones may still be asked
// for: not once the user denied them. d() keeps the library's obfuscated name, as its one call shows
// nothing of what it does.
package permission;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequest {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Activity activity;
    private String[] permissions = new String[0];
    private Action<List<String>> granted, denied;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static boolean canRequest(Activity activity, List<String> permissions) {
        for (String p : missing(activity, permissions)) if (denials(activity).getBoolean(p, false)) return false;
        return true;
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        return missing(activity, Arrays.asList(permissions)).isEmpty();
    }

    public PermissionRequest d() {
        return this;
    }

    public PermissionRequest permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> onGranted) {
        granted = onGranted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> onDenied) {
        denied = onDenied;
        return this;
    }

    public void start() {
        if (hasPermissions(activity, permissions)) {
            deliver();
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission.PermissionRequest#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    deliver();
                });
        launcher[0].launch(permissions);
    }

    private void deliver() {
        List<String> missing = missing(activity, Arrays.asList(permissions));
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(new ArrayList<>(Arrays.asList(permissions)));
        } else {
            SharedPreferences.Editor editor = denials(activity).edit();
            for (String p : missing) editor.putBoolean(p, true);
            editor.apply();
            if (denied != null) denied.onAction(missing);
        }
    }

    /** The permissions the user has denied here (kept like the system keeps them). */
    private static SharedPreferences denials(Activity activity) {
        return activity.getSharedPreferences("permission.PermissionRequest.denied", Activity.MODE_PRIVATE);
    }

    private static List<String> missing(Activity activity, List<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out;
    }
}
