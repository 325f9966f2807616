/*
 * Drives the legacy home screens, and the screens reachable from them, under Robolectric against
 * the stub server's Store, checking shown texts, list counts and the intents that taps start. Most
 * tests log in first through the base helper, each with its own phone number, so each works on its
 * own user in the store. A screen is either started directly, or reached by following what another
 * screen asked for. Where only the request matters, `started` or `startedAfterReply` checks and
 * consumes the intent without opening the screen. Taps on views behind the one-second click guard
 * go through `tap` or `afterLastTap`, which share the base class's last-tap time across tests.
 */
package com.eldatia.marrylove;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.eldatia.marrylove.activity.AuthFlowActivity;
import com.eldatia.marrylove.activity.CarDetailsActivity;
import com.eldatia.marrylove.activity.CarTypeActivity;
import com.eldatia.marrylove.activity.CarTypeActivity2;
import com.eldatia.marrylove.activity.CollectionListActivity;
import com.eldatia.marrylove.activity.HotWebViewActivity;
import com.eldatia.marrylove.activity.LoginActivity2;
import com.eldatia.marrylove.activity.MainActivity;
import com.eldatia.marrylove.activity.MainActivity2;
import com.eldatia.marrylove.activity.MessageActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.OptionalCarActivity2;
import com.eldatia.marrylove.activity.SearchCarActivity;
import com.eldatia.marrylove.activity.SearchCarActivity2;
import com.eldatia.marrylove.activity.CarPackageActivity;
import com.eldatia.marrylove.activity.SearchActivity;
import com.eldatia.marrylove.activity.TodaySpecialActivity;
import com.eldatia.marrylove.activity.WeddingActivity;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.fragment.CarPackageFragment2;
import com.eldatia.marrylove.fragment.MainFragment2;
import com.eldatia.marrylove.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;
import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home (MainActivity with MainFragment) and the screens it opens. */
public class OldScreensTest extends OldScreensBase {

    @Test
    public void oldHomeShowsBannerTilesDrawerAndOpensSpecialAndWedding() {
        // The masked name checked further down is built from this phone: the first three digits,
        // four stars, then the last four, so 13909000001 shows as 139****0001.
        logIn("13909000001");
        NewMainActivity home = start(NewMainActivity.class);
        // Opening the drawer and tapping its test entry makes the new home start the old
        // MainActivity, which `follow` then opens.
        click(home, R.id.ll_topbar_left);
        click(home, R.id.tv_test);
        final MainActivity main = (MainActivity) follow(home);
        // The tile caption and the certification label both arrive with server replies, so the
        // test waits for both before reading any text.
        waitUntil(() -> shows(main, "婚礼进行时") && "未认证".equals(text(main, R.id.tv_renzheng)));
        ViewPager pager = ((BGABanner) main.findViewById(R.id.banner_content)).getViewPager();
        // Three banner pages are expected from the store's banner data.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("自选婚车", text(main, R.id.tv_zixuan));
        assertEquals("婚车套餐", text(main, R.id.tv_taocan));
        assertEquals("婚礼进行时", text(main, R.id.tv_shangwu));
        assertEquals("今日婚车", text(main, R.id.tv_zhishenji));
        assertEquals("139****0001", text(main, R.id.user_name));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_renzheng, 0);
        // `started` consumes the intent it checks, so the next check sees only what the message
        // entry starts. The `userStatus` of 0 matches the uncertified label the home showed.
        Intent auth = started(main, AuthFlowActivity.class);
        assertEquals(0, auth.getIntExtra("userStatus", -1));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_xiaoxi, 0);
        started(main, MessageActivity.class);

        // `tap` waits out the guard and drains intents left over from earlier steps, so
        // `followStarted` waits for a new one.
        tap(main, R.id.rl_plane);
        TodaySpecialActivity special = (TodaySpecialActivity) followStarted(main);
        assertEquals("玛莎拉蒂总裁", text(special, R.id.today_car_tv));
        assertEquals("￥1999.00", text(special, R.id.today_price_tv));
        assertEquals("￥2800.00", text(special, R.id.prime_price_tv));
        assertEquals("劳斯莱斯幻影", text(special, R.id.name_two));
        assertEquals("￥8800.00", text(special, R.id.price_two));
        String timer = text(special, R.id.timer_tv);
        // Advances the main looper's clock by two seconds so the countdown has ticked and its
        // label must differ.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(timer, text(special, R.id.timer_tv));
        tap(special, R.id.car_two_ll);
        Intent details = started(special, CarDetailsActivity.class);
        // The second car's product id goes with the name and price checked above.
        assertEquals("1007", details.getStringExtra("ProductId"));
        tap(special, R.id.recommend_car_two);
        Intent article = started(special, HotWebViewActivity.class);
        assertEquals("http://web.example/app/article/special_2.html", article.getStringExtra("url"));

        // The special screen stays open; `tap` on the home again drains the home's own pending
        // intents first.
        tap(main, R.id.rl_car);
        final WeddingActivity wedding = (WeddingActivity) follow(main);
        final ListView list = (ListView) wedding.findViewById(R.id.list_view);
        // The first page holds five articles; scrolling to the end loads a second page, giving
        // seven in all. A further scroll finds nothing more and only toasts.
        waitUntil(() -> list.getCount() == 5);
        assertTrue(shows(wedding, "婚车车队怎么搭配才好看"));
        scrollToEnd(list);
        waitUntil(() -> list.getCount() == 7);
        scrollToEnd(list);
        assertEquals("无更多数据", toast());
        // The row click is also guarded, so it waits out the second after the last tap.
        afterLastTap();
        // Position 1, the second row, is expected to open the article with id 2 in its url.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = started(wedding, HotWebViewActivity.class);
        assertEquals("http://wedding.example/aj/gotoMarryArticles.do?articlesId=2", page.getStringExtra("url"));
    }

    @Test
    public void oldHome2SearchesFromDrawerAndItsFragmentOpensBannerTargets() {
        logIn("13909000002");
        MainActivity2 main = start(MainActivity2.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sousuo, 0);
        started(main, SearchActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_xiaoxi, 0);
        started(main, MessageActivity.class);

        // `commitNow` runs the fragment transaction at once, so the banner view exists for the
        // lookup on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new MainFragment2()).commitNow();
        final ViewPager pager = ((BGABanner) main.findViewById(R.id.banner_content)).getViewPager();
        waitUntil(() -> pager.getAdapter().getCount() == 3 && shows(main, "婚礼进行时"));
        // Pager child 1 links to a web page and carries its title and url. Child 0 links to a
        // product, whose details intent only comes after a server reply, hence
        // `startedAfterReply`.
        pager.getChildAt(1).performClick();
        Intent web = started(main, HotWebViewActivity.class);
        assertEquals("春季婚礼季 婚车限时优惠", web.getStringExtra("title"));
        assertEquals("http://web.example/app/activity/spring.html", web.getStringExtra("url"));
        pager.getChildAt(0).performClick();
        Intent details = startedAfterReply(main, CarDetailsActivity.class);
        assertEquals("1010", details.getStringExtra("ProductId"));
    }

    @Test
    public void oldLoginRefusesBadInputThenLogsInBySmsCode() {
        final LoginActivity2 login = start(LoginActivity2.class);
        // A seven-digit number is refused with a toast, asserted without waiting.
        type(login, R.id.et_phone, "1390900");
        click(login, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13909000003");
        click(login, R.id.tv_send_code);
        // The code goes out through the stub server, so the confirmation toast is awaited.
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(login, R.id.et_code, "x");
        click(login, R.id.tv_login);
        // The wrong code is refused, asserted without waiting for any reply.
        assertEquals("验证码有误", toast());
        // `mobileCodes` holds the code the stub server issued for this phone.
        type(login, R.id.et_code, Store.get().mobileCodes.get("13909000003"));
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        // Permissions are granted before the home opens, since it asks for them as it starts.
        grantPermissions();
        final MainActivity main = (MainActivity) follow(login);
        waitUntil(() -> "未认证".equals(text(main, R.id.tv_renzheng)));
        assertEquals("139****0003", text(main, R.id.user_name));
    }

    @Test
    public void weChatCallbackScreenClosesAtOnce() {
        // The callback screen is already finishing right after setup.
        assertTrue(start(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void optionalCarList2OpensACategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionalCarActivity2.class).putExtra("parentId", "1");
        final OptionalCarActivity2 optional = start(OptionalCarActivity2.class, intent);
        final RecyclerView list = (RecyclerView) optional.findViewById(R.id.rv_optional);
        // The category list for parent "1" holds three rows; the first opens the car types of
        // product type "3".
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(optional, "自选婚车"));
        assertTrue(shows(optional, "超跑婚车"));
        row(list, 0).performClick();
        Intent next = started(optional, CarTypeActivity.class);
        assertEquals("3", next.getStringExtra("productType"));
    }

    @Test
    public void carType2ListCollectsOpensDetailsAndBrandPopup() {
        // A logged-in user is needed for collecting.
        logIn("13909000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTypeActivity2.class)
                .putExtra("productType", "3").putExtra("title", "豪华婚车");
        final CarTypeActivity2 type = start(CarTypeActivity2.class, intent);
        final RecyclerView list = (RecyclerView) type.findViewById(R.id.rv_optional);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(type, "豪华婚车"));
        assertTrue(shows(type, "￥1200"));
        row(list, 1).findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "收藏成功".equals(toast()));
        // After a successful collect, row 1's star shows the filled drawable.
        assertEquals(R.drawable.liebiaoshoucang2, starOf(row(list, 1)));
        // A second instance of the screen reloads the list from the server. Row 1 still filled and
        // row 0 still plain shows the collect was stored and applied to that product only.
        final RecyclerView again = (RecyclerView) start(CarTypeActivity2.class, intent).findViewById(R.id.rv_optional);
        waitUntil(() -> again.getAdapter().getItemCount() == 3);
        assertEquals(R.drawable.liebiaoshoucang2, starOf(row(again, 1)));
        assertEquals(R.drawable.liebiaoshoucang, starOf(row(again, 0)));

        // The first screen's list is still attached, so its rows can still be clicked.
        row(list, 0).performClick();
        Intent details = started(type, CarDetailsActivity.class);
        assertEquals("奔驰S级", ((ProductBean) details.getSerializableExtra("ProductBean")).getProductName());

        click(type, R.id.tv_select);
        // The brand chooser is a popup window, found through the application shadow.
        final RecyclerView brands = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_search);
        waitUntil(() -> brands.getAdapter().getItemCount() > 1);
        // Brand row 1 carries brand id "2" and its name into the search screen, along with the
        // list's product type.
        row(brands, 1).performClick();
        Intent search = started(type, SearchCarActivity.class);
        assertEquals("3", search.getStringExtra("productType"));
        assertEquals("2", search.getStringExtra("vehicleBrand"));
        assertEquals("宝马", search.getStringExtra("vehicleModelName"));
    }

    @Test
    public void searchCar2FiltersByBrandAndTextAndOpensDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCarActivity2.class).putExtra("productType", "3");
        final SearchCarActivity2 search = start(SearchCarActivity2.class, intent);
        final RecyclerView brands = (RecyclerView) search.findViewById(R.id.rv_recommend_car);
        final RecyclerView cars = (RecyclerView) search.findViewById(R.id.rv_car_list);
        waitUntil(() -> brands.getAdapter().getItemCount() > 1 && cars.getAdapter().getItemCount() == 3);
        // Tapping a brand narrows the three cars to one; tapping the same brand again restores all
        // three.
        row(brands, 1).performClick();
        waitUntil(() -> cars.getAdapter().getItemCount() == 1);
        assertTrue(shows(search, "宝马7系"));
        row(brands, 1).performClick();
        waitUntil(() -> cars.getAdapter().getItemCount() == 3);

        // An empty search is refused with a toast, asserted without waiting.
        click(search, R.id.tv_search);
        assertEquals("搜索内容不能为空", toast());
        type(search, R.id.et_search, "奥迪");
        click(search, R.id.tv_search);
        waitUntil(() -> cars.getAdapter().getItemCount() == 1 && shows(search, "奥迪A8L"));
        row(cars, 0).performClick();
        // The details intent comes only after a server reply, so it is awaited.
        Intent details = startedAfterReply(search, CarDetailsActivity.class);
        assertEquals("1003", details.getStringExtra("ProductId"));
    }

    @Test
    public void carPackages2ListSortedCollectsAndOpensDetails() {
        logIn("13909000005");
        CarPackageActivity host = start(CarPackageActivity.class);
        final RecyclerView list = packages(host);
        // Sorted by price from high to low, row 0 is the dearest of the four packages; that is the
        // one collected.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("劳斯莱斯幻影+奔驰S级 1+6套餐", text(row(list, 0), R.id.tv_car_name));
        row(list, 0).findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.liebiaoshoucang2, starOf(row(list, 0)));
        // A second fragment on the same host reloads the list and shows the stored collect.
        final RecyclerView again = packages(host);
        waitUntil(() -> again.getAdapter().getItemCount() == 4);
        assertEquals(R.drawable.liebiaoshoucang2, starOf(row(again, 0)));
        // The collection list shows the same package, so the collect reached the user's
        // favourites.
        final CollectionListActivity mine = start(CollectionListActivity.class);
        waitUntil(() -> shows(mine, "劳斯莱斯幻影+奔驰S级 1+6套餐"));

        // The first fragment's list is clicked; its row 1 carries vehicle product id 2001.
        row(list, 1).performClick();
        Intent details = started(host, CarDetailsActivity.class);
        assertEquals("2001", ((ProductBean) details.getSerializableExtra("ProductBean")).getVehicleProductId());
    }

    /** Shows a CarPackageFragment2 sorted by price, high to low, on the package screen. */
    private static RecyclerView packages(CarPackageActivity host) {
        CarPackageFragment2 packages = new CarPackageFragment2();
        Bundle args = new Bundle();
        args.putString("type", "moneyDesc");
        packages.setArguments(args);
        // `commitNow` makes `getView` non-null when this returns. The fragment is added to the
        // content frame over the screen's own layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, packages).commitNow();
        return (RecyclerView) packages.getView().findViewById(R.id.rv_optional);
    }
}
