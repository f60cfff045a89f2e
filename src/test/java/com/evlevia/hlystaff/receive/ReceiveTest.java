/*
 * Robolectric tests for the receive tab of the main screen and for the 收货查询 list, each starting
 * logged in with base data and a fresh ActivityMain. Input reaches the form three ways: typing,
 * the handheld scanner (code then Enter), and the camera screen. The tests feed the camera
 * rendered CODE_128 frames and hand its result back themselves. After a save they wait on the
 * latest alert's title and read the stored receive_orders row from the TestSupport store. The
 * static helpers are package-visible for other tests, as PickupTest does with scan.
 */
package com.evlevia.hlystaff.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Receive tab (收货) and the list of received waybills (收货查询). */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    private Application app;
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.login("1001", "123456");
        TestSupport.downloadBaseData();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Clicking tab4 swaps in the receive form, and its awbno field appearing shows it is attached.
     * layout_main is returned as the root for later lookups.
     */
    private View receiveTab() {
        main.findViewById(R.id.tab4).performClick();
        TestSupport.idle(() -> main.findViewById(R.id.field_awbno) != null);
        return main.findViewById(R.id.layout_main);
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Scans codes with the camera screen the button opens, and hands its answer back. */
    private void scanWithCamera(View button, String... codes) throws Exception {
        // The button starts CaptureActivity for a result, and the test builds it from that intent.
        button.performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        for (String code : codes) {
            // Each code is drawn as a 480x160 CODE_128 matrix into a YUV 4:2:0 buffer: 76800
            // luminance bytes plus half as many for chroma, 115200 in all. Chroma stays at the
            // neutral 128. Each luminance byte is 0 for a black module and 255 for white, read
            // with x = i % 480 and y = i / 480.
            BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 480, 160);
            byte[] yuv = new byte[480 * 160 * 3 / 2];
            Arrays.fill(yuv, (byte) 128);
            for (int i = 0; i < 480 * 160; i++) {
                yuv[i] = (byte) (m.get(i % 480, i / 480) ? 0 : 255);
            }
            camera.decodeFrame(yuv, 480, 160);
        }
        // The camera may finish by itself after scanning. Otherwise pressing back ends it.
        if (!camera.isFinishing()) {
            camera.onBackPressed();
        }
        // The camera's result code and intent are handed to main against the same request intent.
        shadowOf(main).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Taps the menu tile labelled tile (FragmentHome and the *Home screens) and starts what it opens. */
    static Activity open(Activity from, String tile) throws Exception {
        GridView menu = from.findViewById(R.id.gridView1);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View cell = menu.getAdapter().getView(i, null, menu);
            if (tile.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                menu.performItemClick(cell, i, i);
            }
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The handheld scanner: the code, then Enter, into the field. */
    static void scan(View field, String code) {
        TestSupport.scan((TextView) field, code);
    }

    /**
     * Returns null rather than an empty string when no alert has shown, which the refusal test
     * checks with assertNull.
     */
    static String latestDialogTitle() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getTitle().toString();
    }

    /**
     * Scans the waybill by camera, picks the BJ suggestion, which fills both destinations with 北京,
     * and scans two piece barcodes. It marks the waybill alone and saves. The stored row holds
     * these values, plus 空运 and 现付 that were never chosen, and the logged-in user's name.
     */
    @Test
    public void receiveTabSavesAWaybill() throws Exception {
        View form = receiveTab();
        scanWithCamera(form.findViewById(R.id.btn_scan_awbno), "6100009001");
        type(form, R.id.field_barcode, "2");
        AutoCompleteTextView zfdest = form.findViewById(R.id.field_zfdest);
        zfdest.setText("BJ");
        ListAdapter suggestions = zfdest.getAdapter();
        // The suggestion adapter filters asynchronously, and exactly one match for BJ is expected.
        TestSupport.idle(() -> suggestions.getCount() == 1);
        // Calls the listener directly with the first suggestion's view, as a tap would.
        zfdest.getOnItemClickListener().onItemClick(null, suggestions.getView(0, null, null), 0, 0);
        scanWithCamera(form.findViewById(R.id.btn_scan_sbarcode), "6100009001-1", "6100009001-2");
        form.findViewById(R.id.rdo_alone_yes).performClick();
        form.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> "保存成功".equals(latestDialogTitle()));

        JSONObject saved = TestSupport.store().find("receive_orders", "awbno", "6100009001");
        assertEquals("2", saved.getString("pcs"));
        assertEquals("北京", saved.getString("fdest"));
        assertEquals("北京", saved.getString("zfdest"));
        assertEquals("空运", saved.getString("passget"));
        assertEquals("现付", saved.getString("costtype"));
        assertEquals("2", saved.getString("payment"));
        assertEquals("是", saved.getString("alone"));
        assertEquals("6100009001-1,6100009001-2", saved.getString("cbarcode"));
        assertEquals("张三", saved.getString("inuser"));

        // The negative button resets the form for the next waybill, with the number advanced by
        // one, from 6100009001 to 6100009002.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A condition that is always true just drains pending UI work once.
        TestSupport.idle(() -> true);
        assertEquals("6100009002", text(form, R.id.field_awbno));
        assertEquals("", text(form, R.id.field_fdest));
    }

    @Test
    public void receiveTabRefusesEmptyFields() {
        View form = receiveTab();
        View save = form.findViewById(R.id.btn_save);
        // Validation toasts at once, so no wait is needed. Fields are filled one at a time so each
        // rule fires in turn: number, pieces, then destination.
        save.performClick();
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.field_awbno, "6100009101");
        type(form, R.id.field_barcode, "");
        save.performClick();
        assertEquals("件数不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.field_barcode, "1");
        save.performClick();
        assertEquals("目的站不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(() -> true);
        // No alert and no stored row show that none of the refused saves went through.
        assertNull(latestDialogTitle());
        assertNull(TestSupport.store().find("receive_orders", "awbno", "6100009101"));
    }

    @Test
    public void receiveTabShowsWhyTheServerRefused() throws Exception {
        View form = receiveTab();
        // 6100002001 is already received in the data, so the save ends in a 保存失败 alert carrying
        // the reason.
        type(form, R.id.field_awbno, "6100002001");
        type(form, R.id.field_fdest, "北京");
        form.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> "保存失败".equals(latestDialogTitle()));
        assertEquals("单号已收货：6100002001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // an expired session leads back to login
        SPUtil.saveConfig(app, "SHARE_TOKEN", "expired", SPUtil.STRING_TYPE, true);
        // With the token replaced, the save yields a 登陆超时 alert and stores nothing.
        type(form, R.id.field_awbno, "6100009201");
        form.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> "登陆超时".equals(latestDialogTitle()));
        assertNull(TestSupport.store().find("receive_orders", "awbno", "6100009201"));
    }

    @Test
    public void homeTileListsTheReceivedWaybills() throws Exception {
        Activity list = open(main, "收货查询");
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until the adapter holds more than its headers, footers and one more item.
        TestSupport.idle(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount() + 1);

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // Only rows with an awbno field are collected, so headers and other rows are skipped.
            // The two seeded waybills must appear in this order and next to each other.
            if (row.findViewById(R.id.field_awbno) != null) {
                shown.append(text(row, R.id.field_awbno)).append('/').append(text(row, R.id.field_barcode)).append(' ');
            }
        }
        assertTrue(shown.toString(), shown.toString().contains("6100002002/1 6100002001/2 "));
    }
}
