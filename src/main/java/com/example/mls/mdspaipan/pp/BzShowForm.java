/*
 * Entry screen: parses the typed birth time, builds the four pillars with lunar-java and stores
 * the chart, birth year and gender in AppConfig's static fields, which SSListForm and LuMaForm
 * read when started. The luck and 禄马 buttons are enabled only after a birth parses, so those forms
 * are not opened without a chart. A birth that fails to parse shows a message and leaves AppConfig
 * as it was.
 */
package com.example.mls.mdspaipan.pp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Solar;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import app.ui.config.AppConfig;
import app.ui.form.BzShowFormClickListener;

public class BzShowForm extends Activity {
    /**
     * Needs exactly this shape, e.g. "1990-05-20 08:30"; a month of 13 fails to parse.
     */
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_show_form);
        findViewById(R.id.bz_show_btn).setOnClickListener(new BzShowFormClickListener(this));
        findViewById(R.id.bz_luck_btn).setOnClickListener(v -> startActivity(new Intent(this, SSListForm.class)));
        findViewById(R.id.bz_luma_btn).setOnClickListener(v -> startActivity(new Intent(this, LuMaForm.class)));
    }

    public static void show(BzShowForm form) {
        TextView chartView = form.findViewById(R.id.bz_chart_tv);
        LocalDateTime birth;
        try {
            birth = LocalDateTime.parse(((EditText) form.findViewById(R.id.bz_birth_et)).getText().toString().trim(), BIRTH);
        } catch (DateTimeParseException e) {
            chartView.setText(R.string.bad_birth);
            return;
        }
        // Seconds are fixed at 0 because the input has none.
        EightChar chart = Solar.fromYmdHms(birth.getYear(), birth.getMonthValue(), birth.getDayOfMonth(),
                birth.getHour(), birth.getMinute(), 0).getLunar().getEightChar();
        AppConfig.ganZhiTable = chart;
        AppConfig.baseYear = birth.getYear();
        AppConfig.gender = ((CheckBox) form.findViewById(R.id.bz_male_cb)).isChecked() ? 1 : 0;
        chartView.setText(chart.toString());
        form.findViewById(R.id.bz_luck_btn).setEnabled(true);
        form.findViewById(R.id.bz_luma_btn).setEnabled(true);
    }
}
