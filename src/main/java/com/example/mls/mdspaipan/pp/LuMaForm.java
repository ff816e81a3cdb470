package com.example.mls.mdspaipan.pp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.util.LunarUtil;

import app.ui.config.AppConfig;
import app.ui.form.LuMaFormClickListener;

public class LuMaForm extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lu_ma_form);
        findViewById(R.id.lu_ma_btn).setOnClickListener(new LuMaFormClickListener(this));
    }

    // 禄: the branch of the day stem's 禄; 马: 驿马 of the day branch (申子辰 寅, 巳酉丑 亥, 寅午戌 申, 亥卯未 巳)
    public static void handleClick(LuMaForm form) {
        EightChar chart = AppConfig.ganZhiTable;
        String lu = LunarUtil.LU.get(chart.getDayGan());
        char ma = "寅亥申巳".charAt("子丑寅卯辰巳午未申酉戌亥".indexOf(chart.getDayZhi()) % 4);
        ((TextView) form.findViewById(R.id.lu_ma_tv)).setText(form.getString(R.string.lu_ma, lu, String.valueOf(ma)));
    }
}
