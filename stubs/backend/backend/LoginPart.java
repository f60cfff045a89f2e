/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): login.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Order.ashx {@code userlogin}: checks {@code userid} and {@code pwd} against the table
 * {@code users} (data/login.json: userid, pwd, name, role, depts [{id, area, fcity}]) and opens
 * a session for the user's name, which the app sends as {@code userid} in later calls.
 * Answers data {userid, name, token, depts} and the top-level int {@code role}.
 */
public class LoginPart implements Part {
    @Override
    public void register(Server s) {
        s.on("Order", "userlogin", this::login);
    }

    private Object login(Req r) {
        JSONObject user = r.store().find("users", "userid", r.p("userid", ""));
        if (user == null || !user.getString("pwd").equals(r.p("pwd"))) {
            return Reply.fail("-1", "用户名或密码错误");
        }
        JSONObject data = new JSONObject(true);
        data.put("userid", user.getString("userid"));
        data.put("name", user.getString("name"));
        data.put("token", r.store().newToken(user.getString("name")));
        data.put("depts", user.getJSONArray("depts"));
        return Reply.ok(data).put("role", user.getIntValue("role"));
    }
}
