// Small working replacement for SoulPermission: checks runtime permissions and asks the top activity for the
// missing ones; init(Application) must run first.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission instance = new SoulPermission();
    private static Application app;
    private static Activity top;

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                top = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (top == activity) top = null;
            }
        });
    }

    public static SoulPermission getInstance() {
        return instance;
    }

    /** All granted: reports at once on the calling thread. Otherwise asks on the main thread and reports the answer. */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        if (report(names, listener, false)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (top instanceof FragmentActivity) {
                Request request = new Request();
                request.names = names;
                request.listener = listener;
                ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(request, null).commitAllowingStateLoss();
            } else {
                // Outside a FragmentActivity nobody is asked: whatever is still missing is
                // reported as denied at once, while SoulPermission can also prompt from a plain
                // Activity.
                report(names, listener, true);
            }
        });
    }

    static boolean report(String[] names, CheckRequestPermissionsListener listener, boolean reportDenied) {
        Permission[] all = new Permission[names.length];
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            all[i] = new Permission(names[i], ContextCompat.checkSelfPermission(app, names[i]));
            if (all[i].grantResult != PackageManager.PERMISSION_GRANTED) refused.add(all[i]);
        }
        if (refused.isEmpty()) listener.onAllPermissionOk(all);
        else if (reportDenied) listener.onPermissionDenied(refused.toArray(new Permission[0]));
        return refused.isEmpty();
    }

    /** Headless fragment that asks for the permissions and reports what is granted afterwards. */
    public static class Request extends Fragment {
        String[] names;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) remove();
            else requestPermissions(names, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            remove();
            report(names, listener, true);
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
