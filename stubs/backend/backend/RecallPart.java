/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): recalled parts,
 * exception reports, waybill edits and outsourced sends.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables (data/recall.json):
 * <ul>
 * <li>{@code recall_parts} {partnum, GuestID, GuestName, Name, StatusMsg, AwbNo, DTR_NO, DenyReason}: the
 *     parts the recall register knows (warranty status; the DTR claim that RecallToyotaScan returns);</li>
 * <li>{@code recall_scans} {kind (toyota/base), partnum, cagenum, code, recalldate, toyotatype, user, indate};</li>
 * <li>{@code recall_periods} {Year, Mon}: the open recall months;</li>
 * <li>{@code waybills} {awbno, pcs, weight, fdep, fdest, zfdest, guestid, dang, toname, toaddress, pass,
 *     costtype} (+ nc goods name, awbnotype);</li>
 * <li>{@code special_info} {pass ("" = any), Type, Content}; {@code specials}: the exception reports;</li>
 * <li>{@code out_companies} {linetype, outcompany}; {@code att_areas} {fdest, area};
 *     {@code send_out_goods}: one row per waybill sent out.</li>
 * </ul>
 * Recall.ashx: RecallToyotaScan, RecallBaseScan, GetRecallYear, RecallSorting. inawbno.ashx:
 * GetFromAwbno, SaveFromAwbno, SaveSendOutGoods. basedata.ashx: CheckAwbnoForSpecail,
 * GetSpecialinfo, SpecialinfoSave, CheckAwbno, GetOutArea, GetareaToAttArea.
 */
public class RecallPart implements Part {
    @Override
    public void register(Server s) {
        s.onAuth("Recall", "RecallToyotaScan", this::toyotaScan);
        s.onAuth("Recall", "RecallBaseScan", this::baseScan);
        s.onAuth("Recall", "GetRecallYear", r -> Reply.ok(r.store().table("recall_periods")));
        s.onAuth("Recall", "RecallSorting", this::sorting);
        s.onAuth("inawbno", "GetFromAwbno", this::getFromAwbno);
        s.onAuth("inawbno", "SaveFromAwbno", this::saveFromAwbno);
        s.onAuth("inawbno", "SaveSendOutGoods", this::saveSendOut);
        s.onAuth("basedata", "CheckAwbnoForSpecail", this::checkForSpecial);
        s.onAuth("basedata", "GetSpecialinfo", this::specialInfo);
        s.onAuth("basedata", "SpecialinfoSave", this::saveSpecial);
        s.onAuth("basedata", "CheckAwbno", this::checkForSend);
        s.onAuth("basedata", "GetOutArea", r -> Reply.ok(r.store().where("out_companies", "linetype", r.p("linetype"))));
        s.onAuth("basedata", "GetareaToAttArea", r -> Reply.ok(r.p("fdest", "").isEmpty()
                ? r.store().table("att_areas") : r.store().where("att_areas", "fdest", r.p("fdest"))));
    }

    /** A part into a cage; the reply carries its DTR claim for the label. -300: scanned before. */
    private Object toyotaScan(Req r) {
        String part = r.p("partnum", "");
        JSONObject p = r.store().find("recall_parts", "partnum", part);
        if (p == null || text(p, "DTR_NO").isEmpty()) {
            return Reply.fail("-1", "零件号" + part + "没有索赔记录");
        }
        JSONObject claim = new JSONObject(true);
        for (String k : new String[]{"AwbNo", "DTR_NO", "DenyReason"}) {
            claim.put(k, text(p, k));
        }
        JSONObject before = scanned(r, "toyota", part);
        if (before != null) {
            JSONArray data = new JSONArray();
            data.add(claim);
            return Reply.fail("-300", "零件号" + part + "已扫描，笼号" + before.getString("cagenum")).put("data", data);
        }
        addScan(r, "toyota", part, r.p("cagenum", "")).put("toyotatype", r.p("toyotatype", ""));
        Reply ok = Reply.ok();
        claim.forEach(ok::put);
        return ok;
    }

    /** A part into a cage for an open recall month; errmsg tells its warranty status. */
    private Object baseScan(Req r) {
        String part = r.p("PartNum", "");
        String date = r.p("RecallDate", "");
        boolean open = false;
        for (JSONObject m : r.store().table("recall_periods")) {
            open |= date.equals(text(m, "Year") + text(m, "Mon"));
        }
        if (!open) {
            return Reply.fail("-1", "回收日期" + date + "不在回收期内，请先锁定回收日期");
        }
        JSONObject before = scanned(r, "base", part);
        if (before != null) {
            return Reply.fail("-300", "零件号" + part + "已扫描，笼号" + before.getString("cagenum"));
        }
        addScan(r, "base", part, r.p("CageNum", "")).fluentPut("code", r.p("Code", "")).put("recalldate", date);
        JSONObject p = r.store().find("recall_parts", "partnum", part);
        return Reply.ok().put("errmsg", p == null ? "已登记" : text(p, "StatusMsg"));
    }

    /** The warranty status of a returned part; an unknown barcode is "没有记录". */
    private Object sorting(Req r) {
        JSONObject p = r.store().find("recall_parts", "partnum", r.p("barcode", ""));
        Reply ok = Reply.ok();
        for (String k : new String[]{"GuestID", "GuestName", "Name", "StatusMsg"}) {
            ok.put(k, p == null ? "" : text(p, k));
        }
        return p == null ? ok.put("StatusMsg", "没有记录") : ok;
    }

    private static JSONObject scanned(Req r, String kind, String part) {
        for (JSONObject s : r.store().where("recall_scans", "partnum", part)) {
            if (kind.equals(s.getString("kind"))) {
                return s;
            }
        }
        return null;
    }

    private static JSONObject addScan(Req r, String kind, String part, String cage) {
        JSONObject s = new JSONObject(true).fluentPut("kind", kind).fluentPut("partnum", part).fluentPut("cagenum", cage)
                .fluentPut("user", r.user()).fluentPut("indate", now());
        r.store().table("recall_scans").add(s);
        return s;
    }

    private Object getFromAwbno(Req r) {
        JSONObject w = waybill(r);
        if (w == null) {
            return unknown(r.p("awbno"));
        }
        JSONObject row = new JSONObject(true);
        String[][] keys = {{"Pc", "pcs"}, {"Weight", "weight"}, {"FDep", "fdep"}, {"FDest", "fdest"},
                {"GuestID", "guestid"}, {"Dang", "dang"}, {"Toaddress", "toaddress"}};
        for (String[] k : keys) {
            row.put(k[0], text(w, k[1]));
        }
        JSONArray data = new JSONArray();
        data.add(row);
        return Reply.ok(data);
    }

    private Object saveFromAwbno(Req r) {
        JSONObject w = waybill(r);
        String pcs = r.p("pcs", "");
        if (w == null || !pcs.matches("[1-9][0-9]*")) {
            return w == null ? unknown(r.p("awbno")) : Reply.fail("-1", "件数" + pcs + "不正确");
        }
        w.put("pcs", Integer.parseInt(pcs));
        return Reply.ok();
    }

    private Object checkForSpecial(Req r) {
        JSONObject w = waybill(r);
        if (w == null) {
            return unknown(r.p("awbno"));
        }
        Reply ok = Reply.ok();
        for (String k : new String[]{"fdest", "fdep", "toname", "nc", "pass", "awbnotype"}) {
            ok.put(k, text(w, k));
        }
        return ok;
    }

    /** type "": the categories open to the waybill's pass; else that category's options. */
    private Object specialInfo(Req r) {
        String type = r.p("type", "");
        Set<String> found = new LinkedHashSet<>();
        for (JSONObject i : r.store().table("special_info")) {
            String pass = text(i, "pass");
            if ((pass.isEmpty() || pass.equals(r.p("pass"))) && (type.isEmpty() || type.equals(i.getString("Type")))) {
                found.add(text(i, type.isEmpty() ? "Type" : "Content"));
            }
        }
        JSONArray data = new JSONArray();
        for (String f : found) {
            data.add(new JSONObject().fluentPut(type.isEmpty() ? "Type" : "Content", f));
        }
        return Reply.ok(data);
    }

    /** -300: this exception was already reported on the waybill. */
    private Object saveSpecial(Req r) {
        JSONObject w = waybill(r);
        String type = r.p("type", "");
        String content = r.p("Content", "");
        if (w == null || content.isEmpty()) {
            return w == null ? unknown(r.p("awbno")) : Reply.fail("-1", "异常内容不能为空");
        }
        for (JSONObject s : r.store().where("specials", "awbno", w.getString("awbno"))) {
            if (type.equals(s.getString("type")) && content.equals(s.getString("Content"))) {
                return Reply.fail("-300", "运单" + w.getString("awbno") + "已提交过该异常");
            }
        }
        r.store().table("specials").add(new JSONObject(true).fluentPut("awbno", w.getString("awbno"))
                .fluentPut("type", type).fluentPut("Content", content).fluentPut("ny", r.p("ny", ""))
                .fluentPut("fdest", r.p("fdest", "")).fluentPut("awbnotype", r.p("awbnotype", ""))
                .fluentPut("user", r.user()).fluentPut("indate", now()));
        return Reply.ok();
    }

    /** A waybill for the send-out batch; its costtype is the batch's stype. -300: already sent. */
    private Object checkForSend(Req r) {
        JSONObject w = waybill(r);
        if (w == null) {
            return unknown(r.p("awbno"));
        }
        if (r.store().find("send_out_goods", "awbno", w.getString("awbno")) != null) {
            return Reply.fail("-300", "运单" + w.getString("awbno") + "已发运");
        }
        return Reply.ok().put("awbno", w.getString("awbno")).put("stype", text(w, "costtype"));
    }

    /** Sends the listed waybills out with the outside carrier, one row each. */
    private Object saveSendOut(Req r) {
        List<String> awbnos = new ArrayList<>();
        for (String a : r.p("awbno", "").split(",")) {
            if (a.trim().isEmpty()) {
                continue;
            } else if (r.store().find("waybills", "awbno", a.trim()) == null) {
                return unknown(a);
            }
            awbnos.add(a.trim());
        }
        if (awbnos.isEmpty() || r.p("pickno", "").isEmpty()) {
            return Reply.fail("-1", "运单号和外协单号不能为空");
        }
        for (String a : awbnos) {
            if (r.store().find("send_out_goods", "awbno", a) != null) {
                return Reply.fail("-300", "运单" + a + "已发运");
            }
        }
        for (String a : awbnos) {
            JSONObject row = new JSONObject(true).fluentPut("awbno", a);
            for (String k : new String[]{"pickno", "fdest", "pcs", "weight", "volume", "allmoney", "post",
                    "outcompany", "toarea", "stype"}) {
                row.put(k, r.p(k, ""));
            }
            r.store().table("send_out_goods").add(row.fluentPut("user", r.user()).fluentPut("indate", now()));
        }
        return Reply.ok();
    }

    /** The row of the request's waybill, or null. */
    private static JSONObject waybill(Req r) {
        return r.store().find("waybills", "awbno", r.p("awbno", "").trim());
    }

    private static Reply unknown(String awbno) {
        return Reply.fail("-1", "运单" + awbno + "不存在");
    }

    private static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
