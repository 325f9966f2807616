/*
 * Robolectric tests of the catalogue screens against the stub server Store, each started from a
 * signed-in user's home screen or from a screen started directly with an intent. Tests move from
 * screen to screen by clicking and then taking the next started activity, skipping started intents
 * that have no component, which are the permission requests the screens send. List rows are read
 * by building and binding every adapter position off screen, so checks also cover rows that are
 * not laid out. Pop-ups are taken as the application's latest popup window and dialogs as the
 * latest dialog, and guarded taps come after a pause of just over a second.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldatia.marrylove.activity.CarDetailsActivity;
import com.eldatia.marrylove.activity.HotWebViewActivity;
import com.eldatia.marrylove.activity.LoginActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.SearchActivity;
import com.eldatia.marrylove.activity.SearchCarActivity;
import com.eldatia.marrylove.activity.WriteInformationActivity2;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalogue jobs from the start: categories and filters, car details and the pick pop-ups,
 * packages, favourites, search, browse by brand, web pages.
 */
public class CatalogueJobsTest extends HostTest {

    // ------------------------------------------------------------------ 1. categories

    @Test
    public void categoryListFiltersPagesAndStars() {
        // Signing in first makes the stars and favourites below belong to this phone's user.
        NewMainActivity home = homeAs("13905000101");
        tile(home, R.id.ll_self_select);
        Activity optional = next(home);
        waitUntil(() -> shows(optional, "豪华婚车"));
        assertTrue(shows(optional, "超跑婚车"));
        // item builds the row's view from the adapter, clicks it and settles, so the click's
        // screen and replies are ready.
        item((AdapterView<?>) optional.findViewById(R.id.rv_optional), 0);
        Activity type = next(optional);
        waitUntil(() -> shows(type, "奥迪A8L"));
        assertTrue(shows(type, "奔驰S级") && shows(type, "宝马7系"));

        // brand 奔驰, 确定: only that brand
        click(type, R.id.tv_select);
        // popup() is called again for each step because it returns whatever popup window is
        // latest, which the filter button opens anew.
        item((AdapterView<?>) popup().findViewById(R.id.gv_small_brand), 0);
        popup().findViewById(R.id.sure_tv).performClick();
        waitUntil(() -> !shows(type, "宝马7系"));
        assertTrue(shows(type, "奔驰S级"));
        // pull up: the (empty) next page keeps the rows
        ((PullToRefreshListView) type.findViewById(R.id.pl_list)).setRefreshingFromEnd();
        settle();
        assertTrue(shows(type, "奔驰S级"));
        // price 5K以上 on top of the brand: nothing fits
        click(type, R.id.tv_select);
        // Position 3 of the price grid is the 5K以上 choice, and with the brand still set no car
        // fits.
        item((AdapterView<?>) popup().findViewById(R.id.gv_price), 3);
        popup().findViewById(R.id.sure_tv).performClick();
        waitUntil(() -> shows(type, "没有符合条件的车辆"));
        // 重置 clears brand and price
        click(type, R.id.tv_select);
        popup().findViewById(R.id.resetting_tv).performClick();
        waitUntil(() -> shows(type, "宝马7系"));
        assertFalse(shows(type, "没有符合条件的车辆"));

        // the star toggles a favourite of this user; the row opens the details, which know it
        AdapterView<?> list = (AdapterView<?>) type.findViewById(android.R.id.list);
        // getView builds a fresh row 1 and clicks its star, so the row need not be on screen; the
        // toast shows the favourite was stored.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> ShadowToast.showedToast("收藏成功！"));
        item(list, 1);
        Activity details = next(type);
        waitUntil(() -> shows(details, "已收藏"));
        assertTrue(shows(details, "奔驰S级"));
        // A second click on the star of the same row removes the favourite again.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> ShadowToast.showedToast("已取消收藏！"));
    }

    // ------------------------------------------------------------------ 2. car details

    @Test
    public void carDetailsCollectAddToCartAndBuy() {
        NewMainActivity home = homeAs("13905000201");
        // Row 0 of the hot list is the 奔驰S级 product priced ￥1200, whose details the checks below
        // read.
        item((AdapterView<?>) home.findViewById(R.id.hlv1_hot_list), 0);
        Activity details = next(home);
        waitUntil(() -> shows(details, "基本里程80公里"));
        assertTrue(shows(details, "奔驰S级") && shows(details, "￥1200") && shows(details, "-黑色-白色"));
        assertTrue(shows(details, "超出时间100元/小时"));
        assertEquals(3, ((BGABanner) details.findViewById(R.id.banner_content)).getViewPager().getAdapter().getCount());

        // The collect button toggles: the first click shows 已收藏 and a toast, the second 未收藏.
        click(details, R.id.rl_collect);
        waitUntil(() -> shows(details, "已收藏"));
        assertTrue(ShadowToast.showedToast("收藏成功"));
        click(details, R.id.rl_collect);
        waitUntil(() -> shows(details, "未收藏"));

        // 加入购物车: the added dialog, the badge grows
        click(details, R.id.iv_select);
        // The pop-up of a single car offers the head-car use, and its ok adds the car to the cart
        // with a success dialog.
        assertTrue(texts(popup()).contains("头车"));
        popup().findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> dialog().contains("加入购物车成功"));
        waitUntil(() -> details.findViewById(R.id.tv_shoppingcar_num).isShown());
        // The cart badge appears only after the reply and then counts one item.
        assertEquals("1", text(details, R.id.tv_shoppingcar_num));

        // 立即预订 two of them: the order form with the vehicle and the price for two
        click(details, R.id.iv_buy);
        // pop_add raises the count to 2, so the order form gets 2 × 1200 = 2400 as its price, and
        // the stub cart holds an entry with num 2 for the vehicle id the intent carries.
        popup().findViewById(R.id.pop_add).performClick();
        popup().findViewById(R.id.ok_tv).performClick();
        // The order form is asked for only after the server reply, so the test polls until a
        // started intent with a component exists.
        waitUntil(() -> asked(details) != null);
        Intent order = asked(details);
        assertEquals(WriteInformationActivity2.class.getName(), order.getComponent().getClassName());
        assertEquals("2400", order.getStringExtra("price"));
        assertTrue(Store.get().cart.stream().anyMatch(e -> e.getIntValue("num") == 2
                && e.getString("selectedVehicleId").equals(order.getStringExtra("selectedVehicleId"))));
        Activity form = next(details);
        waitUntil(() -> shows(form, "¥2400"));

        // 服务说明
        click(details, R.id.tv_car_next);
        Activity page = next(details);
        assertTrue(shows(page, "服务说明"));
        // The service page loads a URL that ends with the product's id, 1001.
        assertTrue(loadedUrl(page).endsWith("/instruction/service_1001.html"));
    }

    /** Slip: the MZ banner put ProductId as an int, which the details screen reads as a String. */
    @Test
    public void bannerOpensSpecialOfferBoughtAtOfferPrice() {
        NewMainActivity home = homeAs("13905000301");
        // The banner's first child is its pager, and child 0 of the pager is the first banner
        // page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_normal)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Activity details = next(home);
        waitUntil(() -> shows(details, "玛莎拉蒂总裁"));
        assertTrue(shows(details, "￥1999"));
        click(details, R.id.iv_buy);
        popup().findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> asked(details) != null);
        // The order carries the offer price 1999, not a regular price.
        assertEquals("1999", asked(details).getStringExtra("price"));

        // Opened from the favourites, with the whole product handed on, it is bought at the offer too.
        click(details, R.id.rl_collect);
        waitUntil(() -> shows(details, "已收藏"));
        click(home, R.id.ll_shoucang);
        Activity favourites = next(home);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.rv_collection);
        waitUntil(() -> rows(list).size() == 1);
        // The only favourite is the banner's product; clicking it opens its details from the
        // favourites screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity collected = next(favourites);
        assertTrue(shows(collected, "￥1999"));
        // The pause takes the buy click past the fast-click guard that the row click just set.
        pause();
        click(collected, R.id.iv_buy);
        popup().findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> asked(collected) != null);
        assertEquals("1999", asked(collected).getStringExtra("price"));
    }

    /** The pop-up that fits the product (single car, package, business car) and its refusals; login first. */
    @Test
    public void pickPopUpFitsTheProductAndRefuses() {
        // Without a signed-in user the pick button starts LoginActivity instead of opening a
        // pop-up.
        Activity details = details("1001");
        click(details, R.id.iv_select);
        assertEquals(LoginActivity.class.getName(), asked(details).getComponent().getClassName());

        signIn("13905000401");
        Activity single = details("1001");
        click(single, R.id.iv_select);
        View pop = popup();
        // The count is already at its lowest, so reducing it only shows the 不能再少了 toast.
        pop.findViewById(R.id.pop_reduce).performClick();
        assertTrue(ShadowToast.showedToast("不能再少了"));
        // Each refusal is reached in turn: the colour grid's position 0 still leaves the colour
        // refused, and after the type grid's position 0 the use type is refused.
        pick(pop, R.id.rl_car_color, 0);
        pop.findViewById(R.id.ok_tv).performClick();
        assertTrue(ShadowToast.showedToast("请选择颜色"));
        pick(pop, R.id.rl_car_type, 0);
        pop.findViewById(R.id.ok_tv).performClick();
        assertTrue(ShadowToast.showedToast("请选择用车类型"));

        // Product 2001 is a package with a list of its cars, 奔驰E级 and X5, and a pop-up with
        // separate head and follow colour grids, each refused in turn.
        Activity pack = details("2001");
        assertTrue(shows(pack, "跟车服务说明") && shows(pack, "超出时间50元/小时"));
        assertTrue(rows((RecyclerView) pack.findViewById(R.id.rv_car_package)).toString().contains("[奔驰E级, X5]"));
        click(pack, R.id.iv_select);
        pop = popup();
        assertTrue(texts(pop).contains("奔驰E级"));
        pick(pop, R.id.rl_car_color, 0);
        pop.findViewById(R.id.ok_tv).performClick();
        assertTrue(ShadowToast.showedToast("请选择头车颜色"));
        pick(pop, R.id.rl_car_color, 1);
        pick(pop, R.id.rl_gen_car_color, 0);
        pop.findViewById(R.id.ok_tv).performClick();
        assertTrue(ShadowToast.showedToast("请选择跟车颜色"));

        // Product 3001 is a business car: after one pop_add tap its ok adds it straight to the
        // cart with no colour or use refusal.
        Activity business = details("3001");
        click(business, R.id.iv_select);
        pop = popup();
        assertTrue(texts(pop).contains("奔驰V级商务车"));
        pop.findViewById(R.id.pop_add).performClick();
        pop.findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> dialog().contains("加入购物车成功"));
    }

    // ------------------------------------------------------------------ 3. packages

    /** Slip: the package list sent user "1", so its stars belonged to another user. */
    @Test
    public void packagesSortedByTabAndStarredForTheUser() {
        // The package screen has sorting tabs; each tab's fragment loads its own four rows, and
        // the first row shows which order the tab uses.
        NewMainActivity home = homeAs("13905000501");
        tile(home, R.id.ll_car_package);
        Activity packages = next(home);
        TabLayout tabs = (TabLayout) packages.findViewById(R.id.tabLayout);
        assertEquals("价格从高到低↓", tabs.getTabAt(1).getText().toString());
        // packageRows is empty until a tab's fragment has a view, so waiting for four rows also
        // waits for that tab to load.
        waitUntil(() -> packageRows(packages).size() == 4);
        assertTrue(packageRows(packages).get(0).contains("奔驰S级+奔驰E级 1+5套餐"));
        // Tab 1 puts the ￥15800 package first and tab 2 the ￥2400 package.
        tabs.getTabAt(1).select();
        waitUntil(() -> packageRows(packages).size() == 4);
        assertTrue(packageRows(packages).get(0).contains("￥15800"));
        tabs.getTabAt(2).select();
        waitUntil(() -> packageRows(packages).size() == 4);
        assertTrue(packageRows(packages).get(0).contains("￥2400"));

        RecyclerView list = shownList(packages);
        // Stars the first row of the shown tab, then opens that row, which is the 奥迪A8L+奥迪A6L
        // package.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = next(packages);
        assertTrue(shows(details, "奥迪A8L+奥迪A6L 1+4套餐"));

        click(home, R.id.ll_shoucang);
        Activity favourites = next(home);
        // The starred package shows in this user's favourites, so the star was stored for the
        // signed-in user.
        waitUntil(() -> shows(favourites, "奥迪A8L+奥迪A6L 1+4套餐"));
    }

    // ------------------------------------------------------------------ 4. favourites

    @Test
    public void favouritesEditSelectAndDelete() {
        NewMainActivity home = homeAs("13905000601");
        // i takes 0 and then 2, so the first and third hot products are starred.
        for (int i = 0; i < 3; i += 2) {
            item((AdapterView<?>) home.findViewById(R.id.hlv1_hot_list), i);
            Activity details = next(home);
            waitUntil(() -> shows(details, "基本里程"));
            click(details, R.id.rl_collect);
            waitUntil(() -> shows(details, "已收藏"));
        }
        click(home, R.id.ll_shoucang);
        Activity favourites = next(home);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.rv_collection);
        waitUntil(() -> rows(list).size() == 2);
        assertTrue(rows(list).get(0).contains("奔驰S级+奔驰E级 1+5套餐"));

        // In edit mode the button reads 完成 and a row click selects the row instead of opening it.
        click(favourites, R.id.tv_edit);
        assertTrue(shows(favourites, "完成"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(favourites, R.id.tv_delete);
        assertTrue(dialog().contains("确定要删除该收藏?"));
        // Confirming the dialog deletes the selected row and shows 删除成功, leaving only 奔驰S级.
        button(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertTrue(rows(list).get(0).contains("奔驰S级"));

        // Turning edit mode off makes a row click open the details again.
        click(favourites, R.id.tv_edit);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = next(favourites);
        assertTrue(shows(details, "奔驰S级"));

        click(favourites, R.id.tv_edit);
        // ll_select selects every row, so confirming the delete empties the list and 暂无收藏 shows.
        click(favourites, R.id.ll_select);
        click(favourites, R.id.tv_delete);
        button(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> rows(list).isEmpty());
        waitUntil(() -> shows(favourites, "暂无收藏"));
    }

    // ------------------------------------------------------------------ 5. search

    @Test
    public void searchKeepsHistoryAndRefusesEmptyKeyword() {
        NewMainActivity home = homeAs("13905000701");
        click(home, R.id.ll_search_car);
        Activity search = next(home);
        waitUntil(() -> shows(search, "保时捷"));
        assertTrue(shows(search, "暂无搜索历史"));
        click(search, R.id.tv_search);
        assertTrue(ShadowToast.showedToast("您输入的关键词为空！请重新输入！"));
        // An empty keyword is refused with a toast and starts no screen.
        assertEquals(null, asked(search));

        // Ten typed searches and then the hot keyword 宝马 leave nine history rows, newest first, so
        // the oldest are dropped.
        for (int i = 1; i <= 10; i++) {
            type(search, R.id.et_search, "车" + i);
            click(search, R.id.tv_search);
        }
        item((AdapterView<?>) search.findViewById(R.id.gv_hot_list), 1);
        assertEquals("宝马", asked(search).getStringExtra("keyWord"));
        AdapterView<?> history = (AdapterView<?>) search.findViewById(R.id.lv_history_list);
        // rows gives each row as its list of texts in string form, so a row starts with "[" and
        // its keyword.
        List<String> kept = rows(history);
        assertEquals(9, kept.size());
        assertTrue(kept.get(0).startsWith("[宝马,"));
        assertTrue(kept.get(1).startsWith("[车10,"));

        // The delete icon of row 0 removes only 宝马, and 车10 moves to the top.
        history.getAdapter().getView(0, null, history).findViewById(R.id.iv_delete_hy).performClick();
        assertTrue(rows(history).get(0).startsWith("[车10,"));
        click(search, R.id.tv_clear_all);
        // A newly started search screen also shows no history, so clearing all clears what was
        // kept between screens.
        Activity again = start(SearchActivity.class);
        assertTrue(shows(again, "暂无搜索历史"));
    }

    @Test
    public void searchResultsFilterSortAndOpenDetails() {
        NewMainActivity home = homeAs("13905000801");
        click(home, R.id.ll_search_car);
        Activity search = next(home);
        type(search, R.id.et_search, "奔驰");
        click(search, R.id.tv_search);
        Activity result = next(search);
        AdapterView<?> list = (AdapterView<?>) result.findViewById(android.R.id.list);
        // The search for 奔驰 gives five rows, the cheapest, ￥500, first.
        waitUntil(() -> rows(list).size() == 5);
        assertTrue(rows(list).get(0).contains("￥500"));

        // Each ll_all click changes the filter: the first leaves three rows and shows 热门车型, the
        // second two rows including the 1+6 package, and the third, after sorting by price, all
        // five again.
        click(result, R.id.ll_all);
        waitUntil(() -> rows(list).size() == 3);
        assertTrue(shows(result, "热门车型"));
        click(result, R.id.ll_all);
        waitUntil(() -> rows(list).size() == 2);
        assertTrue(rows(list).toString().contains("劳斯莱斯幻影+奔驰S级 1+6套餐"));
        click(result, R.id.ll_price);
        waitUntil(() -> rows(list).get(0).toString().contains("劳斯莱斯幻影+奔驰S级"));
        click(result, R.id.ll_all);
        waitUntil(() -> rows(list).size() == 5);
        click(result, R.id.tv_color);
        // The silver filter leaves four rows, drops the ￥1200 product and shows 颜色-银; loading the
        // next page adds none.
        popup().findViewById(R.id.ll_silvery).performClick();
        waitUntil(() -> rows(list).size() == 4);
        assertTrue(shows(result, "颜色-银"));
        assertFalse(rows(list).toString().contains("￥1200"));
        ((PullToRefreshListView) result.findViewById(R.id.lv_list)).setRefreshingFromEnd();
        settle();
        assertEquals(4, rows(list).size());

        item(list, 1);
        Activity details = next(result);
        waitUntil(() -> shows(details, "基本里程"));
        assertTrue(shows(details, "劳斯莱斯幻影+奔驰S级 1+6套餐"));

        // A new keyword on the same result screen with no match shows ll_no_search.
        type(result, R.id.et_search, "兰博基尼");
        click(result, R.id.tv_search);
        waitUntil(() -> result.findViewById(R.id.ll_no_search).isShown());
    }

    // ------------------------------------------------------------------ 6. browse by brand

    @Test
    public void browseByBrandFromTheOldHome() {
        NewMainActivity home = homeAs("13905000901");
        // tv_test on the home screen opens an older main screen, whose tv_select_car leads to the
        // brand browser with five brand chips and 17 products.
        click(home, R.id.tv_test);
        Activity main = next(home);
        click(main, R.id.tv_select_car);
        Activity brands = next(main);
        RecyclerView chips = (RecyclerView) brands.findViewById(R.id.rv_recommend_car);
        RecyclerView products = (RecyclerView) brands.findViewById(R.id.rv_car_list);
        waitUntil(() -> rows(chips).size() == 5 && rows(products).size() == 17);

        // Clicking chip 1 keeps only its brand's three products; clicking it again clears the
        // filter and gives 17 rows back.
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> rows(products).size() == 3);
        assertTrue(rows(products).toString().contains("宝马7系+宝马5系 1+5套餐"));
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> rows(products).size() == 17);

        click(brands, R.id.tv_search);
        assertTrue(ShadowToast.showedToast("搜索内容不能为空"));
        type(brands, R.id.et_search, "奥迪");
        click(brands, R.id.tv_search);
        waitUntil(() -> rows(products).size() == 3);
        // Settling lets the recycler lay out its rows before a view holder is looked up.
        settle();
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> asked(brands) != null);
        Activity details = next(brands);
        waitUntil(() -> shows(details, "基本里程"));
        assertTrue(shows(details, "奥迪"));

        // Four more 宝马 make the whole list two pages long. Paged to the end, a chip starts
        // again at page 1 with only its brand.
        for (int i = 1; i <= 4; i++) {
            // Four clones of product 1005 with ids 1091 to 1094 take the list from 17 to 21; the
            // finally block removes them so later tests see the store as before.
            JSONObject copy = (JSONObject) Store.get().products.get("1005").clone();
            copy.put("vehicleProductId", "109" + i);
            Store.get().products.put("109" + i, copy);
        }
        try {
            Activity paged = start(SearchCarActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SearchCarActivity.class).putExtra("productType", "0"));
            RecyclerView brandChips = (RecyclerView) paged.findViewById(R.id.rv_recommend_car);
            RecyclerView list = (RecyclerView) paged.findViewById(R.id.rv_car_list);
            // The first page holds 20 rows; scrolling to the last row loads page 2 with one more,
            // 21 in all. Chip 1 then starts again at page 1 with its brand's 3 + 4 = 7 products.
            waitUntil(() -> rows(brandChips).size() == 5 && rows(list).size() == 20);
            list.smoothScrollToPosition(19);
            waitUntil(() -> rows(list).size() == 21);
            brandChips.findViewHolderForAdapterPosition(1).itemView.performClick();
            waitUntil(() -> rows(list).size() == 7);
        } finally {
            for (int i = 1; i <= 4; i++) {
                Store.get().products.remove("109" + i);
            }
        }
    }

    // ------------------------------------------------------------------ 7. web pages

    @Test
    public void webPageFromBannerOpensTheProductItNames() throws Exception {
        // No user signs in here: the banner's web page and the product it names open for anyone.
        NewMainActivity home = home();
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_normal)).getChildAt(0);
        pager.getChildAt(1).performClick();
        Activity page = next(home);
        assertTrue(page instanceof HotWebViewActivity);
        assertTrue(shows(page, "春季婚礼季 婚车限时优惠"));
        String html = loadedPage(page);
        // Captures the word-character value of the commonCommandId element's data-data; passing it
        // to the handler opens the details of the product it names.
        Matcher m = Pattern.compile("data-handler=\"commonCommandId\" data-data=\"(\\w+)\"").matcher(html);
        assertTrue(html, m.find());
        ((BridgeWebView) page.findViewById(R.id.webview)).getHandler("commonCommandId").handler(m.group(1), null);
        Activity details = next(page);
        waitUntil(() -> shows(details, "基本里程"));
        assertTrue(shows(details, "奔驰S级+奔驰E级 1+5套餐"));
    }

    // ------------------------------------------------------------------ helpers

    private static NewMainActivity homeAs(String phone) {
        signIn(phone);
        return home();
    }

    private static NewMainActivity home() {
        NewMainActivity home = start(NewMainActivity.class);
        // The layout already says 热门推荐; the reply's lists and banner pages are what the tests need.
        waitUntil(() -> ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_normal)).getChildAt(0)).getChildCount() > 1);
        return home;
    }

    private static Activity details(String productId) {
        // ProductId is put as a String, the type that the details screen reads.
        Activity details = start(CarDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailsActivity.class).putExtra("ProductId", productId));
        waitUntil(() -> shows(details, "基本里程"));
        return details;
    }

    /**
     * A home tile, like the login button, ignores a tap within a second of the last one
     * (AppUtils.isNotFastClick), so the test waits a second first.
     */
    private static void tile(Activity activity, int id) {
        pause();
        click(activity, id);
    }

    /**
     * login() taps the login button, which the same rule guards. The home screen that the login
     * screen then asks for is dropped: the tests start it themselves.
     */
    private static void signIn(String phone) {
        pause();
        Activity login = login(phone);
        // getNextStartedActivity takes each intent off the queue, so the loop empties it and later
        // next() calls see only activities started afterwards.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // dropped
        }
    }

    private static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity asked for, past the permission requests the screens send; null if none yet. */
    private static Intent asked(Activity from) {
        Intent peek;
        // peek leaves the intent queued; only intents with no component are taken off, so the
        // first real screen is still there for follow().
        while ((peek = shadowOf(from).peekNextStartedActivity()) != null && peek.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return peek;
    }

    /** As follow(), past the permission requests. */
    private static Activity next(Activity from) {
        asked(from);
        return follow(from);
    }

    private static void item(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        // The row's view is built from the adapter and passed with the row's id, so rows off
        // screen can be clicked; settle lets the reply and any started screen arrive.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        settle();
    }

    /** The texts of each row of a list, all rows, not only those on screen. */
    private static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            List<String> row = texts(adapter.getView(i, null, list));
            // Rows with no text are left out, so they do not count in sizes or positions.
            if (!row.isEmpty()) {
                out.add(row.toString());
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created for each position with its item view type and bound, so every
            // row is read, including rows with no text.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(texts(holder.itemView).toString());
        }
        return out;
    }

    /** The list of the package tab that is shown. */
    private static RecyclerView shownList(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The shown tab is the fragment whose user-visible hint is true and that has a view;
            // null until one has.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.rv_optional);
            }
        }
        return null;
    }

    private static List<String> packageRows(Activity activity) {
        RecyclerView list = shownList(activity);
        return list == null ? new ArrayList<>() : rows(list);
    }

    /** Taps a choice of a pop-up's grid, once the grid has laid out its rows. */
    private static void pick(View pop, int gridId, int position) {
        RecyclerView grid = (RecyclerView) pop.findViewById(gridId);
        // Idling first lets the grid lay out its rows, as findViewHolderForAdapterPosition finds
        // only laid-out holders.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static List<String> dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list while no dialog has been shown, so waits on dialog text can poll
        // before the reply.
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    private static void button(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
