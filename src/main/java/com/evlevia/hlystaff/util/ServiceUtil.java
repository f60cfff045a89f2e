/*
 * Schedules a repeating broadcast to MsgReceiver and starts or stops MsgService depending on
 * whether the network is connected.
 */
package com.evlevia.hlystaff.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.evlevia.hlystaff.services.MsgReceiver;
import com.evlevia.hlystaff.services.MsgService;

public class ServiceUtil {

    // 开启广播
    public static void startAlarmReceiver(Context context) {
        String ALARM_ACTION = "hlystaff.alarm.msgservice";
        int type = AlarmManager.ELAPSED_REALTIME;  //系统休眠时不唤醒设备
        long triggerAtTime = SystemClock.elapsedRealtime(); // 立即执行
        int intervalMillis = 1000 * 60 * 30;  //开启周期   半小时
        AlarmManager am;
        Intent i;
        PendingIntent pi;
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        i = new Intent(context, MsgReceiver.class);
        i.setAction(ALARM_ACTION);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // cancel followed by setRepeating replaces any earlier schedule instead of adding a second
        // one.
        pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);  // 取消之前alarmManager设定
        am.setRepeating(type, triggerAtTime, intervalMillis, pi);   //设定开启时间并每间隔半小时循环
    }

    // 开启信息接收服务
    public static void startMsgService(Context context, String value) {
        Intent intent = new Intent();
        intent.setClass(context, MsgService.class);
        // With "restart" the service is stopped first, so the start below begins a new instance.
        // value must not be null.
        if( value.equals("restart") ){
            context.stopService(intent);
        }
        // Without a connection the service is stopped whatever value was passed.
        if (NetworkUtil.isConnected(context)) {
            context.startService(intent); // 开始服务
        } else {
            context.stopService(intent); //结束服务
        }
    }
}
