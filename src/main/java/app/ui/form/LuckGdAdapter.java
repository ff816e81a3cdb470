/*
 * Adapter that turns a LuckData into list rows: position 0 is a fixed header, and each later
 * position shows the LuckItem at the same index. For a data row it shows the item's two-character
 * name, stem and branch texts taken from AppConfig.ganZhiTable, a start age, the year text and up
 * to ten fyear entries. getView picks a compact layout when AppConfig.layoutStyle is 2 (one fyear
 * column) and a full layout otherwise, and it inflates a new row on every call. Row content
 * depends on global Settings flags read at draw time, on data.selectedIndex and data.currentLevel
 * for red highlighting, and on colorOf for coloring each name character.
 */
package app.ui.form;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import app.util.StringUtil;
import app.ui.config.AppConfig;
import app.ui.settings.Settings;
import app.ui.settings.ViewHelper;

public class LuckGdAdapter extends BaseAdapter {
    /**
     * Supplies the layout inflater for every row and the context for the one pinyin setting read
     * in the constructor.
     */
    public Activity activity = null;
    /**
     * Holds the rows plus the selection, level, age offset, suffix and hideColors state; getView
     * reads it each time a row is drawn, so rows already on screen only change when they are drawn
     * again.
     */
    public LuckData data = null;
    /**
     * Copy of the pinyin setting taken at construction; it decides whether the name is rebuilt
     * with StringUtil.join, while the live Settings.pinyinMode flag decides coloring and bold.
     */
    public boolean pinyinMode = false;

    public LuckGdAdapter(Activity activity, LuckData data) {
        this.activity = activity;
        this.data = data;
        // Read only here, so a later change to the setting leaves this adapter's join behavior as
        // it was until a new adapter is built.
        this.pinyinMode = Settings.isPinyinMode(this.activity);
    }

    @Override
    public int getCount() {
        // Row 0 is the header, so this count has to include that slot: positions run from 0 to
        // count minus 1.
        return data.count();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as objects; getView reads data.items directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View v = null;

        // Compact layout: no branch or nayin column and only the first fyear view; its coloring
        // rules check darkMode and hideColors less than the full layout does.
        if (AppConfig.layoutStyle == 2) {
            v = activity.getLayoutInflater().inflate(R.layout.luck_gd_item_simple, null);
            TextView tv_sshen = v.findViewById(R.id.luck_gd_list_luck_sshen_tv);
            TextView tv_name = v.findViewById(R.id.luck_gd_list_luck_name_tv);
            TextView tv_name_bg = v.findViewById(R.id.luck_gd_list_luck_name_bg_tv);
            TextView tv_startyear = v.findViewById(R.id.luck_gd_list_item_startyear_tv);
            TextView tv_startage = v.findViewById(R.id.luck_gd_list_item_startage_tv);
            TextView tv_fyear1 = v.findViewById(R.id.luck_gd_list_item_fyear1);

            // row 0 is the header row
            if (position == 0) {
                // Header cells get fixed label text, red color and 13sp size, set before the
                // styling pass below.
                tv_sshen.setText("");
                tv_sshen.setTextColor(Color.rgb(240, 10, 10));
                tv_sshen.setTextSize(13.f);

                // The label text is chosen by the pinyinMode copy taken in the constructor, not by
                // the live setting.
                tv_name_bg.setText(pinyinMode ? "" : "");

                tv_name.setText("");
                tv_name.setTextColor(Color.rgb(240, 10, 10));
                tv_name.setTextSize(13.f);

                // The header age label is chosen by the same test the data rows use at the age
                // formula below, so the label matches how the ages under it are computed.
                if (!Settings.lunarCalendar && data.ageByYear) {
                    tv_startage.setText("");
                } else {
                    tv_startage.setText("");
                }

                // Mirrors the layout-name override applied to data rows; if the layout list or the
                // ageByYear test changes in one place, change it in the other, or the header label
                // and the ages will disagree.
                if (((Settings.layoutName.equals("") ||
                        Settings.layoutName.equals("as_simple") ||
						      Settings.layoutName.equals(
								      ""))
                        && data.ageByYear)) {
                    tv_startage.setText("");
                }
                tv_startage.setTextColor(Color.rgb(240, 10, 10));
                tv_startage.setTextSize(13.f);

                tv_startyear.setText("");
                tv_startyear.setTextColor(Color.rgb(240, 10, 10));
                tv_startyear.setTextSize(13.f);

                tv_fyear1.setText("");
                tv_fyear1.setTextColor(Color.rgb(240, 10, 10));
                tv_fyear1.setTextSize(13.f);

                // The styling pass runs after text, color and size are set on each header view.
                ViewHelper.applyStyle(tv_sshen, 0);
                ViewHelper.applyStyle(tv_name, 0);
                ViewHelper.applyStyle(tv_name_bg, 0);
                ViewHelper.applyStyle(tv_startyear, 0);
                ViewHelper.applyStyle(tv_startage, 0);
                ViewHelper.applyStyle(tv_fyear1, 0);

                // Comes after the styling pass so near-black rgb(8,8,8) is the final header color
                // in dark mode.
                if (Settings.darkMode) {
                    tv_sshen.setTextColor(Color.rgb(8, 8, 8));
                    tv_name.setTextColor(Color.rgb(8, 8, 8));
                    tv_name_bg.setTextColor(Color.rgb(8, 8, 8));
                    tv_startyear.setTextColor(Color.rgb(8, 8, 8));
                    tv_startage.setTextColor(Color.rgb(8, 8, 8));
                    tv_fyear1.setTextColor(Color.rgb(8, 8, 8));
                }

            } else {
                // data.items is indexed by the row position itself, not by position minus 1, so
                // the item at index 0 is never drawn; its slot is taken by the header.
                LuckItem item = data.items.get(position);

                String name = item.name;

                // The name must have at least two characters; substring(0, 1) here and
                // substring(1, 2) below throw StringIndexOutOfBoundsException on shorter names.
                tv_sshen.setText(LuckText.stem(AppConfig.ganZhiTable, name.substring(0, 1)));
                SpannableStringBuilder ssb;
                // The constructor copy picks the joined text or the raw name; the live
                // Settings.pinyinMode and darkMode then decide between plain text and
                // per-character color spans.
                if (pinyinMode) {
                    String gan = item.name.substring(0, 1);
                    String zhi = item.name.substring(1, 2);
                    String ganZhi = StringUtil.join(gan, "", zhi);
                    if (!Settings.pinyinMode || Settings.darkMode) {
                        tv_name.setText(ganZhi);
                    } else {
                        ssb = new SpannableStringBuilder(ganZhi);
                        // Character index 0 takes the color of the stem's wuxing and index 1 the
                        // color of the branch's wuxing; colorOf turns each into an RGB value, with
                        // near-black for null.
                        ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfStem(gan))), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfBranch(zhi))), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_name.setText(ssb);
                    }
                } else {
                    // Same plain-or-colored choice as above, but the raw item name is displayed as
                    // is, with no join step.
                    if (!Settings.pinyinMode || Settings.darkMode) {
                        tv_name.setText(item.name);
                    } else {
                        String gan = item.name.substring(0, 1);
                        String zhi = item.name.substring(1, 2);
                        String ganZhi = item.name;
                        ssb = new SpannableStringBuilder(ganZhi);
                        ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfStem(gan))), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfBranch(zhi))), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_name.setText(ssb);
                    }
                }

                // Every data row draws its name with fake bold, whether or not the row is
                // selected.
                tv_name.getPaint().setFakeBoldText(true);

                boolean highlighted = false;
                int selectedIndex = data.selectedIndex;
                // A row is highlighted only when a selected item exists, the index is not negative
                // and it equals this position; selectedIndex 3 highlights position 3, which is
                // data.items index 3.
                if (data.selectedItem != null && selectedIndex >= 0) {
                    if (selectedIndex == position) {
                        highlighted = true;

                        // Bold typeface is added only while the live pinyin setting is on; the red
                        // color for the highlight is applied further down.
                        if (Settings.pinyinMode) {
                            tv_name.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                    }
                }

                int currentLevel = data.currentLevel;
                int startAge;

                // Solar calendar with ageByYear counts from the start year: a startYear 12 above
                // AppConfig.baseYear gives 13.
                if (!Settings.lunarCalendar && data.ageByYear) {
                    startAge = (item.startYear - AppConfig.baseYear) + 1;
                } else {
                    // Otherwise the age is the item's offset from AppConfig.baseAge: 13 minus 3
                    // gives 10, and equal values give 0, which becomes 1; negative results pass
                    // here and are raised at the clamp below.
                    startAge = item.startAge - AppConfig.baseAge;
                    if (startAge == 0)
                        startAge = 1;
                }

                // For the listed layout names, ageByYear forces the year-based formula even when
                // the lunar calendar is on, overriding the value chosen just above.
                if (((Settings.layoutName.equals("") ||
                        Settings.layoutName.equals("as_simple") ||
								Settings.layoutName.equals(""))
                        && data.ageByYear)) {
                    startAge = (item.startYear - AppConfig.baseYear) + 1;
                }


                // Any result of 0 or less is shown as 1; a startYear one below baseYear gives 0
                // and displays 1.
                startAge = startAge <= 0 ? 1 : startAge;
                tv_startage.setText("" + startAge);

                // The year text reaches the view through StringUtil.setTextTo, starting from a new
                // builder on each row.
                StringUtil.setTextTo(new StringBuilder().append(""), item.yearText, tv_startyear);

                // fyear
                if (item.fyears.size() > 0) {
                    String fyearName = item.fyears.get(0).name;
                    if (fyearName != null) {
                        // A null name leaves whatever text the layout gives the view.
                        tv_fyear1.setText(fyearName);
                    }
                    if (item.fyears.get(0).level == currentLevel){
                        tv_fyear1.setTextColor(Color.rgb(240, 10, 10));
                    }
                }

                // Runs after the fyear coloring, so a highlighted row is red whatever level its
                // fyear has; this layout does not skip it in dark mode.
                if (highlighted) {
                    tv_name.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear1.setTextColor(Color.rgb(240, 10, 10));
                }

                // The styling pass runs last, after text and colors are final for the row.
                ViewHelper.applyStyle(tv_sshen, 0);
                ViewHelper.applyStyle(tv_name, 0);
                ViewHelper.applyStyle(tv_name_bg, 0);
                ViewHelper.applyStyle(tv_startyear, 0);
                ViewHelper.applyStyle(tv_startage, 0);
                ViewHelper.applyStyle(tv_fyear1, 0);
            }

            return v;
        }

        // Full layout: adds the branch and nayin columns and ten fyear slots.
        v = activity.getLayoutInflater().inflate(R.layout.luck_gd_item, null);

        TextView tv_zs = v.findViewById(R.id.luck_gd_list_luck_zs_tv);
        TextView tv_nayin = v.findViewById(R.id.luck_gd_list_luck_nayin_tv);
        TextView tv_sshen = v.findViewById(R.id.luck_gd_list_luck_sshen_tv);
        TextView tv_name = v.findViewById(R.id.luck_gd_list_luck_name_tv);
        TextView tv_name_bg = v.findViewById(R.id.luck_gd_list_luck_name_bg_tv);
        TextView tv_startyear = v.findViewById(R.id.luck_gd_list_item_startyear_tv);
        TextView tv_startage = v.findViewById(R.id.luck_gd_list_item_startage_tv);
        TextView tv_fyear1 = v.findViewById(R.id.luck_gd_list_item_fyear1);
        TextView tv_fyear2 = v.findViewById(R.id.luck_gd_list_item_fyear2);
        TextView tv_fyear3 = v.findViewById(R.id.luck_gd_list_item_fyear3);
        TextView tv_fyear4 = v.findViewById(R.id.luck_gd_list_item_fyear4);
        TextView tv_fyear5 = v.findViewById(R.id.luck_gd_list_item_fyear5);
        TextView tv_fyear6 = v.findViewById(R.id.luck_gd_list_item_fyear6);
        TextView tv_fyear7 = v.findViewById(R.id.luck_gd_list_item_fyear7);
        TextView tv_fyear8 = v.findViewById(R.id.luck_gd_list_item_fyear8);
        TextView tv_fyear9 = v.findViewById(R.id.luck_gd_list_item_fyear9);
        TextView tv_fyear10 = v.findViewById(R.id.luck_gd_list_item_fyear10);

        // row 0 is the header row
        if (position == 0) {
            // Header cells get fixed labels, red and 13sp, as in the compact header.
            tv_zs.setText("");
            tv_zs.setTextSize(13.f);
            tv_zs.setTextColor(Color.rgb(240, 10, 10));

            tv_nayin.setTextSize(13.f);
            tv_nayin.setText("");
            tv_nayin.setTextColor(Color.rgb(240, 10, 10));
            // Hiding with GONE removes the nayin column's space as well as its text; data rows
            // apply the same rule so the columns stay aligned.
            if (!Settings.showNayin)
                tv_nayin.setVisibility(View.GONE);

            tv_sshen.setText("");
            tv_sshen.setTextColor(Color.rgb(240, 10, 10));

            // The text depends on the pinyinMode copy taken in the constructor, as in the compact
            // header.
            tv_name_bg.setText(pinyinMode ? "" : "");

            tv_name.setTextSize(13.f);
            tv_name.setText("");
            tv_name.setTextColor(Color.rgb(240, 10, 10));

            tv_startage.setTextSize(13.f);
            // The age label uses the same test as the full-layout age formula for data rows.
            if (!Settings.lunarCalendar && data.ageByYear) {
                tv_startage.setText("");
            } else {
                tv_startage.setText("");
            }

            // Kept in step with the layout-name override in the data-row branch of this layout.
            if (((Settings.layoutName.equals("") ||
                    Settings.layoutName.equals("as_simple") ||
							Settings.layoutName.equals(
									""))
                    && data.ageByYear)) {
                tv_startage.setText("");
            }
            tv_startage.setTextColor(Color.rgb(240, 10, 10));

            tv_startyear.setTextSize(13.f);
            tv_startyear.setText("");
            tv_startyear.setTextColor(Color.rgb(240, 10, 10));

            tv_fyear1.setTextSize(13.f);
            tv_fyear1.setText("");
            tv_fyear1.setTextColor(Color.rgb(240, 10, 10));

            // The styling pass covers all seventeen row views, including fyear slots 2 to 10 that
            // the header does not set text on.
            ViewHelper.applyStyle(tv_zs, 0);
            ViewHelper.applyStyle(tv_nayin, 0);
            ViewHelper.applyStyle(tv_sshen, 0);
            ViewHelper.applyStyle(tv_name, 0);
            ViewHelper.applyStyle(tv_name_bg, 0);
            ViewHelper.applyStyle(tv_startyear, 0);
            ViewHelper.applyStyle(tv_startage, 0);
            ViewHelper.applyStyle(tv_fyear1, 0);
            ViewHelper.applyStyle(tv_fyear2, 0);
            ViewHelper.applyStyle(tv_fyear3, 0);
            ViewHelper.applyStyle(tv_fyear4, 0);
            ViewHelper.applyStyle(tv_fyear5, 0);
            ViewHelper.applyStyle(tv_fyear6, 0);
            ViewHelper.applyStyle(tv_fyear7, 0);
            ViewHelper.applyStyle(tv_fyear8, 0);
            ViewHelper.applyStyle(tv_fyear9, 0);
            ViewHelper.applyStyle(tv_fyear10, 0);
            // Applied after the styling pass, so these header views end up near-black in dark
            // mode.
            if (Settings.darkMode) {
                tv_zs.setTextColor(Color.rgb(8, 8, 8));
                tv_nayin.setTextColor(Color.rgb(8, 8, 8));
                tv_sshen.setTextColor(Color.rgb(8, 8, 8));
                tv_name.setTextColor(Color.rgb(8, 8, 8));
                tv_name_bg.setTextColor(Color.rgb(8, 8, 8));
                tv_fyear1.setTextColor(Color.rgb(8, 8, 8));
                tv_startyear.setTextColor(Color.rgb(8, 8, 8));
                tv_startage.setTextColor(Color.rgb(8, 8, 8));
            }
        } else {
            // Same position-to-index mapping as the compact layout: position N reads data.items
            // index N.
            LuckItem item = data.items.get(position);

            String name = item.name;

            // The branch text comes from the name's second character and the nayin text from the
            // whole name; the stem text below comes from the first character.
            tv_zs.setText(LuckText.branch(AppConfig.ganZhiTable, name.substring(1, 2)));
            tv_nayin.setText(LuckText.nayin(name));
            // Hidden per row with the same flag as the header, so the nayin column is either shown
            // on every row or on none.
            if (!Settings.showNayin)
                tv_nayin.setVisibility(View.GONE);
            tv_sshen.setText(LuckText.stem(AppConfig.ganZhiTable, name.substring(0, 1)));
            SpannableStringBuilder ssb;
            // Same plain-or-colored name logic as the compact layout: the constructor copy picks
            // join or raw name, and the live flags pick the color spans.
            if (pinyinMode) {
                String gan = item.name.substring(0, 1);
                String zhi = item.name.substring(1, 2);
                String ganZhi = StringUtil.join(gan, "", zhi);
                if (!Settings.pinyinMode || Settings.darkMode) {
                    tv_name.setText(ganZhi);
                } else {
                    ssb = new SpannableStringBuilder(ganZhi);
                    ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfStem(gan))), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfBranch(zhi))), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_name.setText(ssb);
                }
            } else {
                if (!Settings.pinyinMode || Settings.darkMode) {
                    tv_name.setText(item.name);
                } else {
                    String gan = item.name.substring(0, 1);
                    String zhi = item.name.substring(1, 2);
                    String ganZhi = item.name;
                    ssb = new SpannableStringBuilder(ganZhi);
                    ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfStem(gan))), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(colorOf(LuckText.wuxingOfBranch(zhi))), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_name.setText(ssb);
                }
            }

            // Fake bold is set on every data row regardless of selection.
            tv_name.getPaint().setFakeBoldText(true);

            boolean highlighted = false;
            int selectedIndex = data.selectedIndex;
            // Same selection test as the compact layout; here the bold typeface is also skipped
            // when data.hideColors is set.
            if (data.selectedItem != null && selectedIndex >= 0) {
                if (selectedIndex == position) {
                    highlighted = true;

                    if (Settings.pinyinMode && !data.hideColors) {
                        tv_name.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }

            int currentLevel = data.currentLevel;
            String startAgeSpan = "";
            int startAge;

            // Year-based age: startYear minus baseYear plus 1, so a difference of 12 gives 13.
            if (!Settings.lunarCalendar && data.ageByYear) {
                startAge = (item.startYear - AppConfig.baseYear) + 1;
            } else {
                // Offset from baseAge, with 0 raised to 1; only this branch can build the age-span
                // text.
                startAge = item.startAge - AppConfig.baseAge;
                if (startAge == 0)
                    startAge = 1;
                // The span starts each row ten higher than the row before, plus data.ageOffset:
                // position 3 with ageOffset 4 gives (3-1)*10+4 = 24, written as "24." followed by
                // data.ageSuffix.
                if (Settings.showAgeSpan) {
                    startAgeSpan = StringUtil.builder("").
                            append((position - 1) * 10 + data.ageOffset).
                            append(".").
                            append(data.ageSuffix).toString();
                }
            }

            // This override replaces the number only; a span text built above is kept and still
            // shown when showAgeSpan is on.
            if (((Settings.layoutName.equals("") ||
                    Settings.layoutName.equals("as_simple") ||
							Settings.layoutName.equals(
									""))
                    && data.ageByYear)) {
                startAge = (item.startYear - AppConfig.baseYear) + 1;
            }

            String age = "";
            // The span text wins when it was built; otherwise the number, raised to at least 1,
            // goes through StringUtil.withPrefix.
            if (Settings.showAgeSpan && startAgeSpan.length() > 0) {
                age += startAgeSpan;
            } else {
                age = StringUtil.withPrefix(age, (startAge <= 0 ? 1 : startAge));
            }

            tv_startage.setText(age);

            // The year text goes through StringUtil.setTextTo as in the compact layout.
            StringUtil.setTextTo(StringUtil.builder(""), item.yearText, tv_startyear);

            // fyear
            if (item.fyears.size() > 0) {
                String fyearName = item.fyears.get(0).name;
                if (fyearName != null) {
                    tv_fyear1.setText(fyearName);
                }
                // An entry turns red only when its level equals data.currentLevel and neither dark
                // mode nor hideColors is on; the same rule repeats for each slot below.
                if (item.fyears.get(0).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear1.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 1) {
                String fyearName = item.fyears.get(1).name;
                if (fyearName != null) {
                    tv_fyear2.setText(fyearName);
                }
                if (item.fyears.get(1).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear2.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 2) {
                String fyearName = item.fyears.get(2).name;
                if (fyearName != null) {
                    tv_fyear3.setText(fyearName);
                }
                if (item.fyears.get(2).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear3.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 3) {
                String fyearName = item.fyears.get(3).name;
                if (fyearName != null) {
                    tv_fyear4.setText(fyearName);
                }
                if (item.fyears.get(3).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear4.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 4) {
                String fyearName = item.fyears.get(4).name;
                if (fyearName != null) {
                    tv_fyear5.setText(fyearName);
                }
                if (item.fyears.get(4).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear5.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 5) {
                String fyearName = item.fyears.get(5).name;
                if (fyearName != null) {
                    tv_fyear6.setText(fyearName);
                }
                if (item.fyears.get(5).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear6.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 6) {
                String fyearName = item.fyears.get(6).name;
                if (fyearName != null) {
                    tv_fyear7.setText(fyearName);
                }
                if (item.fyears.get(6).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear7.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 7) {
                String fyearName = item.fyears.get(7).name;
                if (fyearName != null) {
                    tv_fyear8.setText(fyearName);
                }
                if (item.fyears.get(7).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear8.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 8) {
                String fyearName = item.fyears.get(8).name;
                if (fyearName != null) {
                    tv_fyear9.setText(fyearName);
                }
                if (item.fyears.get(8).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear9.setTextColor(Color.rgb(240, 10, 10));
                }
            }
            if (item.fyears.size() > 9) {
                String fyearName = item.fyears.get(9).name;
                if (fyearName != null) {
                    tv_fyear10.setText(fyearName);
                }
                if (item.fyears.get(9).level == currentLevel
                        && !Settings.darkMode
                        && !data.hideColors) {
                    tv_fyear10.setTextColor(Color.rgb(240, 10, 10));
                }
            }

            // Runs after the per-slot coloring, so a highlighted row turns its name and all ten
            // fyear slots red, including empty ones; hideColors or dark mode leaves the colors as
            // they were.
            if (highlighted && !data.hideColors) {
                if (!Settings.darkMode) {
                    tv_name.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear1.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear2.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear3.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear4.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear5.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear6.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear7.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear8.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear9.setTextColor(Color.rgb(240, 10, 10));
                    tv_fyear10.setTextColor(Color.rgb(240, 10, 10));
                }
            }

            // The styling pass runs last on every view of the row, after text, visibility and
            // colors are set.
            ViewHelper.applyStyle(tv_zs, 0);
            ViewHelper.applyStyle(tv_nayin, 0);
            ViewHelper.applyStyle(tv_sshen, 0);
            ViewHelper.applyStyle(tv_name, 0);
            ViewHelper.applyStyle(tv_name_bg, 0);
            ViewHelper.applyStyle(tv_startyear, 0);
            ViewHelper.applyStyle(tv_startage, 0);
            ViewHelper.applyStyle(tv_fyear1, 0);
            ViewHelper.applyStyle(tv_fyear2, 0);
            ViewHelper.applyStyle(tv_fyear3, 0);
            ViewHelper.applyStyle(tv_fyear4, 0);
            ViewHelper.applyStyle(tv_fyear5, 0);
            ViewHelper.applyStyle(tv_fyear6, 0);
            ViewHelper.applyStyle(tv_fyear7, 0);
            ViewHelper.applyStyle(tv_fyear8, 0);
            ViewHelper.applyStyle(tv_fyear9, 0);
            ViewHelper.applyStyle(tv_fyear10, 0);
        }

        return v;
    }

    /**
     * Maps a wuxing value to a text color: null and values matching none of the literals get
     * near-black rgb(8,8,8).
     */
    public final int colorOf(String wuxing) {

        int color = Color.rgb(8, 8, 8);

        if (wuxing == null) {
            return color;
        }

        // Each step keeps the current color unless the value matches its literal, so if more than
        // one literal matches, the last match sets the color.
        color = (wuxing.equals("") ? Color.rgb(34, 160, 54) : color);
        color = (wuxing.equals("") ? Color.rgb(230, 10, 10) : color);
        color = (wuxing.equals("") ? Color.rgb(199, 97, 20) : color);
        color = (wuxing.equals("") ? Color.rgb(0, 0, 205) : color);
        color = (wuxing.equals("") ? Color.rgb(10, 10, 10) : color);

        return color;
    }
} // LuckGdAdapter
