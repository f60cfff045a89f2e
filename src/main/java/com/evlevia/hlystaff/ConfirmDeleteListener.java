/*
 * Confirm-button listener for deleting one box number: it removes the matching local rows through
 * delDuplicate, unchecks the activity's delete box, then closes the dialog.
 */
package com.evlevia.hlystaff;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ActivitySiteReceiveLangF activity;
    final String boxno;

    ConfirmDeleteListener(ActivitySiteReceiveLangF activity, String boxno) {
        this.activity = activity;
        this.boxno = boxno;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.delDuplicate(boxno);
        activity.chk_delete.setChecked(false);
        dialog.dismiss();
    }
}
