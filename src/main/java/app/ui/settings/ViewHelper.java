package app.ui.settings;

import android.view.Gravity;
import android.widget.TextView;

public class ViewHelper {
    // style 0: a grid cell; colour, size and boldness stay as set before
    public static void applyStyle(TextView tv, int style) {
        if (style == 0) {
            tv.setGravity(Gravity.CENTER);
        }
    }
}
