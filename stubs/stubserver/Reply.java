package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Stand-in for the app's backend (not to be had): reply shapes of the stand-in server.
 * Envelope {result, msg, items}; "0000" is success. Beans that extend BaseHttpBean are flat:
 * their fields sit beside result and msg (see flat()).
 */
public class Reply {

    public static final String OK = "0000";

    public static JSONObject ok(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", OK);
        reply.put("msg", msg);
        return reply;
    }

    public static JSONObject ok() {
        return ok("成功");
    }

    /** {result:"0000", msg, items} with items an object, a list or a string. */
    public static JSONObject items(Object items) {
        JSONObject reply = ok();
        reply.put("items", items);
        return reply;
    }

    /** A flat bean: the given fields beside result "0000" and msg. */
    public static JSONObject flat(JSONObject fields) {
        JSONObject reply = ok();
        reply.putAll(fields);
        return reply;
    }

    public static JSONObject error(String code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", code);
        reply.put("msg", msg);
        return reply;
    }

    /** Not logged in, or no such user. */
    public static JSONObject noUser() {
        return error("8003", "用户未登录");
    }

    /** One page (1-based; pageNo below 1 counts as 1) of a list. */
    public static <T> JSONArray page(List<T> rows, String pageNo, String pageSize, int defaultSize) {
        int no = Store.toInt(pageNo, 1);
        if (no < 1) {
            no = 1;
        }
        int size = Store.toInt(pageSize, defaultSize);
        if (size < 1) {
            size = defaultSize;
        }
        JSONArray page = new JSONArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}
