/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the warehouse's
 * maintenance products, oil receipts, move orders (depot.ashx and the WMS host), purchase orders
 * and customer pick-up orders.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The actions only these warehouse screens use, over {@link DepotPart}'s tables and its own
 * (seed data/warehouseb.json; its maintenance warehouse, areas and bills go into DepotPart's
 * tables):
 * <ul>
 * <li>Maintenance products (养护品) and oil (油品) are {@code inbound_lines} of type 养护品 / 油品
 *     with name, unit, weight, volume. A maintenance label is a {@code stock} row (type 养护品,
 *     state 待入库) made by SaveDataForMaintain; SaveProductProcurement (DepotPart) stores it.
 *     OilInScan receives one piece of the line whose goodscode is the scanned code.</li>
 * <li>{@code move_orders} {MoveNo, OldHouseID, OldHouseName, NewHouseID, NewHouseName, MoveNum,
 *     MoveStatus (0 open, 1 moving, 2 moved), OPID, OP_DATE (yyyy-MM-dd HH:mm:ss), totel,
 *     toaddress}, {@code move_order_goods} {MoveNo, ContainerGoodsID, ProductID, ContainerCode,
 *     GoodsCode, Specs, Figure, LoadIndex, SpeedLevel, Batch, Piece, ScanNum (out), NewPiece
 *     (in)} and {@code move_order_tags} {MoveNo, TagCode, ContainerGoodsID, state 已出库 / 已入库}:
 *     a tag goes out of the old house (stock state 移库中), then into a location of the new.</li>
 * <li>{@code tc_orders} {Fpno, Guestid, GuestName, Pname, Num, Cost, State, Awbno, Area, indate,
 *     List[{Model, Specification, Figure, Batch, Number}]}: purchase orders; DLSaveAwbno bills one.</li>
 * <li>{@code takegoods_orders}: the TakeGoods fields with details; updateStatus confirms one.</li>
 * </ul>
 */
public class WarehouseBPart implements Part {
    static final String MAINTAIN = "养护品";
    static final String MOVING = "移库中";

    @Override
    public void register(Server s) {
        for (JSONObject o : s.store().table("move_orders")) {
            o.putIfAbsent("OP_DATE", DepotPart.today() + " 08:30:00");
        }
        for (JSONObject o : s.store().table("tc_orders")) {
            o.putIfAbsent("indate", DepotPart.today());
        }
        s.onAuth("depot", "GetMaintainArea", r -> {
            Set<String> areas = new LinkedHashSet<>();
            for (JSONObject o : maintainOrders(r.store(), null)) {
                String d = o.getString("indate");
                if (d.compareTo("20" + r.p("sdate", "")) >= 0 && d.compareTo("20" + r.p("edate", "")) <= 0) {
                    areas.add(o.getString("mergearea"));
                }
            }
            List<JSONObject> out = new ArrayList<>();
            areas.forEach(a -> out.add(DepotPart.row("mergearea", a)));
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetInordernoDataForMaintain", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : maintainOrders(r.store(), r.p("marea"))) {
                out.add(DepotPart.row("inorderno", o.getString("uid")));
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetModelDataForMaintain", r -> {
            JSONObject o = inbound(r.store(), r.p("inorderno"), r.p("marea"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : o == null ? new ArrayList<JSONObject>() : maintainLines(r.store(), o)) {
                out.add(DepotPart.row("area", o.getString("mergearea"), "indate", o.getString("indate"), "model", l.getString("model")));
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetInfoDataForMaintain", r -> {
            JSONObject l = maintainLine(r, r.p("inorderno"), r.p("marea"));
            return l == null ? Reply.fail("-1", "来货单 " + r.p("inorderno") + " 没有型号 " + r.p("model"))
                    : Reply.ok(new JSONObject[]{pick(l, "batch", "name", "unit", "weight", "volume", "model", "brand")});
        });
        s.onAuth("depot", "SaveDataForMaintain", this::newMaintainLabel);
        s.onAuth("depot", "GetMaintainInfo", r -> {
            JSONObject st = maintainStock(r);
            return st == null ? Reply.fail("-1", "没有养护品条码 " + r.p("barcode"))
                    : Reply.ok(new JSONObject[]{pick(st, "batch", "name", "unit", "weight", "volume", "model", "indate", "uid")});
        });
        s.onAuth("depot", "GetMaintaiInfo", r -> {
            JSONObject st = maintainStock(r);
            JSONObject h = r.store().find("houses", "house", r.p("depotname"));
            if (st == null || h == null) {
                return Reply.fail("-1", st == null ? "没有养护品条码 " + r.p("barcode") : "没有仓库 " + r.p("depotname"));
            }
            boolean here = DepotPart.IN.equals(st.getString("state")) && h.getString("houseid").equals(st.getString("houseid"))
                    && r.p("partname", "").equals(st.getString("partname"));
            return Reply.ok(new JSONObject[]{DepotPart.row("batch", st.getString("batch"), "pName", st.getString("name"),
                    "unit", st.getString("unit"), "weight", st.getString("weight"), "Volume", st.getString("volume"),
                    "Piece", here ? st.getString("number") : "0", "types", st.getString("type"), "Model", st.getString("model"))});
        });
        s.onAuth("depot", "OilInScan", r -> {
            if (inbound(r.store(), r.p("uid"), r.p("mergearea")) == null) {
                return Reply.fail("-1", "来货单 " + r.p("uid") + " 不存在");
            }
            for (JSONObject l : r.store().where("inbound_lines", "uid", r.p("uid"))) {
                if (l.getString("goodscode").equals(r.p("barcode"))) {
                    if (l.getIntValue("labelled") >= l.getIntValue("number")) {
                        return Reply.fail("-300", "条码 " + r.p("barcode") + " 已收齐");
                    }
                    DepotPart.bump(l, "labelled", 1);
                    DepotPart.bump(l, "received", 1);
                    return Reply.ok();
                }
            }
            return Reply.fail("-1", "条码 " + r.p("barcode") + " 不是来货单 " + r.p("uid") + " 的货");
        });
        s.onAuth("depot", "ScanMoveOrderOutOK", this::moveOut);
        s.on("HouseInterface", "QueryMoveOrderData", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.store().table("move_orders")) {
                String d = o.getString("OP_DATE").substring(0, 10);
                boolean house = r.p("HouseID") == null || r.p("HouseID").equals(o.getString("OldHouseID"))
                        || r.p("HouseID").equals(o.getString("NewHouseID"));
                if (house && d.compareTo(r.p("StartDate", "").trim().split(" ")[0]) >= 0
                        && d.compareTo(r.p("EndDate", "").trim().split(" ")[0]) <= 0) {
                    out.add(o);
                }
            }
            return Reply.raw(out);
        });
        s.on("HouseInterface", "QueryMoveOrderGoodsList", r -> Reply.raw(r.store().where("move_order_goods", "MoveNo", r.p("MoveNo"))));
        s.on("HouseInterface", "ScanMoveOrderInCargo", this::moveIn);
        s.on("HouseInterface", "QueryAllProductSource", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : r.store().table("suppliers")) {
                out.add(pick(p, "Source", "SourceName"));
            }
            return Reply.raw(out);
        });
        s.onAuth("depot", "getDLAreaForMerger", r -> {
            Set<String> areas = new LinkedHashSet<>();
            r.store().table("tc_orders").forEach(o -> areas.add(o.getString("Area")));
            List<JSONObject> out = new ArrayList<>();
            areas.forEach(a -> out.add(DepotPart.row("Mergearea", a)));
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetproductOrder", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.store().where("tc_orders", "Area", r.p("mergeArea"))) {
                String d = o.getString("indate");
                boolean billed = !o.getString("Awbno").isEmpty();
                if (billed == "1".equals(r.p("isawbno")) && d.compareTo("20" + r.p("sdate", "")) >= 0
                        && d.compareTo("20" + r.p("edate", "")) <= 0) {
                    out.add(o);
                }
            }
            return Reply.ok().put("Data", out);
        });
        s.onAuth("depot", "DLSaveAwbno", r -> {
            JSONObject o = r.store().find("tc_orders", "Fpno", r.p("fpno"));
            if (o == null || !o.getString("Area").equals(r.p("mergeArea"))) {
                return Reply.fail("-1", "没有订单 " + r.p("fpno"));
            }
            if (!o.getString("Awbno").isEmpty()) {
                return Reply.fail("-300", "订单 " + r.p("fpno") + " 已开单，运单号 " + o.getString("Awbno"));
            }
            long no = 8800000001L;
            while (r.store().find("tc_orders", "Awbno", no) != null) {
                no++;
            }
            o.put("Awbno", String.valueOf(no));
            o.put("State", "已开单");
            o.put("inuser", r.user());
            return Reply.ok();
        });
        s.onAuth("takegoods", "getByOrderNo", r -> {
            JSONObject o = r.store().find("takegoods_orders", "OrderNO", r.p("OrderNo"));
            return o == null ? Reply.fail("-1", "提货单 " + r.p("OrderNo") + " 不存在") : Reply.ok(o);
        });
        s.onAuth("takegoods", "updateStatus", r -> {
            JSONObject o = r.store().find("takegoods_orders", "OrderNO", r.p("OrderNo"));
            if (o == null || o.getIntValue("PurchaserStatus") != 0) {
                return Reply.fail("-1", "提货单 " + r.p("OrderNo") + (o == null ? " 不存在" : " 已确认"));
            }
            o.put("PurchaserStatus", 1);
            o.put("ConfirmUser", r.user());
            return Reply.ok();
        });
    }

    /** SaveDataForMaintain: a label (stock row, 待入库) for one piece of the order's model; answers BarCode. */
    private Object newMaintainLabel(Req r) {
        JSONObject l = maintainLine(r, r.p("uid"), r.p("Mergearea"));
        if (l == null || l.getIntValue("labelled") >= l.getIntValue("number")) {
            return Reply.fail("-1", l == null ? "来货单 " + r.p("uid") + " 没有型号 " + r.p("model")
                    : "型号 " + r.p("model") + " 已全部贴标");
        }
        String prefix = "M" + DepotPart.today().replace("-", "").substring(2);
        int n = 1;
        while (r.store().find("stock", "barcode", prefix + String.format("%04d", n)) != null) {
            n++;
        }
        JSONObject st = DepotPart.row("barcode", prefix + String.format("%04d", n), "pid", l.getString("pid"),
                "uid", l.getString("uid"), "area", r.p("Mergearea"), "type", r.p("types"), "brand", l.getString("brand"),
                "specs", l.getString("specs"), "model", l.getString("model"), "name", r.p("name"), "unit", r.p("unit"),
                "weight", r.p("weight"), "volume", r.p("volume"), "batch", r.p("Batch"), "indate", DepotPart.today(),
                "state", DepotPart.LABELLED, "inuser", r.user());
        r.store().table("stock").add(st);
        DepotPart.bump(l, "labelled", 1);
        return Reply.ok().put("BarCode", st.getString("barcode"));
    }

    /** ScanMoveOrderOutOK: scans a tag out of the move order's old house; answers its transport label. */
    private Object moveOut(Req r) {
        Store s = r.store();
        JSONObject o = s.find("move_orders", "MoveNo", r.p("MoveNo"));
        JSONObject st = s.find("stock", "barcode", r.p("TagCode"));
        String no = "";
        if (o == null) {
            no = "移库单 " + r.p("MoveNo") + " 不存在";
        } else if (tag(s, r.p("MoveNo"), r.p("TagCode")) != null) {
            no = "条码 " + r.p("TagCode") + " 已扫描";
        } else if (st == null || !DepotPart.IN.equals(st.getString("state")) || !st.getString("houseid").equals(o.getString("OldHouseID"))) {
            no = "条码 " + r.p("TagCode") + " 不在" + o.getString("OldHouseName");
        }
        JSONObject line = null;
        for (JSONObject g : no.isEmpty() ? s.where("move_order_goods", "MoveNo", r.p("MoveNo")) : new ArrayList<JSONObject>()) {
            if (line == null && g.getString("ContainerCode").equals(st.getString("partname"))
                    && g.getString("GoodsCode").equals(st.getString("goodscode")) && g.getIntValue("ScanNum") < g.getIntValue("Piece")) {
                line = g;
            }
        }
        if (line == null) {
            no = no.isEmpty() ? "条码 " + r.p("TagCode") + " 不是移库单 " + r.p("MoveNo") + " 待出的货" : no;
            return Reply.fail("-1", no).put("Message", no);
        }
        DepotPart.bump(line, "ScanNum", 1);
        st.put("state", MOVING);
        o.put("MoveStatus", Math.max(1, o.getIntValue("MoveStatus")));
        int pc = s.where("move_order_tags", "MoveNo", r.p("MoveNo")).size() + 1;
        String parcel = o.getString("MoveNo") + String.format("%03d", pc);
        s.table("move_order_tags").add(DepotPart.row("MoveNo", o.getString("MoveNo"), "TagCode", r.p("TagCode"),
                "ContainerGoodsID", line.getLongValue("ContainerGoodsID"), "parcel", parcel, "state", "已出库", "outuser", r.user()));
        JSONObject label = DepotPart.row("awbno", o.getString("MoveNo"), "barcode", parcel,
                "fdep", dept(s, o.getString("OldHouseID")), "fdest", dept(s, o.getString("NewHouseID")),
                "zfdest", dept(s, o.getString("NewHouseID")), "toname", o.getString("NewHouseName"), "totel", o.getString("totel"),
                "pass", "汽运", "costtype", "移库", "guestid", o.getString("OldHouseName"), "todang", o.getString("NewHouseName"),
                "toaddress", o.getString("toaddress"), "pc", String.valueOf(pc), "vpc", o.getString("MoveNum"), "cline", "");
        return Reply.ok(new JSONObject[]{label}).put("ContainerGoodsID", line.getLongValue("ContainerGoodsID"))
                .put("ScanNum", line.getIntValue("ScanNum"));
    }

    /** ScanMoveOrderInCargo: puts a tag scanned out for the move order into a location of house HouseID. */
    private Object moveIn(Req r) {
        Store s = r.store();
        JSONObject o = s.find("move_orders", "MoveNo", r.p("MoveNo"));
        JSONObject c = DepotPart.container(s, r.p("HouseID"), r.p("ContainerCode"));
        JSONObject t = tag(s, r.p("MoveNo"), r.p("TagCode"));
        String no = o == null ? "移库单 " + r.p("MoveNo") + " 不存在"
                : !o.getString("NewHouseID").equals(r.p("HouseID")) || c == null ? "库位 " + r.p("ContainerCode") + " 不在" + o.getString("NewHouseName")
                : t == null ? "条码 " + r.p("TagCode") + " 没有在移库单 " + r.p("MoveNo") + " 出库"
                : !"已出库".equals(t.getString("state")) ? "条码 " + r.p("TagCode") + " 已入库" : "";
        if (!no.isEmpty()) {
            return Reply.raw(DepotPart.row("Result", false, "ContainerGoodsID", 0, "ScanNum", 0, "Message", no));
        }
        JSONObject line = s.find("move_order_goods", "ContainerGoodsID", t.getString("ContainerGoodsID"));
        DepotPart.bump(line, "NewPiece", 1);
        line.put("NewContainerID", c.getIntValue("containerid"));
        t.put("state", "已入库");
        t.put("inuser", r.p("UserID"));
        JSONObject st = s.find("stock", "barcode", r.p("TagCode"));
        st.put("state", DepotPart.IN);
        DepotPart.place(s, st, c);
        boolean done = true;
        for (JSONObject g : s.where("move_order_goods", "MoveNo", r.p("MoveNo"))) {
            done &= g.getIntValue("NewPiece") >= g.getIntValue("Piece");
        }
        o.put("MoveStatus", done ? 2 : 1);
        return Reply.raw(DepotPart.row("Result", true, "ContainerGoodsID", line.getLongValue("ContainerGoodsID"),
                "ScanNum", line.getIntValue("NewPiece"), "Message", ""));
    }

    /** Inbound orders with maintenance lines still to label, of area (null: any). */
    private static List<JSONObject> maintainOrders(Store s, String area) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.table("inbound_orders")) {
            boolean open = false;
            for (JSONObject l : maintainLines(s, o)) {
                open |= l.getIntValue("labelled") < l.getIntValue("number");
            }
            if (open && (area == null || area.equals(o.getString("mergearea")))) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JSONObject> maintainLines(Store s, JSONObject order) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : s.where("inbound_lines", "uid", order.getString("uid"))) {
            if (MAINTAIN.equals(l.getString("type"))) {
                out.add(l);
            }
        }
        return out;
    }

    /** The inbound order uid of area, or null. */
    private static JSONObject inbound(Store s, String uid, String area) {
        JSONObject o = s.find("inbound_orders", "uid", uid);
        return o != null && o.getString("mergearea").equals(area) ? o : null;
    }

    /** The maintenance line of model {@code model} on order uid of area, or null. */
    private static JSONObject maintainLine(Req r, String uid, String area) {
        JSONObject o = inbound(r.store(), uid, area);
        for (JSONObject l : o == null ? new ArrayList<JSONObject>() : maintainLines(r.store(), o)) {
            if (l.getString("model").equals(r.p("model"))) {
                return l;
            }
        }
        return null;
    }

    private static JSONObject maintainStock(Req r) {
        JSONObject st = r.store().find("stock", "barcode", r.p("barcode"));
        return st != null && MAINTAIN.equals(st.getString("type")) ? st : null;
    }

    private static JSONObject tag(Store s, String moveNo, String tagCode) {
        for (JSONObject t : s.where("move_order_tags", "TagCode", tagCode)) {
            if (t.getString("MoveNo").equals(moveNo)) {
                return t;
            }
        }
        return null;
    }

    private static String dept(Store s, String houseid) {
        JSONObject h = s.find("houses", "houseid", houseid);
        return h == null ? "" : h.getString("dept");
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.getString(k) == null ? "" : from.getString(k));
        }
        return o;
    }
}
