/*
 * Keeps the server's whole in-memory state in one instance that its constructor seeds, with
 * helpers that build rows, parse numbers and dates, look up users and products, and record wallet,
 * red-packet, coupon and message entries. Seeding order matters: single cars are added before
 * packages, because pack copies the brand, new-car price, name and photo of its head and follow
 * products. The users are seeded last, and the records made for them draw ids from the same
 * counter as other rows. productBean turns a stored product into the reply shape, adding colour,
 * photo and related-vehicle lists built from its id, plus the caller's collection state.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (not to be had): the in-memory state of the stand-in server and
 * its seed (cities, brands, colours, dictionary entries, products with colours, photos and
 * packages, articles, self-drive cars, the special offer, banners, two seeded users). Records are
 * fastjson JSONObjects; the command classes read and change them under the store's lock
 * (Registry.dispatch holds it).
 */
public class Store {

    private static final Store INSTANCE = new Store();

    public static Store get() {
        return INSTANCE;
    }

    // catalogue
    public final List<JSONObject> cities = new ArrayList<>();
    public final List<JSONObject> brands = new ArrayList<>();
    public final Map<String, String> colours = new LinkedHashMap<>();
    public final List<JSONObject> dicts = new ArrayList<>();
    public final Map<String, JSONObject> products = new LinkedHashMap<>();
    public final List<JSONObject> articles = new ArrayList<>();
    public final Map<String, JSONObject> selfCars = new LinkedHashMap<>();
    public final List<JSONObject> slides = new ArrayList<>();
    public final List<JSONObject> banners = new ArrayList<>();
    public final List<JSONObject> drivers = new ArrayList<>();
    public JSONObject todaySpecial;

    // state
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, String> mobileCodes = new LinkedHashMap<>();
    public final List<JSONObject> collections = new ArrayList<>();
    public final List<JSONObject> cart = new ArrayList<>();
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> fastCars = new ArrayList<>();
    public final List<JSONObject> selfApplies = new ArrayList<>();
    public final Map<String, JSONObject> trades = new LinkedHashMap<>();
    public final List<JSONObject> consumptions = new ArrayList<>();
    public final List<JSONObject> redPackets = new ArrayList<>();
    public final List<JSONObject> withdrawals = new ArrayList<>();
    public final List<JSONObject> tickets = new ArrayList<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final List<JSONObject> coupons = new ArrayList<>();
    public final List<JSONObject> driverApplications = new ArrayList<>();
    public final List<String> upTokens = new ArrayList<>();
    public final List<JSONObject> feedbacks = new ArrayList<>();
    /** Each command's scheme ("http" or "https") as its last request came. */
    public final Map<String, String> schemes = new LinkedHashMap<>();

    private int nextId = 100;

    private Store() {
        seed();
    }

    /** A fresh id, unique over the whole store. */
    public int newId() {
        return nextId++;
    }

    // ------------------------------------------------------------------ helpers

    public static JSONObject row(Object... keyValues) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    public static int toInt(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static double toDouble(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static String money(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    public static boolean empty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A day from today ("yyyy-MM-dd"), days may be negative. */
    public static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** "yyyy-MM-dd ..." or "yyyy年MM月dd日 ..." to "yyyy-MM-dd ..." (the app sends both). */
    public static String normDate(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("年", "-").replace("月", "-").replace("日", "");
    }

    /** Millis of the day part ("yyyy-MM-dd") of a date text, or -1. */
    public static long dayMillis(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(normDate(s).trim().substring(0, 10)).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ users

    public JSONObject user(String userId) {
        return userId == null ? null : users.get(userId.trim());
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (phone != null && phone.equals(u.getString("mobilePhone"))) {
                return u;
            }
        }
        return null;
    }

    public JSONObject userByOpenId(String openId) {
        for (JSONObject u : users.values()) {
            if (!empty(openId) && openId.equals(u.getString("openId"))) {
                return u;
            }
        }
        return null;
    }

    public JSONObject userByInvitationCode(String code) {
        for (JSONObject u : users.values()) {
            if (code != null && code.trim().equalsIgnoreCase(u.getString("invitationCode"))) {
                return u;
            }
        }
        return null;
    }

    /** Creates a user; phone may be null (third-party sign-in not yet bound to a phone). */
    public JSONObject newUser(String phone, String openId, int userId) {
        JSONObject u = row(
                "userId", userId,
                "mobilePhone", phone == null ? "" : phone,
                "openId", openId == null ? "" : openId,
                "userName", phone == null ? "爱嫁用户" + userId : "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "nickname", "",
                "userProfile", "",
                "invitationCode", "ML" + (1000 + userId),
                "createTime", now(),
                "userCerStatus", "0",
                "walletBalance", 0.0,
                "lineCredit", 0.0,
                "redPacketAmount", 0.0,
                "usedInvitationCode", "");
        users.put("" + userId, u);
        message(u.getString("userId"), "0", "欢迎加入爱嫁婚车！首次下单可领取优惠券。");
        return u;
    }

    public void message(String userId, String type, String content) {
        messages.add(0, row("userId", userId, "messageType", type, "messageContent", content, "createTime", now()));
    }

    /** A wallet movement: kind 1 = credit, 2 = debit. Changes the balance too when wallet is true. */
    public void consume(JSONObject u, String title, int kind, double amount, String orderInfoNum, boolean wallet) {
        if (wallet) {
            double balance = u.getDoubleValue("walletBalance");
            u.put("walletBalance", kind == 1 ? balance + amount : balance - amount);
        }
        consumptions.add(0, row(
                "userConsumptionId", newId(),
                "userId", u.getIntValue("userId"),
                "title", title,
                "bussinessType", kind,
                "consumptionType", wallet ? 1 : 2,
                "consumptionAmount", amount,
                "orderInfoNum", orderInfoNum == null ? "" : orderInfoNum,
                "consumptionNo", "C" + System.currentTimeMillis() + newId(),
                "createTime", now()));
    }

    public void redPacket(JSONObject u, String title, double amount) {
        u.put("redPacketAmount", u.getDoubleValue("redPacketAmount") + amount);
        redPackets.add(0, row(
                "userConsumptionId", newId(),
                "userId", u.getIntValue("userId"),
                "title", title,
                "bussinessType", 1,
                "consumptionType", 3,
                "consumptionAmount", amount,
                "orderInfoNum", "",
                "consumptionNo", "R" + System.currentTimeMillis() + newId(),
                "createTime", now()));
    }

    public void coupon(String userId, double amount, double minSpend, String from) {
        coupons.add(row("couponId", newId(), "userId", userId, "amount", amount, "minSpend", minSpend,
                "from", from, "used", false, "createTime", now()));
    }

    // ------------------------------------------------------------------ catalogue

    public JSONObject product(String id) {
        return id == null ? null : products.get(id.trim());
    }

    public String brandName(String brandId) {
        for (JSONObject b : brands) {
            if (b.getString("vehicleBrandId").equals(brandId)) {
                return b.getString("vehicleBrandName");
            }
        }
        return "";
    }

    /** The id of a user's collection of a product, or null. */
    public JSONObject collection(String userId, String productId) {
        for (JSONObject c : collections) {
            if (c.getString("userId").equals(userId) && c.getString("businessId").equals(productId)) {
                return c;
            }
        }
        return null;
    }

    /** The price the user pays for one unit: the special offer, else standard or partner price. */
    public double unitPrice(JSONObject p, boolean partner) {
        if (p.getBooleanValue("isSpecialOfferProduct")) {
            return p.getDoubleValue("specialOffer");
        }
        return partner ? p.getDoubleValue("bCarStandardPrice") : p.getDoubleValue("carStandardPrice");
    }

    public JSONArray relVehicleList(JSONObject p) {
        JSONArray list = new JSONArray();
        JSONArray rel = p.getJSONArray("rel");
        for (int i = 0; i < rel.size(); i++) {
            JSONObject r = rel.getJSONObject(i);
            list.add(row(
                    "relVehicleId", "" + (p.getIntValue("vehicleProductId") * 10 + i),
                    "vehicleProductId", p.getString("vehicleProductId"),
                    "vehicleType", r.getString("vehicleType"),
                    "vehicleBrand", r.getString("vehicleBrand"),
                    "vehicleBrandName", brandName(r.getString("vehicleBrand")),
                    "vehicleModel", r.getString("vehicleModel"),
                    "vehicleModelName", r.getString("vehicleModelName"),
                    "vehicleModelPic", r.getString("vehicleModelPic"),
                    "vehicleStyle", "1",
                    "vehicleStyleName", "轿车",
                    "vehicleNum", r.getString("vehicleNum")));
        }
        return list;
    }

    public JSONArray colourList(JSONObject p) {
        JSONArray list = new JSONArray();
        JSONArray cs = p.getJSONArray("colours");
        for (int i = 0; i < cs.size(); i++) {
            JSONObject c = cs.getJSONObject(i);
            list.add(row(
                    "vehicleColourId", "" + (p.getIntValue("vehicleProductId") * 100 + i),
                    "vehicleProductId", p.getString("vehicleProductId"),
                    "colourType", c.getIntValue("colourType"),
                    "vehicleColour", c.getString("vehicleColour"),
                    "vehicleColourName", colours.get(c.getString("vehicleColour")),
                    "createTime", p.getString("createTime")));
        }
        return list;
    }

    public JSONArray photoList(JSONObject p) {
        JSONArray list = new JSONArray();
        JSONArray photos = p.getJSONArray("photos");
        for (int i = 0; i < photos.size(); i++) {
            list.add(row(
                    "vehiclePhotoId", "" + (p.getIntValue("vehicleProductId") * 10 + i),
                    "vehicleProductId", p.getString("vehicleProductId"),
                    "vehiclePhotoPath", photos.getString(i),
                    "photoType", "1",
                    "upTime", p.getString("createTime"),
                    "status", "1"));
        }
        return list;
    }

    /** The product as ProductBean reads it, with the user's collection state. */
    public JSONObject productBean(JSONObject p, String userId) {
        JSONObject bean = row(
                "vehicleProductId", p.getString("vehicleProductId"),
                "productType", p.getString("productType"),
                "productParentType", p.getString("productParentType"),
                "productName", p.getString("productName"),
                "vehicleBrand", p.getString("vehicleBrand"),
                "vehicleModel", p.getString("vehicleModel"),
                "newcarPrices", p.getString("newcarPrices"),
                "newcarPricesFollow", p.getString("newcarPricesFollow"),
                "carStandardPrice", p.getString("carStandardPrice"),
                "bCarStandardPrice", p.getString("bCarStandardPrice"),
                "isSpecialOfferProduct", p.getBooleanValue("isSpecialOfferProduct"),
                "specialOffer", p.getString("specialOffer"),
                "standardMileage", p.getString("standardMileage"),
                "standardTime", p.getString("standardTime"),
                "costOutRange", p.getString("costOutRange"),
                "coseOutRange", p.getString("costOutRange"),
                "outTimeCost", p.getString("outTimeCost"),
                "standardMileageFollow", p.getString("standardMileageFollow"),
                "standardTimeFollow", p.getString("standardTimeFollow"),
                "costOutRangeFollow", p.getString("costOutRangeFollow"),
                "outTimeCostFollow", p.getString("outTimeCostFollow"),
                "status", "1",
                "createTime", p.getString("createTime"),
                "vehiclePhotoPath", p.getString("vehiclePhotoPath"),
                "instructionCarUrl", "http://web.example/app/instruction/car_" + p.getString("vehicleProductId") + ".html",
                "instructionServiceUrl", "http://web.example/app/instruction/service_" + p.getString("vehicleProductId") + ".html");
        JSONObject c = userId == null ? null : collection(userId, p.getString("vehicleProductId"));
        bean.put("isCollected", c == null ? "0" : "1");
        bean.put("userCollection", c == null ? "" : c.getString("userCollection"));
        bean.put("vehicleColourList", colourList(p));
        bean.put("vehiclePhotoList", photoList(p));
        bean.put("relVehicleList", relVehicleList(p));
        return bean;
    }

    // ------------------------------------------------------------------ seed

    private void seed() {
        String[][] cityRows = {
                {"107", "北京", "1"}, {"108", "上海", "1"}, {"109", "广州", "1"}, {"110", "深圳", "1"},
                {"111", "杭州", "0"}, {"112", "成都", "0"}, {"113", "南京", "0"}, {"114", "武汉", "0"}};
        for (String[] c : cityRows) {
            cities.add(row("cityId", c[0], "cityName", c[1], "isHot", c[2], "parentCityId", "0"));
        }
        String[][] districts = {
                {"107", "朝阳区", "海淀区", "东城区", "西城区", "丰台区"},
                {"108", "浦东新区", "黄浦区", "徐汇区", "静安区"},
                {"109", "天河区", "越秀区", "海珠区"},
                {"110", "南山区", "福田区", "罗湖区"},
                {"111", "西湖区", "上城区", "滨江区"},
                {"112", "锦江区", "武侯区", "青羊区"},
                {"113", "鼓楼区", "玄武区", "秦淮区"},
                {"114", "江汉区", "武昌区", "洪山区"}};
        for (String[] d : districts) {
            for (int i = 1; i < d.length; i++) {
                cities.add(row("cityId", d[0] + i, "cityName", d[i], "isHot", i == 1 ? "1" : "0", "parentCityId", d[0]));
            }
        }

        String[][] brandRows = {
                {"1", "奔驰", "1"}, {"2", "宝马", "1"}, {"3", "奥迪", "1"}, {"4", "劳斯莱斯", "1"},
                {"5", "宾利", "0"}, {"6", "保时捷", "1"}, {"7", "玛莎拉蒂", "0"}, {"8", "凯迪拉克", "0"},
                {"9", "丰田", "0"}, {"10", "别克", "0"}};
        for (String[] b : brandRows) {
            brands.add(row("vehicleBrandId", b[0], "vehicleBrandName", b[1], "vehicleBrandPic", "brand/" + b[0] + ".png", "isHot", b[2]));
        }

        String[][] colourRows = {
                {"12", "黑色"}, {"13", "白色"}, {"14", "灰色"}, {"15", "银色"}, {"16", "棕色"}, {"17", "香槟色"},
                {"18", "红色"}, {"19", "蓝色"}, {"35", "橙色"}, {"46", "亮灰色"}, {"51", "七彩"}, {"54", "桃木红"},
                {"55", "酒红色"}, {"56", "金色"}};
        for (String[] c : colourRows) {
            colours.put(c[0], c[1]);
        }

        // product-type: parentId "1" = 自选婚车, "2" = 商务车; "8" (parent "0") = 婚车套餐
        dict("3", "product-type", "1", "豪华婚车");
        dict("4", "product-type", "1", "经典婚车");
        dict("5", "product-type", "1", "超跑婚车");
        dict("6", "product-type", "2", "商务用车");
        dict("7", "product-type", "2", "中巴接送");
        dict("8", "product-type", "0", "婚车套餐");
        dict("21", "product-plane", "0", "平台介绍");
        dict("22", "product-plane", "0", "服务保障");
        // home pictures: [0] 自选, [1] 套餐, [2] 婚礼秘籍, [3] 今日婚车, [4] 婚礼进行时 (the screens the tiles open)
        dict("31", "home-pic", "0", "自选婚车");
        dict("32", "home-pic", "0", "婚车套餐");
        dict("33", "home-pic", "0", "婚礼秘籍");
        dict("34", "home-pic", "0", "今日婚车");
        dict("35", "home-pic", "0", "婚礼进行时");

        // single cars: id, name, type, brand, newcar price (万), price, partner price, colours
        single("1001", "奔驰S级", "3", "1", "150", "1200", "1000", "12", "13");
        single("1002", "宝马7系", "3", "2", "140", "1100", "900", "12", "13", "15");
        single("1003", "奥迪A8L", "3", "3", "130", "1000", "850", "12", "13");
        single("1004", "奔驰E级", "4", "1", "50", "500", "400", "12", "13", "15");
        single("1005", "宝马5系", "4", "2", "48", "450", "380", "12", "13");
        single("1006", "奥迪A6L", "4", "3", "45", "400", "330", "12", "13", "14");
        single("1007", "劳斯莱斯幻影", "5", "4", "700", "8800", "7800", "12", "13", "17");
        single("1008", "宾利慕尚", "5", "5", "480", "6600", "5800", "12", "13", "55");
        single("1009", "保时捷911", "5", "6", "160", "3000", "2600", "13", "18", "56");
        single("1010", "玛莎拉蒂总裁", "5", "7", "200", "2800", "2400", "12", "13", "19");
        JSONObject offer = products.get("1010");
        offer.put("isSpecialOfferProduct", true);
        offer.put("specialOffer", "1999");
        // packages: id, name, head id, follow id, follow count, price, partner price
        pack("2001", "奔驰S级+奔驰E级 1+5套餐", "1001", "1004", 5, "3200", "2800");
        pack("2002", "宝马7系+宝马5系 1+5套餐", "1002", "1005", 5, "3000", "2600");
        pack("2003", "劳斯莱斯幻影+奔驰S级 1+6套餐", "1007", "1001", 6, "15800", "13800");
        pack("2004", "奥迪A8L+奥迪A6L 1+4套餐", "1003", "1006", 4, "2400", "2100");
        // business / rental
        business("3001", "奔驰V级商务车", "6", "1", "800", "700");
        business("3002", "丰田考斯特中巴", "7", "9", "1500", "1300");
        business("3003", "别克GL8商务车", "6", "10", "600", "500");

        for (String id : new String[]{"1001", "2001", "1007", "2003"}) {
            products.get(id).put("recommend", true);
        }
        for (String id : new String[]{"1004", "2002", "3001", "1010"}) {
            products.get(id).put("cityRecommend", true);
        }
        products.get("1007").put("isHot", 1);
        products.get("2001").put("isHot", 1);
        products.get("1010").put("isHot", 2);
        products.get("3001").put("isHot", 2);

        slides.add(row("slideId", "1", "slidePic", "slide/1.png", "slideType", "2", "slideUrl", "",
                "delFlag", "0", "slideProId", "1010", "createTime", now(), "slideOrder", "1", "slideTitle", "今日特价 玛莎拉蒂总裁"));
        slides.add(row("slideId", "2", "slidePic", "slide/2.png", "slideType", "1", "slideUrl", "http://web.example/app/activity/spring.html",
                "delFlag", "0", "slideProId", "", "createTime", now(), "slideOrder", "2", "slideTitle", "春季婚礼季 婚车限时优惠"));
        slides.add(row("slideId", "3", "slidePic", "slide/3.png", "slideType", "2", "slideUrl", "",
                "delFlag", "0", "slideProId", "2001", "createTime", now(), "slideOrder", "3", "slideTitle", "奔驰婚车套餐"));
        banners.add(row("vehicleProductId", 1010, "bannerType", 2, "bannerTitle", "今日特价 玛莎拉蒂总裁", "bannerUrl", "", "bannerImg", "banner/1.png"));
        banners.add(row("vehicleProductId", 0, "bannerType", 1, "bannerTitle", "春季婚礼季 婚车限时优惠", "bannerUrl", "http://web.example/app/activity/spring.html", "bannerImg", "banner/2.png"));
        banners.add(row("vehicleProductId", 2001, "bannerType", 2, "bannerTitle", "奔驰婚车套餐", "bannerUrl", "", "bannerImg", "banner/3.png"));

        String[][] articleRows = {
                {"婚车车队怎么搭配才好看", "头车与跟车的颜色、品牌搭配要点。", "3"},
                {"婚礼当天用车时间如何安排", "接亲、绕城、酒店，时间表一次讲清。", "1"},
                {"春季婚礼的五个小建议", "天气多变，备好雨天方案。", "0"},
                {"如何挑选婚车花车装饰", "鲜花、丝带与车型的搭配。", "2"},
                {"自驾蜜月租车指南", "租车前要检查的几件事。", "1"},
                {"婚车预算怎么做", "按车队规模估算婚车费用。", "3"},
                {"中式婚礼婚车礼仪", "红色婚车与传统习俗。", "0"}};
        for (int i = 0; i < articleRows.length; i++) {
            int id = i + 1;
            JSONArray pics = new JSONArray();
            for (int k = 0; k < Integer.parseInt(articleRows[i][2]); k++) {
                pics.add("article/" + id + "_" + (k + 1) + ".png");
            }
            long t = System.currentTimeMillis() - id * 86400000L;
            articles.add(row("articlesId", id, "articlesTitle", articleRows[i][0], "simpleContent", articleRows[i][1],
                    "content", articleRows[i][1] + " 爱嫁婚车为您整理了详细说明。", "createTime", time(t), "modifyTime", time(t),
                    "news_time", t, "articlesPics", pics.isEmpty() ? "" : String.join(",", pics.toJavaList(String.class)),
                    "articlesPicsList", pics, "status", 1));
        }

        String[][] selfRows = {
                {"5001", "奔驰C级", "500", "舒适轿车 自动挡 5座"},
                {"5002", "宝马3系", "450", "运动轿车 自动挡 5座"},
                {"5003", "奥迪A4L", "420", "商务轿车 自动挡 5座"},
                {"5004", "特斯拉Model S", "800", "纯电动 续航600公里"},
                {"5005", "保时捷Macan", "900", "豪华SUV 四驱"}};
        for (String[] s : selfRows) {
            selfCars.put(s[0], row("vehicleProductId", Integer.parseInt(s[0]), "productName", s[1],
                    "oneDayPrice", Double.parseDouble(s[2]), "productDescribe", s[3], "vehicleMainImage", "selfdrive/" + s[0] + ".png"));
        }

        String[][] driverRows = {
                {"张师傅", "13700000001", "4.9", "126"}, {"李师傅", "13700000002", "4.8", "98"},
                {"王师傅", "13700000003", "4.7", "75"}, {"赵师傅", "13700000004", "5.0", "210"},
                {"刘师傅", "13700000005", "4.6", "43"}, {"陈师傅", "13700000006", "4.8", "88"},
                {"杨师傅", "13700000007", "4.9", "150"}};
        for (String[] d : driverRows) {
            drivers.add(row("userName", d[0], "driverPhone", d[1], "userScore", Float.parseFloat(d[2]),
                    "serviceCount", d[3], "userProfile", "driver/" + d[1] + ".png"));
        }

        long now = System.currentTimeMillis();
        JSONObject p1010 = products.get("1010");
        JSONArray articleList = new JSONArray();
        String[][] specialArticles = {{"1", "豪车婚礼 今日推荐", "1010", "1007", "1008"}, {"2", "经典车队 热门之选", "2001", "1001", "1004"}};
        for (String[] a : specialArticles) {
            JSONArray pros = new JSONArray();
            for (int k = 2; k < a.length; k++) {
                JSONObject p = products.get(a[k]);
                pros.add(row("mcTodayArticleProductId", Integer.parseInt(a[0]) * 10 + k, "mcTodayArticleId", a[0],
                        "vehicleProductId", a[k], "productName", p.getString("productName"),
                        "productPrice", unitPrice(p, false), "vehicleProductImgUri", p.getString("vehiclePhotoPath"),
                        "createTime", now, "modifyTime", now));
            }
            articleList.add(row("mcTodayArticleId", a[0], "articleTitle", a[1], "articleAbstract", a[1] + "，精选车型限时优惠。",
                    "articleDetail", a[1], "articleUri", "http://web.example/app/article/special_" + a[0] + ".html",
                    "createTime", now, "modifyTime", now, "articleProductList", pros));
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        todaySpecial = row("todaySpecialOfferId", 1, "vehicleProductId", 1010, "productName", p1010.getString("productName"),
                "productImageUri", p1010.getString("vehiclePhotoPath"), "customaryPrice", p1010.getDoubleValue("carStandardPrice"),
                "specialOfferPrice", p1010.getDoubleValue("specialOffer"), "recommend", "今日特价，仅限当天预订",
                "createTime", now, "modifyTime", now, "overdueTime", end.getTimeInMillis(), "articleList", articleList);

        seedUsers();
    }

    private void dict(String id, String code, String parentId, String name) {
        dicts.add(row("dictId", id, "code", code, "parentId", parentId, "name", name, "dictPicPath", "dict/" + id + ".png"));
    }

    private JSONObject baseProduct(String id, String name, String type, String parentType, String brand, String price, String bPrice) {
        JSONObject p = row(
                "vehicleProductId", id, "productName", name, "productType", type, "productParentType", parentType,
                "vehicleBrand", brand, "vehicleModel", id, "newcarPrices", "0", "newcarPricesFollow", "0",
                "carStandardPrice", price, "bCarStandardPrice", bPrice,
                "isSpecialOfferProduct", false, "specialOffer", "",
                "standardMileage", "80", "standardTime", "5", "costOutRange", "10", "outTimeCost", "100",
                "standardMileageFollow", "80", "standardTimeFollow", "5", "costOutRangeFollow", "5", "outTimeCostFollow", "50",
                "vehiclePhotoPath", "vehicle/" + id + "_1.png",
                "photos", new JSONArray(java.util.Arrays.<Object>asList("vehicle/" + id + "_1.png", "vehicle/" + id + "_2.png", "vehicle/" + id + "_3.png")),
                "describe", name, "isHot", 0, "createTime", now());
        products.put(id, p);
        return p;
    }

    private void single(String id, String name, String type, String brand, String newcar, String price, String bPrice, String... colourIds) {
        JSONObject p = baseProduct(id, name, type, "1", brand, price, bPrice);
        p.put("newcarPrices", newcar);
        JSONArray cs = new JSONArray();
        for (String c : colourIds) {
            cs.add(row("vehicleColour", c, "colourType", 1));
        }
        for (String c : colourIds) {
            cs.add(row("vehicleColour", c, "colourType", 2));
        }
        p.put("colours", cs);
        JSONArray rel = new JSONArray();
        rel.add(row("vehicleType", "1", "vehicleBrand", brand, "vehicleModel", id, "vehicleModelName", name,
                "vehicleModelPic", "vehicle/" + id + "_1.png", "vehicleNum", "1"));
        p.put("rel", rel);
        p.put("describe", name + " " + colourNames(colourIds));
    }

    private void pack(String id, String name, String headId, String followId, int followNum, String price, String bPrice) {
        JSONObject head = products.get(headId);
        JSONObject follow = products.get(followId);
        JSONObject p = baseProduct(id, name, "8", "2", head.getString("vehicleBrand"), price, bPrice);
        p.put("newcarPrices", head.getString("newcarPrices"));
        p.put("newcarPricesFollow", follow.getString("newcarPrices"));
        JSONArray cs = new JSONArray();
        cs.add(row("vehicleColour", "12", "colourType", 1));
        cs.add(row("vehicleColour", "13", "colourType", 1));
        cs.add(row("vehicleColour", "12", "colourType", 2));
        cs.add(row("vehicleColour", "13", "colourType", 2));
        cs.add(row("vehicleColour", "15", "colourType", 2));
        p.put("colours", cs);
        JSONArray rel = new JSONArray();
        rel.add(row("vehicleType", "1", "vehicleBrand", head.getString("vehicleBrand"), "vehicleModel", headId,
                "vehicleModelName", head.getString("productName"), "vehicleModelPic", head.getString("vehiclePhotoPath"), "vehicleNum", "1"));
        rel.add(row("vehicleType", "2", "vehicleBrand", follow.getString("vehicleBrand"), "vehicleModel", followId,
                "vehicleModelName", follow.getString("productName"), "vehicleModelPic", follow.getString("vehiclePhotoPath"), "vehicleNum", "" + followNum));
        p.put("rel", rel);
        p.put("describe", "头车" + head.getString("productName") + " 跟车" + follow.getString("productName") + "×" + followNum);
    }

    private void business(String id, String name, String type, String brand, String price, String bPrice) {
        JSONObject p = baseProduct(id, name, type, "3", brand, price, bPrice);
        p.put("newcarPrices", "60");
        JSONArray cs = new JSONArray();
        cs.add(row("vehicleColour", "12", "colourType", 1));
        cs.add(row("vehicleColour", "15", "colourType", 1));
        p.put("colours", cs);
        JSONArray rel = new JSONArray();
        rel.add(row("vehicleType", "1", "vehicleBrand", brand, "vehicleModel", id, "vehicleModelName", name,
                "vehicleModelPic", "vehicle/" + id + "_1.png", "vehicleNum", "1"));
        p.put("rel", rel);
    }

    private String colourNames(String... colourIds) {
        StringBuilder sb = new StringBuilder();
        for (String c : colourIds) {
            sb.append(sb.length() == 0 ? "" : "/").append(colours.get(c));
        }
        return sb.toString();
    }

    /**
     * User 1 (13800000001): plain user with a wallet balance, a coupon, records, a finished
     * booking. User 53 (13800000053): a certified wedding company (broker). Both ids are also
     * hard-coded in some first-commit calls.
     */
    private void seedUsers() {
        JSONObject u1 = newUser("13800000001", null, 1);
        u1.put("nickname", "小爱");
        consume(u1, "钱包充值", 1, 2000, null, true);
        redPacket(u1, "新人红包", 20);
        // the first records are from an earlier month: the record lists group rows under two months
        consumptions.get(0).put("createTime", day(-40) + " 10:00:00");
        redPackets.get(0).put("createTime", day(-40) + " 10:00:00");
        consume(u1, "钱包充值", 1, 1000, null, true);
        redPacket(u1, "邀请好友奖励", 20);
        coupon("1", 100, 1000, "新人礼包");
        fastCars.add(row("fastId", newId(), "userId", "1", "fastType", "婚车", "carTime", day(-20) + " 00:00:00",
                "carAddr", "北京市朝阳区", "contactInfo", "13800000001", "userName", "小爱", "budget", "3000",
                "otherInstruction", "头车要白色", "carType", "奔驰S级 x1;奔驰E级 x5", "status", "1",
                "remarks", "已为您安排车队", "dealTime", day(-25) + " 10:00:00", "createTime", day(-26) + " 09:00:00",
                "orderInfoId", 0));

        JSONObject u53 = newUser("13800000053", null, 53);
        u53.put("nickname", "喜洋洋婚庆");
        u53.put("userCerStatus", "1");
        u53.put("lineCredit", 50000.0);
        u53.put("brokers", row("mcBrokersId", "1", "userId", "53", "realName", "王经理", "companyName", "喜洋洋婚庆公司",
                "legalRepresentative", "王喜", "concatWay", "13800000053", "businessCardFace", "card/53_1.png",
                "businessCardCon", "card/53_2.png", "status", "1", "parentId", "0", "rebateUserId", "0",
                "nonPaymentJurisdiction", "1", "remarks", "", "createTime", day(-60) + " 10:00:00", "modifyTime", day(-58) + " 10:00:00"));
        consume(u53, "钱包充值", 1, 10000, null, true);
        tickets.add(row("orderTicketId", "" + newId(), "userId", "53", "orderTicketName", "喜洋洋婚庆公司",
                "orderTicketAddr", "北京市朝阳区建国路88号", "orderTicketPrice", "3200", "orderTicketCount", "1",
                "ticketPhone", "13800000053", "ticketContent", "租车", "orderInfoIds", "", "createTime", day(-30) + " 15:00:00"));
    }
}
