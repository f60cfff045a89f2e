/*
 * Robolectric tests that drive three waybill screens through their widgets after logging in as
 * user 1001. The first reports an exception and checks that a second identical report is refused.
 * The second edits a waybill's piece count and checks the change in the waybills table. The third
 * builds an outsourced dispatch whose carrier comes back from a company screen started for a
 * result. Each test acts as a user would (scan, spinner choice, typing, button click) and waits
 * with TestSupport.idle for the screen to react. It then checks both the widgets and the rows
 * stored under the waybill number, read through RecallTest.rows.
 */
package com.evlevia.hlystaff.recall;

import static com.evlevia.hlystaff.recall.RecallTest.open;
import static com.evlevia.hlystaff.recall.RecallTest.rows;
import static com.evlevia.hlystaff.TestSupport.scan;
import static com.evlevia.hlystaff.recall.RecallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivitySendGoods;
import com.evlevia.hlystaff.ActivitySendGoodsCompany;
import com.evlevia.hlystaff.ActivitySpecial;
import com.evlevia.hlystaff.ActivityUpdateAwbno;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Exception report (异常提交), piece-count change (运单修改), outsourced send (货物发运). */
@RunWith(RobolectricTestRunner.class)
public class WaybillJobsTest {

    /**
     * Runs before each test, so every screen opens under a logged-in session.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.login("1001", "123456");
    }

    /**
     * Flattens the latest alert into title:message so a check can compare a single string, as in
     * 错误990:运单1299999999不存在. With no alert yet it returns the empty string, which the wait
     * conditions treat as nothing shown so far.
     */
    private static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "" : shadowOf(d).getTitle() + ":" + shadowOf(d).getMessage();
    }

    /**
     * Walks positions 0 to count-1 and selects the first entry whose label equals item. It then
     * waits until getSelectedItem reports that entry, so later steps run only after the selection
     * has taken hold.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                TestSupport.idle(() -> item.equals(spinner.getSelectedItem()));
                return;
            }
        }
        // No entry matched, so the test fails and names the missing label instead of carrying on
        // with the old selection.
        throw new AssertionError("no " + item);
    }

    /**
     * Reports damage on 1200000103 once and checks that a repeat save is refused, leaving one row.
     * It then switches to 1200000101, where the free-text type hides the option spinner.
     */
    @Test
    public void exceptionIsReportedOnceOnAWaybill() {
        ActivitySpecial screen = open(ActivitySpecial.class, "异常提交");
        Spinner type = screen.findViewById(R.id.spinner_specialType);
        Spinner option = screen.findViewById(R.id.spinner_special);

        scan(screen.findViewById(R.id.field_scanbarcode), "1200000103");
        // The type spinner's size depends on the scanned waybill: 5 entries here, 4 after scanning
        // 1200000101. Waiting on the count shows the types for this waybill have loaded.
        TestSupport.idle(() -> type.getCount() == 5);
        assertEquals("已到达:1200000103", text(screen, R.id.field_scantxt));
        assertEquals("钱七", text(screen, R.id.field_toname));
        assertEquals("电子元件", text(screen, R.id.field_nc));
        select(type, "货物破损");
        // Choosing 货物破损 loads its 3 sub-options and shows the option spinner, while the free-text
        // field stays hidden.
        TestSupport.idle(() -> option.getCount() == 3);
        assertTrue(option.isShown());
        assertFalse(screen.findViewById(R.id.field_other).isShown());
        select(option, "内物损坏");
        ((EditText) screen.findViewById(R.id.field_nsay)).setText("箱角压坏");
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> dialog().startsWith("成功"));
        // The stored row joins type, chosen option, note and destination. 武汉 is never typed on
        // this screen, so it comes from the scanned waybill.
        JSONObject stored = rows("specials", "awbno", "1200000103").get(0);
        assertEquals("货物破损/内物损坏/箱角压坏/武汉", stored.getString("type") + "/" + stored.getString("Content")
                + "/" + stored.getString("ny") + "/" + stored.getString("fdest"));

        // Same waybill and same fields: the save must be refused with a toast, and the table must
        // still hold one row.
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("运单1200000103已提交过该异常", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("specials", "awbno", "1200000103").size());

        scan(screen.findViewById(R.id.field_scanbarcode), "1200000101");
        TestSupport.idle(() -> type.getCount() == 4);
        select(type, "其它异常");
        // For 其它异常 the visibility flips, so the free-text field appears, the option spinner hides,
        // and the typed text becomes the stored Content.
        TestSupport.idle(() -> screen.findViewById(R.id.field_other).isShown());
        assertFalse(option.isShown());
        ((EditText) screen.findViewById(R.id.field_other)).setText("外箱受潮");
        screen.findViewById(R.id.btn_save).performClick();
        // No alert is awaited here, so settle lets the save complete before the row is read.
        TestSupport.settle();
        assertEquals("外箱受潮", rows("specials", "awbno", "1200000101").get(0).getString("Content"));
    }

    /**
     * Changes the piece count of 1200000104 from 1 to 2 on the 更改件数 screen, then checks that an
     * unknown number raises error 990.
     */
    @Test
    public void pieceCountOfAWaybillIsChanged() {
        ActivityUpdateAwbno screen = open(ActivityUpdateAwbno.class, "运单修改", "更改件数");
        scan(screen.findViewById(R.id.field_scanbarcode), "1200000104");
        // The barcode field fills only once the lookup has returned, so it marks the form as
        // loaded. It empties again after a successful save, which the later wait relies on.
        TestSupport.idle(() -> !text(screen, R.id.field_barcode).isEmpty());
        assertEquals("1", text(screen, R.id.field_pcs));
        assertEquals("长沙市岳麓区麓谷大道5号", text(screen, R.id.field_address));

        ((EditText) screen.findViewById(R.id.field_pcs)).setText("2");
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> text(screen, R.id.field_barcode).isEmpty());
        assertEquals("2", rows("waybills", "awbno", "1200000104").get(0).getString("pcs"));

        // 1299999999 is absent from the data, so the screen shows an error alert instead of
        // filling the form.
        scan(screen.findViewById(R.id.field_scanbarcode), "1299999999");
        TestSupport.idle(() -> !dialog().isEmpty());
        assertEquals("错误990:运单1299999999不存在", dialog());
    }

    /**
     * Builds a dispatch batch of two waybills, takes the carrier from the company screen and
     * saves. It then checks that a dispatched waybill is refused in the next batch, which starts a
     * new list.
     */
    @Test
    public void waybillsAreSentOutWithTheOutsideCarrier() {
        ActivitySendGoods screen = open(ActivitySendGoods.class, "出港操作", "货物发运");
        Spinner toarea = screen.findViewById(R.id.spinner_toarea);
        EditText field = screen.findViewById(R.id.field_search);
        // The destination spinner fills asynchronously, and four entries means its list has
        // arrived.
        TestSupport.idle(() -> toarea.getCount() == 4);

        scan(field, "1200000101");
        TestSupport.idle(() -> text(screen, R.id.field_awbno).equals("1200000101"));
        scan(field, "1299999998");
        TestSupport.idle(() -> !dialog().isEmpty());
        assertEquals("错误990:运单1299999998不存在", dialog());
        scan(field, "1200000102");
        // Newer scans go to the top of the list, one number per line. The unknown 1299999998
        // scanned in between was not added.
        TestSupport.idle(() -> text(screen, R.id.field_awbno).equals("1200000102\n1200000101"));
        // With the pick-number radio chosen, the next scan fills the pick-number field instead of
        // adding a waybill. The check needs no wait.
        screen.findViewById(R.id.rdo_pickno).performClick();
        scan(field, "WX20250101");
        assertEquals("WX20250101", text(screen, R.id.field_pickno));

        screen.findViewById(R.id.btn_add).performClick();
        // The add button starts the company screen for a result. The test builds that screen from
        // the recorded intent, fills and saves it, then hands its result code and intent back to
        // the dispatch screen itself.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ActivitySendGoodsCompany company = Robolectric.buildActivity(ActivitySendGoodsCompany.class, asked.intent).setup().get();
        ((EditText) company.findViewById(R.id.field_company)).setText("顺丰速运");
        ((EditText) company.findViewById(R.id.field_fdest)).setText("广州");
        company.findViewById(R.id.btn_save).performClick();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(company).getResultCode(), shadowOf(company).getResultIntent());
        // The destination typed on the company screen comes back into fdest.
        assertEquals("广州", text(screen, R.id.field_fdest));
        select(screen.findViewById(R.id.spinner_linetype), "快递");
        Spinner outarea = screen.findViewById(R.id.spinner_outarea);
        // Choosing 快递 refills the carrier spinner, which ends with 3 entries and the carrier just
        // added selected.
        TestSupport.idle(() -> outarea.getCount() == 3);
        assertEquals("顺丰速运", outarea.getSelectedItem());
        select(toarea, "广州");
        ((EditText) screen.findViewById(R.id.field_pcs)).setText("5");
        ((EditText) screen.findViewById(R.id.field_weight)).setText("65.5");
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> dialog().startsWith("成功"));
        // Each waybill in the batch gets its own send_out_goods row carrying the shared batch
        // fields. stype and post end up as 汽运 and 到付 although the test never sets them.
        JSONObject sent = rows("send_out_goods", "awbno", "1200000102").get(0);
        assertEquals("WX20250101/顺丰速运/广州/广州/汽运/到付", sent.getString("pickno") + "/" + sent.getString("outcompany")
                + "/" + sent.getString("toarea") + "/" + sent.getString("fdest") + "/" + sent.getString("stype")
                + "/" + sent.getString("post"));
        assertEquals(1, rows("send_out_goods", "awbno", "1200000101").size());

        // the next batch: a waybill already sent out is refused, a new one starts the list afresh
        screen.findViewById(R.id.rdo_awbno).performClick();
        // 1200000101 now has a send_out_goods row, so scanning it again gives a toast and leaves
        // the list alone.
        scan(field, "1200000101");
        TestSupport.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("运单1200000101已发运", ShadowToast.getTextOfLatestToast());
        scan(field, "1200000105");
        TestSupport.idle(() -> !text(screen, R.id.field_awbno).isEmpty());
        // Saving cleared the previous batch, so the new waybill stands alone in the list.
        assertEquals("1200000105", text(screen, R.id.field_awbno));
    }
}
