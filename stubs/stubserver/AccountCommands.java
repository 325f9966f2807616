package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's backend (not to be had): accounts. SMS codes, sign-in (a user is made
 * on the first sign-in by phone or by a third-party account), binding a phone, profile, the
 * extended info of the side menu, certification as a wedding company (broker), invitation codes,
 * messages, upload tokens, driver applications and feedback.
 */
public class AccountCommands {

    private static final Random RANDOM = new Random();

    public static void register() {
        Registry.register("getMobileCode", AccountCommands::getMobileCode);
        Registry.register("u_PostUserLoginV1_9_4", AccountCommands::login);
        Registry.register("modifyUserPhone", AccountCommands::modifyUserPhone);
        Registry.register("userInfo", AccountCommands::userInfo);
        Registry.register("u_GetExtendInfoV1_9_4", AccountCommands::extendInfo);
        Registry.register("u_PostChangeUserInfoV2_0_0", AccountCommands::changeUserInfo);
        Registry.register("userAuthenticationStatus", AccountCommands::authenticationStatus);
        Registry.register("addUserAuthentication", AccountCommands::addUserAuthentication);
        Registry.register("u_PostUserToBrokersV1_9_4", AccountCommands::userToBrokers);
        Registry.register("shareCode", AccountCommands::shareCode);
        Registry.register("useInvitationCode", AccountCommands::useInvitationCode);
        Registry.register("userMessageList", AccountCommands::messageList);
        Registry.register("getPicUptoken", AccountCommands::picUptoken);
        Registry.register("addUserVehicleinfo", AccountCommands::addUserVehicleinfo);
        Registry.register("addFeedback", AccountCommands::addFeedback);
    }

    /** Sends (remembers) a 4-digit code for the phone; the app compares it itself. */
    static JSONObject getMobileCode(JSONObject p) {
        String phone = p.getString("mobilePhone");
        if (Store.empty(phone) || !phone.trim().matches("1\\d{10}")) {
            return Reply.error("1001", "请输入正确的手机号");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Store.get().mobileCodes.put(phone.trim(), code);
        JSONObject reply = Reply.ok("验证码已发送");
        reply.put("mobileCode", code);
        return reply;
    }

    /**
     * loginType "1" signs in by phone, "2" WeChat and "3" QQ by threePartyAccount. The reply has
     * the flat UserBean fields (LoginActivity2) and items.currentUser (LoginActivity).
     */
    static JSONObject login(JSONObject p) {
        Store s = Store.get();
        String loginType = p.getString("loginType");
        String phone = p.getString("mobilePhone");
        String openId = p.getString("threePartyAccount");
        JSONObject u;
        boolean created = false;
        if ("1".equals(loginType) || Store.empty(loginType)) {
            if (Store.empty(phone) || !phone.trim().matches("1\\d{10}")) {
                return Reply.error("1001", "请输入正确的手机号");
            }
            u = s.userByPhone(phone.trim());
            if (u == null) {
                u = s.newUser(phone.trim(), null, s.newId());
                created = true;
            }
        } else {
            if (Store.empty(openId)) {
                return Reply.error("1002", "第三方登录失败");
            }
            u = s.userByOpenId(openId);
            if (u == null) {
                u = s.newUser(null, openId, s.newId());
                created = true;
            }
        }
        JSONObject reply = Reply.flat(userBean(u));
        reply.put("msg", "登录成功");
        JSONObject current = Store.row(
                "userId", u.getIntValue("userId"),
                "mobilePhone", u.getString("mobilePhone"),
                "hasMobilePhone", hasPhone(u),
                "userName", u.getString("userName"),
                "nickname", u.getString("nickname"),
                "userProfile", u.getString("userProfile"),
                "invitationCode", u.getString("invitationCode"),
                "openId", u.getString("openId"),
                "userType", "1".equals(u.getString("userCerStatus")) ? 2 : 1,
                "userIntegralValue", 0,
                "mobileType", 1,
                "clientId", "",
                "status", 1,
                "createTime", u.getString("createTime"));
        reply.put("items", Store.row("currentUser", current, "hasCreateCoupon", created));
        return reply;
    }

    /** Binds a phone to a third-party account; an existing phone account takes the account over. */
    static JSONObject modifyUserPhone(JSONObject p) {
        Store s = Store.get();
        String phone = p.getString("mobilePhone");
        String openId = p.getString("threePartyAccount");
        if (Store.empty(phone) || !phone.trim().matches("1\\d{10}")) {
            return Reply.error("1001", "请输入正确的手机号");
        }
        JSONObject byOpenId = s.userByOpenId(openId);
        JSONObject byPhone = s.userByPhone(phone.trim());
        JSONObject u;
        if (byPhone != null) {
            if (byOpenId != null && byOpenId != byPhone) {
                s.users.remove(byOpenId.getString("userId"));
            }
            if (!Store.empty(openId)) {
                byPhone.put("openId", openId);
            }
            u = byPhone;
        } else if (byOpenId != null) {
            byOpenId.put("mobilePhone", phone.trim());
            u = byOpenId;
        } else {
            u = s.newUser(phone.trim(), openId, s.newId());
        }
        JSONObject reply = Reply.flat(userBean(u));
        reply.put("msg", "绑定成功");
        return reply;
    }

    static JSONObject userInfo(JSONObject p) {
        JSONObject u = Store.get().user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        return Reply.flat(Store.row("userId", u.getString("userId"), "mobilePhone", u.getString("mobilePhone"),
                "userName", u.getString("userName"), "invitationCode", u.getString("invitationCode")));
    }

    static JSONObject extendInfo(JSONObject p) {
        JSONObject u = Store.get().user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        JSONObject brokers = u.getJSONObject("brokers");
        return Reply.items(Store.row(
                "userCerStatus", u.getString("userCerStatus"),
                "brokers", brokers == null ? new JSONObject() : brokers,
                "userExtendResult", Store.row("nickname", u.getString("nickname"), "userProfile", u.getString("userProfile"))));
    }

    static JSONObject changeUserInfo(JSONObject p) {
        JSONObject u = Store.get().user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        if (!Store.empty(p.getString("nickname"))) {
            u.put("nickname", p.getString("nickname"));
        }
        if (!Store.empty(p.getString("userProfile"))) {
            u.put("userProfile", p.getString("userProfile"));
        }
        return Reply.ok("修改成功");
    }

    static JSONObject authenticationStatus(JSONObject p) {
        JSONObject u = Store.get().user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        JSONObject b = u.getJSONObject("brokers");
        return Reply.flat(Store.row(
                "userCerStatus", u.getString("userCerStatus"),
                "orgName", b == null ? "" : b.getString("companyName"),
                "legalRepresentative", b == null ? "" : b.getString("legalRepresentative"),
                "telPhone", b == null ? "" : b.getString("concatWay"),
                "trueName", b == null ? "" : b.getString("realName")));
    }

    static JSONObject addUserAuthentication(JSONObject p) {
        return applyBroker(p.getString("userId"), p.getString("trueName"), p.getString("orgName"),
                p.getString("legalRepresentative"), p.getString("telPhone"), "", "");
    }

    static JSONObject userToBrokers(JSONObject p) {
        return applyBroker(p.getString("userId"), p.getString("realName"), p.getString("companyName"),
                p.getString("legalRepresentative"), p.getString("concatWay"), p.getString("businessCardFace"), p.getString("businessCardCon"));
    }

    /** A certification request: the user becomes "3" (认证中) until the platform reviews it. */
    private static JSONObject applyBroker(String userId, String realName, String company, String legal, String phone,
                                          String cardFace, String cardCon) {
        Store s = Store.get();
        JSONObject u = s.user(userId);
        if (u == null) {
            return Reply.noUser();
        }
        if ("1".equals(u.getString("userCerStatus"))) {
            return Reply.error("1001", "您已通过认证");
        }
        if (Store.empty(realName) || Store.empty(company) || Store.empty(phone)) {
            return Reply.error("1001", "请填写完整的认证信息");
        }
        u.put("userCerStatus", "3");
        u.put("brokers", Store.row("mcBrokersId", "" + s.newId(), "userId", userId, "realName", realName,
                "companyName", company, "legalRepresentative", legal == null ? "" : legal, "concatWay", phone,
                "businessCardFace", cardFace == null ? "" : cardFace, "businessCardCon", cardCon == null ? "" : cardCon,
                "status", "3", "parentId", "0", "rebateUserId", "0", "nonPaymentJurisdiction", "0", "remarks", "",
                "createTime", Store.now(), "modifyTime", Store.now()));
        s.message(userId, "3", "您的认证申请（" + company + "）已提交，我们将在1个工作日内审核。");
        return Reply.ok("提交成功，请等待审核");
    }

    static JSONObject shareCode(JSONObject p) {
        String code = p.getString("code");
        JSONObject u = Store.get().userByInvitationCode(code);
        if (u == null) {
            return Reply.error("1001", "邀请码不存在");
        }
        return Reply.flat(Store.row(
                "sharetext", "我在用爱嫁婚车订婚车，注册时填写我的邀请码 " + u.getString("invitationCode") + " 可领取100元优惠券。",
                "url", "https://app.example/client_share.html?code=" + u.getString("invitationCode")));
    }

    /** Someone else's code, once per user: the user gets a 100 coupon, the inviter a 20 red packet. */
    static JSONObject useInvitationCode(JSONObject p) {
        Store s = Store.get();
        JSONObject u = s.user(p.getString("userId"));
        if (u == null) {
            return Reply.noUser();
        }
        String code = p.getString("invitationCode");
        JSONObject inviter = s.userByInvitationCode(code);
        if (inviter == null) {
            return Reply.error("1001", "邀请码不存在");
        }
        if (inviter == u) {
            return Reply.error("1002", "不能使用自己的邀请码");
        }
        if (!Store.empty(u.getString("usedInvitationCode"))) {
            return Reply.error("1003", "您已使用过邀请码");
        }
        u.put("usedInvitationCode", inviter.getString("invitationCode"));
        s.coupon(u.getString("userId"), 100, 1000, "邀请码 " + inviter.getString("invitationCode"));
        s.redPacket(inviter, "邀请好友奖励", 20);
        s.message(u.getString("userId"), "0", "邀请码使用成功，100元优惠券已放入您的账户。");
        s.message(inviter.getString("userId"), "0", "您邀请的好友已注册，20元红包已到账。");
        return Reply.ok("使用成功，100元优惠券已放入您的账户");
    }

    static JSONObject messageList(JSONObject p) {
        Store s = Store.get();
        if (s.user(p.getString("userId")) == null) {
            return Reply.noUser();
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : s.messages) {
            if (m.getString("userId").equals(p.getString("userId"))) {
                mine.add(m);
            }
        }
        return Reply.items(Reply.page(mine, p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    static JSONObject picUptoken(JSONObject p) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.get().upTokens.add(token);
        JSONObject reply = Reply.ok();
        reply.put("uptoken", token);
        return reply;
    }

    static JSONObject addUserVehicleinfo(JSONObject p) {
        Store s = Store.get();
        if (Store.empty(p.getString("driverName")) || Store.empty(p.getString("vehicleModelName"))) {
            return Reply.error("1001", "请填写姓名和车型");
        }
        JSONObject application = new JSONObject(true);
        application.putAll(p);
        application.remove("command");
        application.put("createTime", Store.now());
        s.driverApplications.add(application);
        JSONObject u = s.userByPhone(p.getString("driverPhone"));
        if (u != null) {
            s.message(u.getString("userId"), "4", "您的加盟申请（" + p.getString("vehicleModelName") + "）已提交，我们会尽快联系您。");
        }
        JSONObject reply = Reply.ok("提交成功，我们会尽快联系您");
        reply.put("url", "http://api.example/aj/html/driver.html");
        return reply;
    }

    /** Keeps a user's feedback text (FeedBackActivity). */
    static JSONObject addFeedback(JSONObject p) {
        Store s = Store.get();
        if (s.user(p.getString("userId")) == null) {
            return Reply.noUser();
        }
        s.feedbacks.add(Store.row("userId", p.getString("userId"), "content", p.getString("content"), "createTime", Store.now()));
        return Reply.ok("提交成功，感谢您的反馈");
    }

    private static String hasPhone(JSONObject u) {
        return Store.empty(u.getString("mobilePhone")) ? "0" : "1";
    }

    /** The flat UserBean fields. */
    static JSONObject userBean(JSONObject u) {
        return Store.row(
                "userId", u.getString("userId"),
                "mobilePhone", u.getString("mobilePhone"),
                "hasMobilePhone", hasPhone(u),
                "userName", u.getString("userName"),
                "nickname", u.getString("nickname"),
                "userProfile", u.getString("userProfile"),
                "invitationCode", u.getString("invitationCode"),
                "isAuthentication", u.getString("userCerStatus"),
                "userType", "1".equals(u.getString("userCerStatus")) ? "2" : "1",
                "status", "1",
                "userIntegralValue", "0");
    }
}
