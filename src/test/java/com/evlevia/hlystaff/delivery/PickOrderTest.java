/*
 * Drives the pick-order screens end to end with Robolectric, as user 1001: the order list, its
 * batches, the pieces of a batch and the camera scan. A scan is first saved as a ScanHistory row
 * in the app's local xUtils database, and queue() reads those rows back. Upload is started by
 * hand: runUploadService finds the UploadService start request the app recorded and runs that
 * service. The tests then check what remains in the queue, what the screens show and, through
 * TestSupport.store(), what the server side stored. The static helpers hide the header rows of
 * PullToRefreshListView lists.
 */
package com.evlevia.hlystaff.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityOrderAwbList;
import com.evlevia.hlystaff.ActivityOrderPcsList;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.services.UploadService;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

/** Pick orders: batches, their pieces, the camera scan queue and its upload. */
@RunWith(RobolectricTestRunner.class)
public class PickOrderTest {
    /**
     * Size of the synthetic camera frame that scan() builds; the barcode is drawn to fill the
     * whole frame.
     */
    private static final int W = 480, H = 160;
    @Before
    public void setUp() throws Exception {
        TestSupport.login("1001", "123456");
    }

    @Test
    public void scanIsQueuedThenUploadedAndRemoved() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        shadowOf(main.getMainLooper()).idle();
        PullToRefreshListView pull = main.findViewById(R.id.pull_refresh_list);
        // The date filter is set only after the first refresh ends, so the search below is not
        // mixed up with that load.
        TestSupport.idle(() -> !pull.isRefreshing());  // the first load, over the default days
        ((TextView) main.findViewById(R.id.txt_date_from)).setText("2024年03月01日");
        ((TextView) main.findViewById(R.id.txt_date_to)).setText("2024年03月01日");
        main.findViewById(R.id.btn_search).performClick();
        ListView orders = pull.getRefreshableView();
        TestSupport.idle(() -> rows(orders) == 1);
        orders.performItemClick(row(orders, 0), orders.getHeaderViewsCount(), 0);
        ActivityOrderPcsList pcs = Robolectric.buildActivity(ActivityOrderPcsList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView batches = list(pcs.findViewById(R.id.pull_refresh_list));
        TestSupport.idle(() -> rows(batches) == 2);

        // Opening the first batch must start the piece screen with that batch's code in the "duid"
        // extra.
        batches.performItemClick(row(batches, 0), batches.getHeaderViewsCount(), 0);
        Intent open = shadowOf(pcs).getNextStartedActivity();
        assertEquals("HB24030101", open.getStringExtra("duid"));
        ActivityController<ActivityOrderAwbList> awbs = Robolectric.buildActivity(ActivityOrderAwbList.class, open).setup();
        ListView pieces = list(awbs.get().findViewById(R.id.pull_refresh_list));
        TestSupport.idle(() -> rows(pieces) == 2);
        assertEquals("HL20010001", text(row(pieces, 0), R.id.field_barcode));

        awbs.get().findViewById(R.id.btn_scan).performClick();
        scan(shadowOf(awbs.get()).getNextStartedActivity(), "HL20010001-1");
        // Before any upload, the decoded code is held locally as a single queued row.
        assertEquals(1, queue().size());

        awbs.pause().resume();  // back from the camera: the screen asks ScanReceiver to upload
        runUploadService();
        // Upload counts as done only when the local row is gone and the first piece's row shows
        // state "1".
        TestSupport.idle(() -> queue().isEmpty() && "1".equals(text(row(pieces, 0), R.id.field_state)));
        assertEquals("张三", TestSupport.store().where("pick_scans", "cbarcode", "HL20010001-1").get(0).getString("user"));
        assertEquals("2", TestSupport.store().where("pick_pcs", "hbar", "HB24030101").get(0).getString("state"));
    }

    @Test
    public void aRefusedScanIsKeptForRetry() throws Exception {
        // The piece screen is built directly from these extras, skipping the order list.
        Intent start = new Intent().putExtra("uid", "TH24030101").putExtra("pickno", "P240301001");
        ActivityOrderPcsList pcs = Robolectric.buildActivity(ActivityOrderPcsList.class, start).setup().get();
        pcs.findViewById(R.id.btn_scan).performClick();
        scan(shadowOf(pcs).getNextStartedActivity(), "HL99990001-1");

        // Tapping the upload status label starts the upload here, instead of the pause and resume
        // used above.
        pcs.findViewById(R.id.lbl_upload_status).performClick();
        runUploadService();
        // A refused code stays queued: its attempt count becomes 1, its state is 1 and there is
        // still one row.
        TestSupport.idle(() -> queue().get(0).getTimes() == 1);
        assertEquals(1, queue().size());
        assertEquals(1, queue().get(0).getState());
    }

    /** Shows the code to the camera screen the intent opens, then leaves it. */
    static void scan(Intent camera, String code) throws Exception {
        ActivityController<CaptureActivity> c = Robolectric.buildActivity(CaptureActivity.class, camera).setup();
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, W, H);
        // NV21-style frame: the first W*H bytes are luminance and the next W*H/2 are chroma,
        // 480*160*3/2 = 115200 bytes in all. Filling with 128 leaves the chroma neutral, so the
        // frame is greyscale.
        byte[] yuv = new byte[W * H * 3 / 2];
        Arrays.fill(yuv, (byte) 128);
        for (int i = 0; i < W * H; i++) {
            // Pixel i sits at x = i % W, y = i / W, so i = 481 is (1, 1). A set module becomes
            // black (0) and a clear one white (255).
            yuv[i] = (byte) (m.get(i % W, i / W) ? 0 : 255);
        }
        c.get().decodeFrame(yuv, W, H);
        // The camera screen is torn down only after the decoded code has reached the local queue.
        TestSupport.idle(() -> !queue().isEmpty());
        c.pause().stop().destroy();
    }

    /** The broadcast reached ScanReceiver, which started UploadService: run it as Android would. */
    static void runUploadService() {
        Intent started;
        // Earlier start requests are drained and skipped until one for UploadService turns up. If
        // none does, the method fails.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (UploadService.class.getName().equals(started.getComponent().getClassName())) {
                // The service is run as if started once, with flags 0 and start id 1.
                Robolectric.buildService(UploadService.class, started).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("UploadService was not started");
    }

    static List<ScanHistory> queue() {
        try {
            List<ScanHistory> rows = x.getDb(DBUtil.getDbConfig(RuntimeEnvironment.getApplication())).selector(ScanHistory.class).findAll();
            // An empty list stands in for a null result from findAll, so callers can call size()
            // and isEmpty() directly.
            return rows == null ? java.util.Collections.<ScanHistory>emptyList() : rows;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static ListView list(View pull) {
        return ((PullToRefreshListView) pull).getRefreshableView();
    }

    static int rows(ListView list) {
        // The adapter count includes header and footer views. With 1 header, 2 data rows and no
        // footer, 3 - 1 - 0 = 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int i) {
        // The view is built new, with a null convertView, at data row i after the headers.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
