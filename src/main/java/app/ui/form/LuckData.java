/*
 * Builds the luck-list rows for one chart and gender, one LuckItem per DaYun of lunar-java's Yun,
 * and holds the list's selection and display state. Each SSListForm refresh builds a new one,
 * which clears the selection.
 */
package app.ui.form;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.Yun;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LuckData {
    // item 0 is the time before the first luck pillar, under the header row
    public List<LuckItem> items = new ArrayList<>();
    public int selectedIndex = -1;
    public LuckItem selectedItem = null;
    public int currentLevel = Calendar.getInstance().get(Calendar.YEAR);
    public boolean ageByYear = false;
    public boolean hideColors = false;
    public int ageOffset;
    public int ageSuffix;

    public LuckData(EightChar chart, int gender) {
        Yun yun = chart.getYun(gender);
        // Years and months before the first pillar: 5 and 7 in the tests' chart.
        this.ageOffset = yun.getStartYear();
        this.ageSuffix = yun.getStartMonth();
        for (DaYun luck : yun.getDaYun()) {
            items.add(new LuckItem(chart, luck));
        }
    }

    public int count() {
        return items.size();
    }
}
