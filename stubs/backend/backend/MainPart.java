/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the base data
 * downloaded after login, and the lists of the main screen's tabs.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base data (data/main.json): inawbno {@code GetBaseDate} (top-level fdest and passget),
 * {@code GetFdest}, {@code GetPassGet} over tables {@code dest} {fdest, py, zfdest} and
 * {@code pass_get} {passget, costtype}; basedata {@code GetUserList} (table {@code employees}
 * {deptname, usercode, username, cb}, grouped by department) and {@code RuleUser} (table
 * {@code rule_users} {usercode, type, name}); UploadFile {@code UploadLog} (file File1 into
 * table {@code app_logs}).
 * <p>Tab lists: Order {@code SearchListFromPeiZ} (table {@code dispatches}, the PeiZaiOrder
 * fields plus {@code fdest}, the arrival city) and {@code SearchPickList} (table
 * {@code pick_orders}, the driver in {@code user}), both by {@code fnodate} within
 * sdate..edate; Talk {@code SearchTopicList} (table {@code topics}): the topics whose referee,
 * participants ("code-name,...") or inuser name the {@code usercode}, by {@code status}
 * (0 unread, 1 open, 2 ruled, 3 all) and {@code keywords}.
 * <p>The feedback page {@code /FeedBack.aspx} (意见反馈, no session): a form that posts user and
 * content back to it, which keeps them in table {@code feedback}.
 */
public class MainPart implements Part {
    @Override
    public void register(Server s) {
        s.onAuth("inawbno", "GetBaseDate", r -> Reply.ok()
                .put("fdest", r.store().table("dest")).put("passget", r.store().table("pass_get")));
        s.onAuth("inawbno", "GetFdest", r -> Reply.ok(r.store().table("dest")));
        s.onAuth("inawbno", "GetPassGet", r -> Reply.ok(r.store().table("pass_get")));
        s.onAuth("basedata", "GetUserList", this::userList);
        s.onAuth("basedata", "RuleUser", r -> Reply.ok(r.store().table("rule_users")));
        s.onAuth("UploadFile", "UploadLog", this::uploadLog);
        s.onAuth("Order", "SearchListFromPeiZ", r -> Reply.ok(inRange(r, r.store().where("dispatches", "fdest", r.p("fdest")))));
        s.onAuth("Order", "SearchPickList", r -> Reply.ok(inRange(r, r.store().where("pick_orders", "user", r.user()))));
        s.onAuth("Talk", "SearchTopicList", this::topics);
        s.on("FeedBack.aspx", "", this::feedback);
    }

    private Object feedback(Req r) {
        String content = r.p("content", "").trim();
        if (!content.isEmpty()) {
            r.store().table("feedback").add(new JSONObject(true).fluentPut("user", r.p("user", "")).fluentPut("content", content));
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>意见反馈</title></head><body><h3>意见反馈</h3>" + (content.isEmpty() ? "" : "<p>已提交，谢谢！</p>")
                + "<form method=\"post\" action=\"FeedBack.aspx\"><p>姓名 <input name=\"user\"></p>"
                + "<p><textarea name=\"content\" rows=\"6\" style=\"width:100%\"></textarea></p><button>提交</button></form></body></html>");
    }

    private Object userList(Req r) {
        Map<String, JSONArray> depts = new LinkedHashMap<>();
        for (JSONObject e : r.store().table("employees")) {
            JSONObject user = new JSONObject(true);
            user.put("usercode", e.getString("usercode"));
            user.put("username", e.getString("username"));
            user.put("cb", e.getString("cb"));
            depts.computeIfAbsent(e.getString("deptname"), k -> new JSONArray()).add(user);
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, JSONArray> d : depts.entrySet()) {
            JSONObject dept = new JSONObject(true);
            dept.put("deptname", d.getKey());
            dept.put("users", d.getValue());
            data.add(dept);
        }
        return Reply.ok(data);
    }

    private Object uploadLog(Req r) {
        byte[] file = r.file("File1");
        if (file == null) {
            return Reply.fail("-1", "没有日志文件");
        }
        JSONObject row = new JSONObject(true);
        row.put("user", r.user());
        row.put("coname", r.p("coname"));
        row.put("file", r.fileName("File1"));
        row.put("size", file.length);
        r.store().table("app_logs").add(row);
        return Reply.ok();
    }

    /** Rows whose fnodate (yyyy-MM-dd...) lies within the days sdate..edate (yyyy-MM-dd or yy-MM-dd). */
    private static List<JSONObject> inRange(Req r, List<JSONObject> rows) {
        String from = day(r.p("sdate", "")), to = day(r.p("edate", ""));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            String d = day(row.getString("fnodate"));
            if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                found.add(row);
            }
        }
        return found;
    }

    private static String day(String date) {
        String d = date == null ? "" : date.trim();
        d = d.length() >= 10 ? d.substring(0, 10) : d;
        return d.length() == 8 ? "20" + d : d;
    }

    private Object topics(Req r) {
        String code = r.p("usercode", "");
        String status = r.p("status", "3");
        String key = r.p("keywords", "").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : r.store().table("topics")) {
            boolean member = code.equals(t.getString("inuser")) || code.equals(part(t.getString("referee")));
            for (String p : String.valueOf(t.getString("participants")).split(",")) {
                member |= code.equals(part(p));
            }
            boolean shown = "0".equals(status) ? !("," + t.getString("readuser") + ",").contains("," + code + ",")
                    : "1".equals(status) ? t.getIntValue("state") == 0
                    : !"2".equals(status) || t.getIntValue("state") == 1;
            String text = t.getString("uid") + t.getString("title") + t.getString("awbno") + t.getString("content") + t.getString("coname");
            if (member && shown && text.contains(key)) {
                found.add(t);
            }
        }
        found.sort((a, b) -> String.valueOf(b.getString("indate")).compareTo(String.valueOf(a.getString("indate"))));
        return Reply.ok(found);
    }

    /** The code of a "code-name" entry. */
    private static String part(String entry) {
        return entry == null ? "" : entry.trim().split("-")[0];
    }
}
