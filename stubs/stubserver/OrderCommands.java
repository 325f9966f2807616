package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's backend (not to be had): the cart (selected vehicles), orders (made from
 * cart rows, with coupon, deposit and partner price for certified companies), their status,
 * evaluation, the fleet sent for them, and invoices.
 *
 * Order status: "1" 已下单, "2" 进行中 (the day of use), "3" 已完结 (after it), "4" 已取消,
 * "5" 已评价. A paid (or partner) order counts as dispatched: it gets its drivers then, and its
 * status follows the date of use. payStatus: "0" unpaid, "1" deposit paid, "2" paid in full.
 */
public class OrderCommands {


    public static void register() {
        Registry.register("selectVehicle", OrderCommands::selectVehicle);
        Registry.register("selectedVehicleList", OrderCommands::selectedVehicleList);
        Registry.register("updateSelectVehicleNum", OrderCommands::updateSelectVehicleNum);
        Registry.register("delSelectedVehicles", OrderCommands::delSelectedVehicles);
        Registry.register("saveOrder", OrderCommands::saveOrder);
        Registry.register("modifyOrder", OrderCommands::modifyOrder);
        Registry.register("userOrderList", OrderCommands::userOrderList);
        Registry.register("orderDetail", OrderCommands::orderDetail);
        Registry.register("updateOrderStatus", OrderCommands::updateOrderStatus);
        Registry.register("delOrders", OrderCommands::delOrders);
        Registry.register("evaluateOrder", OrderCommands::evaluateOrder);
        Registry.register("orderFleetInfo", OrderCommands::orderFleetInfo);
        Registry.register("unTicketOrderList", OrderCommands::unTicketOrderList);
        Registry.register("userHistoryTicketList", OrderCommands::userHistoryTicketList);
        Registry.register("applyTicket", OrderCommands::applyTicket);
    }

    // ------------------------------------------------------------------ cart

    static JSONObject selectVehicle(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        JSONObject product = s.product(p.getString("vehicleProductId"));
        if (product == null) {
            return Reply.error("1001", "产品不存在");
        }
        int num = Store.toInt(p.getString("num"), 1);
        if (num < 1) {
            return Reply.error("1002", "数量不能少于1");
        }
        String id = "" + s.newId();
        s.cart.add(0, Store.row("selectedVehicleId", id, "userId", userId, "vehicleProductId", product.getString("vehicleProductId"),
                "num", num, "useType", Store.empty(p.getString("useType")) ? "0" : p.getString("useType"),
                "headCarColour", colourId(p.getString("headCarColour")),
                "followCarColour", colourId(p.getString("followCarColor") != null ? p.getString("followCarColor") : p.getString("followCarColour")),
                "ordered", false, "createTime", Store.now()));
        JSONObject reply = Reply.ok("已选择");
        reply.put("selectedVehicleId", id);
        return reply;
    }

    private static String colourId(String id) {
        return Store.empty(id) ? "0" : id;
    }

    private static String colourName(String id) {
        String name = Store.get().colours.get(id);
        return name == null ? "" : name;
    }

    static JSONObject cartEntry(String id) {
        for (JSONObject e : Store.get().cart) {
            if (e.getString("selectedVehicleId").equals(id)) {
                return e;
            }
        }
        return null;
    }

    static JSONObject selectedVehicleList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : s.cart) {
            if (e.getString("userId").equals(userId) && !e.getBooleanValue("ordered")) {
                JSONObject product = s.product(e.getString("vehicleProductId"));
                JSONObject bean = s.productBean(product, userId);
                bean.remove("vehiclePhotoList");
                bean.remove("vehicleColourList");
                bean.remove("isSpecialOfferProduct");
                bean.remove("coseOutRange");
                bean.put("carStandardPrice", Store.money(s.unitPrice(product, false)));
                bean.put("bCarStandardPrice", Store.money(s.unitPrice(product, true)));
                bean.put("selectedVehicleId", e.getString("selectedVehicleId"));
                bean.put("num", e.getString("num"));
                bean.put("useType", e.getString("useType"));
                bean.put("headCarColour", e.getString("headCarColour"));
                bean.put("followCarColour", e.getString("followCarColour"));
                bean.put("headCarColourName", colourName(e.getString("headCarColour")));
                bean.put("followCarColourName", colourName(e.getString("followCarColour")));
                rows.add(bean);
            }
        }
        if (rows.isEmpty()) {
            return Reply.error("9998", "购物车还是空的");
        }
        return Reply.items(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    static JSONObject updateSelectVehicleNum(JSONObject p) {
        JSONObject e = cartEntry(p.getString("selectedVehicleId"));
        if (e == null || e.getBooleanValue("ordered")) {
            return Reply.error("1001", "购物车中没有这辆车");
        }
        int num = Store.toInt(p.getString("num"), 0);
        if (num < 1) {
            return Reply.error("1002", "数量不能少于1");
        }
        e.put("num", num);
        return Reply.ok("修改成功");
    }

    static JSONObject delSelectedVehicles(JSONObject p) {
        List<String> ids = csv(p.getString("selectedVehicleIds"));
        if (ids.isEmpty()) {
            return Reply.error("1001", "请选择需要删除的产品");
        }
        Store.get().cart.removeIf(e -> ids.contains(e.getString("selectedVehicleId")) && !e.getBooleanValue("ordered"));
        return Reply.ok("删除成功");
    }

    // ------------------------------------------------------------------ orders

    static boolean partner(String userId) {
        JSONObject u = Store.get().user(userId);
        return u != null && "1".equals(u.getString("userCerStatus"));
    }

    static JSONObject order(String orderInfoId) {
        for (JSONObject o : Store.get().orders) {
            if (o.getString("orderInfoId").equals(orderInfoId)) {
                return o;
            }
        }
        return null;
    }

    static JSONObject orderByNum(String orderInfoNum) {
        for (JSONObject o : Store.get().orders) {
            if (o.getString("orderInfoNum").equals(orderInfoNum)) {
                return o;
            }
        }
        return null;
    }

    static JSONObject saveOrder(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        JSONObject u = s.user(userId);
        if (u == null) {
            return Reply.noUser();
        }
        if (Store.empty(p.getString("linkUser")) || Store.empty(p.getString("linkPhone")) || Store.dayMillis(p.getString("useCarTime")) < 0) {
            return Reply.error("1001", "请填写联系人、电话和用车日期");
        }
        if (badTime(p.getString("useCarTime")) || badTime(p.getString("aggregateTime"))) {
            return Reply.error("1003", "用车时间格式有误");
        }
        List<JSONObject> entries = new ArrayList<>();
        for (String id : csv(p.getString("selectedVehicleIds"))) {
            JSONObject e = cartEntry(id);
            if (e == null || !e.getString("userId").equals(userId) || e.getBooleanValue("ordered")) {
                return Reply.error("1002", "所选车辆已失效，请重新选择");
            }
            entries.add(e);
        }
        if (entries.isEmpty()) {
            return Reply.error("1002", "请选择车辆");
        }
        boolean partner = partner(userId);
        String orderInfoId = "" + s.newId();
        JSONArray pros = new JSONArray();
        List<String> names = new ArrayList<>();
        double productAmount = 0;
        for (JSONObject e : entries) {
            JSONObject product = s.product(e.getString("vehicleProductId"));
            double unit = s.unitPrice(product, partner);
            int num = e.getIntValue("num");
            productAmount += unit * num;
            names.add(product.getString("productName"));
            JSONArray rel = s.relVehicleList(product);
            if (!"2".equals(product.getString("productParentType"))) {
                rel.getJSONObject(0).put("vehicleNum", "" + num);
                rel.getJSONObject(0).put("vehicleType", "2".equals(e.getString("useType")) ? "2" : "1");
            }
            pros.add(Store.row("orderProId", "" + s.newId(), "orderInfoId", orderInfoId,
                    "vehicleProductId", product.getString("vehicleProductId"), "num", "" + num, "useType", e.getString("useType"),
                    "headCarColor", e.getString("headCarColour"), "followCarColor", e.getString("followCarColour"),
                    "headCarColorName", colourName(e.getString("headCarColour")), "followCarColorName", colourName(e.getString("followCarColour")),
                    "productParentType", product.getString("productParentType"), "carStandardPrice", Store.money(unit),
                    "brandName", s.brandName(product.getString("vehicleBrand")), "modelName", product.getString("productName"),
                    "productName", product.getString("productName"), "vehicleNum", "" + num,
                    "vehicleType", "2".equals(e.getString("useType")) ? "2" : "1",
                    "vehiclePhotoPath", product.getString("vehiclePhotoPath"), "relVehicleList", rel));
        }
        double couponAmount = 0;
        if ("1".equals(p.getString("coupon"))) {
            JSONObject coupon = WalletCommands.bestCoupon(userId, productAmount);
            if (coupon != null) {
                coupon.put("used", true);
                coupon.put("orderInfoId", orderInfoId);
                couponAmount = coupon.getDoubleValue("amount");
            }
        }
        double amount = productAmount - couponAmount;
        String useCarTime = Store.normDate(p.getString("useCarTime"));
        JSONObject order = Store.row(
                "orderInfoId", orderInfoId, "userId", userId,
                "orderInfoNum", "ML" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderInfoId,
                "orderInfoName", String.join(";", names), "orderInfoType", "1",
                "createTime", Store.now(), "linkUser", p.getString("linkUser"), "linkPhone", p.getString("linkPhone"),
                "useCarTime", useCarTime, "aggregateTime", Store.empty(p.getString("aggregateTime")) ? "" : Store.normDate(p.getString("aggregateTime")),
                "messageInfo", p.getString("messageInfo") == null ? "" : p.getString("messageInfo"),
                "setRegion", p.getString("setRegion") == null ? "" : p.getString("setRegion"),
                "status", "1", "payStatus", "0", "paidAmount", 0.0, "isTicket", "0", "orderTicketId", "",
                "productAmount", Store.money(productAmount), "couponAmount", couponAmount,
                "orderInfoAmount", Store.money(amount), "useCouponEndMoney", Store.money(amount),
                "depositAmount", Store.money(partner ? 0 : Math.round(amount * 0.3)),
                "partner", partner, "isBusy", "0",
                "orderProList", pros, "orderRouteinfoList", routes(orderInfoId, p.getJSONArray("orderRouteinfoList")),
                "fleet", new JSONArray());
        s.orders.add(0, order);
        for (JSONObject e : entries) {
            e.put("ordered", true);
        }
        if (partner) {
            dispatch(order);
        }
        s.message(userId, "2", "您的订单 " + order.getString("orderInfoNum") + " 已提交。");
        JSONObject reply = Reply.ok("下单成功");
        reply.put("orderInfoId", orderInfoId);
        reply.put("orderInfoNum", order.getString("orderInfoNum"));
        reply.put("orderInfoAmount", order.getString("orderInfoAmount"));
        reply.put("useCouponEndMoney", order.getString("useCouponEndMoney"));
        reply.put("orderInfoName", order.getString("orderInfoName"));
        reply.put("createTime", order.getString("createTime"));
        reply.put("payStatus", "0");
        reply.put("isBusy", Integer.parseInt(order.getString("isBusy")));
        reply.put("walletBalance", Store.money(u.getDoubleValue("walletBalance")));
        reply.put("userPayType", partner ? "1" : "0");
        return reply;
    }

    /** A time given but not as "yyyy-MM-dd HH:mm:ss". */
    private static boolean badTime(String time) {
        return !Store.empty(time) && !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
    }

    private static JSONArray routes(String orderInfoId, JSONArray given) {
        JSONArray routes = new JSONArray();
        if (given == null) {
            return routes;
        }
        for (int i = 0; i < given.size(); i++) {
            JSONObject r = given.getJSONObject(i);
            String type = r.getString("placeType") != null ? r.getString("placeType") : r.getString("palceType");
            routes.add(Store.row("orderRouteInfoId", "" + Store.get().newId(), "orderInfoId", orderInfoId,
                    "placeType", type == null ? "" : type, "addr", r.getString("addr") == null ? "" : r.getString("addr"),
                    "longitude", r.getString("longitude") == null ? "" : r.getString("longitude"),
                    "latitude", r.getString("latitude") == null ? "" : r.getString("latitude")));
        }
        return routes;
    }

    static JSONObject modifyOrder(JSONObject p) {
        JSONObject order = order(p.getString("orderInfoId"));
        if (order == null || !order.getString("userId").equals(p.getString("userId"))) {
            return Reply.error("1001", "订单不存在");
        }
        if (!"1".equals(status(order))) {
            return Reply.error("1002", "订单已开始，不能修改");
        }
        if (badTime(p.getString("useCarTime")) || badTime(p.getString("aggregateTime"))) {
            return Reply.error("1003", "用车时间格式有误");
        }
        if (!Store.empty(p.getString("linkUser"))) {
            order.put("linkUser", p.getString("linkUser"));
        }
        if (!Store.empty(p.getString("linkPhone"))) {
            order.put("linkPhone", p.getString("linkPhone"));
        }
        if (Store.dayMillis(p.getString("useCarTime")) >= 0) {
            order.put("useCarTime", Store.normDate(p.getString("useCarTime")));
        }
        if (p.containsKey("aggregateTime")) {
            order.put("aggregateTime", Store.empty(p.getString("aggregateTime")) ? "" : Store.normDate(p.getString("aggregateTime")));
        }
        if (p.getString("messageInfo") != null) {
            order.put("messageInfo", p.getString("messageInfo"));
        }
        if (!Store.empty(p.getString("setRegion"))) {
            order.put("setRegion", p.getString("setRegion"));
        }
        if (p.getJSONArray("orderRouteinfoList") != null) {
            order.put("orderRouteinfoList", routes(order.getString("orderInfoId"), p.getJSONArray("orderRouteinfoList")));
        }
        return Reply.ok("修改成功");
    }

    /** The status now: a dispatched order runs on its day of use and is finished after it. */
    static String status(JSONObject order) {
        String status = order.getString("status");
        if ("1".equals(status) && !order.getJSONArray("fleet").isEmpty()) {
            long day = Store.dayMillis(order.getString("useCarTime"));
            long today = Store.dayMillis(Store.today());
            if (day >= 0 && day < today) {
                return "3";
            }
            if (day == today) {
                return "2";
            }
        }
        return status;
    }

    /** The drivers for every car of the order; the first one leads the fleet. */
    static void dispatch(JSONObject order) {
        Store s = Store.get();
        JSONArray fleet = order.getJSONArray("fleet");
        if (!fleet.isEmpty()) {
            return;
        }
        int next = Store.toInt(order.getString("orderInfoId"), 0);
        JSONArray pros = order.getJSONArray("orderProList");
        for (int i = 0; i < pros.size(); i++) {
            JSONObject pro = pros.getJSONObject(i);
            int num = Store.toInt(pro.getString("num"), 1);
            JSONArray rel = pro.getJSONArray("relVehicleList");
            for (int k = 0; k < rel.size(); k++) {
                JSONObject car = rel.getJSONObject(k);
                int count = "2".equals(pro.getString("productParentType")) ? num * Store.toInt(car.getString("vehicleNum"), 1) : num;
                for (int c = 0; c < count; c++) {
                    JSONObject driver = s.drivers.get(next++ % s.drivers.size());
                    JSONObject item = new JSONObject(true);
                    item.putAll(driver);
                    item.put("useType", "1".equals(car.getString("vehicleType")) ? "1" : "2");
                    item.put("isCarCaptain", fleet.isEmpty() ? "1" : "0");
                    item.put("orderInfoType", order.getString("orderInfoType"));
                    item.put("vehicleBrandName", car.getString("vehicleBrandName") + " " + car.getString("vehicleModelName"));
                    fleet.add(item);
                }
            }
        }
        JSONObject captain = fleet.getJSONObject(0);
        order.put("captain", captain.getString("userName"));
        order.put("captainNamePhone", captain.getString("userName") + " " + captain.getString("driverPhone"));
        s.message(order.getString("userId"), "2", "您的订单 " + order.getString("orderInfoNum") + " 已派车，车队长 "
                + order.getString("captainNamePhone") + "。");
    }

    /** The order as OrderBean reads it. */
    static JSONObject orderBean(JSONObject order) {
        Store s = Store.get();
        JSONObject bean = new JSONObject(true);
        for (String key : order.keySet()) {
            if (!Arrays.asList("fleet", "partner", "paidAmount", "couponAmount", "pending", "evaluation").contains(key)) {
                bean.put(key, order.get(key));
            }
        }
        bean.put("status", status(order));
        JSONObject u = s.user(order.getString("userId"));
        bean.put("userName", u == null ? "" : u.getString("userName"));
        bean.put("mobilePhone", u == null ? "" : u.getString("mobilePhone"));
        bean.put("incrementalAmount", "0");
        bean.put("incrementalNumber", "0");
        bean.put("incrementalCost", "0");
        bean.put("isCheck", order.getDoubleValue("paidAmount") > 0 ? "1" : "0");
        JSONObject first = order.getJSONArray("orderProList").getJSONObject(0);
        bean.put("vehiclePhotoPath", first.getString("vehiclePhotoPath"));
        bean.put("vehicleProductId", first.getString("vehicleProductId"));
        bean.put("productName", first.getString("productName"));
        if (!bean.containsKey("captain")) {
            bean.put("captain", "");
            bean.put("captainNamePhone", "");
        }
        return bean;
    }

    static JSONObject userOrderList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        long from = Store.dayMillis(p.getString("starttime"));
        long to = Store.dayMillis(p.getString("endtime"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.orders) {
            long day = Store.dayMillis(o.getString("useCarTime"));
            if (o.getString("userId").equals(userId) && (from < 0 || day >= from) && (to < 0 || day <= to)) {
                rows.add(orderBean(o));
            }
        }
        return Reply.items(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    static JSONObject orderDetail(JSONObject p) {
        JSONObject order = order(p.getString("orderInfoId"));
        if (order == null) {
            return Reply.error("1001", "订单不存在");
        }
        return Reply.flat(orderBean(order));
    }

    /** status "4" cancels an order not yet running: paid money goes back to the wallet. */
    static JSONObject updateOrderStatus(JSONObject p) {
        Store s = Store.get();
        JSONObject order = order(p.getString("orderInfoId"));
        if (order == null) {
            return Reply.error("1001", "订单不存在");
        }
        String status = p.getString("status");
        if ("4".equals(status)) {
            if (!"1".equals(status(order))) {
                return Reply.error("1002", "订单已开始或已结束，不能取消");
            }
            order.put("status", "4");
            double paid = order.getDoubleValue("paidAmount");
            JSONObject u = s.user(order.getString("userId"));
            if (paid > 0 && u != null) {
                s.consume(u, "订单退款 " + order.getString("orderInfoNum"), 1, paid, order.getString("orderInfoNum"), true);
            }
            for (JSONObject c : s.coupons) {
                if (order.getString("orderInfoId").equals(c.getString("orderInfoId"))) {
                    c.put("used", false);
                    c.remove("orderInfoId");
                }
            }
            s.message(order.getString("userId"), "2", "您的订单 " + order.getString("orderInfoNum") + " 已取消"
                    + (paid > 0 ? "，已退款 ￥" + Store.money(paid) + " 到钱包。" : "。"));
            return Reply.ok("订单已取消");
        }
        if (Store.empty(status)) {
            return Reply.error("1001", "缺少订单状态");
        }
        order.put("status", status);
        return Reply.ok("订单状态已更新");
    }

    static JSONObject delOrders(JSONObject p) {
        Store s = Store.get();
        List<String> ids = csv(p.getString("orderInfoIds"));
        for (String id : ids) {
            JSONObject order = order(id);
            if (order == null) {
                return Reply.error("1001", "订单不存在");
            }
            if (!Arrays.asList("3", "4", "5").contains(status(order))) {
                return Reply.error("1002", "订单未完成，不能删除");
            }
        }
        s.orders.removeIf(o -> ids.contains(o.getString("orderInfoId")));
        return Reply.ok("删除成功");
    }

    static JSONObject evaluateOrder(JSONObject p) {
        Store s = Store.get();
        JSONObject order = order(p.getString("orderInfoId"));
        if (order == null) {
            return Reply.error("1001", "订单不存在");
        }
        if (!"3".equals(status(order))) {
            return Reply.error("1002", "订单完结后才能评价");
        }
        order.put("status", "5");
        order.put("evaluation", Store.row("evaluateScore", p.getString("evaluateScore"), "evaluationLabel", p.getString("evaluationLabel"),
                "createTime", Store.now()));
        s.message(order.getString("userId"), "1", "感谢您对订单 " + order.getString("orderInfoNum") + " 的评价！");
        return Reply.ok("评价成功");
    }

    /** The fleet sent for the order (empty until it is dispatched), under "item". */
    static JSONObject orderFleetInfo(JSONObject p) {
        JSONObject order = order(p.getString("orderInfoId"));
        if (order == null) {
            return Reply.error("1001", "订单不存在");
        }
        JSONObject reply = Reply.ok(order.getJSONArray("fleet").isEmpty() ? "车队尚未派出" : "成功");
        reply.put("item", order.getJSONArray("fleet"));
        return reply;
    }

    // ------------------------------------------------------------------ invoices

    /** Paid orders of the user without an invoice yet. */
    static JSONObject unTicketOrderList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.orders) {
            if (o.getString("userId").equals(userId) && "0".equals(o.getString("isTicket"))
                    && !"4".equals(o.getString("status")) && o.getDoubleValue("paidAmount") > 0) {
                rows.add(Store.row("orderInfoId", o.getString("orderInfoId"), "orderInfoNum", o.getString("orderInfoNum"),
                        "orderInfoAmount", Store.money(o.getDoubleValue("paidAmount")), "createTime", o.getString("createTime")));
            }
        }
        return Reply.items(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    static JSONObject userHistoryTicketList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : s.tickets) {
            if (t.getString("userId").equals(userId)) {
                rows.add(t);
            }
        }
        return Reply.items(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    static JSONObject applyTicket(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        if (Store.empty(p.getString("ticketTitle")) || Store.empty(p.getString("ticketName"))
                || Store.empty(p.getString("ticketPhone")) || Store.empty(p.getString("ticketAddr"))) {
            return Reply.error("1001", "请填写完整的发票信息");
        }
        List<String> ids = csv(p.getString("orderInfoIds"));
        double amount = 0;
        for (String id : ids) {
            JSONObject o = order(id);
            if (o == null || !o.getString("userId").equals(userId) || !"0".equals(o.getString("isTicket"))) {
                return Reply.error("1002", "所选订单不能开票");
            }
            amount += o.getDoubleValue("paidAmount");
        }
        if (ids.isEmpty()) {
            return Reply.error("1002", "请选择订单");
        }
        String ticketId = "" + s.newId();
        for (String id : ids) {
            order(id).put("isTicket", "1");
            order(id).put("orderTicketId", ticketId);
        }
        s.tickets.add(0, Store.row("orderTicketId", ticketId, "userId", userId, "orderTicketName", p.getString("ticketTitle"),
                "orderTicketAddr", p.getString("ticketAddr"), "orderTicketPrice", Store.money(amount),
                "orderTicketCount", Store.empty(p.getString("ticketCount")) ? "1" : p.getString("ticketCount"),
                "ticketName", p.getString("ticketName"), "ticketPhone", p.getString("ticketPhone"),
                "ticketContent", p.getString("ticketContent"), "orderInfoIds", p.getString("orderInfoIds"), "createTime", Store.now()));
        return Reply.ok("发票申请已提交");
    }

    static List<String> csv(String s) {
        List<String> list = new ArrayList<>();
        if (!Store.empty(s)) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }
}
