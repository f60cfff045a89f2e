package com.evlevia.hlystaff.util;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtil {

    // true when the device's zone is GMT+8 (without daylight saving)
    public static boolean isInEasternEightZones() {
        return TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+08").getRawOffset();
    }

    // the same wall-clock reading moved from zone "from" to zone "to"
    public static Date transformTime(Date date, TimeZone from, TimeZone to) {
        if (date == null) {
            return null;
        }
        long time = date.getTime();
        return new Date(time - from.getOffset(time) + to.getOffset(time));
    }
}
