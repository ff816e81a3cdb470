package app.ui.config;

import com.nlf.calendar.EightChar;

public class AppConfig {
    public static int layoutStyle = 1;
    // the chart shown, its birth year and the gender for the luck pillars (1 male, 0 female)
    public static EightChar ganZhiTable = null;
    public static int baseYear = 0;
    public static int baseAge = 0;
    public static int gender = 1;
}
