/*
 * Reads each value of the logged-in user from the app's default shared preferences under a fixed
 * key, returning an empty string for a key that was never stored instead of null.
 */
package com.welnonex.ourschool.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The logged-in user, as the login stores it in the default SharedPreferences.
 */
public class Utils {

    /**
     * Opens the preferences on every call, so a value written by a later login is seen at once; a
     * value stored under the key with another type throws ClassCastException.
     */
    private static String get(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String getAcademicYear(Context context) {
        return get(context, "academicYear");
    }

    public static String getUserId(Context context) {
        return get(context, "userId");
    }

    public static String getName(Context context) {
        return get(context, "name");
    }

    /** "student", "staff" or another user type such as "principal". */
    public static String getType(Context context) {
        return get(context, "userType");
    }

    public static String getClassId(Context context) {
        return get(context, "classId");
    }

    public static String getClassName(Context context) {
        return get(context, "className");
    }

    public static String getSectionId(Context context) {
        return get(context, "sectionId");
    }

    public static String getSectionName(Context context) {
        return get(context, "sectionName");
    }
}
