/*
 * Click listener that sends every click to the static LuMaForm.handleClick with the form given at
 * construction.
 */
package app.ui.form;

import android.view.View;

import com.example.mls.mdspaipan.pp.LuMaForm;

public class LuMaFormClickListener implements View.OnClickListener {
	
    public final LuMaForm form;

    public LuMaFormClickListener(LuMaForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        LuMaForm.handleClick(form);
    }
}
