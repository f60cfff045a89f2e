/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the warehouse
 * screens' own actions (storage labels, location labels, tyre binding, return, maintenance-goods
 * outbound) and the WMS host's stock-in of tag/QR-labelled tyres.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Actions over {@link DepotPart}'s tables (see its comment for the tables and row keys), plus
 * {@code out_picks} {id, awbno, barcode, inuser}: maintenance goods checked for an outbound order
 * (ScanCheckForOut) and not yet shipped (SaveMaintainOut, which keeps the sent quantity
 * outcargonum on the shipped stock row).
 */
public class WarehousePart implements Part {
    @Override
    public void register(Server s) {
        s.onAuth("depot", "NewSaveStorageBarcode", this::newLabels);
        s.onAuth("depot", "DelProductBarcode", r -> {
            JSONObject st = r.store().find("stock", "barcode", r.p("barcode"));
            if (st == null || !st.getString("area").equals(r.p("mergearea"))
                    || !DepotPart.LABELLED.equals(st.getString("state"))) {
                return Reply.fail("-1", "条码 " + r.p("barcode") + " 不能删除（不存在或已入库）");
            }
            r.store().table("stock").remove(st);
            DepotPart.bump(r.store().find("inbound_lines", "pid", st.getString("pid")), "labelled", -1);
            return Reply.ok().put("xbarcode", st.getString("barcode")).put("incdate", st.getString("indate"));
        });
        s.onAuth("depot", "PrinBarcode", r -> {
            JSONObject st = r.store().find("stock", "barcode", r.p("barcode"));
            return st == null ? Reply.fail("-1", "没有条码 " + r.p("barcode")) : Reply.ok(new JSONObject[]{DepotPart.row(
                    "Area", st.getString("area"), "specs", st.getString("specs"), "brand", st.getString("brand"),
                    "barcode", st.getString("barcode"), "model", st.getString("model"), "batch", st.getString("batch"),
                    "LoadIndex", st.getString("loadindex"), "SpeedLevel", st.getString("speedlevel"),
                    "TyreCode", st.getString("tyrecode"), "figure", st.getString("figure"))});
        });
        s.onAuth("depot", "BindingsbarcodeGetData", r -> {
            JSONObject st = r.store().find("stock", "barcode", r.p("barcode"));
            return st == null ? Reply.fail("-1", "没有条码 " + r.p("barcode")) : Reply.ok(new JSONObject[]{st});
        });
        s.onAuth("depot", "Bindingsbarcode", r -> {
            JSONObject st = r.store().find("stock", "barcode", r.p("barcode"));
            JSONObject bound = r.store().find("stock", "tyrecode", r.p("tyrecode"));
            if (st == null || r.p("tyrecode", "").isEmpty() || bound != null && bound != st) {
                return Reply.fail("-1", st == null ? "没有条码 " + r.p("barcode")
                        : "胎码 " + r.p("tyrecode") + " 已绑定 " + (bound == null ? "" : bound.getString("barcode")));
            }
            st.put("tyrecode", r.p("tyrecode"));
            return Reply.ok();
        });
        s.onAuth("depot", "SetTagCodeUnOutCargo", r -> {
            JSONObject h = r.store().find("houses", "house", r.p("depotname"));
            List<JSONObject> rows = new ArrayList<>();
            for (String b : r.p("barcode", "").split(",")) {
                JSONObject st = r.store().find("stock", "barcode", b);
                if (h == null || st == null || !DepotPart.OUT.equals(st.getString("state"))) {
                    return Reply.fail("-1", h == null ? "没有仓库 " + r.p("depotname")
                            : "条码 " + b + " 没有出库");
                }
                rows.add(st);
            }
            for (JSONObject st : rows) {
                JSONObject c = DepotPart.container(r.store(), h.getString("houseid"), st.getString("partname"));
                st.put("state", DepotPart.IN);
                st.put("houseid", h.getString("houseid"));
                st.put("depotname", h.getString("house"));
                if (c == null) {
                    st.put("partname", "");
                    st.put("district", "");
                }
                for (String k : new String[]{"awbno", "productid", "parcel", "pc"}) {
                    st.remove(k);
                }
            }
            return Reply.ok();
        });
        s.onAuth("depot", "GetOutProductBarcode", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject st : r.store().where("stock", "productid", r.p("productid"))) {
                if (DepotPart.OUT.equals(st.getString("state"))
                        && (r.p("containercode", "").isEmpty() || r.p("containercode").equals(st.getString("partname")))) {
                    out.add(DepotPart.row("barcode", st.getString("barcode")));
                }
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetAreaTwoCargo", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : r.store().where("cargo_areas", "houseid", r.p("HouseID"))) {
                if ("0".equals(a.getString("parentid"))) {
                    out.add(DepotPart.row("areaid", a.getIntValue("id"), "area", a.getString("name")));
                }
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetAreaTwoCargoParent", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : r.store().where("cargo_areas", "parentid", r.p("areaid"))) {
                out.add(DepotPart.row("parentid", a.getIntValue("id"), "parentname", a.getString("name")));
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "GetAreaTwoCargoContainer", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : r.store().where("containers", "parentid", r.p("parentid"))) {
                JSONObject o = (JSONObject) c.clone();
                o.put("containername", c.getString("containercode"));
                o.put("inPiece", String.valueOf(DepotPart.inLocation(r.store(), c.getString("houseid"),
                        c.getString("containercode")).size()));
                out.add(o);
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "SearchAwbno", r -> {
            JSONObject o = r.store().find("outbound_orders", "awbno", r.p("awbno"));
            if (o == null) {
                return Reply.fail("-1", "没有运单 " + r.p("awbno"));
            }
            Reply reply = Reply.ok().put("pc", String.valueOf(DepotPart.pieces(r.store(), o)))
                    .put("dang", o.getString("todang"));
            for (String k : new String[]{"awbno", "fdep", "fdest", "zfdest", "toname", "totel", "pass", "guestid",
                    "toaddress", "costtype"}) {
                reply.put(k, o.getString(k) == null ? "" : o.getString(k));
            }
            return reply;
        });
        s.onAuth("depot", "GetMaintainOrderList", r -> {
            JSONObject o = DepotPart.order(r);
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> lines = o == null ? new ArrayList<>() : r.store().where("outbound_lines", "awbno", r.p("awbno"));
            for (JSONObject l : lines) {
                for (JSONObject st : DepotPart.available(r.store(), o, l)) {
                    if (out.isEmpty() && r.p("model", "").equals(l.getString("model"))
                            && r.p("containercode", "").equals(st.getString("partname"))) {
                        JSONObject row = DepotPart.row("part", st.getString("district"), "number",
                                DepotPart.shipped(r.store(), l).size() + "/" + l.getIntValue("number"));
                        for (String k : new String[]{"batch", "name", "unit", "weight", "volume", "model", "depotname",
                                "partname"}) {
                            row.put(k, st.getString(k) == null ? "" : st.getString(k));
                        }
                        out.add(row);
                    }
                }
            }
            return Reply.ok(out);
        });
        s.onAuth("depot", "ScanCheckForOut", r -> {
            JSONObject st = r.store().find("stock", "barcode", r.p("barcode"));
            if (line(r, st) == null || !r.p("partname", "").equals(st.getString("partname"))
                    || !r.p("model", "").equals(st.getString("model"))) {
                return Reply.fail("-1", "条码 " + r.p("barcode") + " 不是该库位待出的" + r.p("model"));
            }
            JSONObject pick = DepotPart.row("id", String.valueOf(r.store().table("out_picks").size() + 1),
                    "awbno", r.p("awbno"), "barcode", r.p("barcode"), "inuser", r.user());
            r.store().table("out_picks").add(pick);
            return Reply.ok().put("id", pick.getString("id"));
        });
        s.onAuth("depot", "SaveMaintainOut", r -> {
            JSONObject pick = r.store().find("out_picks", "id", r.p("id"));
            JSONObject st = pick == null || !pick.getString("awbno").equals(r.p("awbno")) ? null
                    : r.store().find("stock", "barcode", pick.getString("barcode"));
            JSONObject line = line(r, st);
            if (line == null) {
                return Reply.fail("-1", "请先扫描待出的货");
            }
            JSONObject o = r.store().find("outbound_orders", "awbno", r.p("awbno"));
            int pc = DepotPart.outCount(r.store(), o) + 1;
            st.put("state", DepotPart.OUT);
            st.put("awbno", r.p("awbno"));
            st.put("productid", line.getString("productid"));
            st.put("parcel", r.p("awbno") + String.format("%03d", pc));
            st.put("pc", String.valueOf(pc));
            st.put("outdate", DepotPart.today());
            st.put("outcargonum", r.p("outcargonum"));
            r.store().table("out_picks").remove(pick);
            return Reply.ok(new JSONObject[]{DepotPart.row("Barcode", st.getString("parcel"))});
        });
        s.on("HouseInterface", "ScanQRCodeInCargo", this::qrIn);
    }

    /**
     * NewSaveStorageBarcode: pcs new storage barcodes (state 待入库) for a line of inbound bill uid
     * (the line PID, else the first of the bill with the sent brand, specs, model and figure; an
     * empty one matches any).
     */
    private Object newLabels(Req r) {
        Store s = r.store();
        JSONObject line = s.find("inbound_lines", "pid", r.p("PID"));
        for (JSONObject l : s.where("inbound_lines", "uid", r.p("uid"))) {
            boolean same = line == null;
            for (String k : new String[]{"brand", "specs", "model", "figure"}) {
                same &= r.p(k, "").isEmpty() || r.p(k).equals(l.getString(k));
            }
            line = same ? l : line;
        }
        JSONObject order = s.find("inbound_orders", "uid", r.p("uid"));
        int pcs = r.p("pcs", "").matches("\\d+") ? Integer.parseInt(r.p("pcs")) : 0;
        if (line == null || order == null || !order.getString("mergearea").equals(r.p("mergearea"))) {
            return Reply.fail("-1", "入库单 " + r.p("uid") + " 没有这个商品");
        }
        if (pcs < 1 || pcs > line.getIntValue("number") - line.getIntValue("labelled")) {
            return Reply.fail("-1", "打印数量须在 1 到 " + (line.getIntValue("number") - line.getIntValue("labelled"))
                    + " 之间");
        }
        String day = DepotPart.today();
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0, n = s.table("stock").size() + 1; i < pcs; n++) {
            String code = "8" + day.substring(2).replace("-", "") + String.format("%04d", n);
            if (s.find("stock", "barcode", code) == null) {
                JSONObject st = (JSONObject) line.clone();
                for (String k : new String[]{"batch", "loadindex", "speedlevel", "tyrecode", "goodscode"}) {
                    st.put(k, r.p(k, ""));
                }
                st.remove("labelled");
                st.remove("received");
                st.put("number", "1");
                st.put("barcode", code);
                st.put("area", r.p("mergearea"));
                st.put("type", r.p("producttype", "轮胎"));
                st.put("UUID", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                st.put("indate", day);
                st.put("state", DepotPart.LABELLED);
                st.put("inuser", r.user());
                s.table("stock").add(st);
                out.add(DepotPart.row("Barcode", code, "UUID", st.getString("UUID")));
                i++;
            }
        }
        DepotPart.bump(line, "labelled", pcs);
        return Reply.ok(out).put("incdate", day).put("printer", r.user()).put("barcodestr", r.p("uid"));
    }

    /**
     * ScanQRCodeInCargo (WMS): receives a tag or QR-labelled tyre of area ProductName into location
     * ContainerCode of house HouseID; answers {Result, Message} with the batch (week and year) or
     * the refusal ("1010" for a location not in the house).
     */
    private Object qrIn(Req r) {
        Store s = r.store();
        String code = r.p("TagCode", "").isEmpty() ? r.p("QrText", "") : r.p("TagCode");
        JSONObject c = DepotPart.container(s, r.p("HouseID"), r.p("ContainerCode"));
        JSONObject source = s.find("suppliers", "Source", r.p("Source"));
        String refused = c == null ? "1010:库位 " + r.p("ContainerCode") + " 不在该仓库"
                : code.isEmpty() || source == null ? "缺少产品编码或来源"
                : s.find("stock", "barcode", code) != null ? "已经存在相同产品编码 " + code : null;
        if (refused != null) {
            return Reply.raw(DepotPart.row("Result", false, "Message", refused));
        }
        Calendar now = Calendar.getInstance();
        String batch = String.format("%02d%02d", now.get(Calendar.WEEK_OF_YEAR), now.get(Calendar.YEAR) % 100);
        JSONObject st = DepotPart.row("barcode", code, "area", r.p("ProductName"), "type", "轮胎",
                "brand", r.p("ProductName"), "batch", batch, "source", source.getString("SourceName"),
                "QrText", r.p("QrText"), "Born", r.p("Born"), "indate", DepotPart.today(), "state", DepotPart.IN,
                "number", "1", "inuser", r.p("UserID"));
        DepotPart.place(s, st, c);
        s.table("stock").add(st);
        return Reply.raw(DepotPart.row("Result", true, "Message", batch));
    }

    /** The order line that the in-stock item st can still go out on (order awbno), or null. */
    private static JSONObject line(Req r, JSONObject st) {
        JSONObject o = r.store().find("outbound_orders", "awbno", r.p("awbno"));
        List<JSONObject> lines = o == null || st == null ? new ArrayList<>() : r.store().where("outbound_lines", "awbno",
                r.p("awbno"));
        for (JSONObject l : lines) {
            if (DepotPart.shipped(r.store(), l).size() < l.getIntValue("number")
                    && DepotPart.available(r.store(), o, l).contains(st)) {
                return l;
            }
        }
        return null;
    }
}
