package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PermissionGen library (kr.co.namee.permissiongen, not served by any registry):
 * asks for the permissions not yet granted, then calls the activity's method annotated
 * {@link PermissionSuccess} or {@link PermissionFail} with the same requestCode.
 */
public class PermissionGen {

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invokeAnnotated(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // No results means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // An empty grantResults leads to the PermissionFail method here, unlike PermissionGen,
        // which finds no denied permission in it and calls the PermissionSuccess method.
        invokeAnnotated(activity, requestCode, granted);
    }

    private static void invokeAnnotated(Activity activity, int requestCode, boolean success) {
        for (Method method : activity.getClass().getDeclaredMethods()) {
            boolean matches = success
                    ? method.isAnnotationPresent(PermissionSuccess.class)
                    && method.getAnnotation(PermissionSuccess.class).requestCode() == requestCode
                    : method.isAnnotationPresent(PermissionFail.class)
                    && method.getAnnotation(PermissionFail.class).requestCode() == requestCode;
            if (matches) {
                try {
                    method.setAccessible(true);
                    method.invoke(activity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // A failing reflective call is rethrown here, unlike PermissionGen, which
                    // prints the stack trace and carries on.
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
