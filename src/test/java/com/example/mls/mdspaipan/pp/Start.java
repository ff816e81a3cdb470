/*
 * Runs the whole user path once, taking birth and gender from system properties, and for each
 * screen walks its view tree for text and renders the decor view to a bitmap. The luck and 禄马
 * forms are opened only when the chart parsed. Native graphics mode makes drawing produce real
 * pixels, and the qualifiers fix the screen size.
 */
package com.example.mls.mdspaipan.pp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts the app under Robolectric, its host here, as a user would:
// mvn -q test -Dtest=Start -Dbirth="1990-05-20 08:30" -Dmale=true
// Prints each screen and saves it as target/<form>.png. The normal test run does not pick it up.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w900dp-h600dp")
public class Start {
    @Test
    public void start() throws Exception {
        BzShowForm main = FormsTest.start();
        ((EditText) main.findViewById(R.id.bz_birth_et)).setText(System.getProperty("birth", "1990-05-20 08:30"));
        ((CheckBox) main.findViewById(R.id.bz_male_cb)).setChecked(Boolean.parseBoolean(System.getProperty("male", "true")));
        main.findViewById(R.id.bz_show_btn).performClick();
        screen(main);
        if (main.findViewById(R.id.bz_luck_btn).isEnabled()) {
            screen(FormsTest.open(main, R.id.bz_luck_btn));
            // Clicks the 禄马 button on the first screen; the luck form's intent was already taken
            // by the step before.
            LuMaForm luMa = FormsTest.open(main, R.id.bz_luma_btn);
            luMa.findViewById(R.id.lu_ma_btn).performClick();
            screen(luMa);
        }
    }

    static void screen(Activity form) throws Exception {
        View root = form.getWindow().getDecorView();
        String name = form.getClass().getSimpleName();
        System.out.println("== " + name);
        print(root);
        // The bitmap is sized from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist or the
        // stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // ListView is tested before ViewGroup because a ListView is a ViewGroup; each row prints
        // as one line instead of one line per cell.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder line = new StringBuilder();
                cells((ViewGroup) list.getChildAt(i), line);
                System.out.println(line);
            }
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void cells(ViewGroup row, StringBuilder line) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View cell = row.getChildAt(i);
            // Hidden cells, such as a nayin cell that is turned off, are left out, and each
            // visible child is cast to TextView.
            if (cell.getVisibility() == View.VISIBLE) {
                line.append(((TextView) cell).getText()).append(" | ");
            }
        }
    }
}
