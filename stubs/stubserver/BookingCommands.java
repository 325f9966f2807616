package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's backend (not to be had): bookings. Quick wedding-car requests
 * (saveFastCar; status 2 待处理, 3 进行中, 1 已处理) and self-drive rental applications (apply,
 * list by payment state, cancel, deposit of 10% of the rent; payStatus 0 unpaid, 1 paid,
 * 2 finished once the return day has passed).
 */
public class BookingCommands {

    public static void register() {
        Registry.register("saveFastCar", BookingCommands::saveFastCar);
        Registry.register("userFastCarList", BookingCommands::userFastCarList);
        Registry.register("u_GetFastCarTaskListV1_9_4", BookingCommands::fastCarTaskList);
        Registry.register("u_PostSelfDriveApplyV2_0_0", BookingCommands::selfDriveApply);
        Registry.register("u_GetSelfDriveApplyListV2_0_0", BookingCommands::selfDriveApplyList);
        Registry.register("u_PostCancelSelfDriveApplyV2_0_0", BookingCommands::cancelSelfDriveApply);
        Registry.register("u_PostSelfDrivePayFrontV2_0_0", BookingCommands::selfDrivePayFront);
    }

    // ------------------------------------------------------------------ quick requests

    static JSONObject saveFastCar(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        if (Store.dayMillis(p.getString("carTime")) < 0 || Store.empty(p.getString("carAddr")) || Store.empty(p.getString("contactInfo"))) {
            return Reply.error("1001", "请填写用车时间、地点和联系方式");
        }
        StringBuilder carType = new StringBuilder();
        String list = p.getString("vehicleProductList");
        JSONArray rows = Store.empty(list) ? new JSONArray() : JSON.parseArray(list);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject product = s.product(rows.getJSONObject(i).getString("vehicleProductId"));
            if (product != null) {
                carType.append(carType.length() == 0 ? "" : ";").append(product.getString("productName"))
                        .append(" x").append(Store.empty(rows.getJSONObject(i).getString("num")) ? "1" : rows.getJSONObject(i).getString("num"));
            }
        }
        s.fastCars.add(0, Store.row("fastId", s.newId(), "userId", userId,
                "fastType", Store.empty(p.getString("fastType")) ? "婚车" : p.getString("fastType"),
                "carTime", Store.normDate(p.getString("carTime")), "carAddr", p.getString("carAddr"),
                "contactInfo", p.getString("contactInfo"), "userName", p.getString("userName") == null ? "" : p.getString("userName"),
                "budget", "" + Store.toInt(p.getString("budget"), 0),
                "otherInstruction", p.getString("otherInstruction") == null ? "" : p.getString("otherInstruction"),
                "carType", carType.toString(), "vehicleProductList", rows, "status", "2", "remarks", "", "dealTime", "",
                "createTime", Store.now(), "orderInfoId", 0));
        s.message(userId, "0", "您的用车需求已提交，客服将尽快与您联系。");
        return Reply.ok("提交成功，客服将尽快与您联系");
    }

    private static List<JSONObject> fastCarsOf(String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : Store.get().fastCars) {
            if (f.getString("userId").equals(userId)) {
                rows.add(f);
            }
        }
        return rows;
    }

    /** YueOrderBean rows (times as text). */
    static JSONObject userFastCarList(JSONObject p) {
        String userId = p.getString("userId");
        if (Store.get().user(userId) == null) {
            return Reply.noUser();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : fastCarsOf(userId)) {
            JSONObject r = new JSONObject(true);
            r.putAll(f);
            r.remove("vehicleProductList");
            r.put("fastId", f.getString("fastId"));
            rows.add(r);
        }
        return Reply.items(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    /** FastCarTaskListModel rows (times as millis); getType all | untreated | completed. */
    static JSONObject fastCarTaskList(JSONObject p) {
        String userId = p.getString("userId");
        if (Store.get().user(userId) == null) {
            return Reply.noUser();
        }
        String getType = p.getString("getType");
        JSONArray items = new JSONArray();
        for (JSONObject f : fastCarsOf(userId)) {
            boolean done = "1".equals(f.getString("status"));
            if ("untreated".equals(getType) && done || "completed".equals(getType) && !done) {
                continue;
            }
            items.add(Store.row("fastId", f.getIntValue("fastId"), "userId", f.getIntValue("userId"), "linkUserId", f.getIntValue("userId"),
                    "fastType", f.getString("fastType"), "carTime", millis(f.getString("carTime")), "carAddr", f.getString("carAddr"),
                    "contactInfo", f.getString("contactInfo"), "userName", f.getString("userName"), "budget", f.getIntValue("budget"),
                    "otherInstruction", f.getString("otherInstruction"), "carType", f.getString("carType"),
                    "status", f.getIntValue("status"), "remarks", f.getString("remarks"), "dealTime", f.getString("dealTime"),
                    "orderInfoId", f.getIntValue("orderInfoId"), "createTime", millis(f.getString("createTime")),
                    "modifyTime", millis(f.getString("createTime"))));
        }
        return Reply.items(items);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return Store.dayMillis(time);
        }
    }

    // ------------------------------------------------------------------ self-drive

    static JSONObject applyByNo(String applyNo) {
        for (JSONObject a : Store.get().selfApplies) {
            if (a.getString("applyNo").equals(applyNo)) {
                return a;
            }
        }
        return null;
    }

    /** items: the application number. */
    static JSONObject selfDriveApply(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        JSONObject car = s.selfCars.get(p.getString("vehicleProductId"));
        if (car == null) {
            return Reply.error("1001", "车辆不存在");
        }
        long start = Store.dayMillis(p.getString("startTime"));
        long over = Store.dayMillis(p.getString("overTime"));
        if (start < 0 || over < 0) {
            return Reply.error("1002", "请选择取车和还车日期");
        }
        if (over < start) {
            return Reply.error("1003", "还车日期不能早于取车日期");
        }
        if (Store.empty(p.getString("userName")) || Store.empty(p.getString("userPhone"))) {
            return Reply.error("1004", "请填写姓名和电话");
        }
        int id = s.newId();
        String applyNo = "SD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        s.selfApplies.add(0, Store.row("demandId", id, "applyNo", applyNo, "userId", userId,
                "vehicleProductId", car.getIntValue("vehicleProductId"), "productName", car.getString("productName"),
                "userName", p.getString("userName"), "userPhone", p.getString("userPhone"),
                "vehicleUseFor", p.getString("vehicleUseFor") == null ? "" : p.getString("vehicleUseFor"),
                "vehicleUsePlace", p.getString("vehicleUsePlace") == null ? "" : p.getString("vehicleUsePlace"),
                "colorConvert", p.getString("colorConvert") == null ? "" : p.getString("colorConvert"),
                "startTime", start, "overTime", over, "createTime", System.currentTimeMillis(),
                "payStatus", 0, "intentionalAmount", ""));
        s.message(userId, "2", "您的自驾申请 " + applyNo + "（" + car.getString("productName") + "）已提交，请支付订金。");
        return Reply.items(applyNo);
    }

    /** The state now: a paid application is finished once its return day has passed. */
    static int payStatus(JSONObject a) {
        int status = a.getIntValue("payStatus");
        if (status == 1 && a.getLongValue("overTime") < Store.dayMillis(Store.today())) {
            return 2;
        }
        return status;
    }

    /** payStatus all | wait-pay | paid | finish. */
    static JSONObject selfDriveApplyList(JSONObject p) {
        String userId = p.getString("userId");
        if (Store.get().user(userId) == null) {
            return Reply.noUser();
        }
        String filter = p.getString("payStatus");
        JSONArray items = new JSONArray();
        for (JSONObject a : Store.get().selfApplies) {
            int status = payStatus(a);
            if (!a.getString("userId").equals(userId) || "wait-pay".equals(filter) && status != 0
                    || "paid".equals(filter) && status != 1 || "finish".equals(filter) && status != 2) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.putAll(a);
            item.put("payStatus", status);
            items.add(item);
        }
        return Reply.items(items);
    }

    /** Only an unpaid application can be cancelled here. */
    static JSONObject cancelSelfDriveApply(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        for (JSONObject a : s.selfApplies) {
            if (a.getString("demandId").equals(p.getString("demandId")) && a.getString("userId").equals(userId)) {
                if (a.getIntValue("payStatus") != 0) {
                    return Reply.error("1002", "订金已支付，请联系客服取消");
                }
                s.selfApplies.remove(a);
                s.message(userId, "2", "您的自驾申请 " + a.getString("applyNo") + " 已取消。");
                return Reply.ok("已取消");
            }
        }
        return Reply.error("1001", "申请不存在");
    }

    /** The deposit: 10% of the day price times the days. */
    static JSONObject selfDrivePayFront(JSONObject p) {
        Store s = Store.get();
        JSONObject a = applyByNo(p.getString("applyNo"));
        if (a == null || !a.getString("userId").equals(p.getString("userId"))) {
            return Reply.error("1001", "申请不存在");
        }
        if (a.getIntValue("payStatus") != 0) {
            return Reply.error("1002", "订金已支付");
        }
        JSONObject car = s.selfCars.get(a.getString("vehicleProductId"));
        int days = Store.toInt(p.getString("days"), 0);
        if (days < 1) {
            days = 1;
        }
        double deposit = Math.round(car.getDoubleValue("oneDayPrice") * days * 0.1 * 100) / 100.0;
        a.put("days", days);
        a.put("intentionalAmount", Store.money(deposit));
        return Reply.items(Store.row("vehicleProductId", car.getIntValue("vehicleProductId"), "intentionalAmount", deposit));
    }
}
