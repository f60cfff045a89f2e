/*
 * Drives the near-site warehouse screens: direct receive, outbound, move, stock count with its
 * detail view, stock search, barcode search and label printing. It also holds the helpers that
 * TaishiOrdersTest shares. open walks the home menu to a tile and builds the screen from the
 * captured intent. select waits for a spinner entry and settles replies around the choice.
 * rulesLoaded, played and dialog read screen state, partly from private fields by reflection.
 * Results are checked in TestSupport.store() tables and in each screen's listOrder list.
 */
package com.evlevia.hlystaff.taishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityTaishiBarcodeSearch;
import com.evlevia.hlystaff.ActivityTaishiInScanDirect;
import com.evlevia.hlystaff.ActivityTaishiMove;
import com.evlevia.hlystaff.ActivityTaishiPrintLabel;
import com.evlevia.hlystaff.ActivityTaishiStockCheck;
import com.evlevia.hlystaff.ActivityTaishiStockCheckDetail;
import com.evlevia.hlystaff.ActivityTaishiStockOut;
import com.evlevia.hlystaff.ActivityTaishiStockSearch;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.model.StockCheck;
import com.evlevia.hlystaff.model.StockCheckDetail;
import com.evlevia.hlystaff.model.TaishiStock;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // Scanning starts only once the order's two lines have loaded and the depot spinner has
        // settled on its depot.
        TestSupport.idle(() -> lines.size() == 2 && "近地仓".equals(spinner(screen, R.id.spinner_depotname).getSelectedItem()));
        EditText field = screen.findViewById(R.id.field_barcode);

        TestSupport.scan(field, "JDWA0101");
        // A location code only sets the part-name field; the label scanned after it books the
        // piece into that location.
        assertEquals("JDWA0101", text(screen, R.id.field_partname));
        TestSupport.scan(field, qr("861200R01000", "DT2506159001"));
        TestSupport.idle(() -> text(screen, R.id.field_currentpcs).equals("1"));
        // The stock row for the serial is in stock, at the scanned location and in the chosen
        // depot.
        JSONObject st = TestSupport.store().find("stock", "barcode", "DT2506159001");
        assertEquals("在库", st.getString("state"));
        assertEquals("JDWA0101", st.getString("partname"));
        assertEquals("近地仓", st.getString("depotname"));
        assertEquals("8", lines.get(0).getNumber()); // 10 planned, 2 received

        TestSupport.scan(field, qr("861200R01000", "DT2506159001"));
        // Scanning the same label again plays the repeat sound, leaves the count at 1 and adds no
        // second stock row.
        TestSupport.idle(() -> played(screen, R.raw.chongfusaomiao));
        assertEquals("1", text(screen, R.id.field_currentpcs));
        assertEquals(1, TestSupport.store().where("stock", "barcode", "DT2506159001").size());
    }

    @Test
    public void outboundChecksTheScannedLocationThenShipsThePieceOnTheWaybill() {
        ActivityTaishiStockOut screen = open(ActivityTaishiStockOut.class, "出库扫描");
        select(screen, R.id.spinner_area, "广汽丰田");
        select(screen, R.id.spinner_awbno, "TS2506001");
        // OutType is a private flag read by reflection; scanning starts once it is true and the
        // location rules have arrived.
        TestSupport.idle(() -> (boolean) ReflectionHelpers.getField(screen, "OutType") && rulesLoaded(screen));
        EditText field = screen.findViewById(R.id.field_barcode);

        TestSupport.scan(field, "JDWA0102");
        TestSupport.idle(() -> text(screen, R.id.field_partname).equals("JDWA0102"));
        TestSupport.scan(field, "FD2506150001");
        TestSupport.idle(() -> text(screen, R.id.field_currentpcs).equals("1"));
        JSONObject st = TestSupport.store().find("stock", "barcode", "FD2506150001");
        // Shipping sets the piece to 已出库 and records the waybill on it.
        assertEquals("已出库", st.getString("state"));
        assertEquals("TS2506001", st.getString("awbno"));

        TestSupport.scan(field, "JDWA0102");
        TestSupport.idle(() -> text(screen, R.id.field_partname).equals("JDWA0102"));
        TestSupport.scan(field, "FD2506150001");
        // Repeating location and piece brings a dialog that mentions 已出库, and the count stays at
        // 1.
        assertTrue(dialog().contains("已出库"));
        assertEquals("1", text(screen, R.id.field_currentpcs));
    }

    @Test
    public void moveTakesTheScannedPiecesToTheScannedLocation() {
        ActivityTaishiMove screen = open(ActivityTaishiMove.class, "直接移库");
        select(screen, R.id.spinner_depotname, "近地仓");
        TestSupport.idle(() -> rulesLoaded(screen));
        EditText field = screen.findViewById(R.id.field_barcode);
        List<Stock> rows = ReflectionHelpers.getField(screen, "listOrder");

        TestSupport.scan(field, "FD2506150003");
        // The piece is listed only after its reply arrives.
        TestSupport.idle(() -> rows.size() == 1);
        TestSupport.scan(field, "FD2506150003"); // listed already: refused on the handheld
        assertTrue(played(screen, R.raw.chongfusaomiao));
        // Here the location is scanned after the pieces and becomes their target; saving moves the
        // listed piece and empties the list.
        TestSupport.scan(field, "JDWC0102");
        assertEquals("JDWC0102", text(screen, R.id.field_partname));
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(rows::isEmpty);
        JSONObject st = TestSupport.store().find("stock", "barcode", "FD2506150003");
        assertEquals("JDWC0102", st.getString("partname"));
        assertEquals("近地仓", st.getString("depotname"));
    }

    @Test
    public void countListsTheLocationsGoodsAndItsDetailShowsWhichPiecesWereCounted() {
        ActivityTaishiStockCheck screen = open(ActivityTaishiStockCheck.class, "盘点扫描");
        select(screen, R.id.spinner_house, "近地仓");
        TestSupport.idle(() -> rulesLoaded(screen));
        EditText field = screen.findViewById(R.id.field_barcode);
        List<StockCheck> rows = ReflectionHelpers.getField(screen, "listOrder");

        TestSupport.scan(field, "JDWB0101");
        TestSupport.idle(() -> rows.size() == 1);
        // Scanning a location lists it with a count of 2 pieces.
        assertEquals("2", rows.get(0).getCount());
        TestSupport.scan(field, "DT2506150201");
        // Scanning a piece marks it as counted: the number becomes 1, and a stock_counts row links
        // the piece to the location.
        TestSupport.idle(() -> rows.size() == 1 && "1".equals(rows.get(0).getNumber()));
        assertEquals("JDWB0101", TestSupport.store().find("stock_counts", "barcode", "DT2506150201").getString("containercode"));

        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Index 1 is taken as the first data row; the click starts the detail screen, which is
        // built from the captured intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityTaishiStockCheckDetail detail = Robolectric.buildActivity(ActivityTaishiStockCheckDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // it loads half a second after opening
        List<StockCheckDetail> pieces = ReflectionHelpers.getField(detail, "listOrder");
        TestSupport.idle(() -> pieces.size() == 2);
        // The detail lists both pieces of the location: the scanned one as 成功 and the other as 未盘.
        assertEquals("DT2506150201 成功", pieces.get(0).getBarcode() + " " + pieces.get(0).getSuccess());
        assertEquals("DT2506150202 未盘", pieces.get(1).getBarcode() + " " + pieces.get(1).getSuccess());
    }

    @Test
    public void stockSearchSumsTheWmsStockOfALocationAndAGoodsCode() {
        ActivityTaishiStockSearch screen = open(ActivityTaishiStockSearch.class, "库存查询");
        select(screen, R.id.spinner_area, "广汽丰田");
        select(screen, R.id.spinner_supplier, "宁波福尔达");
        TestSupport.idle(() -> rulesLoaded(screen));
        EditText field = screen.findViewById(R.id.field_goodscode);

        TestSupport.scan(field, "JDWA0103");
        // A location code fills the container field.
        assertEquals("JDWA0103", text(screen, R.id.field_containercode));
        TestSupport.scan(field, "845200-R01000"); // a 福尔达 goods code stays for the search
        // The hyphen is dropped from the scanned goods code.
        assertEquals("845200R01000", text(screen, R.id.field_goodscode));
        screen.findViewById(R.id.btn_search).performClick();
        // Location plus goods code sums to 2. With the goods code cleared, the same search covers
        // the whole location and sums to 3 over two rows.
        TestSupport.idle(() -> text(screen, R.id.field_sumqty).equals("2"));
        field.setText("");
        screen.findViewById(R.id.btn_search).performClick();
        TestSupport.idle(() -> text(screen, R.id.field_sumqty).equals("3"));
        List<TaishiStock> rows = ReflectionHelpers.getField(screen, "listOrder");
        assertEquals(2, rows.size());
    }

    @Test
    public void barcodeSearchShowsWhereTheLabelledPieceLies() {
        ActivityTaishiBarcodeSearch screen = open(ActivityTaishiBarcodeSearch.class, "入库码查询");
        select(screen, R.id.spinner_area, "广汽丰田");
        select(screen, R.id.spinner_supplier, "电装天电子");

        TestSupport.scan(screen.findViewById(R.id.field_scanbarcode), qr("861400R02000", "DT2506150202"));
        // One scan of a composite label fills the location, serial, goods code and district.
        TestSupport.idle(() -> text(screen, R.id.field_partname).equals("JDWB0101"));
        assertEquals("DT2506150202", text(screen, R.id.field_barcode));
        assertEquals("861400R02000", text(screen, R.id.field_goodscode));
        assertEquals("近地库区", text(screen, R.id.field_district));
    }

    @Test
    public void printLabelPrintsTheChosenLineOfTheInboundBillAsOftenAsAsked() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        // The printer MAC is saved under index 0, while the common scan station uses index 1.
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, PrinterTestSupport.MAC);
        ActivityTaishiPrintLabel screen = open(ActivityTaishiPrintLabel.class, "打印标签");
        // The test never presses connect; a second of looper time lets the screen start connecting
        // by itself, and the test then waits for the caption.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Button connect = screen.findViewById(R.id.btn_connect);
        PrinterTestSupport.idleUntil(() -> connect.getText().toString().equals("断开"));
        select(screen, R.id.spinner_area, "广汽丰田");
        select(screen, R.id.spinner_supplier, "宁波福尔达");
        select(screen, R.id.spinner_orderno, "JD2506002");
        List<Stock> lines = ReflectionHelpers.getField(screen, "listOrder");
        TestSupport.idle(() -> lines.size() == 1);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Clicking the first data row fills the spec field from that line.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("845200R01000/电动窗开关", text(screen, R.id.field_specs));

        // After one plus tap two labels are expected. Splitting on the goods marker with limit -1
        // gives 3 parts exactly when the marker occurs twice.
        screen.findViewById(R.id.btn_num_add).performClick();
        screen.findViewById(R.id.btn_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.idle(() -> out.text().split("品番:845200R01000", -1).length == 3);
        assertTrue(out.text().contains("QRCODE 30,40,L,8,A,0,\"2025-06-15 00:00;")); // the QR's text is UTF-8
        assertTrue(out.text().contains("厂商:宁波福尔达"));
        DeviceConnFactoryManager.closeAllPort(); // as the screen's onPause does
    }

    @Test
    public void printLabelCountsAClearedQuantityFromZero() {
        ActivityTaishiPrintLabel screen = open(ActivityTaishiPrintLabel.class, "打印标签");
        EditText qty = screen.findViewById(R.id.field_qty);
        qty.setText("");
        // An empty quantity is counted as 0, so one tap gives 1 rather than a parse failure.
        screen.findViewById(R.id.btn_num_add).performClick();
        assertEquals("1", qty.getText().toString());
    }

    /** The location rules (GetCargoAreaCode) have arrived. */
    static boolean rulesLoaded(Activity a) {
        // Works only on screens that declare a partCodeRules list; reflection fails on any other
        // screen.
        return !((List<?>) ReflectionHelpers.getField(a, "partCodeRules")).isEmpty();
    }

    /** An 电装天 label: a header, the goods code and the piece's serial, space-separated. */
    static String qr(String goods, String serial) {
        // The header part is fixed, and only the goods code and serial vary; the three parts are
        // joined by single spaces.
        return "3404B2025061500000000000000000000000000000000 " + goods + " " + serial;
    }

    /** Taps 近地业务 on the home menu, then the tile; returns the screen it opens. */
    static <T extends Activity> T open(Class<T> screen, String tile) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The main activity's menu lives in the fragment at contentLayout, so its grid is looked
        // up in that fragment's view.
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getView();
        Intent home = TestSupport.tapTile(main, (GridView) menu.findViewById(R.id.gridView1), "近地业务");
        Activity taishi = TestSupport.open(home);
        Intent intent = TestSupport.tapTile(taishi, (GridView) taishi.findViewById(R.id.gridView1), tile);
        // The check catches a tile that opens a screen other than the one the caller asked for.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits until the spinner offers the item and the replies to earlier choices have come in
     * (a screen picks its first area itself), then picks it as the user does.
     */
    static void select(Activity a, int id, String item) {
        Spinner s = spinner(a, id);
        TestSupport.idle(() -> position(s, item) >= 0);
        // Settling before the choice lets replies to earlier choices land, so a screen's own
        // automatic pick cannot overwrite this one later. Settling after lets the reply to this
        // choice arrive.
        TestSupport.settle();
        // No listener is called by hand; the settle that follows lets the spinner deliver its own
        // selection callback.
        s.setSelection(position(s, item));
        TestSupport.settle();
    }

    private static int position(Spinner s, String item) {
        // Compares String.valueOf of each item, so model items match by their toString; returns -1
        // when the item is absent.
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean played(Activity a, int sound) {
        // Reads the screen's private soundPool and asks whether the resource was played at any
        // time since it was created, not only by the last scan.
        return shadowOf((SoundPool) ReflectionHelpers.getField(a, "soundPool")).wasResourcePlayed(sound);
    }

    /** The message of the latest dialog, once one shows. */
    static String dialog() {
        // Waits for any dialog, so callers reset ShadowAlertDialog first when an older one could
        // match; String.valueOf turns a null message into "null".
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return String.valueOf(shadowOf(d).getMessage());
    }
}
