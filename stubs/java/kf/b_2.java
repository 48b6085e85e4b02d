// Stand-in for the runtime-permission library (not served by Maven Central; obfuscated names as the code
// calls them): x(activity).d().e(permissions).a(onGranted).b(onDenied).start(). If all are granted,
// a{} gets the list; otherwise the missing ones are asked for, then a{} gets all of them or b{} gets the
// denied ones. f(...) says whether the missing ones may still be asked for: not once the user denied them.
package kf;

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

public class b_2 {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Activity activity;
    private String[] permissions = new String[0];
    private a_2<List<String>> granted, denied;

    private b_2(Activity activity) {
        this.activity = activity;
    }

    public static b_2 x(Activity activity) {
        return new b_2(activity);
    }

    public static boolean f(Activity activity, List<String> permissions) {
        for (String p : missing(activity, permissions)) if (denials(activity).getBoolean(p, false)) return false;
        return true;
    }

    public static boolean q(Activity activity, String[] permissions) {
        return missing(activity, Arrays.asList(permissions)).isEmpty();
    }

    public b_2 d() {
        return this;
    }

    public b_2 e(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public b_2 a(a_2<List<String>> onGranted) {
        granted = onGranted;
        return this;
    }

    public b_2 b(a_2<List<String>> onDenied) {
        denied = onDenied;
        return this;
    }

    public void start() {
        if (q(activity, permissions)) {
            deliver();
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "kf.b_2#" + SEQ.incrementAndGet(),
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
            if (granted != null) granted.a(new ArrayList<>(Arrays.asList(permissions)));
        } else {
            SharedPreferences.Editor editor = denials(activity).edit();
            for (String p : missing) editor.putBoolean(p, true);
            editor.apply();
            if (denied != null) denied.a(missing);
        }
    }

    /** The permissions the user has denied here (kept like the system keeps them). */
    private static SharedPreferences denials(Activity activity) {
        return activity.getSharedPreferences("kf.b_2.denied", Activity.MODE_PRIVATE);
    }

    private static List<String> missing(Activity activity, List<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out;
    }
}
