/*
 * Click listener that passes its held BzShowForm to the static BzShowForm.show whenever the view
 * it is attached to is clicked.
 */
package app.ui.form;

import android.view.View;

import com.example.mls.mdspaipan.pp.BzShowForm;

public class BzShowFormClickListener implements View.OnClickListener {
    public final BzShowForm form;

    public BzShowFormClickListener(BzShowForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        BzShowForm.show(form);
    }
}
