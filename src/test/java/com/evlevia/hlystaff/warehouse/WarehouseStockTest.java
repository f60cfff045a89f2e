package com.evlevia.hlystaff.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityWarehouseStockIn;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Warehouse stock jobs: stock in, out, count, move and return, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseStockTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.login("1001", "123456");
    }

    @Test
    public void stockInPutsAScannedTyreIntoTheScannedLocation() {
        ActivityWarehouseStockIn a = Robolectric.buildActivity(ActivityWarehouseStockIn.class).setup().get();
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        scan(a, R.id.field_barcode, "CS-A01-03");
        scan(a, R.id.field_barcode, "82406010003");
        waitFor(() -> "1".equals(text(a, R.id.field_currentpcs)));

        JSONObject st = stock("82406010003");
        assertEquals("在库", st.getString("state"));
        assertEquals("CS-A01-03", st.getString("partname"));
    }

    @Test
    public void stockInRefusesABarcodeTheWarehouseDoesNotKnow() {
        ActivityWarehouseStockIn a = Robolectric.buildActivity(ActivityWarehouseStockIn.class).setup().get();
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        scan(a, R.id.field_barcode, "CS-A01-03");
        scan(a, R.id.field_barcode, "82406019999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertTrue(shownMessage().contains("82406019999"));
        assertEquals("0", text(a, R.id.field_currentpcs));
    }

    @Test
    public void stockInDeleteModeTakesTheTyreBackOut() {
        ActivityWarehouseStockIn a = Robolectric.buildActivity(ActivityWarehouseStockIn.class).setup().get();
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        ((CheckBox) a.findViewById(R.id.chk_delete)).setChecked(true);
        scan(a, R.id.field_barcode, "CS-A01-02");
        scan(a, R.id.field_barcode, "82406010004");
        waitFor(() -> "待入库".equals(stock("82406010004").getString("state")));

        assertEquals("", stock("82406010004").getString("partname"));
    }

    static JSONObject stock(String barcode) {
        return TestSupport.store().find("stock", "barcode", barcode);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String shownMessage() {
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Runs the main looper, its clock moving on (screens post delayed messages), until done holds. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("still waiting", done.getAsBoolean());
    }

    /** Waits until the spinner offers item, then selects it. */
    static void pick(Activity a, int id, String item) {
        Spinner s = a.findViewById(id);
        waitFor(() -> position(s, item) >= 0);
        s.setSelection(position(s, item));
        waitFor(() -> item.equals(String.valueOf(s.getSelectedItem())));
    }

    private static int position(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(String.valueOf(s.getItemAtPosition(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The handheld scanner: the code, then Enter, into the field. */
    static void scan(Activity a, int id, String code) {
        EditText f = a.findViewById(id);
        f.setText(code);
        f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
