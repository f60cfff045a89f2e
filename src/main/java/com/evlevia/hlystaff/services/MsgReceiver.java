package com.evlevia.hlystaff.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlevia.hlystaff.util.ServiceUtil;

public class MsgReceiver extends BroadcastReceiver {
    public static final String alarm_action = "hlystaff.alarm.msgservice";

    @Override
    public void onReceive(Context context, Intent intent) {
        // the alarm keeps the chat push service running (started again if it stopped)
        ServiceUtil.startMsgService(context, "start");
    }
}
