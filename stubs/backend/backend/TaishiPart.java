/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the near-site
 * (近地) warehouse: its own depot.ashx actions, the delivery notes of ApiTaishi.ashx and the
 * partner WMS's GTMC stock and order commands.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The near-site warehouse keeps its goods in {@link DepotPart}'s tables (data/taishi.json adds
 * the area 广汽丰田, house 62 近地仓 with zone 3249 and its parts A仓 3250, B仓 3255, C仓 3256,
 * locations, suppliers, inbound bills, stock and an outbound order), so the shared depot actions
 * (move, count, outbound) work on what is received here. Its own tables:
 * <ul>
 * <li>{@code gtmc_orders} {TakeNo, gtmcNo, sourceCode, sourceName, orderStatus ("0" open, "1"
 *     imported, "2" short of stock), piece, houseID, houseName, route, mergearea, fdep, fdest,
 *     toname, totel, toaddress, orderDetail [{deID, goodsCode, goodsName, specs, piece}]}: the
 *     partner's pickup orders; importing one whose goods are in stock opens an outbound order
 *     (awbno = TakeNo, picked by location) for the outbound scan.</li>
 * <li>{@code delivery_notes} {deliveryNo, orderNo, factoryName, total, route, inuser, indate,
 *     pddate, pdInuser, reIndate, usedMinutes, status (1 dispatched, 2 handed back), groupUser
 *     [{name, tel}]}.</li>
 * </ul>
 * depot.ashx: GetSourceForMergeArea, getSourceNameForMergeArea, TaishiInCargo. ApiTaishi.ashx
 * (JSON body): SearchIncomingOrder, IncomingOrder, ReIncomingOrder, SearchIncomingOrderList
 * (a bare array). WMS HouseInterface (cmd, no session; replies {Result, Message, ...}):
 * queryGtmcStock, QueryGTMCOrderByNo, SaveGTMCImportData.
 */
public class TaishiPart implements Part {
    @Override
    public void register(Server s) {
        s.onAuth("depot", "GetSourceForMergeArea", this::suppliers);
        s.onAuth("depot", "getSourceNameForMergeArea", this::suppliers);
        s.onAuth("depot", "TaishiInCargo", this::inCargo);
        s.onAuth("ApiTaishi", "SearchIncomingOrder", r -> {
            JSONObject n = r.store().find("delivery_notes", "deliveryNo", r.p("DeliveryNo"));
            if (n == null) {
                return Reply.ok().put("DeliveryNote", "").put("Users", new JSONArray());
            }
            JSONObject note = (JSONObject) n.clone();
            note.remove("groupUser");
            return Reply.ok().put("DeliveryNote", note).put("Users", n.get("groupUser"));
        });
        s.onAuth("ApiTaishi", "IncomingOrder", this::dispatch);
        s.onAuth("ApiTaishi", "ReIncomingOrder", r -> {
            JSONObject n = r.store().find("delivery_notes", "deliveryNo", r.p("DeliveryNo"));
            if (n == null || n.getIntValue("status") != 1) {
                return Reply.fail("-1", "出货单 " + r.p("DeliveryNo") + (n == null ? " 不存在" : " 已交单"));
            }
            n.put("status", 2);
            n.put("reIndate", now());
            try {
                n.put("usedMinutes", (new Date().getTime() - TIME.parse(n.getString("pddate")).getTime()) / 60000);
            } catch (ParseException e) {
                n.put("usedMinutes", 0);
            }
            return Reply.ok();
        });
        s.onAuth("ApiTaishi", "SearchIncomingOrderList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject n : r.store().table("delivery_notes")) {
                if (n.getString("deliveryNo").contains(r.p("DeliveryNo", ""))) {
                    out.add(n);
                }
            }
            return Reply.raw(out);
        });
        s.on("HouseInterface", "queryGtmcStock", this::gtmcStock);
        s.on("HouseInterface", "QueryGTMCOrderByNo", r -> {
            JSONObject g = r.store().find("gtmc_orders", "TakeNo", r.p("TakeNo"));
            if (g == null) {
                return wms(false, "提货单 " + r.p("TakeNo") + " 不存在");
            }
            JSONObject order = (JSONObject) g.clone();
            JSONArray details = new JSONArray();
            for (Object o : g.getJSONArray("orderDetail")) {
                JSONObject d = (JSONObject) ((JSONObject) o).clone();
                int[] n = onHand(r.store(), g.getString("houseID"), d.getString("goodsCode"));
                d.put("stock", n[0]);
                d.put("noStock", n[1]);
                details.add(d);
            }
            order.put("orderDetail", details);
            return wms(true, "").put("CargoGtmcProOrderEntity", order);
        });
        s.on("HouseInterface", "SaveGTMCImportData", this::importOrder);
    }

    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** The suppliers {SourceName, SourceCode} of an area (all without mergearea). */
    private Object suppliers(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : r.store().table("suppliers")) {
            if (r.p("mergearea") == null || r.p("mergearea").equals(o.getString("mergearea"))) {
                out.add(DepotPart.row("SourceName", o.getString("SourceName"), "SourceCode", o.getString("SourceCode")));
            }
        }
        return Reply.ok(out);
    }

    /**
     * TaishiInCargo: receives one piece (barcode) of goods goodscode of inbound order orderno
     * into house depotname, at location partname when one was scanned. -300: barcode received
     * before. Answers the line's pid and the number still to receive.
     */
    private Object inCargo(Req r) {
        Store s = r.store();
        JSONObject order = s.find("inbound_orders", "uid", r.p("orderno"));
        if (order == null || !order.getString("mergearea").equals(r.p("mergearea"))) {
            return Reply.fail("-1", "入库单 " + r.p("orderno") + " 不存在");
        }
        JSONObject line = null;
        for (JSONObject l : s.where("inbound_lines", "uid", r.p("orderno"))) {
            line = r.p("goodscode", "").equals(l.getString("goodscode")) ? l : line;
        }
        JSONObject house = s.find("houses", "house", r.p("depotname"));
        JSONObject c = house == null ? null : DepotPart.container(s, house.getString("houseid"), r.p("partname"));
        if (line == null) {
            return Reply.fail("-1", "入库单 " + r.p("orderno") + " 没有品番 " + r.p("goodscode"));
        } else if (house == null || (c == null && !r.p("partname", "").isEmpty())) {
            return Reply.fail("-1", "库位 " + r.p("partname") + " 不在仓库 " + r.p("depotname"));
        } else if (s.find("stock", "barcode", r.p("barcode")) != null) {
            return Reply.fail("-300", "条码 " + r.p("barcode") + " 已入库");
        } else if (line.getIntValue("received") >= line.getIntValue("number")) {
            return Reply.fail("-1", "品番 " + r.p("goodscode") + " 已收满 " + line.getIntValue("number") + " 件");
        }
        JSONObject st = (JSONObject) line.clone();
        for (String k : new String[]{"number", "labelled", "received"}) {
            st.remove(k);
        }
        st.put("barcode", r.p("barcode"));
        st.put("area", order.getString("mergearea"));
        st.put("indate", DepotPart.today());
        st.put("state", DepotPart.IN);
        st.put("number", r.p("incargonum", "1"));
        st.put("inuser", r.user());
        st.put("houseid", house.getString("houseid"));
        st.put("depotname", house.getString("house"));
        st.put("district", "");
        st.put("partname", "");
        if (c != null) {
            DepotPart.place(s, st, c);
        }
        s.table("stock").add(st);
        DepotPart.bump(line, "received", 1);
        int open = line.getIntValue("number") - line.getIntValue("received");
        return Reply.ok(new JSONObject[]{DepotPart.row("pid", line.getString("pid"), "Number", String.valueOf(open))});
    }

    /** IncomingOrder: registers a delivery note as dispatched. -300: registered before. */
    private Object dispatch(Req r) {
        JSONObject o = r.json();
        String no = o == null ? "" : o.getString("deliveryNo");
        if (no == null || no.isEmpty()) {
            return Reply.fail("-1", "出货单号不能为空");
        }
        JSONObject n = r.store().find("delivery_notes", "deliveryNo", no);
        if (n != null) {
            return Reply.fail("-300", "出货单 " + no + " 已于 " + n.getString("pddate") + " 派单");
        }
        n = (JSONObject) o.clone();
        n.put("status", 1);
        n.put("pddate", now());
        n.put("pdInuser", r.user());
        n.put("reIndate", "");
        n.put("usedMinutes", 0);
        r.store().table("delivery_notes").add(n);
        return Reply.ok();
    }

    /**
     * queryGtmcStock: the in-stock goods at the locations of house HouseID under areas
     * FirstAreaID and ParentAreaID, one row per location, goods code and batch, filtered by
     * GoodsCode, ContainerCode and the supplier's SourceCode.
     */
    private Object gtmcStock(Req r) {
        Store s = r.store();
        if (s.find("houses", "houseid", r.p("HouseID")) == null) {
            return wms(false, "仓库 " + r.p("HouseID") + " 不存在");
        }
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject st : s.where("stock", "houseid", r.p("HouseID"))) {
            JSONObject c = DepotPart.container(s, r.p("HouseID"), st.getString("partname"));
            JSONObject sup = s.find("suppliers", "SourceName", st.getString("source"));
            if (!DepotPart.IN.equals(st.getString("state")) || c == null || !under(s, c, r.p("FirstAreaID"))
                    || !under(s, c, r.p("ParentAreaID")) || !fits(r.p("GoodsCode"), st.getString("goodscode"))
                    || !fits(r.p("ContainerCode"), st.getString("partname"))
                    || !fits(r.p("SourceCode"), sup == null ? null : sup.getString("SourceCode"))) {
                continue;
            }
            JSONObject row = rows.computeIfAbsent(st.getString("partname") + "|" + st.getString("goodscode") + "|"
                    + st.getString("batch"), k -> DepotPart.row("ContainerGoodsID",
                    c.getIntValue("containerid") * 100000 + st.getIntValue("pid"), "ProductID", st.getIntValue("pid"),
                    "TypeName", st.getString("type"), "goodscode", st.getString("goodscode"), "specs",
                    st.getString("specs"), "ContainerCode", st.getString("partname"), "StockNum", 0,
                    "Batch", st.getString("batch"), "InHouseTime", st.getString("indate")));
            row.put("StockNum", row.getIntValue("StockNum") + 1);
        }
        return wms(true, "").put("cargoList", new ArrayList<>(rows.values()));
    }

    /**
     * SaveGTMCImportData: imports an open pickup order. With every line in stock it becomes an
     * outbound order of the order's area (status "1"), else it is marked short (status "2").
     */
    private Object importOrder(Req r) {
        Store s = r.store();
        JSONObject g = s.find("gtmc_orders", "TakeNo", r.p("TakeNo"));
        if (g == null || !"0".equals(g.getString("orderStatus"))) {
            return wms(false, "提货单 " + r.p("TakeNo") + (g == null ? " 不存在" : " 已导入，不能重复开单"));
        }
        boolean inStock = true;
        for (Object o : g.getJSONArray("orderDetail")) {
            int[] n = onHand(s, g.getString("houseID"), ((JSONObject) o).getString("goodsCode"));
            inStock &= ((JSONObject) o).getIntValue("piece") <= n[0] + n[1];
        }
        g.put("oPName", r.p("UserID"));
        g.put("oPDATE", now());
        g.put("orderStatus", inStock ? "1" : "2");
        if (!inStock) {
            return wms(true, "库存不足，已转为缺货单");
        }
        JSONObject out = DepotPart.row("awbno", g.getString("TakeNo"), "mergearea", g.getString("mergearea"),
                "indate", DepotPart.today(), "css", "1", "sourceName", g.getString("sourceName"));
        for (String k : new String[]{"fdep", "fdest", "zfdest", "toname", "totel", "toaddress", "pass", "costtype",
                "guestid", "todang", "cline"}) {
            out.put(k, g.getString(k) == null ? "" : g.getString(k));
        }
        s.table("outbound_orders").add(out);
        for (Object o : g.getJSONArray("orderDetail")) {
            JSONObject d = (JSONObject) o;
            s.table("outbound_lines").add(DepotPart.row("productid", g.getString("TakeNo") + "-" + d.getString("deID"),
                    "awbno", g.getString("TakeNo"), "orderno", g.getString("gtmcNo"), "goodscode",
                    d.getString("goodsCode"), "specs", d.getString("specs"), "number", d.getIntValue("piece")));
        }
        return wms(true, "");
    }

    /** In-stock pieces of a goods code in a house: {at a location, without one}. */
    private static int[] onHand(Store s, String houseid, String goodscode) {
        int[] n = new int[2];
        for (JSONObject st : s.where("stock", "goodscode", goodscode)) {
            if (DepotPart.IN.equals(st.getString("state")) && houseid.equals(st.getString("houseid"))) {
                n["".equals(st.getString("partname")) ? 1 : 0]++;
            }
        }
        return n;
    }

    /** True when area is empty or is the location's area or one above it. */
    private static boolean under(Store s, JSONObject c, String area) {
        for (JSONObject a = s.find("cargo_areas", "id", c.getString("parentid")); a != null;
             a = s.find("cargo_areas", "id", a.getString("parentid"))) {
            if (a.getString("id").equals(area)) {
                return true;
            }
        }
        return area == null || area.isEmpty();
    }

    private static boolean fits(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static Reply wms(boolean ok, String message) {
        JSONObject o = new JSONObject(true);
        o.put("Result", ok);
        o.put("Message", message);
        return Reply.raw(o);
    }

    private static String now() {
        return TIME.format(new Date());
    }
}
