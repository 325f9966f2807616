package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app's backend (not to be had): the web pages its WebViews open (agreement,
 * driver recruiting, self-drive car details, articles, share page, instructions). Each is a small
 * HTML page naming what it is, built from the store. Pages that the real site would wire to the
 * JS bridge list the handler and the data they would send (a test plays the page by calling the
 * registered handler with that data).
 */
public class Pages {

    public static String page(String path, JSONObject q) {
        synchronized (Store.get()) {
            return build(path, q);
        }
    }

    private static String build(String path, JSONObject q) {
        Store s = Store.get();
        if (path.endsWith("userProtocol.do")) {
            return html("爱嫁婚车用户协议", "<p>欢迎使用爱嫁婚车。注册即表示您同意本协议的全部条款。</p>"
                    + "<p>一、订单与支付；二、取消与退款；三、隐私保护。</p>");
        }
        if (path.endsWith("driver.html")) {
            return html("爱嫁司机", "<p>加入爱嫁司机，用您的爱车服务每一场婚礼。</p><p>客服电话 4000000000</p>");
        }
        if (path.endsWith("selfDrive/productDetail.do")) {
            JSONObject car = s.selfCars.get(q.getString("vehicleProductId"));
            if (car == null) {
                return html("车辆详情", "<p>没有这辆车</p>");
            }
            String data = car.getString("vehicleProductId") + "," + car.getString("vehicleMainImage") + "," + car.getString("productName");
            return html("车辆详情 " + car.getString("productName"), "<p>" + car.getString("productDescribe") + "</p>"
                    + "<p>日租金 ￥" + Store.money(car.getDoubleValue("oneDayPrice")) + "</p>"
                    + bridge("commonSelfId", data, "立即租车"));
        }
        if (path.endsWith("gotoMarryArticles.do")) {
            for (JSONObject a : s.articles) {
                if (a.getString("articlesId").equals(q.getString("articlesId"))) {
                    StringBuilder pics = new StringBuilder();
                    JSONArray list = a.getJSONArray("articlesPicsList");
                    for (int i = 0; i < list.size(); i++) {
                        pics.append("<img src=\"http://images.example/").append(list.getString(i)).append("\">");
                    }
                    return html(a.getString("articlesTitle"), "<p>" + a.getString("content") + "</p>" + pics);
                }
            }
            return html("婚车进行时", "<p>没有这篇文章</p>");
        }
        if (path.endsWith("client_share.html")) {
            return html("爱嫁婚车 邀请好友", "<p>使用邀请码 " + esc(q.getString("code")) + " 注册，领取新人优惠券。</p>"
                    + bridge("commonShareId", "0", "微信好友") + bridge("commonShareId", "1", "朋友圈")
                    + bridge("commonShareId", "2", "QQ好友"));
        }
        if (path.endsWith("client_ewm.html")) {
            JSONObject u = s.user(q.getString("userId"));
            return html("推荐二维码", "<p>扫码下载爱嫁婚车" + (u == null ? "" : "，邀请码 " + u.getString("invitationCode")) + "</p>"
                    + "<img src=\"http://images.example/qrcode/" + esc(q.getString("userId")) + ".png\">");
        }
        if (path.contains("/instruction/")) {
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
            String[] parts = name.split("_");
            JSONObject p = parts.length > 1 ? s.product(parts[1]) : null;
            String what = name.startsWith("service") ? "服务说明" : "车辆说明";
            if (p == null) {
                return html(what, "<p>没有这个产品</p>");
            }
            return html(what + " " + p.getString("productName"), "<p>" + p.getString("describe") + "</p>"
                    + "<p>基本里程" + p.getString("standardMileage") + "公里，基本时间" + p.getString("standardTime") + "小时。</p>");
        }
        if (path.contains("/article/special_")) {
            JSONArray list = s.todaySpecial.getJSONArray("articleList");
            for (int i = 0; i < list.size(); i++) {
                JSONObject a = list.getJSONObject(i);
                if (path.endsWith("special_" + a.getString("mcTodayArticleId") + ".html")) {
                    StringBuilder body = new StringBuilder("<p>" + a.getString("articleAbstract") + "</p>");
                    JSONArray pros = a.getJSONArray("articleProductList");
                    for (int k = 0; k < pros.size(); k++) {
                        body.append(bridge("commonCommandId", pros.getJSONObject(k).getString("vehicleProductId"),
                                pros.getJSONObject(k).getString("productName")));
                    }
                    return html(a.getString("articleTitle"), body.toString());
                }
            }
        }
        if (path.contains("/activity/")) {
            return html("春季婚礼季 婚车限时优惠", "<p>活动期间婚车套餐限时优惠。</p>"
                    + bridge("commonCommandId", "2001", "奔驰婚车套餐"));
        }
        return html("爱嫁婚车", "<p>" + esc(path) + "</p>");
    }

    private static String bridge(String handler, String data, String label) {
        return "<p><a class=\"bridge\" data-handler=\"" + handler + "\" data-data=\"" + esc(data) + "\""
                + " href=\"javascript:WebViewJavascriptBridge.callHandler('" + handler + "','" + esc(data) + "')\">"
                + esc(label) + "</a></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
