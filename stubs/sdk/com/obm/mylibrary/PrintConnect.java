/*
 * Stand-in for the handheld's built-in printer (a device of its own): it prints nothing. The text
 * sent to it is kept in os, in memory, so that the screen runs.
 */
package com.obm.mylibrary;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class PrintConnect {

    public OutputStream os = new ByteArrayOutputStream();

    public PrintConnect(Context context) {
    }

    public void send(String text, byte[] width, byte[] height, byte[] extra) {
        byte[] data = text.getBytes(Charset.forName("GB18030"));
        ((ByteArrayOutputStream) os).write(data, 0, data.length);
    }

    public void stop() {
    }
}
