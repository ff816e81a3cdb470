/*
 * Small string helpers for building cell text.
 */
package app.util;

import android.widget.TextView;

public class StringUtil {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String withPrefix(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's builder, so a builder reused across calls keeps growing.
     */
    public static void setTextTo(StringBuilder prefix, String text, TextView tv) {
        tv.setText(prefix.append(text).toString());
    }
}
