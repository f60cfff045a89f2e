/*
 * Drives the recall screens through the real home menu under Robolectric, starting each test
 * logged in. It then checks on-screen fields, toasts, dialogs, played sounds and rows in
 * TestSupport's store; for the cage scan it also checks the label text that reached a paired
 * printer. open walks the tiles from ActivityMain: the first tile is tapped in the home fragment's
 * grid, and each later tile in the grid of the activity that the previous tap's intent opened.
 * Scans go through TestSupport.scan, and each test idles until the awaited result shows before
 * asserting.
 */
package com.evlevia.hlystaff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityRecallScan;
import com.evlevia.hlystaff.ActivityRecallScanBaseII;
import com.evlevia.hlystaff.ActivityRecallSpecial;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.SPUtil;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The recall menu (回收件): the cage scan with its DTR label, the recall scan by month, sorting. */
@RunWith(RobolectricTestRunner.class)
public class RecallTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login("1001", "123456");
    }

    /** Taps the home tiles in turn (home, then the sub-menu's entry); returns the screen opened. */
    static <T extends Activity> T open(Class<T> screen, String... tiles) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Activity from = main;
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getView();
        Intent intent = null;
        // For the tiles "回收件" then "广丰扫描": the first tap on the home fragment's gridView1 returns
        // an intent. Before the second tap, that intent is opened and its decor view becomes the
        // menu searched, and so on.
        for (String tile : tiles) {
            if (intent != null) {
                from = TestSupport.open(intent);
                menu = from.getWindow().getDecorView();
            }
            intent = TestSupport.tapTile(from, (GridView) menu.findViewById(R.id.gridView1), tile);
        }
        // Fails if the last tile leads to another class. The returned screen is built afresh from
        // that last intent; it is not the activity TestSupport.open made.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<JSONObject> rows(String table, String key, String value) {
        return TestSupport.store().where(table, key, value);
    }

    /**
     * Reads the screen's private soundPool field by reflection and asks its shadow whether the
     * given raw resource was played.
     */
    private static boolean played(Activity a, int sound) {
        return shadowOf((SoundPool) ReflectionHelpers.getField(a, "soundPool")).wasResourcePlayed(sound);
    }

    @Test
    public void toyotaScanPrintsTheDtrLabelAndOffersAReprintOnARepeat() throws Exception {
        // Pairs the printer and saves its MAC for slot 0, so the screen connects by itself. The
        // test then waits until the connect button reads "断开".
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, PrinterTestSupport.MAC);
        ActivityRecallScan screen = open(ActivityRecallScan.class, "回收件", "广丰扫描");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Button connect = screen.findViewById(R.id.btn_connect);
        PrinterTestSupport.idleUntil(() -> connect.getText().toString().equals("断开"));
        screen.findViewById(R.id.rdo_00).performClick();
        EditText field = screen.findViewById(R.id.field_scanbarcode);

        // The first scan is taken as the cage number, so field_Status shows "笼号". The second scan
        // is a part, which is saved and printed; the test waits until its label text appears on
        // the socket.
        TestSupport.scan(field, "TY100001");
        assertEquals("笼号", text(screen, R.id.field_Status));
        TestSupport.scan(field, "90915YZZD2");
        TestSupport.idle(() -> out.text().contains("43A40_250101"));
        assertEquals("7810000101", text(screen, R.id.field_AwbNo));
        assertTrue(out.text().contains("正常索赔"));
        // The stored row ties the part to the scanned cage and has toyotatype "2".
        JSONObject stored = rows("recall_scans", "partnum", "90915YZZD2").get(0);
        assertEquals("TY100001", stored.getString("cagenum"));
        assertEquals("2", stored.getString("toyotatype"));

        // A repeat scan opens a reprint dialog instead of saving again. Confirming shows "保存成功"
        // and prints once more, and only the text after the earlier length is searched. The store
        // still has exactly one row for the part.
        TestSupport.scan(field, "90915YZZD2");
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog repeat = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重复扫描，是否重新打印？", shadowOf(repeat).getTitle().toString());
        int printed = out.text().length();
        repeat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(() -> out.text().substring(printed).contains("43A40_250101"));
        assertEquals(1, rows("recall_scans", "partnum", "90915YZZD2").size());
        DeviceConnFactoryManager.closeAllPort(); // as the screen's onPause does
    }

    @Test
    public void recallScanTakesTheMonthFromTheServerAndRefusesARepeat() {
        ActivityRecallScanBaseII screen = open(ActivityRecallScanBaseII.class, "回收件", "回收扫描");
        Spinner year = screen.findViewById(R.id.spinner_Year);
        Spinner mon = screen.findViewById(R.id.spinner_Mon);
        // Waits for the year spinner to load its three entries. Year position 2 ("2025") with
        // month position 3, once locked, shows "202501" as the recall date.
        TestSupport.idle(() -> year.getCount() == 3);
        assertEquals("2025", year.getItemAtPosition(2));
        year.setSelection(2);
        mon.setSelection(3);
        screen.findViewById(R.id.btn_lock).performClick();
        assertEquals("202501", text(screen, R.id.field_RecallDate));
        EditText field = screen.findViewById(R.id.field_scanbarcode);

        // The cage number is scanned before the part. The stored row then carries the part's
        // leading "HZWK003" as code, plus the locked date and the cage.
        TestSupport.scan(field, "LC100001");
        assertEquals("LC100001", text(screen, R.id.field_CageNum));
        TestSupport.scan(field, "HZWK003FAN0003");
        TestSupport.idle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HZWK003FAN0003", text(screen, R.id.field_List));
        JSONObject stored = rows("recall_scans", "partnum", "HZWK003FAN0003").get(0);
        assertEquals("HZWK003", stored.getString("code"));
        assertEquals("202501", stored.getString("recalldate"));
        assertEquals("LC100001", stored.getString("cagenum"));
        // a scrapped part is told by its own voice, not the plain success one
        assertTrue(played(screen, R.raw.baofeijian));
        assertFalse(played(screen, R.raw.chenggong));

        // As in the cage scan, a repeat opens the reprint dialog and adds no second row.
        TestSupport.scan(field, "HZWK003FAN0003");
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("重复扫描，是否重新打印？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, rows("recall_scans", "partnum", "HZWK003FAN0003").size());
    }

    @Test
    public void sortingScanShowsTheWarrantyStatusOrNoRecord() {
        ActivityRecallSpecial screen = open(ActivityRecallSpecial.class, "回收件", "分拣扫描");
        EditText field = screen.findViewById(R.id.field_search);

        // A known part fills the status, guest id, guest name and part name fields.
        TestSupport.scan(field, "HZWK002PUMP002");
        TestSupport.idle(() -> !text(screen, R.id.field_status).isEmpty());
        assertEquals("里程过保", text(screen, R.id.field_status));
        assertEquals("HZWK002", text(screen, R.id.field_guestid));
        assertEquals("杭维柯株洲站", text(screen, R.id.field_guestname));
        assertEquals("水泵", text(screen, R.id.field_name));

        // An unknown number sets the status to "没有记录", empties the guest id and plays meiyoujilu.
        TestSupport.scan(field, "UNKNOWN0001");
        TestSupport.idle(() -> text(screen, R.id.field_status).equals("没有记录"));
        assertEquals("", text(screen, R.id.field_guestid));
        assertTrue(played(screen, R.raw.meiyoujilu));
    }
}
