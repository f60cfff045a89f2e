/*
 * Stand-in for the receipt-printer SDK's command builder (ESC/POS), which no registry serves.
 * Written from the project's callers: each call appends the ESC/POS command it names, and
 * getCommand() returns the bytes for DeviceConnFactoryManager.sendDataImmediately. Text goes out
 * in GB18030 (GBK) unless the caller names a charset.
 */
package com.printer.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final Vector<Byte> command = new Vector<>();

    public enum ENABLE {
        OFF, ON
    }

    public enum FONT {
        FONTA, FONTB
    }

    public enum JUSTIFICATION {
        LEFT, CENTER
    }

    /** Where the digits of a barcode print: 2 is below it. */
    public enum HRI_POSITION {
        BELOW(2);

        private final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(ESC, '@');
    }

    /** ESC 3 n */
    public void addSetLineSpacing(byte n) {
        add(ESC, '3', n);
    }

    /** ESC a n: 0 left, 1 centre */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, 'a', justification.ordinal());
    }

    /** ESC ! n: bit 0 font B, bit 3 bold, bit 4 double height, bit 5 double width, bit 7 underline */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int n = font.ordinal() | emphasized.ordinal() << 3 | doubleHeight.ordinal() << 4
                | doubleWidth.ordinal() << 5 | underline.ordinal() << 7;
        add(ESC, '!', n);
    }

    public void addText(String text) {
        addText(text, "GB18030");
    }

    public void addText(String text, String charset) {
        addBytes(text.getBytes(Charset.forName(charset)));
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, 'd', n);
    }

    /** ESC $ nL nH: the position in dots from the start of the line */
    public void addSetAbsolutePrintPosition(short n) {
        add(ESC, '$', n & 0xFF, n >> 8 & 0xFF);
    }

    /** GS H n */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(GS, 'H', position.value);
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(GS, 'P', x, y);
    }

    /** GS h n */
    public void addSetBarcodeHeight(byte height) {
        add(GS, 'h', height);
    }

    /** GS w n */
    public void addSetBarcodeWidth(byte width) {
        add(GS, 'w', width);
    }

    /** Code 128 data in code set B: the set's selector comes first. */
    public String genCodeB(String content) {
        return "{B" + content;
    }

    /** GS k 73 n data */
    public void addCODE128(String content) {
        byte[] data = content.getBytes(Charset.forName("US-ASCII"));
        add(GS, 'k', 73, data.length);
        addBytes(data);
    }

    /** GS ( k 3 0 49 69 n: n is 0x30 (L) to 0x33 (H) */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(GS, '(', 'k', 3, 0, 49, 69, level);
    }

    /** GS ( k 3 0 49 67 n: the module size in dots */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(GS, '(', 'k', 3, 0, 49, 67, size);
    }

    /** GS ( k pL pH 49 80 48 data */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(Charset.forName("GB18030"));
        int length = data.length + 3;
        add(GS, '(', 'k', length & 0xFF, length >> 8 & 0xFF, 49, 80, 48);
        addBytes(data);
    }

    /** GS ( k 3 0 49 81 48 */
    public void addPrintQRCode() {
        add(GS, '(', 'k', 3, 0, 49, 81, 48);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }
}
