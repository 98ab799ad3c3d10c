package com.library.ad.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.lang.reflect.Field;

import p6.ActivityHolder;

/**
 * Process, package and reflection helpers of the ad library.
 */
public final class PhoneUtil {

    public static boolean isMainProcess(Context context) {
        // No process name known (as on a host JVM) counts as the main process.
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }

    public static long getAppVerCode() {
        Context context = ActivityHolder.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /** The class name of the app's launcher activity, or "" when it has none. */
    public static String getLauncherActivity(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.name;
    }

    /** The value of the first field of obj (or its superclasses) with the given type, or null. */
    public static Object getFieldByType(Object obj, Class<?> type) {
        for (Class<?> c = obj == null ? null : obj.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (type.isAssignableFrom(field.getType())) return read(field, obj);
            }
        }
        return null;
    }

    /** The value of the field of obj (or its superclasses) with the given name, or null. */
    public static Object getFieldByName(Object obj, String name) {
        for (Class<?> c = obj == null ? null : obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return read(c.getDeclaredField(name), obj);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object read(Field field, Object obj) {
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
