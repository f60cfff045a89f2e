package com.evlevia.hlystaff.taishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityTaishiInScanDirect;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.Stock;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The near-site warehouse (近地业务): receive, move, count, outbound, stock and barcode search. */
@RunWith(RobolectricTestRunner.class)
public class TaishiTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login("1001", "123456");
    }

    @Test
    public void receiveBooksEachPieceIntoTheScannedLocationAndRefusesARepeat() {
        ActivityTaishiInScanDirect screen = open(ActivityTaishiInScanDirect.class, "直接入库");
        select(screen, R.id.spinner_area, "广汽丰田");
        select(screen, R.id.spinner_supplier, "电装天电子");
        select(screen, R.id.spinner_orderno, "JD2506001");
        List<Stock> lines = ReflectionHelpers.getField(screen, "listOrder");
        TestSupport.idle(() -> lines.size() == 2 && "近地仓".equals(spinner(screen, R.id.spinner_depotname).getSelectedItem()));
        EditText field = screen.findViewById(R.id.field_barcode);

        scan(field, "JDWA0101");
        assertEquals("JDWA0101", text(screen, R.id.field_partname));
        scan(field, qr("861200R01000", "DT2506159001"));
        TestSupport.idle(() -> text(screen, R.id.field_currentpcs).equals("1"));
        JSONObject st = TestSupport.store().find("stock", "barcode", "DT2506159001");
        assertEquals("在库", st.getString("state"));
        assertEquals("JDWA0101", st.getString("partname"));
        assertEquals("近地仓", st.getString("depotname"));
        assertEquals("8", lines.get(0).getNumber()); // 10 planned, 2 received

        scan(field, qr("861200R01000", "DT2506159001"));
        TestSupport.idle(() -> played(screen, R.raw.chongfusaomiao));
        assertEquals("1", text(screen, R.id.field_currentpcs));
        assertEquals(1, TestSupport.store().where("stock", "barcode", "DT2506159001").size());
    }

    /** An 电装天 label: a header, the goods code and the piece's serial, space-separated. */
    static String qr(String goods, String serial) {
        return "3404B2025061500000000000000000000000000000000 " + goods + " " + serial;
    }

    /** Taps 近地业务 on the home menu, then the tile; returns the screen it opens. */
    static <T extends Activity> T open(Class<T> screen, String tile) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getView();
        Intent home = tap(main, (GridView) menu.findViewById(R.id.gridView1), "近地业务");
        Activity taishi = Robolectric.buildActivity(classOf(home), home).setup().get();
        Intent intent = tap(taishi, (GridView) taishi.findViewById(R.id.gridView1), tile);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent tap(Activity from, GridView grid, String text) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            if (text.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                return shadowOf(from).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + text);
    }

    /** Waits until the spinner offers the item, then picks it as the user does. */
    static void select(Activity a, int id, String item) {
        Spinner s = spinner(a, id);
        TestSupport.idle(() -> position(s, item) >= 0);
        s.setSelection(position(s, item));
        TestSupport.idle(() -> true);
    }

    private static int position(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(String.valueOf(s.getItemAtPosition(i)))) {
                return i;
            }
        }
        return -1;
    }

    static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The handheld scanner: the code, then Enter into the field. */
    static void scan(EditText field, String code) {
        field.requestFocus();
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean played(Activity a, int sound) {
        return shadowOf((SoundPool) ReflectionHelpers.getField(a, "soundPool")).wasResourcePlayed(sound);
    }

    /** The message of the latest dialog, once one shows. */
    static String dialog() {
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return String.valueOf(shadowOf(d).getMessage());
    }
}
