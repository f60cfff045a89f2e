/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the warehouse
 * (depot.ashx) actions that screens of several warehouse parts share.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The warehouse's data (seed data/depot.json) and the depot.ashx actions over it. Tables and
 * their row keys (other warehouse parts use the same tables and keys):
 * <ul>
 * <li>{@code depot_areas} {area, clientid}: the warehouse's clients ("area", "mergearea");
 *     clientid goes out as UpClientID (6 adds a product label on outbound).</li>
 * <li>{@code houses} {houseid, house, dept, clients, prefix}: warehouses; dept is the
 *     department (the app's coname) that runs it, clients the comma list of areas it stores,
 *     prefix the start of its location codes (GetCargoAreaCode lists all prefixes).</li>
 * <li>{@code cargo_areas} {id, houseid, parentid, name}: zones (parentid 0), the shelves under a
 *     zone and the levels under a shelf.</li>
 * <li>{@code containers} {containerid, containercode, houseid, parentid, containerType,
 *     maxPiece, maxVolume, remark}: storage locations (库位) on a level.</li>
 * <li>{@code suppliers} {Source, SourceName, SourceCode, mergearea}.</li>
 * <li>{@code inbound_orders} {uid, mergearea, source, indate} and {@code inbound_lines} {pid,
 *     uid, type, brand, specs, model, figure, goodscode, batch, loadindex, speedlevel, number,
 *     labelled, received, source, sourceOrderNo, belongMonth, orderType, BelongDepart,
 *     ProductName, CarModel, Manufacturer, Seller, SellerAddress, Servicer, BrandCode}: number
 *     planned, labelled = labels made, received = put into a location.</li>
 * <li>{@code stock} {barcode, pid, uid, area, type, brand, specs, model, figure, goodscode,
 *     batch, loadindex, speedlevel, tyrecode, UUID, indate, state, houseid, depotname, district,
 *     partname, number, awbno, productid, parcel} plus the product keys of its inbound line: one
 *     row per labelled item, state {@link #LABELLED}, {@link #IN} (in location partname of house
 *     houseid; depotname is the house's name, district its zone) or {@link #OUT} (shipped on
 *     awbno for outbound line productid; parcel is its transport-label barcode).</li>
 * <li>{@code outbound_orders} {awbno, mergearea, indate, css, fdep, fdest, zfdest, toname,
 *     totel, toaddress, pass, costtype, guestid, todang, cline, sourceName} (css "1": picked by
 *     location) and {@code outbound_lines} {productid, awbno, orderno, brand, specs, model,
 *     figure, goodscode, batch, loadindex, speedlevel, number}; a line takes the in-stock items
 *     of the order's area whose product keys equal its non-empty ones.</li>
 * <li>{@code stock_counts} {houseid, containercode, barcode, stocknum, scannum, inuser}: count
 *     scans of a location.</li>
 * <li>{@code move_bills} {MoveNo, OldHouseName, NewHouseName, MoveNum, MoveGoodsList}: Taishi
 *     move bills (GetDataForBill shapes 3-5).</li>
 * </ul>
 * Dates are yyyy-MM-dd; inbound and outbound orders seeded without indate are dated the day the
 * stand-in starts. Lists of houses (GetCargoNameForArea, GetAreaCargo) are those of the user's
 * department (coname).
 */
public class DepotPart implements Part {
    public static final String LABELLED = "待入库";
    public static final String IN = "在库";
    public static final String OUT = "已出库";
    static final String[] PRODUCT = {"brand", "specs", "model", "figure", "goodscode", "batch"};

    @Override
    public void register(Server s) {
        for (String t : new String[]{"inbound_orders", "outbound_orders"}) {
            for (JSONObject o : s.store().table(t)) {
                o.putIfAbsent("indate", today());
            }
        }
        s.onAuth("depot", "GetAreaForMerge", r -> list(r.store().table("depot_areas"), "area", "area"));
        s.onAuth("depot", "GetAreaForProduct", r -> list(r.store().table("depot_areas"), "area", "mergearea"));
        s.onAuth("depot", "GetFrmDangFromAreaAndDate", r -> {
            Map<String, JSONObject> areas = new LinkedHashMap<>();
            for (JSONObject o : inRange(r, r.store().table("outbound_orders"))) {
                areas.put(o.getString("mergearea"), row("Mergearea", o.getString("mergearea")));
            }
            return Reply.ok(new ArrayList<>(areas.values()));
        });
        s.onAuth("depot", "GetDepotNameForArea", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : r.store().table("houses")) {
                if (("," + h.getString("clients") + ",").contains("," + r.p("mergearea") + ",")) {
                    out.add(row("houseid", h.getIntValue("houseid"), "depotname", h.getString("house")));
                }
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetCargoNameForArea", r -> houses(r, "area", "HouseID"));
        s.onAuth("depot", "GetAreaCargo", r -> houses(r, "house", "houseid"));
        s.onAuth("depot", "GetCargoAreaCode", r -> {
            List<String> prefixes = new ArrayList<>();
            for (JSONObject h : r.store().table("houses")) {
                prefixes.add(h.getString("prefix"));
            }
            return Reply.ok().put("areacode", String.join(",", prefixes));
        });
        s.onAuth("depot", "GetUidForMergeArea", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.store().where("inbound_orders", "mergearea", r.p("mergearea"))) {
                boolean open = false;
                for (JSONObject l : r.store().where("inbound_lines", "uid", o.getString("uid"))) {
                    open |= l.getIntValue("received") < l.getIntValue("number");
                }
                if (open && (r.p("source") == null || r.p("source").equals(o.getString("source")))) {
                    out.add(row("uid", o.getString("uid")));
                }
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetDataForBill", this::dataForBill);
        s.onAuth("depot", "SaveProductProcurement", this::stockIn);
        s.onAuth("depot", "MoveCargoScan", r -> {
            JSONObject c = r.store().find("containers", "containercode", r.p("barcode"));
            List<JSONObject> rows = c != null ? inLocation(r.store(), c.getString("houseid"), r.p("barcode"))
                    : r.store().where("stock", "barcode", r.p("barcode"));
            return rows.isEmpty() ? Reply.fail("-1", "没有找到条码 " + r.p("barcode")) : Reply.ok(rows);
        });
        s.onAuth("depot", "SaveMoveCargoScan", r -> {
            JSONObject h = r.store().find("houses", "house", r.p("depotname"));
            JSONObject c = h == null ? null : container(r.store(), h.getString("houseid"), r.p("partname"));
            if (c == null) {
                return Reply.fail("-1", "库位 " + r.p("partname") + " 不在仓库 " + r.p("depotname"));
            }
            List<JSONObject> rows = new ArrayList<>();
            for (String b : r.p("barcode", "").split(",")) {
                JSONObject st = r.store().find("stock", "barcode", b);
                if (st == null || !IN.equals(st.getString("state"))) {
                    return Reply.fail("-1", "条码 " + b + " 不在库");
                }
                rows.add(st);
            }
            for (JSONObject st : rows) {
                place(r.store(), st, c);
            }
            return Reply.ok();
        });
        s.onAuth("depot", "GetAwbnoFromMergearea", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : inRange(r, r.store().where("outbound_orders", "mergearea", r.p("mergearea")))) {
                out.add(row("awbno", o.getString("awbno")));
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetProductWarehouseInfo", this::pickList);
        s.onAuth("depot", "ScanCheckCargo", r -> {
            JSONObject o = order(r);
            if (o != null) {
                for (JSONObject l : r.store().where("outbound_lines", "awbno", o.getString("awbno"))) {
                    for (JSONObject st : available(r.store(), o, l)) {
                        if (r.p("partname", "").equals(st.getString("partname"))) {
                            return Reply.ok();
                        }
                    }
                }
            }
            return Reply.fail("-1", "库位 " + r.p("partname") + " 没有运单 " + r.p("awbno") + " 待出的货");
        });
        s.onAuth("depot", "SaveProductOutbound", this::stockOut);
        s.onAuth("depot", "GetProductListForContainer", r -> {
            if (container(r.store(), r.p("houseid"), r.p("containercode")) == null) {
                return Reply.fail("-1", "库位 " + r.p("containercode") + " 不存在");
            }
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject st : countView(r.store(), r.p("houseid"), r.p("containercode"))) {
                JSONObject g = groups.computeIfAbsent(group(st), k -> row("typename", st.getString("type"),
                        "brand", st.getString("brand"), "model", st.getString("model"), "specs", st.getString("specs"),
                        "figure", st.getString("figure"), "batch", st.getString("batch"), "loadindex",
                        st.getString("loadindex"), "speedlevel", st.getString("speedlevel"), "count", 0, "number", 0));
                boolean here = IN.equals(st.getString("state")) && r.p("containercode").equals(st.getString("partname"));
                g.put("count", g.getIntValue("count") + (here ? 1 : 0));
                g.put("number", g.getIntValue("number") + (counted(r, st) ? 1 : 0));
            }
            return Reply.ok(new ArrayList<>(groups.values()));
        });
        s.onAuth("depot", "ScanInventory", r -> {
            if (container(r.store(), r.p("houseid"), r.p("containercode")) == null) {
                return Reply.fail("-1", "库位 " + r.p("containercode") + " 不存在");
            }
            if (r.store().find("stock", "barcode", r.p("barcode")) == null) {
                return Reply.fail("-1", "没有条码 " + r.p("barcode"));
            }
            if (counted(r, r.store().find("stock", "barcode", r.p("barcode")))) {
                return Reply.fail("-300", "条码 " + r.p("barcode") + " 已盘点");
            }
            r.store().table("stock_counts").add(row("houseid", r.p("houseid"), "containercode", r.p("containercode"),
                    "barcode", r.p("barcode"), "stocknum", r.p("stocknum"), "scannum", r.p("scannum"), "inuser", r.user()));
            return Reply.ok();
        });
        s.onAuth("depot", "DelInventoryReset", r -> {
            r.store().table("stock_counts").removeIf(c -> c.getString("houseid").equals(r.p("houseid"))
                    && c.getString("containercode").equals(r.p("containercode")));
            return Reply.ok();
        });
        s.onAuth("depot", "GetProductListForModel", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject st : countView(r.store(), r.p("houseid"), r.p("containercode"))) {
                boolean here = IN.equals(st.getString("state")) && r.p("containercode").equals(st.getString("partname"));
                if (group(st).equals(String.join("|", r.p("typename"), r.p("brand"), r.p("model"), r.p("specs"),
                        r.p("figure"), r.p("batch"), r.p("loadindex"), r.p("speedlevel")))) {
                    out.add(row("barcode", st.getString("barcode"),
                            "success", !counted(r, st) ? "未盘" : here ? "成功" : "异常"));
                }
            }
            return Reply.ok(out);
        });
    }

    /**
     * GetDataForBill: (5) a JSON array body creates a move bill; (4) moveBillNo lists its lines;
     * (1) mergearea+uid lists the lines still to receive, (2) with the filters brand, specs,
     * model, figure, goodscode (empty = any) the lines still to label; (3) nothing lists the move
     * bills. {@code number} is the count still open.
     */
    private Object dataForBill(Req r) {
        Store st = r.store();
        if (r.body().trim().startsWith("[")) {
            JSONArray items = JSON.parseArray(r.body());
            List<JSONObject> details = new ArrayList<>();
            int no = st.table("move_bills").size() + 1, sum = 0, house = 0;
            for (int i = 0; i < items.size(); i++) {
                JSONObject it = items.getJSONObject(i);
                JSONObject c = st.find("containers", "containercode", it.getString("containerCode"));
                house = c == null ? house : c.getIntValue("houseid");
                sum += it.getIntValue("moveQty");
                if (it.getIntValue("moveQty") > 0) {
                    details.add(row("MoveNo", no, "Piece", it.getIntValue("moveQty"), "ContainerID",
                            c == null ? 0 : c.getIntValue("containerid"), "GoodsCode", it.getString("goodscode"),
                            "specs", it.getString("specs"), "ContainerCode", it.getString("containerCode"),
                            "TypeName", it.getString("typeName")));
                }
            }
            if (sum <= 0) {
                return Reply.fail("-1", "请填写移库数量");
            }
            st.table("move_bills").add(row("MoveNo", no, "OldHouseName", house, "NewHouseName", "",
                    "MoveNum", sum, "MoveGoodsList", details, "inuser", r.user()));
            return Reply.ok();
        }
        if (r.p("moveBillNo") != null) {
            JSONObject bill = st.find("move_bills", "MoveNo", r.p("moveBillNo"));
            return bill == null ? Reply.fail("-1", "移库单 " + r.p("moveBillNo") + " 不存在")
                    : Reply.ok(bill.get("MoveGoodsList"));
        }
        if (r.p("uid") == null) {
            return Reply.ok(st.table("move_bills"));
        }
        JSONObject order = st.find("inbound_orders", "uid", r.p("uid"));
        if (order == null || !order.getString("mergearea").equals(r.p("mergearea"))) {
            return Reply.fail("-1", "入库单 " + r.p("uid") + " 不存在");
        }
        boolean label = r.p("brand") != null;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : st.where("inbound_lines", "uid", r.p("uid"))) {
            int open = l.getIntValue("number") - l.getIntValue(label ? "labelled" : "received");
            boolean keep = open > 0;
            for (String k : new String[]{"brand", "specs", "model", "figure", "goodscode"}) {
                keep &= r.p(k, "").isEmpty() || r.p(k).equals(l.getString(k));
            }
            if (keep) {
                JSONObject o = (JSONObject) l.clone();
                o.put("number", String.valueOf(open));
                o.put("area", order.getString("mergearea"));
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /**
     * SaveProductProcurement: puts a labelled item of area mergearea into location partname of
     * house depotname (number = incargonum, quality TyreModel/QalityRemark); with isdel=是 takes
     * an item back out of that location. Answers the item's row.
     */
    private Object stockIn(Req r) {
        Store s = r.store();
        JSONObject h = s.find("houses", "house", r.p("depotname"));
        JSONObject c = h == null ? null : container(s, h.getString("houseid"), r.p("partname"));
        JSONObject st = s.find("stock", "barcode", r.p("barcode"));
        if (c == null) {
            return Reply.fail("-1", "库位 " + r.p("partname") + " 不在仓库 " + r.p("depotname"));
        }
        if (st == null || !st.getString("area").equals(r.p("mergearea"))) {
            return Reply.fail("-1", "条码 " + r.p("barcode") + " 不是" + r.p("mergearea") + "的货");
        }
        JSONObject line = s.find("inbound_lines", "pid", st.getString("pid"));
        if ("是".equals(r.p("isdel"))) {
            if (!IN.equals(st.getString("state")) || !r.p("partname").equals(st.getString("partname"))) {
                return Reply.fail("-1", "条码 " + r.p("barcode") + " 不在库位 " + r.p("partname"));
            }
            st.put("state", LABELLED);
            for (String k : new String[]{"houseid", "depotname", "district", "partname"}) {
                st.put(k, "");
            }
            bump(line, "received", -1);
            return Reply.ok(new JSONObject[]{st});
        }
        if (!LABELLED.equals(st.getString("state"))) {
            return Reply.fail("-300", "条码 " + r.p("barcode") + " " + st.getString("state"));
        }
        st.put("state", IN);
        st.put("number", r.p("incargonum", "1"));
        st.put("TyreModel", r.p("TyreModel", ""));
        st.put("QalityRemark", r.p("QalityRemark", ""));
        st.put("inuser", r.user());
        place(s, st, c);
        bump(line, "received", 1);
        return Reply.ok(new JSONObject[]{st});
    }

    /** GetProductWarehouseInfo: the order's lines, where to pick them and "shipped/planned". */
    private Object pickList(Req r) {
        JSONObject o = order(r);
        if (o == null) {
            return Reply.fail("-1", "没有运单 " + r.p("awbno"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : r.store().where("outbound_lines", "awbno", o.getString("awbno"))) {
            List<JSONObject> from = available(r.store(), o, l);
            from.addAll(shipped(r.store(), l));
            JSONObject at = from.isEmpty() ? new JSONObject() : from.get(0);
            JSONObject p = (JSONObject) l.clone();
            p.put("sourceName", o.getString("sourceName"));
            p.put("depotname", at.getString("depotname"));
            p.put("part", at.getString("district"));
            p.put("partname", at.getString("partname"));
            p.put("number", shipped(r.store(), l).size() + "/" + l.getIntValue("number"));
            out.add(p);
        }
        return Reply.ok(out).put("css", o.getString("css") == null ? "0" : o.getString("css"))
                .put("outpcs", String.valueOf(outCount(r.store(), o)));
    }

    /**
     * SaveProductOutbound: ships an in-stock item on an order line that still needs it (outtype 0:
     * from location partname only); reprint=1 repeats the label of an item already shipped on
     * this order. Answers outpcs, Piece, ProductTagInfo and one transport label row.
     */
    private Object stockOut(Req r) {
        Store s = r.store();
        JSONObject o = order(r);
        JSONObject st = s.find("stock", "barcode", r.p("barcode"));
        if (o == null || st == null) {
            return Reply.fail("-1", o == null ? "没有运单 " + r.p("awbno") : "没有条码 " + r.p("barcode"));
        }
        String piece = "0";
        if (OUT.equals(st.getString("state")) && o.getString("awbno").equals(st.getString("awbno"))) {
            if (!"1".equals(r.p("reprint"))) {
                return Reply.fail("-300", "条码 " + r.p("barcode") + " 已出库，补打请选择补打");
            }
        } else if (!IN.equals(st.getString("state"))) {
            return Reply.fail("-1", "条码 " + r.p("barcode") + " " + st.getString("state"));
        } else if ("0".equals(r.p("outtype")) && !st.getString("partname").equals(r.p("partname"))) {
            return Reply.fail("-1", "条码 " + r.p("barcode") + " 不在库位 " + r.p("partname"));
        } else {
            JSONObject line = null;
            for (JSONObject l : s.where("outbound_lines", "awbno", o.getString("awbno"))) {
                if (line == null && shipped(s, l).size() < l.getIntValue("number") && available(s, o, l).contains(st)) {
                    line = l;
                }
            }
            if (line == null) {
                return Reply.fail("-1", "条码 " + r.p("barcode") + " 不是运单 " + r.p("awbno") + " 待出的货");
            }
            int pc = outCount(s, o) + 1;
            st.put("state", OUT);
            st.put("awbno", o.getString("awbno"));
            st.put("productid", line.getString("productid"));
            st.put("parcel", o.getString("awbno") + String.format("%03d", pc));
            st.put("pc", String.valueOf(pc));
            st.put("outdate", today());
            piece = "1";
        }
        JSONObject label = (JSONObject) o.clone();
        label.put("barcode", st.getString("parcel"));
        label.put("pc", st.getString("pc"));
        label.put("vpc", String.valueOf(pieces(s, o)));
        JSONObject area = s.find("depot_areas", "area", o.getString("mergearea"));
        JSONObject tag = row("GoodsCode", st.getString("goodscode"), "Model", st.getString("model"),
                "Figure", st.getString("figure"), "Specs", st.getString("specs"), "LoadIndex", st.getString("loadindex"),
                "SpeedLevel", st.getString("speedlevel"), "Batch", st.getString("batch"),
                "BrandCode", st.getString("BrandCode"),
                "ProductName", st.getString("ProductName"), "CarModel", st.getString("CarModel"),
                "Manufacturer", st.getString("Manufacturer"), "Seller", st.getString("Seller"),
                "SellerAddress", st.getString("SellerAddress"), "Servicer", st.getString("Servicer"),
                "UpClientID", area == null ? 0 : area.getIntValue("clientid"), "TagCode", st.getString("barcode"),
                "UUID", st.getString("UUID"));
        return Reply.ok(new JSONObject[]{label}).put("outpcs", String.valueOf(outCount(s, o)))
                .put("Piece", piece).put("ProductTagInfo", tag);
    }

    /** The outbound order awbno of area mergearea, or null. */
    static JSONObject order(Req r) {
        JSONObject o = r.store().find("outbound_orders", "awbno", r.p("awbno"));
        return o != null && o.getString("mergearea").equals(r.p("mergearea")) ? o : null;
    }

    /** In-stock items of the order's area that fit the line, in stock order. */
    static List<JSONObject> available(Store s, JSONObject order, JSONObject line) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : s.where("stock", "state", IN)) {
            boolean fits = order.getString("mergearea").equals(st.getString("area"));
            for (String k : PRODUCT) {
                String v = line.getString(k);
                fits &= v == null || v.isEmpty() || v.equals(st.getString(k));
            }
            if (fits) {
                out.add(st);
            }
        }
        return out;
    }

    /** Items shipped on an outbound line. */
    static List<JSONObject> shipped(Store s, JSONObject line) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : s.where("stock", "productid", line.getString("productid"))) {
            if (OUT.equals(st.getString("state")) && line.getString("awbno").equals(st.getString("awbno"))) {
                out.add(st);
            }
        }
        return out;
    }

    static int outCount(Store s, JSONObject order) {
        int n = 0;
        for (JSONObject st : s.where("stock", "awbno", order.getString("awbno"))) {
            n += OUT.equals(st.getString("state")) ? 1 : 0;
        }
        return n;
    }

    /** The pieces an outbound order plans. */
    static int pieces(Store s, JSONObject order) {
        int n = 0;
        for (JSONObject l : s.where("outbound_lines", "awbno", order.getString("awbno"))) {
            n += l.getIntValue("number");
        }
        return n;
    }

    /** The location code of house houseid, or null. */
    static JSONObject container(Store s, String houseid, String code) {
        for (JSONObject c : s.where("containers", "containercode", code)) {
            if (c.getString("houseid").equals(houseid)) {
                return c;
            }
        }
        return null;
    }

    /** The in-stock items at a location. */
    static List<JSONObject> inLocation(Store s, String houseid, String code) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : s.where("stock", "partname", code)) {
            if (IN.equals(st.getString("state")) && houseid.equals(st.getString("houseid"))) {
                out.add(st);
            }
        }
        return out;
    }

    /** Puts an item at a location: house, depotname, district (the zone) and partname. */
    static void place(Store s, JSONObject st, JSONObject c) {
        JSONObject zone = s.find("cargo_areas", "id", c.getString("parentid"));
        while (zone != null && !"0".equals(zone.getString("parentid"))) {
            zone = s.find("cargo_areas", "id", zone.getString("parentid"));
        }
        st.put("houseid", c.getString("houseid"));
        st.put("depotname", s.find("houses", "houseid", c.getString("houseid")).getString("house"));
        st.put("district", zone == null ? "" : zone.getString("name"));
        st.put("partname", c.getString("containercode"));
    }

    /** The items a count of a location sees: those in stock there and those counted there. */
    private static List<JSONObject> countView(Store s, String houseid, String code) {
        List<JSONObject> out = inLocation(s, houseid, code);
        for (JSONObject c : s.where("stock_counts", "containercode", code)) {
            JSONObject st = s.find("stock", "barcode", c.getString("barcode"));
            if (st != null && c.getString("houseid").equals(houseid) && !out.contains(st)) {
                out.add(st);
            }
        }
        return out;
    }

    private static boolean counted(Req r, JSONObject st) {
        for (JSONObject c : r.store().where("stock_counts", "barcode", st.getString("barcode"))) {
            if (c.getString("houseid").equals(r.p("houseid")) && c.getString("containercode").equals(r.p("containercode"))) {
                return true;
            }
        }
        return false;
    }

    private static String group(JSONObject st) {
        return String.join("|", st.getString("type"), st.getString("brand"), st.getString("model"), st.getString("specs"),
                st.getString("figure"), st.getString("batch"), st.getString("loadindex"), st.getString("speedlevel"));
    }

    /** The houses of the user's department as {nameKey: house, idKey: houseid}. */
    private static Object houses(Req r, String nameKey, String idKey) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : r.store().where("houses", "dept", r.p("coname"))) {
            out.add(row(nameKey, h.getString("house"), idKey, h.getIntValue("houseid")));
        }
        return Reply.ok(out);
    }

    /** Orders whose indate lies in [sdate, edate] (sent as yy-MM-dd). */
    private static List<JSONObject> inRange(Req r, List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            String d = o.getString("indate");
            if (d.compareTo("20" + r.p("sdate", "")) >= 0 && d.compareTo("20" + r.p("edate", "")) <= 0) {
                out.add(o);
            }
        }
        return out;
    }

    private static Reply list(List<JSONObject> rows, String from, String to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) {
            out.add(row(to, o.getString(from)));
        }
        return Reply.ok(out);
    }

    static void bump(JSONObject row, String key, int by) {
        if (row != null) {
            row.put(key, row.getIntValue(key) + by);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A row from key, value pairs. */
    static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}
