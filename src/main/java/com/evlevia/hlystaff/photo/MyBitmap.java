package com.evlevia.hlystaff.photo;

import java.io.Serializable;

/**
 * A picture record that BitmapService stores serialized in SQLite.
 */
public class MyBitmap implements Serializable {
}
