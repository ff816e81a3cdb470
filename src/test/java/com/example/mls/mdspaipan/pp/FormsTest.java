/*
 * Robolectric tests that drive the real screens as a user would: start the launcher activity, type
 * a birth, click buttons, follow each started intent into the next form, and check the texts,
 * colours, spans and visibility of rows inflated from the list's adapter. AppConfig and Settings
 * are static and outlive a test, so the values tests change are reset after each one.
 */
package com.example.mls.mdspaipan.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.ui.config.AppConfig;
import app.ui.settings.Settings;

// A chart for 1990-05-20 08:30: 庚午 辛巳 乙酉 庚辰, day stem 乙; a man's luck starts at 5 years 7 months,
// 1996 壬午 (ten gods 正印, 食神 of 午's 丁; nayin 杨柳木), then 癸未 2006, 甲申 2016, 乙酉 2026 ...
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * The colour the tests expect on highlighted cells.
     */
    static final int RED = Color.rgb(240, 10, 10);

    /**
     * Resets the display settings and the chart; gender and birth year are overwritten by each
     * call to show.
     */
    @After
    public void resetSettings() {
        AppConfig.layoutStyle = 1;
        AppConfig.ganZhiTable = null;
        Settings.pinyinMode = false;
        Settings.darkMode = false;
        Settings.showNayin = true;
        Settings.showAgeSpan = false;
    }

    /**
     * Starts from the package's launch intent, so it also checks that BzShowForm is the launcher
     * activity.
     */
    static BzShowForm start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.mls.mdspaipan");
        return Robolectric.buildActivity(BzShowForm.class, launch).setup().get();
    }

    /**
     * Sets birth and gender, then clicks show, so the chart is in AppConfig before any other form
     * opens.
     */
    static BzShowForm show(String birth, boolean male) {
        BzShowForm form = start();
        ((EditText) form.findViewById(R.id.bz_birth_et)).setText(birth);
        ((CheckBox) form.findViewById(R.id.bz_male_cb)).setChecked(male);
        form.findViewById(R.id.bz_show_btn).performClick();
        return form;
    }

    // taps a button of BzShowForm and starts the form it asked for
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(BzShowForm form, int button) throws Exception {
        form.findViewById(button).performClick();
        // Takes the intent the click recorded instead of starting anything.
        Intent intent = shadowOf(form).getNextStartedActivity();
        // The caller's T must match the started class, or the assignment throws
        // ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SSListForm luckList() throws Exception {
        return open(show("1990-05-20 08:30", true), R.id.bz_luck_btn);
    }

    /**
     * A null convertView makes the adapter inflate a fresh row, so each call reflects the data and
     * settings at that moment, as the dark-mode check relies on.
     */
    static View row(SSListForm form, int position) {
        return form.list.getAdapter().getView(position, null, form.list);
    }

    static TextView cell(View row, int id) {
        return row.findViewById(id);
    }

    static String text(View row, int id) {
        return cell(row, id).getText().toString();
    }

    // the id of the flow-year cell in a column, 0 to 9
    static int fyear(Activity form, int column) {
        // Column 0 maps to luck_gd_list_item_fyear1 and column 9 to fyear10.
        return form.getResources().getIdentifier("luck_gd_list_item_fyear" + (column + 1), "id", form.getPackageName());
    }

    @Test
    public void startsAtBzShowForm() {
        BzShowForm form = start();
        assertTrue(form.findViewById(R.id.bz_show_btn).isEnabled());
        assertFalse(form.findViewById(R.id.bz_luck_btn).isEnabled());
    }

    @Test
    public void showsTheFourPillars() {
        BzShowForm form = show("1990-05-20 08:30", true);
        // The decor view serves as the root for the text helper.
        assertEquals("庚午 辛巳 乙酉 庚辰", text(form.getWindow().getDecorView(), R.id.bz_chart_tv));
        assertTrue(form.findViewById(R.id.bz_luck_btn).isEnabled());
        assertTrue(form.findViewById(R.id.bz_luma_btn).isEnabled());
    }

    @Test
    public void aBirthThatDoesNotParseGivesAMessage() {
        BzShowForm form = show("1990-13-45 08:30", true);
        assertEquals(form.getString(R.string.bad_birth), text(form.getWindow().getDecorView(), R.id.bz_chart_tv));
        assertNull(AppConfig.ganZhiTable);
        assertFalse(form.findViewById(R.id.bz_luck_btn).isEnabled());
    }

    @Test
    public void fullRowsShowTheLuckPillars() throws Exception {
        SSListForm form = luckList();
        // Ten rows, with the first pillar in row 1.
        assertEquals(10, form.list.getAdapter().getCount());
        View row = row(form, 1);
        assertEquals("壬午", text(row, R.id.luck_gd_list_luck_name_tv));
        assertEquals("正印", text(row, R.id.luck_gd_list_luck_sshen_tv));
        assertEquals("食神", text(row, R.id.luck_gd_list_luck_zs_tv));
        assertEquals("杨柳木", text(row, R.id.luck_gd_list_luck_nayin_tv));
        // Start ages step by ten years: 7 here and 17 in row 2.
        assertEquals("7", text(row, R.id.luck_gd_list_item_startage_tv));
        assertEquals("1996", text(row, R.id.luck_gd_list_item_startyear_tv));
        // The flow years 1996 to 2005, 丙子 through 乙酉.
        assertEquals("丙子", text(row, R.id.luck_gd_list_item_fyear1));
        assertEquals("乙酉", text(row, R.id.luck_gd_list_item_fyear10));
        assertEquals("17", text(row(form, 2), R.id.luck_gd_list_item_startage_tv));

        // the current year's flow year is red, the one beside it is not
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Row and column of this year: 2026 gives row 30/10+1 = 4 (乙酉) and column 0. This holds
        // while the year lies between 1996 and 2085.
        View current = row(form, (year - 1996) / 10 + 1);
        int column = (year - 1996) % 10;
        assertEquals(RED, cell(current, fyear(form, column)).getCurrentTextColor());
        // The modulo wraps column 9 round to column 0 of the same row.
        assertNotEquals(RED, cell(current, fyear(form, (column + 1) % 10)).getCurrentTextColor());

        Settings.darkMode = true;
        // The row is re-inflated after the change, and in dark mode the cell is not red.
        assertNotEquals(RED, cell(row(form, (year - 1996) / 10 + 1), fyear(form, column)).getCurrentTextColor());
    }

    @Test
    public void simpleRowsWhenLayoutStyleIs2() throws Exception {
        // Set before the list is built; style 2 rows have no zs cell.
        AppConfig.layoutStyle = 2;
        View row = row(luckList(), 1);
        assertNull(row.findViewById(R.id.luck_gd_list_luck_zs_tv));
        assertEquals("正印", text(row, R.id.luck_gd_list_luck_sshen_tv));
        assertEquals("壬午", text(row, R.id.luck_gd_list_luck_name_tv));
        assertEquals("7", text(row, R.id.luck_gd_list_item_startage_tv));
        assertEquals("1996", text(row, R.id.luck_gd_list_item_startyear_tv));
        assertEquals("丙子", text(row, R.id.luck_gd_list_item_fyear1));
    }

    @Test
    public void pinyinModeColoursStemAndBranch() throws Exception {
        SSListForm form = luckList();
        // The stored preference and the static flag are separate values, so the test sets both.
        form.getSharedPreferences("settings", 0).edit().putBoolean("pinyinMode", true).commit();
        Settings.pinyinMode = true;
        for (int style = 1; style <= 2; style++) {
            AppConfig.layoutStyle = style;
            // Refresh rebuilds the adapter under each style.
            form.findViewById(R.id.ss_refresh_btn).performClick();
            Spanned name = (Spanned) cell(row(form, 1), R.id.luck_gd_list_luck_name_tv).getText();
            assertEquals("壬午", name.toString());
            // There are two spans; the second covers just the branch 午, from index 1 to 2.
            ForegroundColorSpan[] spans = name.getSpans(0, 2, ForegroundColorSpan.class);
            assertEquals(2, spans.length);
            assertEquals(1, name.getSpanStart(spans[1]));
            assertEquals(2, name.getSpanEnd(spans[1]));
        }
    }

    @Test
    public void refreshAppliesTheCurrentSettings() throws Exception {
        SSListForm form = luckList();
        // Hides the nayin cell and shows ages as years.months from the start offset: 5.7, then
        // 15.7 one row later.
        Settings.showNayin = false;
        Settings.showAgeSpan = true;
        form.findViewById(R.id.ss_refresh_btn).performClick();
        assertEquals(View.GONE, cell(row(form, 1), R.id.luck_gd_list_luck_nayin_tv).getVisibility());
        assertEquals("5.7", text(row(form, 1), R.id.luck_gd_list_item_startage_tv));
        assertEquals("15.7", text(row(form, 2), R.id.luck_gd_list_item_startage_tv));
    }

    @Test
    public void aWomansLuckRunsBackward() throws Exception {
        // A woman's pillars step backward from the month pillar 辛巳, so the first is 庚辰.
        SSListForm form = open(show("1990-05-20 08:30", false), R.id.bz_luck_btn);
        assertEquals("庚辰", text(row(form, 1), R.id.luck_gd_list_luck_name_tv));
    }

    @Test
    public void tappingARowHighlightsIt() throws Exception {
        SSListForm form = luckList();
        // Goes through the list's item-click listener, as a tap would.
        form.list.performItemClick(row(form, 3), 3, 0);
        assertEquals(3, form.data.selectedIndex);
        assertEquals("甲申", form.data.selectedItem.name);
        // The selected row's name and flow-year cells turn red, and row 2's name is not red.
        assertEquals(RED, cell(row(form, 3), R.id.luck_gd_list_luck_name_tv).getCurrentTextColor());
        assertEquals(RED, cell(row(form, 3), R.id.luck_gd_list_item_fyear6).getCurrentTextColor());
        assertNotEquals(RED, cell(row(form, 2), R.id.luck_gd_list_luck_name_tv).getCurrentTextColor());
    }

    @Test
    public void showsLuAndMa() throws Exception {
        // Day stem 乙 has its 禄 at 卯. Day branch 酉 is index 9 in LuMaForm's branch string, and 9 %
        // 4 = 1 gives 亥.
        LuMaForm form = open(show("1990-05-20 08:30", true), R.id.bz_luma_btn);
        form.findViewById(R.id.lu_ma_btn).performClick();
        assertEquals(form.getString(R.string.lu_ma, "卯", "亥"), text(form.getWindow().getDecorView(), R.id.lu_ma_tv));
    }
}
