package com.evlevia.hlystaff.util;

import android.content.Context;
import android.util.Log;

import com.evlevia.hlystaff.model.SiteReceive;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes lists to .xls files (one sheet): initExcel makes the file with its header row, the
 * Export methods append the rows.
 */
public class ExcelUtil {
    private static final String TAG = "ExcelUtil";

    /** Creates (or replaces) the file with one sheet whose first row is title. */
    public static void initExcel(String fileName, String[] title) {
        WritableWorkbook book = null;
        try {
            book = Workbook.createWorkbook(new File(fileName));
            WritableSheet sheet = book.createSheet("Sheet1", 0);
            for (int col = 0; col < title.length; col++) {
                sheet.addCell(new Label(col, 0, title[col]));
            }
            book.write();
        } catch (Exception e) {
            Log.e(TAG, "initExcel " + fileName, e);
        } finally {
            close(book);
        }
    }

    /** Appends one row per record: box number, project, warehouse, scan time. */
    public static void ExportSiteReceive(List<SiteReceive> list, String fileName, Context context) {
        WritableWorkbook book = null;
        try {
            File file = new File(fileName);
            Workbook old = Workbook.getWorkbook(file);
            book = Workbook.createWorkbook(file, old);
            old.close();
            WritableSheet sheet = book.getSheet(0);
            int row = sheet.getRows();
            for (SiteReceive r : list) {
                sheet.addCell(new Label(0, row, r.getBoxno()));
                sheet.addCell(new Label(1, row, r.getCtype()));
                sheet.addCell(new Label(2, row, r.getCa()));
                sheet.addCell(new Label(3, row, r.getIndate()));
                row++;
            }
            book.write();
        } catch (Exception e) {
            Log.e(TAG, "ExportSiteReceive " + fileName, e);
        } finally {
            close(book);
        }
    }

    private static void close(WritableWorkbook book) {
        try {
            if (book != null) {
                book.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "close", e);
        }
    }
}
