/*
 * Button listener for the activity's error and prompt dialogs; a click closes the dialog and
 * leaves the screen as it was.
 */
package com.evlevia.hlystaff;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ActivitySiteReceiveLangF activity;

    DismissDialogListener(ActivitySiteReceiveLangF activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
