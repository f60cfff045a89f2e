/*
 * Dialog button listener that closes its dialog when clicked and does nothing else; it also holds
 * the activity passed in.
 */
package com.evlevia.hlystaff;

import android.content.DialogInterface;

class AnotherDismissDialogListener implements DialogInterface.OnClickListener {
    final ActivitySiteReceiveLangF activity;


    AnotherDismissDialogListener(ActivitySiteReceiveLangF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
