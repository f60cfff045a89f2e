package com.evlevia.hlystaff.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanReceiver extends BroadcastReceiver {

    public ScanReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
