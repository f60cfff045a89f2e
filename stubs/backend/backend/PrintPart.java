/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): label and
 * receipt printing (waybill labels, on-site customer labels, merged boxes, pick-up tickets).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables (data/print.json): {@code print_waybills} (one row per waybill: the label fields of
 * model.CommonLabel plus scanbarcode, cline, mergearea, indate yyyy-MM-dd, user, serialnumber),
 * {@code print_pieces} ({awbno, barcode, vpc, Spc}, and pass once a piece's type is changed),
 * {@code print_merges} (one row per piece in a merged box: {mbarcode, barcode, awbno, fdest,
 * guestid, pid, indate yyyy-MM-dd HH:mm:ss}), {@code guests} / {@code guests_net} (the customers
 * of models GuestInfo / GuestInfoNet, with their label settings barcodetype, firstbarcode,
 * pcstype), {@code pick_routes} ({fdest, py, passget, costtype, tofdest, toarea, number, printed})
 * and {@code print_sum_log} (summary labels printed).
 * <ul>
 * <li>inawbno: StandardPrintForBarcode, UpdatePass, GetToFdest, NewSaveBarcodePrintForGuestID,
 * CheckDelBarcodePrintForGuestID, DelBarcodePrintForGuestID, TwoPrintForBarcode;</li>
 * <li>basedata: SaveSumAwbno, GetScanPcs, NewGetAwbnoAndBarcode, GetAllGuestData, GetNetGuestID,
 * CheckMergerBarcode, MergerAndSplit, SearchMergerAndSplit, AloneDelMergerAndSplit,
 * AddMergerAndSplit, DelMergerAndSplit, SearchMergerAndSplitForDate.</li>
 * </ul>
 */
public class PrintPart implements Part {
    private static final String W = "print_waybills", P = "print_pieces", M = "print_merges";

    @Override
    public void register(Server s) {
        s.onAuth("inawbno", "StandardPrintForBarcode", this::labels);
        s.onAuth("inawbno", "UpdatePass", this::updatePass);
        s.onAuth("inawbno", "GetToFdest", this::pickRoute);
        s.onAuth("inawbno", "NewSaveBarcodePrintForGuestID", this::saveGuestBox);
        s.onAuth("inawbno", "CheckDelBarcodePrintForGuestID", r -> {
            JSONObject[] f = findPrinted(r.store(), r.p("scanbarcode", ""));
            return Reply.ok().put("awbno", f[0].get("awbno")).put("barcode", f[1] == null ? f[0].get("awbno") : f[1].get("barcode"))
                    .put("guestid", f[0].get("guestid")).put("scanbarcode", f[0].get("scanbarcode"));
        });
        s.onAuth("inawbno", "DelBarcodePrintForGuestID", this::deletePrinted);
        s.onAuth("inawbno", "TwoPrintForBarcode", this::reprint);
        s.onAuth("basedata", "SaveSumAwbno", r -> {
            r.store().table("print_sum_log").add(new JSONObject(true).fluentPut("awbno", r.p("Awbno"))
                    .fluentPut("source", r.p("Source")).fluentPut("user", r.user()).fluentPut("time", now()));
            return Reply.ok();
        });
        s.onAuth("basedata", "GetScanPcs", r -> counters(Reply.ok(), r));
        s.onAuth("basedata", "NewGetAwbnoAndBarcode", r -> {
            JSONObject g = guest(r.store(), r.p("guestid", ""));
            int pcs = pieces(r.p("pcs"));
            String awbno = next(r.store().table(W), "awbno", "");
            return settings(Reply.ok(), g).put("awbno", awbno).put("serialnumber", serial(r.store(), g))
                    .put("barcode", barcodes(awbno, pcs));
        });
        s.onAuth("basedata", "GetAllGuestData", r -> Reply.ok(r.store().table("guests")));
        s.onAuth("basedata", "GetNetGuestID", r -> Reply.ok(r.store().table("guests_net")));
        s.onAuth("basedata", "CheckMergerBarcode", r -> {
            JSONObject piece = piece(r.store(), r.p("awbno", ""));
            JSONObject merged = r.store().find(M, "barcode", piece.get("barcode"));
            if (merged != null) {
                return Reply.fail("-300", "条码 " + piece.get("barcode") + " 已合箱：" + merged.get("mbarcode"))
                        .put("data", new JSONArray().fluentAdd(box(r.store(), merged.getString("mbarcode"))));
            }
            return Reply.ok().put("awbno", piece.get("awbno"));
        });
        s.onAuth("basedata", "MergerAndSplit", this::merge);
        s.onAuth("basedata", "SearchMergerAndSplit", r -> Reply.ok(boxRows(r.store(), r.p("mbarcode", ""))));
        s.onAuth("basedata", "AloneDelMergerAndSplit", r -> {
            JSONObject row = inBox(r.store(), r.p("mbarcode", ""), r.p("barcode", ""));
            if (row == null) {
                return Reply.fail("-1", "条码 " + r.p("barcode") + " 不在合箱 " + r.p("mbarcode") + " 中");
            }
            r.store().table(M).remove(row);
            return Reply.ok();
        });
        s.onAuth("basedata", "AddMergerAndSplit", r -> {
            List<JSONObject> rows = boxRows(r.store(), r.p("mbarcode", ""));
            JSONObject piece = free(r.store(), r.p("barcode", ""), rows.get(0).getString("awbno"));
            r.store().table(M).add(mergeRow(r.store(), rows.get(0).getString("mbarcode"), piece,
                    Integer.parseInt(next(rows, "pid", "")), rows.get(0).getString("indate")));
            return Reply.ok();
        });
        s.onAuth("basedata", "DelMergerAndSplit", r -> {
            r.store().table(M).removeAll(boxRows(r.store(), r.p("mbarcode", "")));
            return Reply.ok();
        });
        s.onAuth("basedata", "SearchMergerAndSplitForDate", this::searchBoxes);
    }

    /** The label rows of the waybill a code belongs to, or (no code) of a department's day. */
    private Object labels(Req r) throws ParseException {
        Store st = r.store();
        List<JSONObject> bills = new ArrayList<>();
        String code = r.p("ScanBarcode", "");
        if (!code.isEmpty()) {
            bills.add(findPrinted(st, code)[0]);
        } else {
            String day = day(r.p("indate", ""));
            for (JSONObject w : st.table(W)) {
                if (w.getString("indate").equals(day) && r.p("mergearea", "").equals(w.getString("mergearea"))) {
                    bills.add(w);
                }
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject w : bills) {
            Set<String> boxes = new LinkedHashSet<>();
            for (JSONObject p : st.where(P, "awbno", w.get("awbno"))) {
                JSONObject m = st.find(M, "barcode", p.get("barcode"));
                if (m == null) {
                    rows.add(label(w, p, "否"));
                } else if (boxes.add(m.getString("mbarcode"))) {
                    rows.add(label(w, new JSONObject().fluentPut("barcode", m.get("mbarcode")).fluentPut("vpc", ""), "是"));
                }
            }
        }
        if (rows.isEmpty()) {
            return Reply.fail("-1", "没有可打印的标签");
        }
        JSONObject first = bills.get(0);
        return Reply.ok(rows).put("pass", first.get("pass")).put("costtype", first.get("costtype")).put("cline", first.get("cline"));
    }

    /** Sets the product type of the listed pieces of a waybill. */
    private Object updatePass(Req r) {
        String pass = r.p("pass", "");
        if (pass.isEmpty() || "全部".equals(pass)) {
            return Reply.fail("-1", "请选择运输方式");
        }
        JSONObject w = waybill(r.store(), r.p("awbno", ""));
        List<JSONObject> pieces = new ArrayList<>();
        for (String b : r.p("barcode", "").split(",")) {
            JSONObject p = r.store().find(P, "barcode", b);
            if (p == null || !w.getString("awbno").equals(p.getString("awbno"))) {
                return Reply.fail("-1", "条码 " + b + " 不属于运单 " + w.get("awbno"));
            }
            pieces.add(p);
        }
        for (JSONObject p : pieces) {
            p.put("pass", pass);
        }
        return Reply.ok().put("pass", pass).put("costtype", w.get("costtype"));
    }

    /** The transfer route of a destination for a pick-up ticket; each ticket takes the next number. */
    private Object pickRoute(Req r) {
        String content = r.p("content", "").trim();
        for (JSONObject route : r.store().table("pick_routes")) {
            if ((content.equals(route.getString("fdest")) || content.equalsIgnoreCase(route.getString("py")))
                    && r.p("passget", "").equals(route.getString("passget")) && r.p("costtype", "").equals(route.getString("costtype"))) {
                route.put("printed", route.getIntValue("printed") + 1);
                JSONObject t = new JSONObject(true).fluentPut("content", route.get("fdest")).fluentPut("fdest", route.get("fdest"))
                        .fluentPut("tofdest", route.get("tofdest")).fluentPut("toarea", route.get("toarea"))
                        .fluentPut("number", route.get("number")).fluentPut("", route.getString("printed"));
                return Reply.ok(new JSONArray().fluentAdd(t));
            }
        }
        return Reply.fail("-1", "没有 " + content + " 的中转资料");
    }

    /** Saves a customer's box as a new waybill with one child barcode a piece (onebarcode "1"). */
    private Object saveGuestBox(Req r) {
        Store st = r.store();
        String scan = r.p("scanbarcode", "");
        JSONObject old = scan.isEmpty() ? null : st.find(W, "scanbarcode", scan);
        if (old != null) {
            JSONArray codes = new JSONArray();
            for (JSONObject p : st.where(P, "awbno", old.get("awbno"))) {
                codes.add(new JSONObject().fluentPut("Barcode", p.get("barcode")));
            }
            return settings(counters(Reply.fail("-300", "箱号 " + scan + " 已保存，运单号 " + old.get("awbno")), r), guest(st, old.getString("guestid")))
                    .put("awbno", old.get("awbno")).put("serialnumber", old.get("serialnumber")).put("pass", old.get("pass"))
                    .put("costtype", old.get("costtype")).put("cline", old.get("cline")).put("barcode", codes);
        }
        JSONObject g = guest(st, r.p("guestid", ""));
        int pcs = pieces(r.p("pcs"));
        String awbno = next(st.table(W), "awbno", "");
        JSONObject w = new JSONObject(true);
        w.put("awbno", awbno);
        w.put("serialnumber", serial(st, g));
        for (String k : new String[]{"scanbarcode", "guestid", "fdest", "toname", "pass", "costtype", "vboxno", "fpno", "weight", "volume"}) {
            w.put(k, r.p(k, ""));
        }
        w.put("zfdest", r.p("mfdest", ""));
        w.put("fdep", r.p("coname", ""));
        w.put("guestname", g.getString(g.containsKey("coname") ? "coname" : "toname"));
        w.put("totel", g.getString(g.containsKey("cotel") ? "cotel" : "tel"));
        w.put("toaddress", g.getString("coaddress") == null ? "" : g.getString("coaddress"));
        w.put("pc", String.valueOf(pcs));
        w.put("dang", g.getString("cojc") == null ? "" : g.getString("cojc"));
        w.put("ctype", "");
        w.put("other", "");
        w.put("cline", g.getString("cline") == null ? "" : g.getString("cline"));
        w.put("mergearea", "");
        w.put("indate", today());
        w.put("user", r.user());
        st.table(W).add(w);
        JSONArray codes = "1".equals(r.p("onebarcode")) ? barcodes(awbno, pcs) : new JSONArray();
        for (int i = 0; i < codes.size(); i++) {
            st.table(P).add(new JSONObject(true).fluentPut("awbno", awbno).fluentPut("barcode", codes.getJSONObject(i).get("Barcode"))
                    .fluentPut("vpc", String.valueOf(i + 1)).fluentPut("Spc", ""));
        }
        return settings(counters(Reply.ok(codes), r), g).put("awbno", awbno).put("serialnumber", w.get("serialnumber"))
                .put("pass", w.get("pass")).put("costtype", w.get("costtype")).put("cline", w.get("cline"));
    }

    /** Deletes a printed child barcode; a waybill left without pieces (or named itself) goes too. */
    private Object deletePrinted(Req r) {
        JSONObject[] f = findPrinted(r.store(), r.p("barcode", ""));
        if (f[1] != null) {
            r.store().table(P).remove(f[1]);
        }
        if (f[1] == null || r.store().where(P, "awbno", f[0].get("awbno")).isEmpty()) {
            r.store().table(P).removeAll(r.store().where(P, "awbno", f[0].get("awbno")));
            r.store().table(W).remove(f[0]);
        }
        return counters(Reply.ok(), r);
    }

    /** A label again: the scanned child barcode, or the waybill itself, with the customer's label settings. */
    private Object reprint(Req r) {
        JSONObject[] f = findPrinted(r.store(), r.p("scanbarcode", ""));
        JSONObject w = f[0], g = guest(r.store(), w.getString("guestid"));
        JSONObject row = new JSONObject(true);
        row.put("Barcode", f[1] == null ? w.get("awbno") : f[1].get("barcode"));
        row.put("ScanBarcode", w.get("scanbarcode"));
        for (String k : new String[]{"awbno", "guestid", "pass", "costtype", "zfdest", "fdest", "toname", "totel", "toaddress"}) {
            row.put(k, w.get(k));
        }
        row.put("cojc", g.getString("cojc") == null ? "" : g.getString("cojc"));
        row.put("pcs", w.get("pc"));
        return settings(Reply.ok(new JSONArray().fluentAdd(row)), g).put("serialnumber", w.get("serialnumber"));
    }

    /** Merges pieces of one waybill into a new box; answers the box label's data. */
    private Object merge(Req r) {
        Store st = r.store();
        List<JSONObject> pieces = new ArrayList<>();
        for (String b : r.p("barcode", "").split(",")) {
            if (!b.isEmpty()) {
                pieces.add(free(st, b, pieces.isEmpty() ? null : pieces.get(0).getString("awbno")));
            }
        }
        if (pieces.isEmpty()) {
            return Reply.fail("-1", "没有要合箱的条码");
        }
        String mbarcode = next(st.table(M), "mbarcode", "H");
        for (int i = 0; i < pieces.size(); i++) {
            st.table(M).add(mergeRow(st, mbarcode, pieces.get(i), i + 1, now()));
        }
        return Reply.ok().put("barcode", new JSONArray().fluentAdd(box(st, mbarcode)));
    }

    /** The merged boxes (one row each) of a box number, or made between sdate and edate. */
    private Object searchBoxes(Req r) throws ParseException {
        String mbarcode = r.p("mbarcode", "");
        Date from = mbarcode.isEmpty() ? time(r.p("sdate", "")) : null, to = mbarcode.isEmpty() ? time(r.p("edate", "")) : null;
        Map<String, JSONObject> boxes = new LinkedHashMap<>();
        for (JSONObject m : r.store().table(M)) {
            Date at = time(m.getString("indate"));
            if (mbarcode.isEmpty() ? !at.before(from) && !at.after(to) : mbarcode.equals(m.getString("mbarcode"))) {
                JSONObject b = boxes.get(m.getString("mbarcode"));
                if (b == null) {
                    boxes.put(m.getString("mbarcode"), new JSONObject(true).fluentPut("mbarcode", m.get("mbarcode")).fluentPut("awbno", m.get("awbno"))
                            .fluentPut("barcode", m.get("barcode")).fluentPut("fdest", m.get("fdest")).fluentPut("guestid", m.get("guestid")).fluentPut("pcs", "1"));
                } else {
                    b.put("barcode", b.get("barcode") + "," + m.get("barcode"));
                    b.put("pcs", String.valueOf(b.getIntValue("pcs") + 1));
                }
            }
        }
        return Reply.ok(new ArrayList<>(boxes.values()));
    }

    private static JSONObject label(JSONObject w, JSONObject piece, String merge) {
        JSONObject row = new JSONObject(new LinkedHashMap<>(w));
        row.putAll(piece);
        row.put("merge", merge);
        row.putIfAbsent("Spc", "");
        return row;
    }

    /** {waybill, piece or null} of a child barcode, a waybill number, a box barcode or a merged box. */
    private static JSONObject[] findPrinted(Store st, String code) {
        JSONObject p = st.find(P, "barcode", code);
        JSONObject m = st.find(M, "mbarcode", code);
        String awbno = p != null ? p.getString("awbno") : m != null ? m.getString("awbno") : code;
        JSONObject w = st.find(W, "awbno", awbno);
        if (w == null && !code.isEmpty()) {
            w = st.find(W, "scanbarcode", code);
        }
        if (w == null) {
            throw new IllegalArgumentException("没有找到 " + code + " 的资料");
        }
        return new JSONObject[]{w, p};
    }

    private static JSONObject waybill(Store st, String awbno) {
        JSONObject w = st.find(W, "awbno", awbno);
        if (w == null) {
            throw new IllegalArgumentException("运单 " + awbno + " 不存在");
        }
        return w;
    }

    private static JSONObject piece(Store st, String barcode) {
        JSONObject p = st.find(P, "barcode", barcode);
        if (p == null) {
            throw new IllegalArgumentException("条码 " + barcode + " 不存在");
        }
        return p;
    }

    /** A piece that is in no box and belongs to awbno (any waybill when null). */
    private static JSONObject free(Store st, String barcode, String awbno) {
        JSONObject p = piece(st, barcode);
        if (st.find(M, "barcode", barcode) != null) {
            throw new IllegalArgumentException("条码 " + barcode + " 已合箱");
        }
        if (awbno != null && !awbno.equals(p.getString("awbno"))) {
            throw new IllegalArgumentException("不是同一张运单号不能合并");
        }
        return p;
    }

    private static List<JSONObject> boxRows(Store st, String mbarcode) {
        List<JSONObject> rows = st.where(M, "mbarcode", mbarcode);
        if (rows.isEmpty()) {
            throw new IllegalArgumentException("合箱号 " + mbarcode + " 不存在");
        }
        return rows;
    }

    private static JSONObject inBox(Store st, String mbarcode, String barcode) {
        for (JSONObject row : boxRows(st, mbarcode)) {
            if (barcode.equals(row.getString("barcode"))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject mergeRow(Store st, String mbarcode, JSONObject piece, int pid, String indate) {
        JSONObject w = waybill(st, piece.getString("awbno"));
        return new JSONObject(true).fluentPut("mbarcode", mbarcode).fluentPut("barcode", piece.get("barcode"))
                .fluentPut("awbno", w.get("awbno")).fluentPut("fdest", w.get("fdest")).fluentPut("guestid", w.get("guestid"))
                .fluentPut("pid", String.valueOf(pid)).fluentPut("indate", indate);
    }

    /** The data of a box label: the box barcode with its waybill's fields. */
    private static JSONObject box(Store st, String mbarcode) {
        JSONObject w = waybill(st, st.find(M, "mbarcode", mbarcode).getString("awbno"));
        JSONObject b = new JSONObject(true);
        String[] keys = {"Awbno", "awbno", "Pass", "pass", "CostType", "costtype", "Fdest", "fdest", "ZFdest", "zfdest",
                "Guestid", "guestid", "CType", "ctype", "GuestName", "guestname", "ToName", "toname", "ToTel", "totel",
                "ToAddress", "toaddress", "Other", "other"};
        for (int i = 0; i < keys.length; i += 2) {
            b.put(keys[i], w.getString(keys[i + 1]) == null ? "" : w.getString(keys[i + 1]));
        }
        b.put("Barcode", mbarcode);
        return b;
    }

    private static JSONObject guest(Store st, String guestid) {
        JSONObject g = st.find("guests", "guestid", guestid);
        g = g != null ? g : st.find("guests_net", "guestid", guestid);
        if (g == null) {
            throw new IllegalArgumentException("客户编号 " + guestid + " 不存在");
        }
        return g;
    }

    /** The customer's label settings: summary label, layout, piece text. */
    private static Reply settings(Reply reply, JSONObject g) {
        return reply.put("firstbarcode", g.getString("firstbarcode") == null ? "1" : g.getString("firstbarcode"))
                .put("barcodetype", g.getString("barcodetype") == null ? "1" : g.getString("barcodetype"))
                .put("pcstype", g.getString("pcstype") == null ? "0" : g.getString("pcstype"));
    }

    /** The user's boxes (pcs) and pieces entered (inputpcs) today. */
    private static Reply counters(Reply reply, Req r) {
        int boxes = 0, pieces = 0;
        for (JSONObject w : r.store().where(W, "user", r.user())) {
            if (today().equals(w.getString("indate"))) {
                boxes++;
                pieces += w.getIntValue("pc");
            }
        }
        return reply.put("pcs", String.valueOf(boxes)).put("inputpcs", String.valueOf(pieces));
    }

    /** The customer's next box number. */
    private static String serial(Store st, JSONObject g) {
        return String.valueOf(st.where(W, "guestid", g.get("guestid")).size() + 1);
    }

    private static int pieces(String pcs) {
        int n = pcs == null || !pcs.trim().matches("\\d+") ? 0 : Integer.parseInt(pcs.trim());
        if (n < 1) {
            throw new IllegalArgumentException("件数必须大于0");
        }
        return n;
    }

    private static JSONArray barcodes(String awbno, int pcs) {
        JSONArray codes = new JSONArray();
        for (int i = 1; i <= pcs; i++) {
            codes.add(new JSONObject().fluentPut("Barcode", awbno + String.format("%02d", i)));
        }
        return codes;
    }

    /** prefix + (the largest number after prefix in key, plus one). */
    private static String next(List<JSONObject> rows, String key, String prefix) {
        long max = 0;
        for (JSONObject row : rows) {
            String v = row.getString(key);
            if (v != null && v.startsWith(prefix) && v.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Long.parseLong(v.substring(prefix.length())));
            }
        }
        return prefix + (max + 1);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A day as the app writes it (yyyy-MM-dd, or unpadded from the date picker) as yyyy-MM-dd. */
    private static String day(String text) throws ParseException {
        return text.isEmpty() ? today() : new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(text));
    }

    /** A time as the app writes it: yyyy-MM-dd H:m[:s], unpadded parts allowed. */
    private static Date time(String text) throws ParseException {
        String t = text.trim();
        return new SimpleDateFormat(t.matches(".* \\d+:\\d+$") ? "yyyy-M-d H:m" : "yyyy-M-d H:m:s").parse(t);
    }
}
