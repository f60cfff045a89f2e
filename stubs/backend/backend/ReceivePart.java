/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): receiving,
 * pick-up orders and their labels, site box scans, generic scans and hand-over counts; with an
 * SMTP server on this machine (GreenMail) for the site-scan export mail.
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * inawbno.ashx: SaveJAwbno / SearchJAwbno (table receive_orders); the pick-up orders FindRecorded,
 * GetNoUseAwbno, CancelGuestAwbno, SaveGuestAwbnoForCost (pre_orders, numbers from awbno_pool),
 * WeightConversion (weight_rules) and CalculationCost (freight_rates).
 * basedata.ashx: JeepGetProjectWarehouse (jeep_projects, jeep_warehouses), JeepUpdateDate
 * (site_boxes), GetSendEmail (send_email), getProductClass / getProductName (products),
 * SearchPDAScanCount / PDAScanSave (pda_scans), getCargo (cargos), SearchIntputPcs / IntputPcs
 * (takeovers). SceneBarcode.ashx: SaveScanBoxnoLF / SearchScanBoxnoLF (lf_boxes).
 * Table smtp holds the mail server's {host, port, server} (the GreenMail, to read what it got).
 */
public class ReceivePart implements Part {
    private static final String ALL = "全部";

    @Override
    public void register(Server s) {
        startSmtp(s.store());
        s.onAuth("inawbno", "SaveJAwbno", this::saveReceive);
        s.onAuth("inawbno", "SearchJAwbno", r -> Reply.ok(newestFirst(r.store().where("receive_orders", "inuser", r.user()))));
        s.onAuth("inawbno", "FindRecorded", this::findRecorded);
        s.onAuth("inawbno", "GetNoUseAwbno", this::getAwbno);
        s.onAuth("inawbno", "CancelGuestAwbno", this::cancelAwbno);
        s.onAuth("inawbno", "SaveGuestAwbnoForCost", this::savePreOrder);
        s.onAuth("inawbno", "WeightConversion", this::weight);
        s.onAuth("inawbno", "CalculationCost", this::cost);
        s.onAuth("basedata", "JeepGetProjectWarehouse", r -> Reply.ok()
                .put("Project", r.store().table("jeep_projects")).put("Warehouse", r.store().table("jeep_warehouses")));
        s.onAuth("basedata", "JeepUpdateDate", this::uploadBox);
        s.onAuth("basedata", "GetSendEmail", r -> Reply.ok(r.store().table("send_email")));
        s.onAuth("basedata", "getProductClass", r -> Reply.ok(distinct(r.store().where("products", "mergearea", r.p("mergearea")), "type")));
        s.onAuth("basedata", "getProductName", this::productNames);
        s.onAuth("basedata", "SearchPDAScanCount", this::scanCount);
        s.onAuth("basedata", "PDAScanSave", this::saveScan);
        s.onAuth("basedata", "getCargo", r -> Reply.ok(r.store().table("cargos")));
        s.onAuth("basedata", "SearchIntputPcs", this::takeOvers);
        s.onAuth("basedata", "IntputPcs", this::saveTakeOver);
        s.onAuth("SceneBarcode", "SaveScanBoxnoLF", this::saveBoxLF);
        s.onAuth("SceneBarcode", "SearchScanBoxnoLF", this::searchBoxLF);
    }

    /** SMTP on a free loopback port; it logs the send_email accounts in. */
    private static void startSmtp(Store store) {
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        for (JSONObject a : store.table("send_email")) {
            mail.setUser(a.getString("email"), a.getString("email"), a.getString("pwd"));
        }
        mail.start();
        store.table("smtp").add(row("host", "127.0.0.1", "port", mail.getSmtp().getPort(), "server", mail));
    }

    private Object saveReceive(Req r) {
        String awbno = r.p("awbno", "");
        if (awbno.isEmpty() || r.p("pcs", "").isEmpty() || r.p("fdest", "").isEmpty()) {
            return Reply.fail("-1", "单号、件数、目的站不能为空");
        }
        if (r.store().find("receive_orders", "awbno", awbno) != null) {
            return Reply.fail("-300", "单号已收货：" + awbno);
        }
        r.store().table("receive_orders").add(row("awbno", awbno, "pcs", r.p("pcs"), "passget", r.p("passget"),
                "costtype", r.p("costtype"), "payment", r.p("Payment"), "fdest", r.p("fdest"), "zfdest", r.p("zfdest"),
                "alone", r.p("alone"), "cbarcode", r.p("cbarcode"), "inuser", r.user(), "indate", now(), "area", r.p("coname")));
        return Reply.ok();
    }

    private Object findRecorded(Req r) {
        String state = r.p("edtran", ALL), awbno = r.p("awbno", "");
        String begin = r.p("begintime"), end = r.p("endtime");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : r.store().table("pre_orders")) {
            String day = o.getString("idate").substring(0, 10);
            if ((ALL.equals(state) || state.equals(o.getString("state")))
                    && (awbno.isEmpty() || awbno.equals(o.getString("awbno")) || awbno.equals(o.getString("id")))
                    && (begin == null || day.compareTo(begin) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                found.add(o);
            }
        }
        return Reply.ok(found);
    }

    /** Takes the first free number of awbno_pool for the order, and one piece barcode per further piece. */
    private Object getAwbno(Req r) {
        JSONObject o = r.store().find("pre_orders", "id", r.p("id"));
        if (o == null) {
            return Reply.fail("-1", "无此预录单");
        }
        if (!o.getString("awbno").isEmpty()) {
            return Reply.fail("-1", "该单已有单号：" + o.getString("awbno"));
        }
        int pcs = toInt(r.p("pcs"));
        if (pcs < 1) {
            return Reply.fail("-1", "件数不正确");
        }
        List<JSONObject> free = r.store().where("awbno_pool", "used", false);
        if (free.isEmpty()) {
            return Reply.fail("-1", "没有可用单号");
        }
        free.get(0).put("used", true);
        String awbno = free.get(0).getString("awbno");
        List<JSONObject> barcodes = new ArrayList<>();
        StringBuilder text = new StringBuilder(awbno + ":1");
        for (int i = 2; i <= pcs; i++) {
            String code = awbno + String.format("%03d", i);
            barcodes.add(row("Barcode", code, "Spc", String.valueOf(i)));
            text.append(',').append(code).append(':').append(i);
        }
        o.put("awbno", awbno);
        o.put("Spc", "1");
        o.put("Barcode", text.toString());
        return Reply.ok(barcodes).put("awbno", awbno).put("Spc", "1").put("awbnocount", free.size() - 1);
    }

    private Object cancelAwbno(Req r) {
        JSONObject o = r.store().find("pre_orders", "id", r.p("id"));
        if (o == null || o.getString("awbno").isEmpty()) {
            return Reply.fail("-1", "该单没有单号");
        }
        if ("已交运".equals(o.getString("state"))) {
            return Reply.fail("-1", "已交运，不能回收单号");
        }
        r.store().find("awbno_pool", "awbno", o.getString("awbno")).put("used", false);
        o.put("awbno", "");
        o.put("Spc", "");
        o.put("Barcode", "");
        return Reply.ok();
    }

    private Object savePreOrder(Req r) {
        JSONObject o = r.store().find("pre_orders", "id", r.p("id"));
        if (o == null) {
            return Reply.fail("-1", "无此预录单");
        }
        if (o.getString("awbno").isEmpty()) {
            return Reply.fail("-1", "请先获取单号");
        }
        if (r.p("fdest", "").isEmpty()) {
            return Reply.fail("-1", "目的站不能为空");
        }
        for (String k : new String[]{"fdep", "fdest", "transfe", "tcategory", "fweight", "weight", "volume", "charge",
                "insurancefee", "packfee", "groundfee", "bookfee", "oilfee", "deliverfee", "grossfee", "fcost", "tcost"}) {
            o.put(k, r.p(k, ""));
        }
        o.put("otherfee", r.p("othercharge", ""));
        o.put("pc", r.p("pcs", o.getString("pc")));
        o.put("state", "已交运");
        return Reply.ok();
    }

    /** Charged weight: the actual weight rounded up to the transport's step, at least its minimum. */
    private Object weight(Req r) {
        JSONObject rule = r.store().find("weight_rules", "transfe", r.p("transfe"));
        if (rule == null) {
            return Reply.fail("-1", "无此运输方式：" + r.p("transfe"));
        }
        BigDecimal w = toNumber(r.p("fweight"));
        if (w.signum() <= 0) {
            return Reply.fail("-1", "重量不正确");
        }
        BigDecimal step = rule.getBigDecimal("step");
        BigDecimal charged = w.divide(step, 0, RoundingMode.CEILING).multiply(step).max(rule.getBigDecimal("min"));
        return Reply.ok(Collections.singletonList(row("Weight", charged.stripTrailingZeros().toPlainString())));
    }

    /** Freight of the line (fdest, transfe): max(first, weight x price), insurance and oil by rate, delivery for 送货. */
    private Object cost(Req r) {
        if (r.store().find("pre_orders", "id", r.p("id")) == null) {
            return Reply.fail("-1", "无此预录单");
        }
        JSONObject rate = null;
        for (JSONObject x : r.store().where("freight_rates", "fdest", r.p("fdest"))) {
            rate = x.getString("transfe").equals(r.p("transfe")) ? x : rate;
        }
        if (rate == null) {
            return Reply.fail("-1", "无此线路运价：" + r.p("fdest") + "/" + r.p("transfe"));
        }
        int dPoint = rate.getIntValue("dPoint");
        BigDecimal charge = toNumber(r.p("weight")).multiply(rate.getBigDecimal("price")).max(rate.getBigDecimal("first"));
        BigDecimal insurance = toNumber(r.p("insurance")).multiply(rate.getBigDecimal("insrate"));
        BigDecimal oil = charge.multiply(rate.getBigDecimal("oilrate"));
        BigDecimal deliver = "送货".equals(r.p("tcategory")) ? rate.getBigDecimal("deliver") : BigDecimal.ZERO;
        JSONObject fee = row("fcost", money(rate.getBigDecimal("first"), dPoint), "tcost", money(rate.getBigDecimal("price"), dPoint),
                "charge", money(charge, dPoint), "insurancefee", money(insurance, dPoint), "packfee", money(BigDecimal.ZERO, dPoint),
                "groundfee", money(BigDecimal.ZERO, dPoint), "bookfee", money(BigDecimal.ZERO, dPoint), "oilfee", money(oil, dPoint),
                "deliverfee", money(deliver, dPoint), "otherfee", money(BigDecimal.ZERO, dPoint), "dPoint", dPoint);
        return Reply.ok(Collections.singletonList(fee));
    }

    /** A site box already uploaded under the same project and warehouse answers -100. */
    private Object uploadBox(Req r) {
        if (r.p("boxno", "").isEmpty()) {
            return Reply.fail("-1", "箱号不能为空");
        }
        for (JSONObject b : r.store().where("site_boxes", "boxno", r.p("boxno"))) {
            if (b.getString("ctype").equals(r.p("ctype")) && b.getString("ca").equals(r.p("ca"))) {
                return Reply.fail("-100", "已上传：" + r.p("boxno"));
            }
        }
        r.store().table("site_boxes").add(row("boxno", r.p("boxno"), "inuser", r.p("inuser"), "indate", r.p("indate"),
                "tno", r.p("tno"), "ctype", r.p("ctype"), "ca", r.p("ca")));
        return Reply.ok();
    }

    private Object productNames(Req r) {
        List<JSONObject> names = new ArrayList<>();
        for (JSONObject p : r.store().where("products", "mergearea", r.p("mergearea"))) {
            if (p.getString("type").equals(r.p("type"))) {
                names.add(p);
            }
        }
        return Reply.ok(names);
    }

    private Object scanCount(Req r) {
        List<JSONObject> mine = r.store().where("pda_scans", "inuser", r.user());
        return Reply.ok(newestFirst(mine)).put("pcs", mine.size());
    }

    /** With ckcheck "1" a barcode already scanned in the area is refused with -300. */
    private Object saveScan(Req r) {
        String code = r.p("scanbracode", "");
        if (code.isEmpty()) {
            return Reply.fail("-1", "条码不能为空");
        }
        for (JSONObject s : r.store().where("pda_scans", "scanbracode", code)) {
            if ("1".equals(r.p("ckcheck")) && s.getString("mergearea").equals(r.p("mergearea"))) {
                return Reply.fail("-300", "重复扫描：" + code);
            }
        }
        JSONObject scan = row("scanbracode", code, "other", r.p("type") + "/" + r.p("name") + " " + now().substring(11),
                "mergearea", r.p("mergearea"), "type", r.p("type"), "name", r.p("name"), "ckstate", r.p("ckstate"),
                "inuser", r.user(), "indate", now());
        r.store().table("pda_scans").add(scan);
        return Reply.ok(Collections.singletonList(scan)).put("pcs", r.store().where("pda_scans", "inuser", r.user()).size());
    }

    private Object takeOvers(Req r) {
        List<JSONObject> mine = r.store().where("takeovers", "inuser", r.user());
        int total = 0;
        for (JSONObject t : mine) {
            total += t.getIntValue("pcs");
        }
        return Reply.ok(newestFirst(mine)).put("pcs", total);
    }

    private Object saveTakeOver(Req r) {
        if (r.store().find("cargos", "name", r.p("cargo")) == null) {
            return Reply.fail("-1", "无此仓库：" + r.p("cargo"));
        }
        if (toInt(r.p("pcs")) < 1) {
            return Reply.fail("-1", "数量不正确：" + r.p("pcs"));
        }
        r.store().table("takeovers").add(row("cargo", r.p("cargo"), "pcs", r.p("pcs"), "inuser", r.user(), "indate", now()));
        return Reply.ok();
    }

    /** types 是 deletes the box; a box already scanned answers -300. */
    private Object saveBoxLF(Req r) {
        String box = r.p("Barcode", "");
        List<JSONObject> rows = r.store().table("lf_boxes");
        JSONObject old = r.store().find("lf_boxes", "boxno", box);
        if ("是".equals(r.p("types"))) {
            if (old == null) {
                return Reply.fail("-1", "箱号不存在：" + box);
            }
            rows.remove(old);
            return Reply.ok();
        }
        if (box.isEmpty()) {
            return Reply.fail("-1", "箱号不能为空");
        }
        if (old != null) {
            return Reply.fail("-300", "重复扫描：" + box);
        }
        int pid = 0;
        for (JSONObject b : rows) {
            pid = Math.max(pid, b.getIntValue("pid"));
        }
        rows.add(row("pid", String.valueOf(pid + 1), "boxno", box, "tno", r.p("tray"), "indate", now(),
                "cargo", r.p("Cargo"), "mincargo", r.p("MinCargo"), "inuser", r.user()));
        return Reply.ok();
    }

    /** Cargo / MinCargo "请选择" (or empty) match every project / warehouse. */
    private Object searchBoxLF(Req r) {
        Date from = time(r.p("sdate")), to = time(r.p("edate"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject b : r.store().table("lf_boxes")) {
            Date at = time(b.getString("indate"));
            if (any(r.p("Cargo"), b.getString("cargo")) && any(r.p("MinCargo"), b.getString("mincargo"))
                    && (from == null || !at.before(from)) && (to == null || !at.after(to))) {
                found.add(b);
            }
        }
        return Reply.ok(found);
    }

    private static boolean any(String chosen, String value) {
        return chosen == null || chosen.isEmpty() || "请选择".equals(chosen) || chosen.equals(value);
    }

    private static List<JSONObject> distinct(List<JSONObject> rows, String key) {
        Set<String> seen = new LinkedHashSet<>();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) {
            if (seen.add(o.getString(key))) {
                out.add(row(key, o.getString(key)));
            }
        }
        return out;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd H:m:s", padded or not; null if absent or unreadable. */
    private static Date time(String text) {
        try {
            return text == null ? null : new SimpleDateFormat("yyyy-MM-dd H:m:s").parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal toNumber(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v, int dPoint) {
        return v.setScale(dPoint, RoundingMode.HALF_UP).toPlainString();
    }
}
