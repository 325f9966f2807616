/*
 * Registers request handlers by command name with Registry; each handler reads and changes the
 * shared Store singleton and answers through Reply. For an order payment, due (reached through
 * u_PostOrderPayV1_9_4 or getOrderPayMoney) either pays in full from the wallet at once, or keeps
 * the wallet share under the order's "pending" entry. orderPay reads that entry, removes it and
 * records a trade in Store.trades, so due has to run first for the wallet share to count. complete
 * books a paid trade: it writes wallet consumption records, raises paidAmount, sets payStatus to
 * "2" once the order amount is reached and then calls OrderCommands.dispatch.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's backend (not to be had): wallets and payments. Balance, credit line,
 * red packets, transaction records, withdrawals, coupons; the amount due of an order (deposit or
 * all, with or without the balance), payment trades by wallet, Alipay or WeChat (an outside
 * channel's trade stays unpaid: its billing stand-in never pays), and the self-drive deposit payment.
 */
public class WalletCommands {

    public static void register() {
        Registry.register("userWallet", WalletCommands::userWallet);
        Registry.register("u_GetUserBalanceV1_9_4", WalletCommands::userBalance);
        Registry.register("consumptionList", WalletCommands::consumptionList);
        Registry.register("userRedinfoList", WalletCommands::redinfoList);
        Registry.register("presentApplication", WalletCommands::presentApplication);
        Registry.register("userPresentList", WalletCommands::presentList);
        Registry.register("getCanIUseCouponV2_0_1", WalletCommands::canIUseCoupon);
        Registry.register("postThreeCouponsV2_0_1", WalletCommands::threeCoupons);
        Registry.register("u_PostOrderPayV1_9_4", WalletCommands::postOrderPay);
        Registry.register("getOrderPayMoney", WalletCommands::getOrderPayMoney);
        Registry.register("orderPay", WalletCommands::orderPay);
        Registry.register("orderSelfPay", WalletCommands::orderSelfPay);
    }

    /** Credit used by a certified company: its dispatched orders not yet paid in full. */
    static double creditUsed(String userId) {
        double used = 0;
        for (JSONObject o : Store.get().orders) {
            if (o.getString("userId").equals(userId) && o.getBooleanValue("partner") && !"4".equals(o.getString("status"))) {
                used += Math.max(0, Store.toDouble(o.getString("orderInfoAmount"), 0) - o.getDoubleValue("paidAmount"));
            }
        }
        return used;
    }

    static JSONObject userWallet(JSONObject p) {
        JSONObject u = Store.get().user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        double line = u.getDoubleValue("lineCredit");
        JSONObject reply = Reply.ok();
        reply.put("walletBalance", u.getDoubleValue("walletBalance"));
        reply.put("lineCredit", Store.money(line));
        reply.put("creditBalance", Store.money(Math.max(0, line - creditUsed(u.getString("userId")))));
        reply.put("redPacketAmount", Store.money(u.getDoubleValue("redPacketAmount")));
        return reply;
    }

    static JSONObject userBalance(JSONObject p) {
        JSONObject u = Store.get().user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        return Reply.items(Store.row("walletBalance", u.getDoubleValue("walletBalance")));
    }

    private static List<JSONObject> mine(List<JSONObject> records, String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : records) {
            if (r.getString("userId").equals(userId)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /**
     * Answers both readers: HttpResult "items" of ConsumptionBean (businessType "1" = credit) and
     * ConsumptionListModel "item" (bussinessType 2 = debit) with count and totalCount.
     */
    static JSONObject consumptionList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        return records(mine(s.consumptions, userId), p);
    }

    private static JSONObject records(List<JSONObject> rows, JSONObject p) {
        List<JSONObject> page = new ArrayList<>();
        for (Object o : Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20)) {
            JSONObject r = new JSONObject(true);
            r.putAll((JSONObject) o);
            r.put("businessType", r.getString("bussinessType"));
            page.add(r);
        }
        JSONObject reply = Reply.items(page);
        reply.put("item", page);
        reply.put("count", page.size());
        reply.put("totalCount", rows.size());
        return reply;
    }

    static JSONObject redinfoList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        return records(mine(s.redPackets, userId), p);
    }

    /** A withdrawal: the amount leaves the wallet now and waits for review (status 1). */
    static JSONObject presentApplication(JSONObject p) {
        Store s = Store.get();
        JSONObject u = s.user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        double amount = Store.toDouble(p.getString("cashWithdrawalAmount"), 0);
        if (amount <= 0) {
            return Reply.error("1001", "请输入提现金额");
        }
        if (Store.empty(p.getString("cashWithdrawalaccount")) || Store.empty(p.getString("cashWithdrawalName"))) {
            return Reply.error("1002", "请填写提现账号和姓名");
        }
        if (amount > u.getDoubleValue("walletBalance") + 0.001) {
            return Reply.error("1003", "余额不足");
        }
        s.consume(u, "提现", 2, amount, null, true);
        s.withdrawals.add(0, Store.row("userId", u.getString("userId"), "cashWithdrawalAmount", Store.money(amount),
                "cashWithdrawalaccount", p.getString("cashWithdrawalaccount"), "cashWithdrawalName", p.getString("cashWithdrawalName"),
                "cashWithdrawalTime", Store.now(), "status", 1));
        return Reply.ok("提现申请已提交，预计1-3个工作日到账");
    }

    static JSONObject presentList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        return Reply.items(Reply.page(mine(s.withdrawals, userId), p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    /** The largest unused coupon of the user for the price (any price when none is given). */
    static JSONObject bestCoupon(String userId, double price) {
        JSONObject best = null;
        for (JSONObject c : Store.get().coupons) {
            if (c.getString("userId").equals(userId) && !c.getBooleanValue("used") && c.getDoubleValue("minSpend") <= price
                    && (best == null || c.getDoubleValue("amount") > best.getDoubleValue("amount"))) {
                best = c;
            }
        }
        return best;
    }

    /** items: the coupon amount, "0" when there is none. */
    static JSONObject canIUseCoupon(JSONObject p) {
        if (Store.get().user(p.getString("userId")) == null) {
            return Reply.noUser();
        }
        double price = Store.empty(p.getString("price")) ? Double.MAX_VALUE : Store.toDouble(p.getString("price"), 0);
        JSONObject c = bestCoupon(p.getString("userId"), price);
        return Reply.items(c == null ? "0" : Store.money(c.getDoubleValue("amount")));
    }

    /** Three coupons from a publisher, once per user and publisher. */
    static JSONObject threeCoupons(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        String from = "publisher " + p.getString("publisherUserId");
        for (JSONObject c : s.coupons) {
            if (c.getString("userId").equals(userId) && from.equals(c.getString("from"))) {
                return Reply.error("1001", "您已领取过优惠券");
            }
        }
        s.coupon(userId, 50, 500, from);
        s.coupon(userId, 100, 1000, from);
        s.coupon(userId, 200, 2000, from);
        s.message(userId, "0", "3张优惠券（50元、100元、200元）已放入您的账户。");
        return Reply.items("3");
    }

    // ------------------------------------------------------------------ order payment

    /**
     * The amount due. payType "deposit": what is left of the deposit; "all": what is left of the
     * order. With hasBalanceSupport "use" the wallet pays what it can: when it covers everything
     * the payment is made at once (isGenerateOrder true), else the wallet part is kept for the
     * trade that orderPay opens.
     */
    private static JSONObject due(JSONObject p) {
        Store s = Store.get();
        JSONObject order = OrderCommands.orderByNum(p.getString("orderInfoNum"));
        if (order == null) {
            return Reply.error("1001", "订单不存在");
        }
        if ("4".equals(order.getString("status"))) {
            return Reply.error("1002", "订单已取消");
        }
        if ("2".equals(order.getString("payStatus"))) {
            return Reply.error("1003", "订单已支付");
        }
        JSONObject u = s.user(order.getString("userId"));
        double amount = Store.toDouble(order.getString("orderInfoAmount"), 0);
        double paid = order.getDoubleValue("paidAmount");
        boolean deposit = "deposit".equals(p.getString("payType"));
        double due = deposit ? Store.toDouble(order.getString("depositAmount"), 0) - paid : amount - paid;
        if (due <= 0.001) {
            return Reply.error("1005", deposit ? "定金已支付，请支付余款" : "订单已支付");
        }
        double balance = "use".equals(p.getString("hasBalanceSupport")) ? Math.min(u.getDoubleValue("walletBalance"), due) : 0;
        boolean generated = false;
        if (balance >= due - 0.001) {
            order.remove("pending");
            JSONObject trade = Store.row("tradeNo", "W" + System.currentTimeMillis() + s.newId(), "kind", "order",
                    "orderInfoNum", order.getString("orderInfoNum"), "userId", order.getString("userId"),
                    "amount", 0.0, "balance", due, "channel", "2", "status", "open", "createTime", Store.now());
            s.trades.put(trade.getString("tradeNo"), trade);
            complete(trade);
            generated = true;
        } else {
            order.put("pending", Store.row("balance", balance));
        }
        JSONObject items = Store.row("orderInfoId", Store.toInt(order.getString("orderInfoId"), 0),
                "orderInfoNum", order.getString("orderInfoNum"), "isGenerateOrder", generated,
                "walletBalance", u.getDoubleValue("walletBalance"), "finalConsumptionId", 0);
        if (deposit) {
            items.put("orderInfoAmount", Store.money(amount));
            items.put("payMoney", Store.money(generated ? 0 : due - balance));
        } else {
            items.put("orderInfoAmount", Store.money(amount - balance));
            items.put("payMoney", Store.money(paid));
        }
        return Reply.items(items);
    }

    static JSONObject postOrderPay(JSONObject p) {
        return due(p);
    }

    /**
     * The same as u_PostOrderPayV1_9_4, flat (ResultOrderPayMoneyBean). Its caller (OrderPayActivity2)
     * pays payMoney, so for "all" payMoney is what is due now.
     */
    static JSONObject getOrderPayMoney(JSONObject p) {
        JSONObject reply = due(p);
        JSONObject items = reply.getJSONObject("items");
        if (items != null) {
            reply.remove("items");
            reply.putAll(items);
            if (!"deposit".equals(p.getString("payType"))) {
                reply.put("payMoney", Store.money(reply.getDoubleValue("orderInfoAmount") - reply.getDoubleValue("payMoney")));
            }
        }
        return reply;
    }

    /** paymentType "2" wallet (paid at once), "1" Alipay, "3" WeChat (paid on the channel's notice). */
    static JSONObject orderPay(JSONObject p) {
        Store s = Store.get();
        JSONObject order = OrderCommands.orderByNum(p.getString("orderInfoNum"));
        if (order == null) {
            return Reply.error("1001", "订单不存在");
        }
        if ("4".equals(order.getString("status")) || "2".equals(order.getString("payStatus"))) {
            return Reply.error("1002", "订单已取消或已支付");
        }
        double amount = Store.toDouble(p.getString("payMoney"), 0);
        JSONObject pending = order.getJSONObject("pending");
        double balance = pending == null ? 0 : pending.getDoubleValue("balance");
        if (amount <= 0) {
            return Reply.error("1003", "支付金额有误");
        }
        JSONObject u = s.user(order.getString("userId"));
        String channel = p.getString("paymentType");
        JSONObject trade = Store.row("tradeNo", "T" + System.currentTimeMillis() + s.newId(), "kind", "order",
                "orderInfoNum", order.getString("orderInfoNum"), "userId", order.getString("userId"),
                "amount", amount, "balance", balance, "channel", channel, "status", "open", "createTime", Store.now());
        if ("2".equals(channel)) {
            if (amount + balance > u.getDoubleValue("walletBalance") + 0.001) {
                return Reply.error("1004", "余额不足");
            }
            order.remove("pending");
            s.trades.put(trade.getString("tradeNo"), trade);
            complete(trade);
            return Reply.ok("支付成功");
        }
        order.remove("pending");
        s.trades.put(trade.getString("tradeNo"), trade);
        return channelReply(trade, "爱嫁婚车订单 " + order.getString("orderInfoNum"), "3".equals(channel));
    }

    /** The self-drive deposit: payWay "ali-pay" or "wechat-pay". */
    static JSONObject orderSelfPay(JSONObject p) {
        Store s = Store.get();
        JSONObject apply = BookingCommands.applyByNo(p.getString("applyNo"));
        if (apply == null) {
            return Reply.error("1001", "申请不存在");
        }
        if (apply.getIntValue("payStatus") != 0) {
            return Reply.error("1002", "订金已支付");
        }
        double amount = Store.toDouble(p.getString("totalAmount"), 0);
        if (amount <= 0) {
            return Reply.error("1003", "支付金额有误");
        }
        boolean wechat = "wechat-pay".equals(p.getString("payWay"));
        JSONObject trade = Store.row("tradeNo", "S" + System.currentTimeMillis() + s.newId(), "kind", "self",
                "applyNo", apply.getString("applyNo"), "userId", apply.getString("userId"), "amount", amount, "balance", 0.0,
                "channel", wechat ? "3" : "1", "status", "open", "createTime", Store.now());
        s.trades.put(trade.getString("tradeNo"), trade);
        return channelReply(trade, "自驾租车订金 " + (p.getString("productName") == null ? "" : p.getString("productName")), wechat);
    }

    /** What the app hands to the Alipay or WeChat SDK; the trade number is inside. */
    private static JSONObject channelReply(JSONObject trade, String subject, boolean wechat) {
        JSONObject reply = Reply.ok("请完成支付");
        String tradeNo = trade.getString("tradeNo");
        if (wechat) {
            String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String timestamp = "" + System.currentTimeMillis() / 1000;
            reply.put("partnerid", "1480000000");
            reply.put("prepayid", "wx" + tradeNo);
            reply.put("noncestr", nonce);
            reply.put("timestamp", timestamp);
            reply.put("sign", Images.sha1(("prepayid=wx" + tradeNo + "&noncestr=" + nonce + "&timestamp=" + timestamp)
                    .getBytes(StandardCharsets.UTF_8)).toUpperCase());
        } else {
            String unsigned = "app_id=2017000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&notify_url=http://api.example/aj/payNotify.do&out_trade_no=" + tradeNo
                    + "&total_amount=" + Store.money(trade.getDoubleValue("amount")) + "&subject=" + subject;
            reply.put("alipayUnSign", unsigned);
            reply.put("alipaySign", Base64.getEncoder().encodeToString(Images.sha1(unsigned.getBytes(StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8)));
        }
        return reply;
    }

    /** Books a paid trade: wallet movements, records, order or application state, dispatch. */
    static void complete(JSONObject trade) {
        Store s = Store.get();
        trade.put("status", "paid");
        trade.put("paidTime", Store.now());
        JSONObject u = s.user(trade.getString("userId"));
        double amount = trade.getDoubleValue("amount");
        double balance = trade.getDoubleValue("balance");
        String channelName = "2".equals(trade.getString("channel")) ? "余额" : "3".equals(trade.getString("channel")) ? "微信" : "支付宝";
        if ("self".equals(trade.getString("kind"))) {
            JSONObject apply = BookingCommands.applyByNo(trade.getString("applyNo"));
            apply.put("payStatus", 1);
            apply.put("paidAmount", amount);
            s.consume(u, "自驾订金（" + channelName + "）", 2, amount, apply.getString("applyNo"), "2".equals(trade.getString("channel")));
            s.message(u.getString("userId"), "2", "您的自驾申请 " + apply.getString("applyNo") + " 订金 ￥" + Store.money(amount) + " 已支付。");
            return;
        }
        JSONObject order = OrderCommands.orderByNum(trade.getString("orderInfoNum"));
        if (balance > 0) {
            s.consume(u, "订单支付（余额）", 2, balance, order.getString("orderInfoNum"), true);
        }
        if (amount > 0) {
            s.consume(u, "订单支付（" + channelName + "）", 2, amount, order.getString("orderInfoNum"), "2".equals(trade.getString("channel")));
        }
        double paid = order.getDoubleValue("paidAmount") + amount + balance;
        order.put("paidAmount", paid);
        order.put("paymentType", trade.getString("channel"));
        order.put("payStatus", paid >= Store.toDouble(order.getString("orderInfoAmount"), 0) - 0.001 ? "2" : "1");
        s.message(u.getString("userId"), "2", "您的订单 " + order.getString("orderInfoNum") + " 已支付 ￥" + Store.money(amount + balance) + "。");
        OrderCommands.dispatch(order);
    }
}
