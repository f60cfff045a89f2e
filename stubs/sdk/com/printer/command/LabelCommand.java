/*
 * Stand-in for the label-printer SDK's command builder (TSPL), which no registry serves. Written
 * from the project's callers: each call appends the TSPL line it names, and getCommand() returns
 * the bytes for DeviceConnFactoryManager.sendDataImmediately. Text goes out in GB18030 (GBK).
 */
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds a TSPL job: each add method appends a CRLF-ended text line in GB18030, addBitmap appends
 * a header, raw row bytes and CRLF, and getCommand hands back the vector itself, so later calls
 * still change it.
 */
public class LabelCommand {

    private static final String CHARSET = "GB18030";

    private final Vector<Byte> command = new Vector<>();

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public enum ROTATION {
        ROTATION_0(0);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public enum FONTTYPE {
        FONT_2("2"), FONT_10("10"), SIMPLIFIED_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Cash drawer pin: F5 is pin 5. */
    public enum FOOT {
        F5("1");

        private final String value;

        FOOT(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum MIRROR {
        NORMAL("0");

        private final String value;

        MIRROR(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum DIRECTION {
        FORWARD("0"), BACKWARD("1");

        private final String value;

        DIRECTION(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128"), EAN128("EAN128");

        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Whether the barcode's digits print below it. */
    public enum READABEL {
        DISABLE("0"), EANBEL("1");

        private final String value;

        READABEL(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum RESPONSE_MODE {
        ON, OFF
    }

    /** QR code error correction level. */
    public enum EEC {
        LEVEL_L("L");

        private final String value;

        EEC(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public void addSize(int width, int height) {
        addLine("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        addLine("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addLine("DIRECTION " + direction + "," + mirror);
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        addLine("SET TEAR " + enable.name());
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addLine("SET RESPONSE " + mode.name());
    }

    public void addCls() {
        addLine("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        addLine("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul + ",\"" + text + "\"");
    }

    public void addBar(int x, int y, int width, int height) {
        addLine("BAR " + x + "," + y + "," + width + "," + height);
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation,
                             int narrow, int wide, String content) {
        addLine("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + ","
                + narrow + "," + wide + ",\"" + content + "\"");
    }

    /** BITMAP x,y,width in bytes,height,0,data: the picture scaled to width dots, a 0 bit prints. */
    public void addBitmap(int x, int y, int width, Bitmap bitmap) {
        // Keeps the aspect ratio and never goes under one row: an 800x600 picture at width 384
        // gives 600*384/800 = 288 rows, and widthBytes is (384+7)/8 = 48.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int widthBytes = (width + 7) / 8;
        addStrToCommand("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,", CHARSET);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < widthBytes; col++) {
                // Each byte starts all white. Pixels fill it from the high bit, and a pixel with
                // alpha over 127 and weighted grey (30/59/11 percent) under 128 clears its bit.
                // Padding bits past width stay 1.
                int b = 0xFF;
                for (int bit = 0; bit < 8 && col * 8 + bit < width; bit++) {
                    int pixel = scaled.getPixel(col * 8 + bit, row);
                    int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) > 127 && grey < 128) {
                        b &= ~(0x80 >> bit);
                    }
                }
                command.add((byte) b);
            }
        }
        addStrToCommand("\r\n", CHARSET);
    }

    public void addPrint(int sets, int copies) {
        addLine("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        addLine("SOUND " + level + "," + interval);
    }

    public void addCashdrwer(FOOT foot, int t1, int t2) {
        addLine("CASHDRAWER " + foot + "," + t1 + "," + t2);
    }

    /** Appends a command the caller wrote, in the given charset. */
    public void addStrToCommand(String str, String charset) {
        for (byte b : str.getBytes(Charset.forName(charset))) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void addLine(String line) {
        addStrToCommand(line + "\r\n", CHARSET);
    }
}
