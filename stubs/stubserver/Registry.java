package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (not to be had): the table of commands of the stand-in server.
 * Each area class (AccountCommands, CatalogueCommands, ...) registers its commands here:
 * command name -> handler(params) -> reply. The params hold every request field (JSON body, form
 * fields and query parameters alike); the reply is the JSON object the caller's bean parses.
 */
public class Registry {

    public interface Command {
        JSONObject run(JSONObject p);
    }

    private static final Map<String, Command> COMMANDS = new HashMap<>();

    public static synchronized void register(String name, Command command) {
        COMMANDS.put(name, command);
    }

    public static synchronized boolean has(String name) {
        return COMMANDS.containsKey(name);
    }

    /**
     * Runs the command on the store's lock and adds ser_id (the request's serId) and timestamp
     * where the reply has none.
     */
    public static String dispatch(String name, JSONObject p) {
        Command command;
        synchronized (Registry.class) {
            command = name == null ? null : COMMANDS.get(name);
        }
        JSONObject reply;
        if (command == null) {
            reply = Reply.error("9999", "unknown command");
        } else {
            synchronized (Store.get()) {
                try {
                    reply = command.run(p);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.error("9999", "服务器错误: " + e);
                }
            }
        }
        if (!reply.containsKey("ser_id") && p.getString("serId") != null) {
            reply.put("ser_id", p.getString("serId"));
        }
        if (!reply.containsKey("timestamp")) {
            reply.put("timestamp", System.currentTimeMillis());
        }
        // Rows shared by two lists are written out twice, not as {"$ref": ...}.
        return JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
    }
}
