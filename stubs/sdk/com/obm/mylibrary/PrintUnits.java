/*
 * Stand-in for the settings of the handheld's built-in printer (a device of its own): it prints
 * nothing, and the settings change nothing.
 */
package com.obm.mylibrary;

import java.io.OutputStream;

public class PrintUnits {

    public static void setSpeed(OutputStream os, int speed) {
    }

    public static void setConcentration(OutputStream os, int concentration) {
    }

    public static void setAlignment(OutputStream os, int alignment) {
    }

    public static void setLinewidth(OutputStream os, int width) {
    }

    public static void setUnderline(OutputStream os, int underline) {
    }

    public static void setPagerLine(OutputStream os, int lines) {
    }
}
