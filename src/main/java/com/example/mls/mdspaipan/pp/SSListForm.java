/*
 * Shows the luck pillars of the chart and gender that BzShowForm left in AppConfig. refresh
 * rebuilds LuckData and sets a new adapter, so changed settings show only after it runs;
 * selectItem records the tapped row and asks the adapter to redraw.
 */
package com.example.mls.mdspaipan.pp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.mls.mdspaipan.R;

import app.ui.config.AppConfig;
import app.ui.form.LuckData;
import app.ui.form.LuckGdAdapter;
import app.ui.form.SSListFormClickListener;
import app.ui.form.SSListFormItemClickListener;

public class SSListForm extends Activity {
    public LuckData data = null;
    public ListView list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ss_list_form);
        list = findViewById(R.id.ss_list_lv);
        list.setOnItemClickListener(new SSListFormItemClickListener(this));
        findViewById(R.id.ss_refresh_btn).setOnClickListener(new SSListFormClickListener(this));
        // Runs after list is assigned, because refresh sets its adapter.
        refresh(this);
    }

    public static void refresh(SSListForm form) {
        form.data = new LuckData(AppConfig.ganZhiTable, AppConfig.gender);
        form.list.setAdapter(new LuckGdAdapter(form, form.data));
    }

    public static void selectItem(SSListForm form, int position) {
        form.data.selectedIndex = position;
        // Position 0 is the time before the first pillar, so position 3 is the third pillar, 甲申 in
        // the tests.
        form.data.selectedItem = form.data.items.get(position);
        ((BaseAdapter) form.list.getAdapter()).notifyDataSetChanged();
    }
}
