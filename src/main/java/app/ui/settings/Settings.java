/*
 * Holds display switches in static fields for the whole process; isPinyinMode reads the stored
 * "pinyinMode" preference, not the static pinyinMode field, so the two can differ.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;

public class Settings {
    public static boolean lunarCalendar = false;
    public static String layoutName = "default";
    public static boolean darkMode = false;
    public static boolean pinyinMode = false;
    public static boolean showNayin = true;
    public static boolean showAgeSpan = false;

    public static boolean isPinyinMode(Activity activity) {
        return activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("pinyinMode", false);
    }
}
