/*
 * OK handler for the prologue dialog; it takes no action, so pressing it just closes the dialog.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class PrologueOkListener implements DialogInterface.OnClickListener {
    final PrologueDialog dialog;

    PrologueOkListener(PrologueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
