/*
 * Item-click listener that passes the tapped row's position, together with the held form, to the
 * static SSListForm.selectItem; the position is the adapter position, counted from 0.
 */
package app.ui.form;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdspaipan.pp.SSListForm;

public class SSListFormItemClickListener implements AdapterView.OnItemClickListener {
    public final SSListForm form;

    public SSListFormItemClickListener(SSListForm form) {
        this.form = form;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        SSListForm.selectItem(form, position);
    }
}
