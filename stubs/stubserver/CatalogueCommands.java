package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend (not to be had): the catalogue. Home page, banners, dictionary,
 * cities, brands, product lists, search and filters, product details, today's special offer,
 * wedding articles, self-drive cars, and each user's favourites (collections).
 */
public class CatalogueCommands {

    public static void register() {
        Registry.register("u_GetHomePageInitV2_0_0", CatalogueCommands::homePageInit);
        Registry.register("slideList", CatalogueCommands::slideList);
        Registry.register("homePicList", CatalogueCommands::homePicList);
        Registry.register("dictList", CatalogueCommands::dictList);
        Registry.register("serviceCityList", CatalogueCommands::serviceCityList);
        Registry.register("vehicleBrandList", CatalogueCommands::vehicleBrandList);
        Registry.register("u_GetHotBrandListV2_0_0", CatalogueCommands::hotBrandList);
        Registry.register("vehicleProductList", CatalogueCommands::vehicleProductList);
        Registry.register("searchProductList", CatalogueCommands::searchProductList);
        Registry.register("vehicleProductDetail", CatalogueCommands::vehicleProductDetail);
        Registry.register("u_GetSearchResultV2_0_0", CatalogueCommands::searchResult);
        Registry.register("u_GetProductFilterV2_0_0", CatalogueCommands::productFilter);
        Registry.register("getTodaySpecialOfferV2_3_0", CatalogueCommands::todaySpecial);
        Registry.register("getMarryArticlesListV2_4_0", CatalogueCommands::marryArticles);
        Registry.register("u_GetSelfDriveInitV2_0_0", CatalogueCommands::selfDriveInit);
        Registry.register("addCollection", CatalogueCommands::addCollection);
        Registry.register("userCollectionList", CatalogueCommands::userCollectionList);
        Registry.register("delCollections", CatalogueCommands::delCollections);
    }

    static JSONObject homePageInit(JSONObject p) {
        Store s = Store.get();
        JSONArray recommend = new JSONArray();
        JSONArray cityRecommend = new JSONArray();
        for (JSONObject product : s.products.values()) {
            JSONObject item = Store.row("vehicleProductId", product.getIntValue("vehicleProductId"),
                    "vehiclePhotoPath", product.getString("vehiclePhotoPath"), "describe", product.getString("productName"),
                    "isHot", product.getIntValue("isHot"));
            if (product.getBooleanValue("recommend")) {
                recommend.add(item);
            }
            if (product.getBooleanValue("cityRecommend")) {
                cityRecommend.add(item);
            }
        }
        return Reply.items(Store.row("recommendListName", "热门推荐", "cityRecommendListName", "同城推荐",
                "recommendList", recommend, "cityRecommendList", cityRecommend, "bannerList", s.banners));
    }

    static JSONObject slideList(JSONObject p) {
        return Reply.items(Store.get().slides);
    }

    static JSONObject homePicList(JSONObject p) {
        return Reply.items(dicts("home-pic", "0"));
    }

    static JSONObject dictList(JSONObject p) {
        return Reply.items(dicts(p.getString("code"), p.getString("parentId")));
    }

    private static JSONArray dicts(String code, String parentId) {
        JSONArray list = new JSONArray();
        for (JSONObject d : Store.get().dicts) {
            if (d.getString("code").equals(code) && (parentId == null || d.getString("parentId").equals(parentId))) {
                list.add(Store.row("dictId", d.getString("dictId"), "name", d.getString("name"), "dictPicPath", d.getString("dictPicPath")));
            }
        }
        return list;
    }

    static JSONObject serviceCityList(JSONObject p) {
        String parent = Store.empty(p.getString("parentCityId")) ? "0" : p.getString("parentCityId");
        JSONArray list = new JSONArray();
        for (JSONObject c : Store.get().cities) {
            if (c.getString("parentCityId").equals(parent)) {
                list.add(Store.row("cityId", c.getString("cityId"), "cityName", c.getString("cityName"), "isHot", c.getString("isHot")));
            }
        }
        return Reply.items(list);
    }

    static JSONObject vehicleBrandList(JSONObject p) {
        boolean hotOnly = "1".equals(p.getString("isHot"));
        JSONArray list = new JSONArray();
        for (JSONObject b : Store.get().brands) {
            if (!hotOnly || "1".equals(b.getString("isHot"))) {
                list.add(Store.row("vehicleBrandId", b.getString("vehicleBrandId"), "vehicleBrandName", b.getString("vehicleBrandName"),
                        "vehicleBrandPic", b.getString("vehicleBrandPic")));
            }
        }
        return Reply.items(list);
    }

    static JSONObject hotBrandList(JSONObject p) {
        JSONArray names = new JSONArray();
        for (JSONObject b : Store.get().brands) {
            if ("1".equals(b.getString("isHot"))) {
                names.add(b.getString("vehicleBrandName"));
            }
        }
        return Reply.items(names);
    }

    private static boolean ofType(JSONObject product, String productType) {
        return Store.empty(productType) || "0".equals(productType) || productType.equals(product.getString("productType"));
    }

    /** The name, the brand or a car of the package names the keyword. */
    private static boolean matches(JSONObject product, String keyWord) {
        if (Store.empty(keyWord)) {
            return true;
        }
        String kw = keyWord.trim();
        Store s = Store.get();
        if (product.getString("productName").contains(kw) || s.brandName(product.getString("vehicleBrand")).contains(kw)) {
            return true;
        }
        JSONArray rel = product.getJSONArray("rel");
        for (int i = 0; i < rel.size(); i++) {
            if (rel.getJSONObject(i).getString("vehicleModelName").contains(kw)
                    || s.brandName(rel.getJSONObject(i).getString("vehicleBrand")).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<JSONObject> byPrice() {
        Store s = Store.get();
        return Comparator.comparingDouble(product -> s.unitPrice(product, false));
    }

    static JSONObject vehicleProductList(JSONObject p) {
        Store s = Store.get();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject product : s.products.values()) {
            if (ofType(product, p.getString("productType"))) {
                rows.add(product);
            }
        }
        if ("moneyAsc".equals(p.getString("orderBy"))) {
            rows.sort(byPrice());
        } else if ("moneyDesc".equals(p.getString("orderBy"))) {
            rows.sort(byPrice().reversed());
        }
        return Reply.items(beans(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20), p.getString("userId")));
    }

    static JSONObject searchProductList(JSONObject p) {
        Store s = Store.get();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject product : s.products.values()) {
            if (ofType(product, p.getString("productType"))
                    && (Store.empty(p.getString("vehicleBrand")) || p.getString("vehicleBrand").equals(product.getString("vehicleBrand")))
                    && matches(product, p.getString("vehicleModelName"))) {
                rows.add(product);
            }
        }
        return Reply.items(beans(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20), p.getString("userId")));
    }

    private static JSONArray beans(JSONArray products, String userId) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < products.size(); i++) {
            list.add(Store.get().productBean(products.getJSONObject(i), userId));
        }
        return list;
    }

    static JSONObject vehicleProductDetail(JSONObject p) {
        Store s = Store.get();
        JSONObject product = s.product(p.getString("vehicleProductId"));
        if (product == null) {
            return Reply.error("1001", "产品不存在");
        }
        return Reply.flat(s.productBean(product, p.getString("userId")));
    }

    /** combinationType all | car-only | combination-only; priceSort "true" = high to low. */
    static JSONObject searchResult(JSONObject p) {
        Store s = Store.get();
        String combinationType = p.getString("combinationType");
        String colour = p.getString("color");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject product : s.products.values()) {
            boolean combination = "2".equals(product.getString("productParentType"));
            if ("car-only".equals(combinationType) && combination || "combination-only".equals(combinationType) && !combination) {
                continue;
            }
            if (!Store.empty(colour) && !"0".equals(colour) && !hasColour(product, colour)) {
                continue;
            }
            if (matches(product, p.getString("keyWord"))) {
                rows.add(product);
            }
        }
        rows.sort("true".equals(p.getString("priceSort")) ? byPrice().reversed() : byPrice());
        JSONArray items = new JSONArray();
        for (Object o : Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20)) {
            JSONObject product = (JSONObject) o;
            JSONArray relList = new JSONArray();
            JSONArray rel = product.getJSONArray("rel");
            for (int i = 0; i < rel.size(); i++) {
                relList.add(Store.row("useType", rel.getJSONObject(i).getIntValue("vehicleType"),
                        "productName", rel.getJSONObject(i).getString("vehicleModelName") + " x" + rel.getJSONObject(i).getString("vehicleNum")));
            }
            items.add(Store.row("vehicleProductId", product.getIntValue("vehicleProductId"), "productName", product.getString("productName"),
                    "vehiclePhotoPath", product.getString("vehiclePhotoPath"), "carStandardPrice", s.unitPrice(product, false),
                    "bCarStandardPrice", product.getDoubleValue("bCarStandardPrice"), "newcarPrices", product.getIntValue("newcarPrices"),
                    "combination", "2".equals(product.getString("productParentType")), "productRelList", relList));
        }
        return Reply.items(items);
    }

    private static boolean hasColour(JSONObject product, String colourId) {
        JSONArray cs = product.getJSONArray("colours");
        for (int i = 0; i < cs.size(); i++) {
            if (colourId.equals(cs.getJSONObject(i).getString("vehicleColour"))) {
                return true;
            }
        }
        return false;
    }

    /** brands and colors are comma-separated Chinese names; prices bound the unit price. */
    static JSONObject productFilter(JSONObject p) {
        Store s = Store.get();
        List<String> brandNames = csv(p.getString("brands"));
        List<String> colourNames = csv(p.getString("colors"));
        double begin = Store.toDouble(p.getString("priceBegin"), 0);
        double end = Store.toDouble(p.getString("priceEnd"), Double.MAX_VALUE);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject product : s.products.values()) {
            if (!ofType(product, p.getString("productType"))) {
                continue;
            }
            if (!brandNames.isEmpty() && !brandNames.contains(s.brandName(product.getString("vehicleBrand")))) {
                continue;
            }
            if (!colourNames.isEmpty()) {
                boolean any = false;
                for (String name : colourNames) {
                    for (String id : s.colours.keySet()) {
                        any |= s.colours.get(id).equals(name) && hasColour(product, id);
                    }
                }
                if (!any) {
                    continue;
                }
            }
            double price = s.unitPrice(product, false);
            if (price >= begin && price <= end) {
                rows.add(product);
            }
        }
        JSONArray items = new JSONArray();
        String userId = p.getString("userId");
        for (Object o : Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20)) {
            JSONObject product = (JSONObject) o;
            items.add(Store.row("vehicleProductId", product.getIntValue("vehicleProductId"), "productName", product.getString("productName"),
                    "vehiclePhotoPath", product.getString("vehiclePhotoPath"), "carStandardPrice", s.unitPrice(product, false),
                    "productType", product.getString("productType"),
                    "star", s.collection(userId == null ? "" : userId, product.getString("vehicleProductId")) != null));
        }
        return Reply.items(items);
    }

    private static List<String> csv(String s) {
        List<String> list = new ArrayList<>();
        if (!Store.empty(s)) {
            for (String part : Arrays.asList(s.split(","))) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    static JSONObject todaySpecial(JSONObject p) {
        JSONObject special = Store.get().todaySpecial;
        if (special.getLongValue("overdueTime") < System.currentTimeMillis()) {
            return Reply.error("9998", "今日暂无特价");
        }
        return Reply.items(special);
    }

    /** "page" (1-based) and pageSize 5. */
    static JSONObject marryArticles(JSONObject p) {
        return Reply.items(Reply.page(Store.get().articles, p.getString("page"), p.getString("pageSize"), 5));
    }

    static JSONObject selfDriveInit(JSONObject p) {
        return Reply.items(Reply.page(new ArrayList<>(Store.get().selfCars.values()), p.getString("pageNo"), p.getString("pageSize"), 20));
    }

    /** Toggles: delFlag "1" = now collected, "0" = removed. */
    static JSONObject addCollection(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        String productId = p.getString("businessId");
        if (s.product(productId) == null) {
            return Reply.error("1001", "产品不存在");
        }
        JSONObject c = s.collection(userId, productId);
        JSONObject reply;
        if (c != null) {
            s.collections.remove(c);
            reply = Reply.ok("已取消收藏");
            reply.put("delFlag", "0");
        } else {
            s.collections.add(0, Store.row("userCollection", "" + s.newId(), "userId", userId, "businessType",
                    p.getString("businessType"), "businessId", productId, "createTime", Store.now()));
            reply = Reply.ok("收藏成功");
            reply.put("delFlag", "1");
        }
        return reply;
    }

    static JSONObject userCollectionList(JSONObject p) {
        Store s = Store.get();
        String userId = p.getString("userId");
        if (s.user(userId) == null) {
            return Reply.noUser();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : s.collections) {
            if (c.getString("userId").equals(userId)) {
                rows.add(s.product(c.getString("businessId")));
            }
        }
        if (rows.isEmpty()) {
            return Reply.error("9998", "暂无收藏");
        }
        return Reply.items(beans(Reply.page(rows, p.getString("pageNo"), p.getString("pageSize"), 20), userId));
    }

    static JSONObject delCollections(JSONObject p) {
        Store s = Store.get();
        List<String> ids = csv(p.getString("userCollections"));
        if (ids.isEmpty()) {
            return Reply.error("1001", "请选择要删除的收藏");
        }
        s.collections.removeIf(c -> ids.contains(c.getString("userCollection")));
        return Reply.ok("删除成功");
    }
}
