/*
 * Builds okhttpfinal RequestParams form bodies for the app server, one static method per server
 * command, and returns them to the caller, who sends them. Each method binds a fresh params object
 * to the given lifecycle context and adds a "command" field naming the operation and a random
 * "serId". It then adds the fields that command needs. User-bound commands also read the user id
 * stored under "user_id" in SharedPreferences at call time, so that id must be saved before they
 * are built. The methods share no state of their own, so they can be called in any order.
 */
package com.eldatia.marrylove.newhttp;

import android.content.Context;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.RequestParams;

import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.utils.AppUtils;

import java.util.UUID;

/**
 * 请求参数工具类
 *
 */
public class RequesParamsUtils {
    /**
     * 获取婚讯列表
     **/
    public static RequestParams getWeddingList(HttpCycleContext httpCycleContext, String pager) {
        // Every builder starts by passing the lifecycle context into RequestParams, which ties the
        // request to the caller that built it.
        RequestParams params = new RequestParams(httpCycleContext);
        // The "command" value picks the server operation; the exact string, suffix included, must
        // match the server's command name.
        params.addFormDataPart("command", "getMarryArticlesListV2_4_0");
        // A new random UUID is made on every call, so two identical requests built back to back
        // still carry different serId values.
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("page", pager);
        // Page size is fixed here at five items per page; only the page number comes from the
        // caller.
        params.addFormDataPart("pageSize", "5");
        return params;
    }

    /**
     * 获取特价列表
     **/
    public static RequestParams getTodaySpecial(HttpCycleContext context) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "getTodaySpecialOfferV2_3_0");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        return params;
    }

    /**
     * Builds the vehicle product detail request for one product id, sending the stored user id
     * along with it.
     */
    public static RequestParams getCarDetails(HttpCycleContext context, String vehicleProductId) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "vehicleProductDetail");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("vehicleProductId", vehicleProductId);
        // The user id is read from preferences when the params are built, not when they are sent,
        // so a login or logout afterwards does not change an already built request.
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        return params;
    }

    /**
     * 获取极速用车申请列表
     **/
    public static RequestParams getFastCarTaskList(HttpCycleContext context, String getType) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetFastCarTaskListV1_9_4");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // getType is forwarded verbatim; any filtering meaning is left to the server.
        params.addFormDataPart("getType", getType);

        return params;
    }

    /**
     * 获取自驾申请列表
     **/
    public static RequestParams getSelfDriveApplyList(HttpCycleContext context, String payStatus) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetSelfDriveApplyListV2_0_0");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // payStatus is forwarded as given, with no checking or mapping on the client side.
        params.addFormDataPart("payStatus", payStatus);

        return params;
    }

    /**
     * 取消申请 接口
     **/
    public static RequestParams postCancelSelfDriveApply(HttpCycleContext context, String demandId) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_PostCancelSelfDriveApplyV2_0_0");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // demandId identifies which of the user's applications the server should cancel.
        params.addFormDataPart("demandId", demandId);

        return params;
    }

    /**
     * 订金支付 接口
     **/
    public static RequestParams postSelfDrivePayFront(HttpCycleContext context, String days, String applyNo
            , String vehicleProductId) {

        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_PostSelfDrivePayFrontV2_0_0");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // days, applyNo and vehicleProductId are all strings passed through unchanged, so any
        // number parsing happens on the server.
        params.addFormDataPart("days", days);
        params.addFormDataPart("applyNo", applyNo);
        params.addFormDataPart("vehicleProductId", vehicleProductId);

        return params;
    }

    /**
     * 搜索页获取热门品牌 接口
     **/
    public static RequestParams getHotBrandList(HttpCycleContext context) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetHotBrandListV2_0_0");
        params.addFormDataPart("serId", UUID.randomUUID().toString());

        return params;
    }

    /**
     * 根据关键字搜索
     **/
    public static RequestParams getSearchResult(HttpCycleContext context, String keyWord,
                                                String combinationType, String priceSort, String color, String pageNo) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetSearchResultV2_0_0");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // Each search filter is added as its own form field, whatever value the caller passes.
        params.addFormDataPart("keyWord", keyWord);
        params.addFormDataPart("combinationType", combinationType);
        params.addFormDataPart("priceSort", priceSort);
        params.addFormDataPart("color", color);
        params.addFormDataPart("pageNo", pageNo);
        // Search results come twenty per page; callers move through them by changing pageNo.
        params.addFormDataPart("pageSize", "20");

        return params;
    }

    /**
     * 消费记录
     **/
    public static RequestParams getConsumptionList(HttpCycleContext context, int pageNo) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "consumptionList");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // pageNo is an int here, unlike most builders that take it as a String, so the int
        // overload of addFormDataPart is used.
        params.addFormDataPart("pageNo", pageNo);
        params.addFormDataPart("pageSize", "20");
        return params;
    }

    /**
     * 我的红包
     **/
    public static RequestParams getUserRedinfoList(HttpCycleContext context, int pageNo) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "userRedinfoList");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("pageNo", pageNo);
        params.addFormDataPart("pageSize", "20");
        return params;
    }


    /**
     * 获取用户的账号余额
     **/
    public static RequestParams getUserBalance(HttpCycleContext context) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetUserBalanceV1_9_4");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        return params;
    }

    /**
     * 用户添加认证
     **/
    public static RequestParams addUserAuthentication(HttpCycleContext context,
                                                      String realName, String companyName, String telPhone, String businessCardFace, String businessCardCon) {
        RequestParams params = new RequestParams(context);
        // The caller's telPhone and the two business card values go into fields whose names differ
        // from the parameter names below.
        params.addFormDataPart("command", "u_PostUserToBrokersV1_9_4");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("realName", realName);
        params.addFormDataPart("companyName", companyName);
        // legalRepresentative is always sent with an empty value; no parameter feeds it.
        params.addFormDataPart("legalRepresentative", "");
        // The phone number is sent under the key "concatWay", not under a key named after
        // telPhone.
        params.addFormDataPart("concatWay", telPhone);
        params.addFormDataPart("businessCardFace", businessCardFace);
        params.addFormDataPart("businessCardCon", businessCardCon);
        return params;
    }

    /**
     * 支付订单 接口
     **/
    public static RequestParams getOrderPayMoney(HttpCycleContext context, String orderInfoNum,
                                                 String hasBalanceSupport, String payType) {

        RequestParams params = new RequestParams(context);
        // No userId is added here, so the payment is identified to the server by orderInfoNum
        // alone.
        params.addFormDataPart("command", "u_PostOrderPayV1_9_4");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("orderInfoNum", orderInfoNum);
        params.addFormDataPart("hasBalanceSupport", hasBalanceSupport);
        params.addFormDataPart("payType", payType);

        return params;
    }

    /**
     * 查询扩展信息  接口
     **/
    public static RequestParams getExtendInfo(HttpCycleContext context) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetExtendInfoV1_9_4");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        return params;
    }

    /**
     * 商品搜索结果筛选 接口
     **/
    public static RequestParams getProductFilter(HttpCycleContext context, String pageNo, String brands, String colors
            , String priceBegin, String priceEnd, String productType) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetProductFilterV2_0_0");
        // The cast requires the HttpCycleContext passed in to also be an Android Context, such as
        // an Activity; any other implementation makes this line throw ClassCastException.
        if (!AppUtils.isUserID((Context) context)) {
            // Without a stored user id the filter still runs, with "0" standing for no logged-in
            // user.
            params.addFormDataPart("userId", "0");
        } else {
            params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        }
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("pageNo", pageNo);
        // Page size is passed as the int 20 here, while the other builders pass the string "20".
        params.addFormDataPart("pageSize", 20);
        params.addFormDataPart("brands", brands);
        params.addFormDataPart("colors", colors);
        params.addFormDataPart("priceBegin", priceBegin);
        params.addFormDataPart("priceEnd", priceEnd);
        params.addFormDataPart("productType", productType);

        return params;
    }

    /**
     * 自驾列表首页  接口
     **/
    public static RequestParams getSelfDriveInit(HttpCycleContext context, String pageNo) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetSelfDriveInitV2_0_0");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("pageNo", pageNo);
        params.addFormDataPart("pageSize", "20");
        return params;
    }

    /**
     * 添加收藏的接口
     **/
    public static RequestParams addCollection(HttpCycleContext context, String bussiness_type, String bussiness_id) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "addCollection");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("businessType", bussiness_type);
        params.addFormDataPart("businessId", bussiness_id);
        return params;
    }

    /**
     * 修改昵称，修改头像接口
     **/
    public static RequestParams postChangeUserInfo(HttpCycleContext context, String userProfile, String nickName) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_PostChangeUserInfoV2_0_0");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        // Both arguments must be non-null because equals is called on them; an empty string leaves
        // that field out, so passing "" for userProfile and a name for nickName sends only the
        // nickname change.
        if (!userProfile.equals("")) {
            params.addFormDataPart("userProfile", userProfile);
        }
        if (!nickName.equals("")) {
            // The form key is lowercase "nickname", while the parameter is camel case.
            params.addFormDataPart("nickname", nickName);
        }
        return params;
    }

    /**
     * app初始获取接口
     **/
    public static RequestParams getHomePageInit(HttpCycleContext context) {

        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_GetHomePageInitV2_0_0");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        return params;
    }

    /**
     * 用户订单接口
     **/
    public static RequestParams getUserOrderList(HttpCycleContext context, String pageNo, String starttime, String endtime) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "userOrderList");
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("pageNo", pageNo);
        params.addFormDataPart("pageSize", "20");
        // starttime and endtime are passed in whatever format the caller supplies; no parsing or
        // range check happens here.
        params.addFormDataPart("starttime", starttime);
        params.addFormDataPart("endtime", endtime);
        return params;
    }

    /***
     * 获取图片上传token
     */
    public static RequestParams getPicUptoken(HttpCycleContext context) {
        // No user id is sent; the upload token request carries only the command and serId.
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "getPicUptoken");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        return params;
    }

    /****
     * 自驾申请接口
     */
    public static RequestParams postSelfDriveApply(HttpCycleContext context, String vehicleProductId, String userName,
                                                   String userPhone, String vehicleUseFor, String vehicleUsePlace,
                                                   String startTime, String overTime, String colorConvert) {
        // All nine caller values plus the stored user id are sent unchanged; no field is checked
        // for emptiness before being added.
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_PostSelfDriveApplyV2_0_0");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("userId", SharedPreferencesUtils.getString("user_id"));
        params.addFormDataPart("vehicleProductId", vehicleProductId);
        params.addFormDataPart("userName", userName);
        params.addFormDataPart("userPhone", userPhone);
        params.addFormDataPart("vehicleUseFor", vehicleUseFor);
        params.addFormDataPart("vehicleUsePlace", vehicleUsePlace);
        params.addFormDataPart("startTime", startTime);
        params.addFormDataPart("overTime", overTime);
        params.addFormDataPart("colorConvert", colorConvert);
        return params;
    }

    /**
     * 登录接口
     */
    public static RequestParams postUserLogin(HttpCycleContext context, String loginType, String mobile, String openid) {
        RequestParams params = new RequestParams(context);
        params.addFormDataPart("command", "u_PostUserLoginV1_9_4");
        params.addFormDataPart("serId", UUID.randomUUID().toString());
        params.addFormDataPart("loginType", loginType);
        // loginType must be non-null; mobilePhone is sent only when loginType is "1", and for any
        // other type the mobile argument is ignored.
        if (loginType.equals("1")) {
            params.addFormDataPart("mobilePhone", mobile);
        }
        // openid is sent for every login type, including the mobile case, as threePartyAccount.
        params.addFormDataPart("threePartyAccount", openid);
        // mobileType is the same fixed value for every login, independent of the arguments.
        params.addFormDataPart("mobileType", "1");
        params.addFormDataPart("clientId", "");
        return params;
    }

}
