package com.evlevia.hlystaff;

import java.util.HashMap;
import java.util.Map;

/**
 * The pictures picked from the sd card: position in the picker -> file path. Only this map is
 * read (ActivityComplainDetail, result of the picture picker); no screen of this program picks
 * pictures that way, so it is a plain holder and no activity.
 */
public class ScaleImageFromSdcardActivity {
    public static Map<Integer, String> map = new HashMap<Integer, String>();
}
