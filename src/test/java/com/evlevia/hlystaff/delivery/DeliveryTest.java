/*
 * Drives the delivery screens end to end under Robolectric, against the backend server that
 * TestSupport starts, after logging in as user 1001 before each test. Each test opens screens from
 * the intents earlier screens started, waits with TestSupport.idle on shown text or on the
 * server's store, and then checks the store or the local upload queue. The camera is answered by
 * writing a small JPEG to the path the screen asked for. Location comes from the shadow
 * LocationManager and from a shadowed Geocoder that gives one fixed street for any point. The
 * printer test uses PrinterTestSupport's paired socket.
 */
package com.evlevia.hlystaff.delivery;

import static com.evlevia.hlystaff.delivery.PickOrderTest.list;
import static com.evlevia.hlystaff.delivery.PickOrderTest.row;
import static com.evlevia.hlystaff.delivery.PickOrderTest.rows;
import static com.evlevia.hlystaff.delivery.PickOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Environment;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityAddressInfoList;
import com.evlevia.hlystaff.ActivityDeliverySign;
import com.evlevia.hlystaff.ActivityDeliverySignQuick;
import com.evlevia.hlystaff.ActivityDeliverySignature;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityOrderPeizaiDetail;
import com.evlevia.hlystaff.ActivityOrderPeizaiDetailList;
import com.evlevia.hlystaff.ActivityUploadStatusList;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.MediaScanner;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.WebActivity;
import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.services.UploadDeliveryService;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Delivery loads, their waybills, and the sign-off screens with their uploads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeliveryTest.StreetGeocoder.class)
public class DeliveryTest {
    /**
     * The one address every geocode returns; tests compare the shown GPS address and the saved
     * sign-off address with it.
     */
    static final String STREET = "长沙市天心区芙蓉南路368号";

    /** The address lookup that the location stand-in asks. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Reports a geocoder as present to any caller that checks Geocoder.isPresent.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and the max count: each lookup gives a one-element list whose
         * first address line is STREET.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, STREET);
            return Collections.singletonList(a);
        }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Login comes first because it also starts the server and writes its URL into preferences,
        // which Robolectric has cleared before this test.
        TestSupport.login("1001", "123456");
        // All four permissions start granted; a test that needs one missing revokes it itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the handheld's card
        // Registers MediaScanner under the media authority, so the app's calls to it get back a
        // file Uri for the path they pass.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aLoadShowsItsWaybills() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        // Lets the tab switch finish so the list and date fields below belong to the delivery tab.
        shadowOf(main.getMainLooper()).idle();
        PullToRefreshListView pull = main.findViewById(R.id.pull_refresh_list);
        // The search starts only after this load ends, so the row count waited on below comes from
        // the chosen dates.
        TestSupport.idle(() -> !pull.isRefreshing());  // the first load, over the default days
        ((TextView) main.findViewById(R.id.txt_date_from)).setText("24年03月01日");
        ((TextView) main.findViewById(R.id.txt_date_to)).setText("24年03月02日");
        main.findViewById(R.id.btn_search).performClick();
        ListView loads = pull.getRefreshableView();
        TestSupport.idle(() -> rows(loads) == 1);
        // No pieces of the load are scanned yet; after the scan below, the server's ycount for it
        // is 1.
        assertEquals("0/3", text(row(loads, 0), R.id.field_count));

        // ListView positions count header rows, so the first data row is at getHeaderViewsCount().
        loads.performItemClick(row(loads, 0), loads.getHeaderViewsCount(), 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("PZ24030101", open.getStringExtra("uid"));
        ActivityOrderPeizaiDetailList load = Robolectric.buildActivity(ActivityOrderPeizaiDetailList.class, open).setup().get();
        TestSupport.idle(() -> rows(list(load.findViewById(R.id.pull_refresh_list))) == 3);
        // The load's totals: 2 waybill numbers, 3 pieces, weight 31.00.
        assertEquals("2", text(load.getWindow().getDecorView(), R.id.lbl_total_awbno));
        assertEquals("3", text(load.getWindow().getDecorView(), R.id.lbl_total_pcs));
        assertEquals("31.00", text(load.getWindow().getDecorView(), R.id.lbl_total_weight));
        load.findViewById(R.id.btn_scan).performClick();
        Intent camera = shadowOf(load).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        // The scan screen is opened with type 3 in its intent.
        assertEquals(3, camera.getIntExtra("type", 0));
        // Gives the scan request the piece code HL10010002-1.
        PickOrderTest.scan(camera, "HL10010002-1");
        Activity pending = Robolectric.buildActivity(ActivityUploadStatusList.class).setup().get();  // 待上传
        // The scan is only queued locally. The continue-upload button starts the upload,
        // runUploadService runs it, and the queue must empty before the server's count is read.
        pending.findViewById(R.id.btn_continue_upload).performClick();
        shadowOf(pending.getMainLooper()).idle();
        PickOrderTest.runUploadService();
        TestSupport.idle(() -> PickOrderTest.queue().isEmpty());
        assertEquals(1, TestSupport.store().find("dispatches", "uid", "PZ24030101").getIntValue("ycount"));

        load.findViewById(R.id.btn_address_info).performClick();
        Activity addresses = Robolectric.buildActivity(ActivityAddressInfoList.class, shadowOf(load).getNextStartedActivity()).setup().get();
        ListView waybills = list(addresses.findViewById(R.id.pull_refresh_list));
        TestSupport.idle(() -> rows(waybills) == 2);
        // The second waybill's row shows its delivery address.
        assertEquals("株洲市芦淞区建设南路12号", text(row(waybills, 1), R.id.field_address));

        waybills.performItemClick(row(waybills, 0), waybills.getHeaderViewsCount(), 0);
        Activity detail = Robolectric.buildActivity(ActivityOrderPeizaiDetail.class, shadowOf(addresses).getNextStartedActivity()).setup().get();
        TestSupport.idle(() -> "刘洋".equals(text(detail.getWindow().getDecorView(), R.id.txt_toname)));
        // On this waybill the jjb picture button is disabled, while jja opens a web screen.
        assertFalse(detail.findViewById(R.id.btn_url_jjb).isEnabled());
        detail.findViewById(R.id.btn_url_jja).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the server base, then /pic/, then the waybill number with _a.jpg.
        assertEquals(TestSupport.start() + "/pic/HL10010001_a.jpg", web.getStringExtra("url"));
    }

    @Test
    public void quickSignOffUploadsThePhotoAndPrintsTheReceipt() throws Exception {
        // Pairs a printer whose received bytes the test can read, and stores its MAC address in
        // slot 1 so the screen's connect button finds it.
        PrinterTestSupport.SocketBytes printer = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(app, 1, PrinterTestSupport.MAC);
        ActivityDeliverySignQuick quick = openQuickSign("HL10010004");
        // Scanning the waybill in fills its fee.
        assertEquals("36", text(quick.getWindow().getDecorView(), R.id.txt_fee));

        quick.findViewById(R.id.btn_connect).performClick();
        // Connecting runs in the background; the button's label changing to 断开 shows that the link
        // is up.
        PrinterTestSupport.idleUntil(() -> ((TextView) quick.findViewById(R.id.btn_connect)).getText().toString().equals("断开"));
        quick.findViewById(R.id.btn_print).performClick();
        // Waits for the bytes that hold 签收人 before checking the waybill line and the goods line.
        PrinterTestSupport.idleUntil(() -> printer.text().contains("签收人"));
        assertTrue(printer.text().contains("运单号: HL10010004"));
        assertTrue(printer.text().contains("LT-20555/SP01/205/55R16/91V/2"));

        quick.findViewById(R.id.img_capture).performClick();
        // The capture button opened the camera; takePhoto answers it with a picture.
        takePhoto(quick);
        ((CheckBox) quick.findViewById(R.id.chk_checkedlist)).setChecked(true);
        quick.findViewById(R.id.btn_save).performClick();
        // Saving uploads in the background, so the test waits until the server holds a sign-off
        // row for this waybill.
        TestSupport.idle(() -> TestSupport.store().find("signs", "awbno", "HL10010004") != null);
        JSONObject sign = TestSupport.store().find("signs", "awbno", "HL10010004");
        // The sign-off carries the geocoded street, the load uid, and non-empty photo bytes, and
        // the waybill's state becomes 1.
        assertEquals(STREET, sign.getString("signaddress"));
        assertEquals("PZ24030501", sign.getString("uid"));
        assertTrue(((byte[]) sign.get("photo")).length > 0);
        assertEquals("1", TestSupport.store().find("waybills", "awbno", "HL10010004").getString("state"));
    }

    @Test
    public void theSignatureIsCapturedAsThePhoto() throws Exception {
        ActivityDeliverySignQuick quick = openQuickSign("HL10010005");
        quick.findViewById(R.id.txt_signature).performClick();
        // The signature pad is opened for a result, with the recipient's name in the intent.
        Intent pad = nextForResult(quick);
        assertEquals("吴刚", pad.getStringExtra("toname"));
        ActivityDeliverySignature signature = Robolectric.buildActivity(ActivityDeliverySignature.class, pad).setup().get();
        View signView = signature.findViewById(R.id.signview);
        // Down at (10,10), move to (60,40) at 5 ms, up at (90,20) at 9 ms: one stroke across the
        // pad.
        signView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signView.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 90, 20, 0));
        signature.findViewById(R.id.btn_save).performClick();

        // Saving ends the pad with RESULT_OK and a path to a non-empty image file.
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        Intent result = shadowOf(signature).getResultIntent();
        assertTrue(new File(result.getStringExtra("currentPicFileName")).length() > 0);
        // Hands the pad's result back under the same request intent, so the quick screen's
        // onActivityResult takes it as the photo and writes its small copy.
        shadowOf(quick).receiveResult(pad, Activity.RESULT_OK, result);
        assertTrue(new File(quick.currentPicFileName_small).length() > 0);
    }

    @Test
    public void theOlderSignOffUploadsItsPhoto() throws Exception {
        // The older screen is started directly, with the waybill number and the load uid as
        // extras.
        Intent intent = new Intent(app, ActivityDeliverySign.class).putExtra("awbno", "HL10010006").putExtra("uid", "PZ24030501");
        ActivityDeliverySign sign = Robolectric.buildActivity(ActivityDeliverySign.class, intent).setup().get();
        // The recipient's name appears once the waybill's details have loaded.
        TestSupport.idle(() -> "郑丽".equals(((TextView) sign.findViewById(R.id.txt_toname)).getText().toString()));
        takePhoto(sign);
        sign.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> TestSupport.store().find("signs", "awbno", "HL10010006") != null);
        // The stored sign-off records the payment method the screen sent.
        assertEquals("现金", TestSupport.store().find("signs", "awbno", "HL10010006").getString("payment"));
    }

    @Test
    public void withoutStorageTheSignOffAsksForItBeforeTheCameraOpens() throws Exception {
        // Only storage is withdrawn; location and camera stay granted from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, ActivityDeliverySign.class).putExtra("awbno", "HL10010002").putExtra("uid", "PZ24030101");
        ActivityDeliverySign sign = Robolectric.buildActivity(ActivityDeliverySign.class, intent).setup().get();
        TestSupport.idle(() -> "陈静".equals(((TextView) sign.findViewById(R.id.txt_toname)).getText().toString()));
        // Robolectric records a runtime permission request as an activity started for a result
        // with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(sign).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(sign).getNextStartedActivityForResult());  // no camera yet

        // Grants storage so that the next tap on capture can reach the camera.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sign.findViewById(R.id.img_capture).performClick();
        // nextForResult skips any further permission request and returns the camera intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextForResult(sign).getAction());
    }

    @Test
    public void aQueuedSignOffIsUploadedAndRemoved() throws Exception {
        Intent intent = new Intent(app, ActivityDeliverySign.class).putExtra("awbno", "HL10010007").putExtra("uid", "PZ24030501");
        ActivityDeliverySign sign = Robolectric.buildActivity(ActivityDeliverySign.class, intent).setup().get();
        TestSupport.idle(() -> "孙涛".equals(((TextView) sign.findViewById(R.id.txt_toname)).getText().toString()));
        takePhoto(sign);
        // saveData queues the sign-off locally without uploading it; it must return true.
        assertTrue(sign.saveData());
        // The photo path is kept to check that a successful upload deletes the file.
        String photo = sign.currentPicFileName_small;

        ActivityUploadStatusList pending = Robolectric.buildActivity(ActivityUploadStatusList.class).setup().get();
        ListView list = list(pending.findViewById(R.id.pull_refresh_list));
        // The pending list shows each queued record as uid/waybill.
        assertEquals("PZ24030501/HL10010007", text(row(list, 0), R.id.field_record_info));
        // Clears services that earlier screens started, so that the loop below finds the one the
        // continue-upload button starts.
        shadowOf(app).clearStartedServices();
        pending.findViewById(R.id.btn_continue_upload).performClick();
        shadowOf(pending.getMainLooper()).idle();
        Intent started;
        // Pulls started services in order until the upload service, and builds it from the same
        // intent the app sent.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!UploadDeliveryService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(UploadDeliveryService.class, started).create().startCommand(0, 1);
        TestSupport.idle(() -> signQueue().isEmpty());
        // A successful upload removes the photo file and the queued row.
        assertFalse(new File(photo).exists());
        assertEquals("签收", TestSupport.store().find("signs", "awbno", "HL10010007").getString("type"));
    }

    @Test
    public void aSecondUploadRequestSendsTheSignOffOnce() throws Exception {
        Intent intent = new Intent(app, ActivityDeliverySign.class).putExtra("awbno", "HL10010001").putExtra("uid", "PZ24030101");
        ActivityDeliverySign sign = Robolectric.buildActivity(ActivityDeliverySign.class, intent).setup().get();
        TestSupport.idle(() -> "刘洋".equals(((TextView) sign.findViewById(R.id.txt_toname)).getText().toString()));
        takePhoto(sign);
        assertTrue(sign.saveData());

        ServiceController<UploadDeliveryService> upload = Robolectric.buildService(UploadDeliveryService.class).create();
        // Two start commands, with start ids 1 and 2, reach the same service instance while the
        // first is still uploading.
        upload.startCommand(0, 1);
        upload.startCommand(0, 2);  // 继续上传 pressed again
        // Waits until the queue is empty and the service no longer reports that it is uploading,
        // so a second send would already have landed.
        TestSupport.idle(() -> signQueue().isEmpty() && !upload.get().isUploading);
        // Exactly one stored row: the second request did not send the sign-off again.
        assertEquals(1, TestSupport.store().where("signs", "awbno", "HL10010001").size());
    }

    @Test
    public void theQuickSignOffIsRefusedWithoutAnAddress() throws Exception {
        // No last known location, so the screen never gets an address.
        ActivityDeliverySignQuick quick = openQuickSign("HL10010005", false);
        quick.findViewById(R.id.img_capture).performClick();
        takePhoto(quick);
        ((CheckBox) quick.findViewById(R.id.chk_checkedlist)).setChecked(true);
        quick.findViewById(R.id.btn_save).performClick();
        // The save is refused with a toast, and the test checks its text.
        assertEquals("请先获取位置数据再保存", ShadowToast.getTextOfLatestToast());
    }

    private ActivityDeliverySignQuick openQuickSign(String awbno) {
        return openQuickSign(awbno, true);
    }

    /** Opens 快捷签收 from its home tile, waits for the location if there is one, scans the waybill in. */
    private ActivityDeliverySignQuick openQuickSign(String awbno, boolean located) {
        // A GPS fix at fixed coordinates that the geocoder shadow turns into STREET.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.1128);
        here.setLongitude(112.9834);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With located false the provider is still enabled but has no fix.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, located ? here : null);

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        GridView menu = main.findViewById(R.id.gridView1);
        // Finds the 快捷签收 tile by its label and taps it, as the user does.
        for (int i = 0; i < menu.getCount(); i++) {
            View cell = menu.getAdapter().getView(i, null, menu);
            if ("快捷签收".equals(text(cell, R.id.txt_item_text))) {
                menu.performItemClick(cell, i, i);
            }
        }
        ActivityDeliverySignQuick quick = Robolectric.buildActivity(ActivityDeliverySignQuick.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // When located is false the condition is true at once, so idle returns after one pass of
        // the looper.
        TestSupport.idle(() -> !located || STREET.equals(text(quick.getWindow().getDecorView(), R.id.txt_gps_address)));

        // Types the waybill number and Enter, down then up, as the handheld scanner does.
        TextView search = quick.findViewById(R.id.txt_search);
        search.setText(awbno);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Returns only once the screen shows the scanned waybill, so callers can read its fee or
        // recipient at once.
        TestSupport.idle(() -> awbno.equals(text(quick.getWindow().getDecorView(), R.id.txt_awbno)));
        return quick;
    }

    /** The next screen started for a result, past the permission requests. */
    private static Intent nextForResult(Activity screen) {
        Intent next;
        do {
            // Pops the next for-result start each pass and stops at the first one that is not a
            // permission request.
            next = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Answers the camera the screen opened (when loaded): a picture at the path it asked for. */
    private static void takePhoto(Activity screen) throws Exception {
        // The camera intent must carry EXTRA_OUTPUT, a file Uri whose path the picture is written
        // to.
        Intent camera = nextForResult(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            // A 64 by 48 bitmap written as JPEG at quality 90, so the file is never empty.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The result data is null; the screen reads the picture from the path it supplied.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private List<DeliverySignOrder> signQueue() {
        try {
            // Reads every queued DeliverySignOrder from the app's xUtils database.
            List<DeliverySignOrder> rows = x.getDb(DBUtil.getDbConfig(app)).selector(DeliverySignOrder.class).findAll();
            // A null from findAll is turned into an empty list, so callers can test isEmpty.
            return rows == null ? Collections.<DeliverySignOrder>emptyList() : rows;
        } catch (Exception e) {
            // A database error fails the test at once rather than reading as an empty queue.
            throw new AssertionError(e);
        }
    }
}
