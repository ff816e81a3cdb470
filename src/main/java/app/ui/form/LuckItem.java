/*
 * Turns one DaYun into a list row: its stem-branch, start year and start age, plus one
 * LuckItemInfo per flow year carrying that year's stem-branch, its nayin and the ten god of its
 * stem against the chart's day stem.
 */
package app.ui.form;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;

import java.util.ArrayList;
import java.util.List;

public class LuckItem {
    public String name;
    public int startYear;
    public int startAge;
    public String yearText;
    public List<LuckItemInfo> fyears = new ArrayList<>();

    public LuckItem(EightChar chart, DaYun luck) {
        this.name = luck.getGanZhi();
        this.startYear = luck.getStartYear();
        this.startAge = luck.getStartAge();
        this.yearText = String.valueOf(startYear);
        for (LiuNian year : luck.getLiuNian()) {
            String ganZhi = year.getGanZhi();
            fyears.add(new LuckItemInfo(false, year.getIndex(), year.getYear(), ganZhi,
                    LuckText.nayin(ganZhi), LuckText.stem(chart, ganZhi.substring(0, 1))));
        }
    }
}
