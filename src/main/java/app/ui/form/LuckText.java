package app.ui.form;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.util.LunarUtil;

public class LuckText {
    // ten god of a stem against the chart's day stem
    public static String stem(EightChar chart, String gan) {
        return LunarUtil.SHI_SHEN_GAN.get(chart.getDayGan() + gan);
    }

    // ten god of a branch: that of its main hidden stem
    public static String branch(EightChar chart, String zhi) {
        return stem(chart, LunarUtil.ZHI_HIDE_GAN.get(zhi).get(0));
    }

    public static String nayin(String ganZhi) {
        return LunarUtil.NAYIN.get(ganZhi);
    }

    public static String wuxingOfStem(String gan) {
        return LunarUtil.WU_XING_GAN.get(gan);
    }

    public static String wuxingOfBranch(String zhi) {
        return LunarUtil.WU_XING_ZHI.get(zhi);
    }
}
