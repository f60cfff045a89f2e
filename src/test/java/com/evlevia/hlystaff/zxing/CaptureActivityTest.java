/*
 * Robolectric tests that start the scan activity with different "type" extras, feed it synthetic
 * camera frames through decodeFrame, and check how it answers each caller. A single scan (type 4)
 * returns one barcode and finishes. A pick-order scan (type 1) stores new codes in the xUtils
 * database and stays open. A list scan (type 5) collects codes until back is pressed. A further
 * test checks that a denied camera permission is not requested again when the screen resumes.
 */
package com.evlevia.hlystaff.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.model.SerializableMap;
import com.evlevia.hlystaff.util.DBUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.xutils.x;

/** The scan screen decodes camera frames and answers each kind of caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {
    /**
     * One frame is 480 by 160 pixels, so each frame buffer is 480 * 160 * 3 / 2 = 115200 bytes.
     */
    private static final int W = 480, H = 160;

    /** An NV21 frame showing text as a Code 128 barcode. */
    private static byte[] frame(String text) throws Exception {
        // The barcode is rendered at exactly the frame size, so each matrix cell maps to one luma
        // pixel.
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, W, H);
        // NV21 holds W*H luma bytes (76800 here) followed by W*H/2 interleaved chroma bytes
        // (38400).
        byte[] yuv = new byte[W * H * 3 / 2];
        // A chroma value of 128 means no colour; the loop below then overwrites only the luma
        // plane.
        Arrays.fill(yuv, (byte) 128);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // A set module becomes black (0) and a gap becomes white (255), which gives the
                // decoder full contrast.
                yuv[y * W + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return yuv;
    }

    @Test
    public void singleScanReturnsTheBarcode() throws Exception {
        // The type_extra value must come back unchanged in the result intent, as the last
        // assertion checks.
        Intent intent = new Intent().putExtra("type", 4).putExtra("type_extra", 1);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        activity.decodeFrame(frame("ZX2024001"), W, H);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ZX2024001", shadowOf(activity).getResultIntent().getStringExtra("barcode"));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("type_extra", 0));
    }

    @Test
    public void pickOrderScanQueuesEachNewCodeOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // xUtils must be initialised before the database used below can be opened.
        x.Ext.init(app);
        // The stored user name is what the saved scan row reports as its userid.
        app.getSharedPreferences("SP_HLY", 0).edit().putString("SHARE_USER_NAME", "zhang").commit();
        HashMap<String, Object> known = new HashMap<String, Object>();
        // PC0001 is already in the order's known codes, so scanning it should add no row.
        known.put("PC0001", "PC0001");
        SerializableMap map = new SerializableMap();
        map.setMap(known);
        Intent intent = new Intent().putExtra("type", 1).putExtra("uid", "U7")
                .putExtra("duid", "").putExtra("pickno", "TH01").putExtra("mapBarcode", map);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // The sequence new, known, repeat must leave exactly one row: the known code and the
        // repeat are both skipped.
        activity.decodeFrame(frame("PC0002"), W, H);
        activity.decodeFrame(frame("PC0001"), W, H);
        activity.decodeFrame(frame("PC0002"), W, H);

        assertFalse(activity.isFinishing());
        List<ScanHistory> rows = x.getDb(DBUtil.getDbConfig(app)).selector(ScanHistory.class).findAll();
        assertEquals(1, rows.size());
        ScanHistory row = rows.get(0);
        assertEquals("PC0002", row.getCbarcode());
        assertEquals(1, row.getState());
        assertEquals("TH01", row.getPickno());
        assertEquals("U7", row.getUid());
        assertEquals("zhang", row.getUserid());
    }

    @Test
    public void aDeniedCameraIsNotAskedForAgainOnResume() {
        ActivityController<CaptureActivity> screen = Robolectric.buildActivity(CaptureActivity.class,
                new Intent().putExtra("type", 4)).setup();
        CaptureActivity activity = screen.get();
        // A null surface is enough here, because only the permission request is under test.
        activity.surfaceCreated(null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        screen.pause().resume(); // the permission dialog closes

        // assertSame proves that resuming made no new request, since a new request would replace
        // this object.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void listScanReturnsTheCodesOnLeaving() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class,
                new Intent().putExtra("type", 5)).setup().get();
        activity.decodeFrame(frame("S1"), W, H);
        activity.decodeFrame(frame("S2"), W, H);
        // Leaving the screen is what returns the collected codes, joined with commas in scan
        // order.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("S1,S2", shadowOf(activity).getResultIntent().getStringExtra("barcodes"));
    }
}
