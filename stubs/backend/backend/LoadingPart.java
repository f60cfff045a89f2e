/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): loading lists
 * (配载), outbound and inbound scans.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Loading lists and their pieces (data/loading.json):
 * <ul>
 * <li>{@code peizai}: a list {uid, fdest, pass, costType, toarea (receiving department), area
 * (loading department), fdep, indate, state ("否" open, "是" handed to the receiving side),
 * inuser, types (of its receiving department), bagcount, pickno, fno, fnodate, fnostate}; a seed
 * list without indate is dated when the stand-in starts, so it shows in the screens' default
 * time windows;</li>
 * <li>{@code peizai_pcs}: a piece {cbarcode, barcode (its waybill), uid (its list, "" when not
 * loaded), pcs, weight, fee, fdest, zfdest, fdep, pass, guestid, dang, state, outscan / inscan
 * ("1" once scanned out / in)};</li>
 * <li>{@code receiving_depts} {types, fdest, area}; {@code pass_types} {pass};
 * {@code count_scans} {coname, barcode, pass, user} (arrival count scans).</li>
 * </ul>
 * A department is the {@code coname} the app sends. A scanned code is a piece barcode or, for
 * all its pieces, a waybill number.
 */
public class LoadingPart implements Part {
    @Override
    public void register(Server s) {
        String now = now();
        for (JSONObject list : s.store().table("peizai")) {
            list.putIfAbsent("indate", now);
        }
        s.onAuth("basedata", "GetPeizID", r -> Reply.ok(lists(r, "到达".equals(r.p("ctype")))));
        s.onAuth("basedata", "GetPeizList", this::listPieces);
        s.onAuth("basedata", "BarcodeScanUpdate", this::scanUpdate);
        s.onAuth("basedata", "GetPeiZReceivingDepartment", r -> Reply.ok(pick(r.store().table("receiving_depts"), r, "types", "fdest")));
        s.onAuth("basedata", "GetFdestAndAreaForPeiZ", this::areas);
        s.onAuth("basedata", "PeiZScanAwbno", this::load);
        s.onAuth("basedata", "GetPeiZPcsAndAwbnoCount", this::totals);
        s.onAuth("basedata", "GetPeiZCollect", r -> collect(r, "fdest"));
        s.onAuth("basedata", "GetPeiZCollectForAwbno", r -> collect(r, "barcode"));
        s.onAuth("basedata", "ToReceive", this::toReceive);
        s.onAuth("basedata", "DelPeiz", this::delete);
        s.onAuth("basedata", "OutsourcingScan", this::outsourced);
        s.onAuth("basedata", "getpass", r -> Reply.ok(r.store().table("pass_types")));
        s.onAuth("basedata", "CountScan", this::countScan);
        s.onAuth("Order", "SearchAwbnoFromUid", this::searchFromUid);
    }

    /**
     * The lists of the sender's department: loaded there (outbound), or handed over to it
     * (inbound); filtered by uid, fdest, pass, toarea, costtype when given and by indate within
     * sindate..eindate.
     */
    private static List<JSONObject> lists(Req r, boolean inbound) {
        String coname = r.p("coname", "");
        LocalDateTime from = when(r.p("sindate"), false);
        LocalDateTime to = when(r.p("eindate"), true);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject l : r.store().table("peizai")) {
            boolean mine = inbound ? coname.equals(l.getString("toarea")) && "是".equals(l.getString("state"))
                    : coname.equals(l.getString("area"));
            LocalDateTime at = when(l.getString("indate"), false);
            if (mine && match(r, l, "uid", "fdest", "pass", "toarea") && same(r.p("costtype"), l.getString("costType"))
                    && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) {
                found.add(l);
            }
        }
        return found;
    }

    /** GetPeizList: the pieces of the lists in uid (comma list), flag "1" once scanned in ctype's direction. */
    private Object listPieces(Req r) {
        String flag = outbound(r) ? "outscan" : "inscan";
        JSONArray rows = new JSONArray();
        for (String uid : r.p("uid", "").split(",")) {
            for (JSONObject p : uid.isEmpty() ? new ArrayList<JSONObject>() : loaded(r.store(), uid)) {
                JSONObject row = (JSONObject) p.clone();
                row.put("flag", "1".equals(p.getString(flag)) ? "1" : "0");
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** BarcodeScanUpdate: flags the matching pieces of list uid; -200 when all were flagged already. */
    private Object scanUpdate(Req r) {
        String flag = outbound(r) ? "outscan" : "inscan";
        String code = r.p("barcode", "");
        JSONArray done = new JSONArray();
        JSONArray again = new JSONArray();
        for (JSONObject p : loaded(r.store(), r.p("uid", ""))) {
            if (code.equals(p.getString("cbarcode")) || code.equals(p.getString("barcode"))) {
                JSONObject b = new JSONObject(true).fluentPut("Barcode", p.getString("cbarcode")).fluentPut("Spc", p.getString("pcs"));
                ("1".equals(p.getString(flag)) ? again : done).add(b);
                p.put(flag, "1");
            }
        }
        if (done.isEmpty() && again.isEmpty()) {
            return Reply.fail("-1", "条码" + code + "不在清单" + r.p("uid") + "里");
        }
        return done.isEmpty() ? Reply.fail("-200", "重复扫描：" + code).put("data", again) : Reply.ok(done);
    }

    /** GetFdestAndAreaForPeiZ: the receiving departments of the sender's lists in the window. */
    private Object areas(Req r) {
        Set<String> seen = new LinkedHashSet<>();
        for (JSONObject l : lists(r, false)) {
            seen.add(l.getString("toarea"));
        }
        JSONArray rows = new JSONArray();
        for (String a : seen) {
            rows.add(new JSONObject().fluentPut("area", a));
        }
        return Reply.ok(rows);
    }

    /**
     * PeiZScanAwbno: ctype 配载 loads free pieces into list uid (a new list when uid is empty),
     * 换袋 moves pieces from another list into it, 删除 takes them out. -300: already in this list;
     * -400: the piece goes elsewhere than the list, unless posttype 是 confirms it.
     */
    private Object load(Req r) {
        Store st = r.store();
        String uid = r.p("uid", "");
        String ctype = r.p("ctype", "配载");
        JSONObject list = uid.isEmpty() ? null : st.find("peizai", "uid", uid);
        if (!uid.isEmpty() && list == null) {
            return Reply.fail("-1", "配载单" + uid + "不存在");
        }
        if (list != null && "是".equals(list.getString("state"))) {
            return Reply.fail("-1", "配载单" + uid + "已结束，不能修改");
        }
        List<JSONObject> pcs = pieces(st, r.p("barcode", ""));
        if (pcs.isEmpty()) {
            return Reply.fail("-1", "条码" + r.p("barcode") + "不存在");
        }
        String fdest = list != null ? list.getString("fdest") : r.p("fdest", "");
        for (JSONObject p : pcs) {
            String code = p.getString("cbarcode");
            String at = p.getString("uid");
            boolean free = at == null || at.isEmpty();
            if ("删除".equals(ctype)) {
                if (free || !at.equals(uid)) {
                    return Reply.fail("-1", "条码" + code + "不在本清单");
                }
            } else if (!free && at.equals(uid)) {
                return Reply.fail("-300", "重复扫描：" + code);
            } else if ("换袋".equals(ctype) == free) {
                return Reply.fail("-1", free ? "条码" + code + "未配载，请选“配载”" : "条码" + code + "已配载在" + at + "，转入请选“换袋”");
            } else if (!"是".equals(r.p("posttype")) && !fdest.equals(p.getString("fdest")) && !fdest.equals(p.getString("zfdest"))) {
                return Reply.fail("-400", "条码" + code + "的目的站为" + p.getString("fdest") + "，与清单目的站" + fdest + "不符，是否继续？");
            }
        }
        if (list == null) {
            list = newList(r);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject p : pcs) {
            p.put("uid", "删除".equals(ctype) ? "" : list.getString("uid"));
            rows.add(new JSONObject(true).fluentPut("uid", list.getString("uid")).fluentPut("barcode", p.getString("cbarcode"))
                    .fluentPut("awbno", p.getString("barcode")).fluentPut("fdest", p.getString("fdest")).fluentPut("zfdest", p.getString("zfdest")));
        }
        if (!r.p("bagcount", "").isEmpty()) {
            list.put("bagcount", r.p("bagcount"));
        }
        List<JSONObject> in = loaded(st, list.getString("uid"));
        return Reply.ok(rows).put("allpcs", String.valueOf(pcsOf(in))).put("awbnocount", String.valueOf(waybills(in)));
    }

    private static JSONObject newList(Req r) {
        List<JSONObject> lists = r.store().table("peizai");
        String uid;
        int n = lists.size() + 1;
        do {
            uid = "PZ" + now().substring(0, 10).replace("-", "") + String.format("%03d", n++);
        } while (r.store().find("peizai", "uid", uid) != null);
        JSONObject dept = r.store().find("receiving_depts", "area", r.p("toarea"));
        JSONObject l = new JSONObject(true);
        l.put("uid", uid);
        l.put("fdest", r.p("fdest", ""));
        l.put("pass", r.p("pass", ""));
        l.put("costType", r.p("costtype", ""));
        l.put("toarea", r.p("toarea", ""));
        l.put("area", r.p("coname", ""));
        l.put("fdep", r.p("coname", ""));
        l.put("indate", now());
        l.put("state", "否");
        l.put("inuser", r.user());
        l.put("types", dept == null ? "" : dept.getString("types"));
        l.put("bagcount", "0");
        lists.add(l);
        return l;
    }

    /** GetPeiZPcsAndAwbnoCount: data[0] {pcs, AwbnoCount, bagcount} of list uid. */
    private Object totals(Req r) {
        JSONObject l = r.store().find("peizai", "uid", r.p("uid"));
        List<JSONObject> in = loaded(r.store(), r.p("uid", ""));
        JSONObject row = new JSONObject(true).fluentPut("pcs", String.valueOf(pcsOf(in)))
                .fluentPut("AwbnoCount", String.valueOf(waybills(in))).fluentPut("bagcount", l == null ? "0" : l.getString("bagcount"));
        return Reply.ok(new JSONArray().fluentAdd(row));
    }

    /**
     * GetPeiZCollect (by fdest: {fdest, number = waybills, pcs}) and GetPeiZCollectForAwbno (the
     * pieces of one fdest by waybill: {awbno, number = pieces in the list, pcs = pieces of the
     * waybill}); top-level pcs and awbnopcs total the rows.
     */
    private Object collect(Req r, String by) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        List<JSONObject> in = loaded(r.store(), r.p("uid", ""));
        if ("barcode".equals(by)) {
            in = pick(in, r, "fdest");
        }
        for (JSONObject p : in) {
            groups.computeIfAbsent(p.getString(by), k -> new ArrayList<>()).add(p);
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            JSONObject row = new JSONObject(true);
            if ("fdest".equals(by)) {
                row.fluentPut("fdest", g.getKey()).fluentPut("number", String.valueOf(waybills(g.getValue())))
                        .fluentPut("pcs", String.valueOf(pcsOf(g.getValue())));
            } else {
                row.fluentPut("awbno", g.getKey()).fluentPut("number", String.valueOf(pcsOf(g.getValue())))
                        .fluentPut("pcs", String.valueOf(pcsOf(r.store().where("peizai_pcs", "barcode", g.getKey()))));
            }
            rows.add(row);
        }
        return Reply.ok(rows).put("pcs", String.valueOf(pcsOf(in))).put("awbnopcs", String.valueOf(waybills(in)));
    }

    /** ToReceive: hands list uid over to its receiving department; -103 when it was already. */
    private Object toReceive(Req r) {
        JSONObject l = r.store().find("peizai", "uid", r.p("uid"));
        if (l == null) {
            return Reply.fail("-1", "配载单" + r.p("uid") + "不存在");
        }
        if ("是".equals(l.getString("state"))) {
            return Reply.fail("-103", "配载单" + r.p("uid") + "已提交");
        }
        if (loaded(r.store(), l.getString("uid")).isEmpty()) {
            return Reply.fail("-1", "配载单" + r.p("uid") + "没有货物");
        }
        l.put("state", "是");
        return Reply.ok();
    }

    /** DelPeiz: takes the pieces of each code (comma list) out of their open lists. */
    private Object delete(Req r) {
        List<JSONObject> all = new ArrayList<>();
        for (String code : r.p("barcode", "").split(",")) {
            List<JSONObject> pcs = pieces(r.store(), code.trim());
            if (pcs.isEmpty()) {
                return Reply.fail("-1", "条码" + code + "不存在");
            }
            for (JSONObject p : pcs) {
                JSONObject l = r.store().find("peizai", "uid", p.getString("uid"));
                if (l == null) {
                    return Reply.fail("-1", "条码" + p.getString("cbarcode") + "未配载");
                }
                if ("是".equals(l.getString("state"))) {
                    return Reply.fail("-1", "条码" + p.getString("cbarcode") + "所在配载单" + l.getString("uid") + "已提交，不能删除");
                }
            }
            all.addAll(pcs);
        }
        for (JSONObject p : all) {
            p.put("uid", "");
        }
        return Reply.ok();
    }

    /** OutsourcingScan: the department's open list for an outsourced (外协) receiver, with its pieces. */
    private Object outsourced(Req r) {
        for (JSONObject l : r.store().table("peizai")) {
            if (r.p("coname", "").equals(l.getString("area")) && "否".equals(l.getString("state")) && "外协".equals(l.getString("types"))) {
                List<JSONObject> in = loaded(r.store(), l.getString("uid"));
                JSONArray rows = new JSONArray();
                for (JSONObject p : in) {
                    rows.add(new JSONObject(true).fluentPut("uid", p.getString("uid")).fluentPut("barcode", p.getString("cbarcode"))
                            .fluentPut("awbno", p.getString("barcode")).fluentPut("fdest", p.getString("fdest")).fluentPut("zfdest", p.getString("zfdest")));
                }
                Reply reply = Reply.ok(rows);
                for (String k : new String[]{"uid", "pass", "fdest", "toarea", "area", "indate"}) {
                    reply.put(k, l.getString(k));
                }
                return reply.put("costtype", l.getString("costType")).put("allpcs", String.valueOf(pcsOf(in)))
                        .put("awbnocount", String.valueOf(waybills(in)));
            }
        }
        return Reply.fail("-1", "没有未结束的外协配载单");
    }

    /**
     * CountScan: counts a piece in at the sender's department (del 1 takes the count back).
     * pass other than 全部 must be the piece's; checktoarea 1 refuses a piece whose list goes to
     * another department; onlysave 0 also marks the piece arrived. totalpcs: the department's count.
     */
    private Object countScan(Req r) {
        Store st = r.store();
        String coname = r.p("coname", "");
        String code = r.p("barcode", "");
        JSONObject p = st.find("peizai_pcs", "cbarcode", code);
        if (p == null) {
            return Reply.fail("-1", "条码" + code + "不存在");
        }
        String pass = r.p("pass", "全部");
        if (!"全部".equals(pass) && !pass.equals(p.getString("pass"))) {
            return Reply.fail("-1", "条码" + code + "的运输方式为" + p.getString("pass") + "，不是" + pass);
        }
        JSONObject l = st.find("peizai", "uid", p.getString("uid"));
        String area = l != null ? l.getString("toarea") : p.getString("fdest");
        if ("1".equals(r.p("checktoarea")) && !coname.equals(area)) {
            return Reply.fail("-1", "到站错误：条码" + code + "应到" + area + "，不是" + coname);
        }
        List<JSONObject> counts = st.table("count_scans");
        JSONObject counted = null;
        for (JSONObject c : counts) {
            if (coname.equals(c.getString("coname")) && code.equals(c.getString("barcode"))) {
                counted = c;
            }
        }
        if ("1".equals(r.p("del"))) {
            if (counted == null) {
                return Reply.fail("-1", "条码" + code + "未扫描，不能删除");
            }
            counts.remove(counted);
        } else if (counted != null) {
            return Reply.fail("-300", "重复扫描：" + code);
        } else {
            counts.add(new JSONObject(true).fluentPut("coname", coname).fluentPut("barcode", code)
                    .fluentPut("pass", p.getString("pass")).fluentPut("user", r.user()));
            if ("0".equals(r.p("onlysave"))) {
                p.put("inscan", "1");
            }
        }
        int total = 0;
        for (JSONObject c : counts) {
            total += coname.equals(c.getString("coname")) ? 1 : 0;
        }
        JSONObject row = new JSONObject(true).fluentPut("barcode", code).fluentPut("awbno", p.getString("barcode"))
                .fluentPut("passget", p.getString("pass")).fluentPut("pcs", p.getString("pcs")).fluentPut("fdep", p.getString("fdep"))
                .fluentPut("fdest", p.getString("fdest")).fluentPut("area", area);
        return Reply.ok(new JSONArray().fluentAdd(row)).put("totalpcs", String.valueOf(total));
    }

    /**
     * Order SearchAwbnoFromUid: the pieces of list uid (fee, barcode, cbarcode, pcs, weight, fdest,
     * zfdest, state, guestid, dang), narrowed by fdest and awbno when given; top-level pcs and
     * allcount.
     */
    private Object searchFromUid(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : pick(loaded(r.store(), r.p("uid", "")), r, "fdest")) {
            if (r.p("awbno", "").isEmpty() || r.p("awbno").equals(p.getString("barcode"))) {
                rows.add(p);
            }
        }
        List<JSONObject> shown = rows;
        if (r.p("awbno") == null) {  // the delivery list (no awbno) reads a row's pcs as its waybill's pieces here
            shown = new ArrayList<>();
            for (JSONObject p : rows) {
                int n = pcsOf(rows.stream().filter(q -> p.getString("barcode").equals(q.getString("barcode"))).collect(Collectors.toList()));
                shown.add(((JSONObject) p.clone()).fluentPut("pcs", String.valueOf(n)));
            }
        }
        return Reply.ok(shown).put("pcs", String.valueOf(pcsOf(rows))).put("allcount", String.valueOf(rows.size()));
    }

    /** The pieces of a piece barcode, else of a waybill number. */
    private static List<JSONObject> pieces(Store st, String code) {
        List<JSONObject> pcs = st.where("peizai_pcs", "cbarcode", code);
        return pcs.isEmpty() && !code.isEmpty() ? st.where("peizai_pcs", "barcode", code) : pcs;
    }

    private static List<JSONObject> loaded(Store st, String uid) {
        return uid.isEmpty() ? new ArrayList<>() : st.where("peizai_pcs", "uid", uid);
    }

    private static boolean outbound(Req r) {
        return r.p("ctype", "").startsWith("出");
    }

    /** The rows that match each named parameter that is given. */
    private static List<JSONObject> pick(List<JSONObject> rows, Req r, String... keys) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (match(r, row, keys)) {
                found.add(row);
            }
        }
        return found;
    }

    private static boolean match(Req r, JSONObject row, String... keys) {
        for (String k : keys) {
            if (!same(r.p(k), row.getString(k))) {
                return false;
            }
        }
        return true;
    }

    /** True when the parameter is absent or empty, or equals the value. */
    private static boolean same(String param, String value) {
        return param == null || param.isEmpty() || param.equals(value);
    }

    private static int pcsOf(List<JSONObject> pcs) {
        int n = 0;
        for (JSONObject p : pcs) {
            n += p.getIntValue("pcs");
        }
        return n;
    }

    private static int waybills(List<JSONObject> pcs) {
        Set<String> seen = new LinkedHashSet<>();
        for (JSONObject p : pcs) {
            seen.add(p.getString("barcode"));
        }
        return seen.size();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A time the app sends: yy-MM-dd or yyyy-MM-dd, optionally with H:mm[:ss] (also with a
     * trailing space); a bare end date means the end of that day. Null when none is given.
     */
    private static LocalDateTime when(String text, boolean end) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.trim().split("\\s+");
        String[] d = parts[0].split("-");
        int year = Integer.parseInt(d[0]);
        LocalDate day = LocalDate.of(year < 100 ? 2000 + year : year, Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        if (parts.length < 2) {
            return end ? day.atTime(23, 59, 59) : day.atStartOfDay();
        }
        String[] t = parts[1].split(":");
        int sec = t.length > 2 ? Integer.parseInt(t[2]) : end ? 59 : 0;
        return day.atTime(Integer.parseInt(t[0]), Integer.parseInt(t[1]), sec);
    }
}
