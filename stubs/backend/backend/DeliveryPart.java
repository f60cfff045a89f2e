/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): delivery,
 * sign-off and pick orders.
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
 * Tables (data/delivery.json): rows of {@code dispatches} (the delivery loads that MainPart
 * lists; ycount counts their pieces scanned here) and of {@code peizai_pcs} (their pieces: uid,
 * cbarcode, barcode = waybill), {@code waybills} (consignee, fees, state "1" = signed, picture
 * names), {@code awb_goods} (goods lines of a waybill),
 * {@code pick_orders} / {@code pick_pcs} (batches: uid, pickno, id, pcs, weight, hbar, state) /
 * {@code pick_awbs} (pieces of a batch hbar = duid). Written here: {@code signs} (each SaveSign
 * with its photo bytes) and {@code pick_scans} (each piece scanned against a pick order or load).
 */
public class DeliveryPart implements Part {
    private String url;

    @Override
    public void register(Server s) {
        url = s.url();
        s.onAuth("Order", "GetALLTonameFromUid", this::addresses);
        s.onAuth("Order", "GetTonameFromAwbno", r -> Reply.ok(list(waybill(r))));
        s.onAuth("Order", "GetTonameFromAwbno_Fast", this::quick);
        s.onAuth("depot", "getProductList", r -> Reply.ok(r.store().where("awb_goods", "awbno", r.p("Awbno"))));
        s.onAuth("UploadFile", "SaveSign", this::sign);
        s.onAuth("Order", "GetpicknoPcs", r -> Reply.ok(of(r.store().where("pick_pcs", "uid", r.p("uid")), "pickno", r.p("pickno"))));
        s.onAuth("Order", "GetpicknoAwb", r -> Reply.ok(of(of(r.store().where("pick_awbs", "uid", r.p("uid")),
                "pickno", r.p("pickno")), "duid", r.p("duid"))));
        s.onAuth("Order", "ScanPicknoPcs", this::scan);
    }

    /** Consignee and address of each waybill (known here) loaded in dispatch uid. */
    private Object addresses(Req r) {
        Set<String> awbnos = new LinkedHashSet<>();
        for (JSONObject p : r.store().where("peizai_pcs", "uid", r.p("uid"))) {
            awbnos.add(p.getString("barcode"));
        }
        JSONArray out = new JSONArray();
        for (String awbno : awbnos) {
            JSONObject w = r.store().find("waybills", "awbno", awbno);
            if (w == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("awbno", awbno);
            row.put("pcs", w.getString("pcs"));
            row.put("toname", w.getString("toname"));
            row.put("address", w.getString("toaddress"));
            row.put("state", w.getString("state"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** A waybill with its picture names as URLs of this server; fails if there is none. */
    private JSONObject waybill(Req r) {
        JSONObject w = r.store().find("waybills", "awbno", r.p("awbno"));
        if (w == null) {
            throw new IllegalArgumentException("没有该运单: " + r.p("awbno"));
        }
        JSONObject row = (JSONObject) w.clone();
        for (String pic : new String[]{"Jjpicurl_a", "Jjpicurl_b", "Zzpicurl", "signpicurl"}) {
            String name = w.getString(pic);
            row.put(pic, name == null || name.isEmpty() ? "" : url + "/" + name);
        }
        return row;
    }

    /** The waybill, the load it is on, and its goods lines under the top-level key GoodsInfo. */
    private Object quick(Req r) {
        JSONObject row = waybill(r);
        List<JSONObject> pcs = r.store().where("peizai_pcs", "barcode", row.getString("awbno"));
        row.put("uid", pcs.isEmpty() ? "" : pcs.get(pcs.size() - 1).getString("uid"));
        JSONArray goods = new JSONArray();
        for (JSONObject g : r.store().where("awb_goods", "awbno", row.getString("awbno"))) {
            JSONObject item = new JSONObject(true);
            item.put("goodsCode", g.getString("GoodsCode"));
            item.put("model", g.getString("Model"));
            item.put("specs", g.getString("Specs"));
            item.put("figure", g.getString("Figure"));
            item.put("number", g.getString("OutNum"));
            goods.add(item);
        }
        return Reply.ok(list(row)).put("GoodsInfo", goods);
    }

    /** Keeps the sign-off and its photo (File1); a 签收 marks the waybill signed. Echoes {awbno, uid}. */
    private Object sign(Req r) {
        JSONObject w = r.store().find("waybills", "awbno", r.p("awbno"));
        if (w == null) {
            return Reply.fail("-1", "没有该运单: " + r.p("awbno"));
        }
        if (r.file("File1") == null) {
            return Reply.fail("-1", "没有签收图片");
        }
        JSONObject sign = new JSONObject(true);
        for (String key : new String[]{"uid", "awbno", "signname", "type", "company", "sawbno", "payment", "cost",
                "fdest", "zfdest", "lat", "lng", "signaddress", "coname"}) {
            sign.put(key, r.p(key, ""));
        }
        sign.put("user", r.user());
        sign.put("time", now());
        sign.put("fileName", r.fileName("File1"));
        sign.put("photo", r.file("File1"));
        r.store().table("signs").add(sign);
        if ("签收".equals(sign.getString("type"))) {
            w.put("state", "1");
            w.put("SignName", sign.getString("signname"));
            w.put("signpicurl", "sign/" + r.fileName("File1"));
        }
        JSONObject echo = new JSONObject(true);
        echo.put("awbno", sign.getString("awbno"));
        echo.put("uid", r.p("uid"));
        return Reply.ok(list(echo));
    }

    /**
     * A piece scanned against pick order pickno (its batch turns "1" when all its pieces are in,
     * else "2"), or without pickno against the delivery load UID (its ycount grows). A code not in
     * the order fails; a repeat is accepted again without a second record.
     */
    private Object scan(Req r) {
        Store st = r.store();
        String uid = r.p("UID", ""), pickno = r.p("pickno", ""), code = r.p("cbarcode", "");
        List<JSONObject> pieces = pickno.isEmpty() ? st.where("peizai_pcs", "uid", uid)
                : of(st.where("pick_awbs", "uid", uid), "pickno", pickno);
        List<JSONObject> piece = of(pieces, "cbarcode", code);
        if (piece.isEmpty()) {
            return Reply.fail("-1", "单据中没有该条码: " + code);
        }
        if (!pickno.isEmpty()) {
            piece.get(0).put("state", "1");
            String hbar = piece.get(0).getString("duid");
            List<JSONObject> batch = of(pieces, "duid", hbar);
            boolean all = of(batch, "state", "0").isEmpty();
            for (JSONObject b : of(of(st.where("pick_pcs", "uid", uid), "pickno", pickno), "hbar", hbar)) {
                b.put("state", all ? "1" : "2");
            }
        }
        if (of(st.where("pick_scans", "uid", uid), "cbarcode", code).isEmpty()) {
            for (JSONObject load : pickno.isEmpty() ? st.where("dispatches", "uid", uid) : new ArrayList<JSONObject>()) {
                load.put("ycount", load.getIntValue("ycount") + 1);
            }
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("pickno", pickno);
            row.put("duid", r.p("duid", ""));
            row.put("cbarcode", code);
            row.put("user", r.user());
            row.put("coname", r.p("coname", ""));
            row.put("time", now());
            st.table("pick_scans").add(row);
        }
        return Reply.ok();
    }

    private static List<JSONObject> of(List<JSONObject> rows, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (String.valueOf(value).equals(row.getString(key))) {
                out.add(row);
            }
        }
        return out;
    }

    private static JSONArray list(JSONObject row) {
        JSONArray a = new JSONArray();
        a.add(row);
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
