/*
 * A click listener that closes the AllComponentGrid it holds by calling finish, whichever view was
 * clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class FinishGridClickListener implements View.OnClickListener {
    final AllComponentGrid activity;

    FinishGridClickListener(AllComponentGrid allcomponentgrid) {
        activity = allcomponentgrid;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
