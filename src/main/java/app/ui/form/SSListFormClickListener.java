/*
 * Click listener that calls the static SSListForm.refresh with its held form on each click,
 * whatever view was clicked.
 */
package app.ui.form;

import android.view.View;

import com.example.mls.mdspaipan.pp.SSListForm;

public class SSListFormClickListener implements View.OnClickListener {
    public final SSListForm form;

    public SSListFormClickListener(SSListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        SSListForm.refresh(form);
    }
}
