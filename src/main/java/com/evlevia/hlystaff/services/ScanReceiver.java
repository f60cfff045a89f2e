package com.evlevia.hlystaff.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanReceiver extends BroadcastReceiver {

    public ScanReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // the screens ask for the queued pick-order scans and sign-offs to go up
        context.startService(new Intent(context, UploadService.class));
        context.startService(new Intent(context, UploadDeliveryService.class));
    }


}
