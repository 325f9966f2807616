/*
 * Robolectric tests that drive the booking flows through the app's real screens against a stub
 * server whose Store records what was submitted. Each test logs in with its own phone number, then
 * moves from screen to screen by clicking views and taking the activity that each click started.
 * It waits for server replies before it checks shown text, toasts, dialogs, popup windows and the
 * stored requests. Shared helpers fill the quick-booking and self-drive application forms, pick
 * dates in dialog pickers, find a tab fragment's view and click list rows. Many clicks are
 * preceded by a sleep of just over one second, because the app drops a click that comes too soon
 * after the last one.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.activity.AddSelfCarInfoActivity;
import com.eldatia.marrylove.activity.ApplyCarInfoActivity;
import com.eldatia.marrylove.activity.HotWebViewActivity;
import com.eldatia.marrylove.activity.MakeCarActivity;
import com.eldatia.marrylove.activity.MyBespokeActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.PaySelfCarActivity;
import com.eldatia.marrylove.activity.SelfCarListActivity;
import com.eldatia.marrylove.activity.SelfCarOrderActivity;
import com.eldatia.marrylove.activity.SelfDriverActivity;
import com.eldatia.marrylove.fragment.AllBespokeFragment;
import com.eldatia.marrylove.fragment.AllSelfOrderFragment;
import com.eldatia.marrylove.fragment.FinishedBespokeFragment;
import com.eldatia.marrylove.fragment.IngBespokeFragment;
import com.eldatia.marrylove.fragment.PayedSelfOrderFragment;
import com.eldatia.marrylove.fragment.WaitPaySelfOrderFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick booking, my bookings, the self-drive hub, application, deposit and orders, from the start. */
public class BookingJobsTest extends HostTest {

    /** The app ignores a click within 1 s of the one before (AppUtils.isNotFastClick), also across tests. */
    @Before
    public void pastFastClickGuard() throws InterruptedException {
        // Sleeping 1100 ms, a little over the one-second guard, makes the first click of each test
        // count even when the test before clicked just before it ended.
        Thread.sleep(1100);
    }

    /**
     * Fills a quick booking, adds a car through search, the result list and the car's pick pop-up,
     * raises the count to two and changes the row's use and colour, then submits. The stored
     * request is checked field by field, and a second booking screen opened from the same home
     * shows the name typed before.
     */
    @Test
    public void quickBookingAddsACarAndSubmits() {
        login("13907000001");
        NewMainActivity home = home();
        MakeCarActivity make = (MakeCarActivity) tap(home, R.id.ll_fast_yuyue);
        fillBooking(make, "王小明");

        Activity search = tap(make, R.id.tv_addCar);
        type(search, R.id.et_search, "宾利");
        click(search, R.id.tv_search);
        // The search click starts the result screen, so it is taken from the search activity
        // rather than from the booking form.
        Activity result = follow(search);
        waitUntil(() -> shows(result, "宾利慕尚"));
        Activity details = clickRow(result, R.id.lv_list, 0);
        waitUntil(() -> details.findViewById(R.id.new_RelativeLayout).isShown());
        click(details, R.id.new_RelativeLayout);
        // The car's pick options come up in a popup window, not a dialog, so it is taken as the
        // application's latest popup and confirmed with its ok view.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ok_tv).performClick();
        // Confirming finishes the details screen and also the search and result screens under it,
        // which returns to the form with the car added as head car in black.
        waitUntil(details::isFinishing);
        assertTrue(search.isFinishing() && result.isFinishing());
        assertTrue(shows(make, "宾利慕尚"));
        assertTrue(shows(make, "头车"));
        assertTrue(shows(make, "黑色"));
        // One tap on pop_add takes the row's count from 1 to 2.
        click(make, R.id.pop_add);
        assertEquals("2", ((TextView) make.findViewById(R.id.pop_num)).getText().toString());
        // as 跟车 in 酒红色: the colour that is sent goes with the row's use
        click(make, R.id.rl_style);
        // clickOnItem(1) picks the second entry of the use dialog and clickOnItem(2) the third
        // entry of the colour dialog; the assertion below shows they read 跟车 and 酒红色.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        click(make, R.id.rl_color);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertTrue(shows(make, "跟车") && shows(make, "酒红色"));

        submitBooking(make);
        assertTrue(make.isFinishing());
        // Index 0 is this test's only quick booking in the stub store, and its first vehicle row
        // is the car that was added.
        JSONObject sent = Store.get().fastCars.get(0).getJSONArray("vehicleProductList").getJSONObject(0);
        assertEquals("2", sent.getString("useType"));
        // headCarColour stays 0 while followCarColour carries the value of the colour picked in
        // the dialog.
        assertEquals("0", sent.getString("headCarColour"));
        assertEquals("55", sent.getString("followCarColour"));
        // Waits past the guard like every tap, so this second booking screen really opens, and its
        // name field is already filled.
        MakeCarActivity again = (MakeCarActivity) tap(home, R.id.ll_fast_yuyue);
        assertEquals("王小明", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    /**
     * Checks that the refusals come in a fixed order: empty name, then a phone number of seven
     * digits, then no date; none of them closes the screen.
     */
    @Test
    public void quickBookingRefusesMissingNamePhoneOrDate() {
        login("13907000002");
        MakeCarActivity make = (MakeCarActivity) tap(home(), R.id.ll_fast_yuyue);
        // With every field empty the name check is the one reported, so it runs before the others.
        click(make, R.id.tv_submit);
        assertEquals("姓名不能为空", toast());
        type(make, R.id.et_name, "王小明");
        // Seven digits is too short for a phone number and is refused even though a name is now
        // present.
        type(make, R.id.et_phone, "1390700");
        click(make, R.id.tv_submit);
        assertEquals("请输入正确的手机号码", toast());
        type(make, R.id.et_phone, "13907000002");
        click(make, R.id.tv_submit);
        assertEquals("日期不能为空", toast());
        assertFalse(make.isFinishing());
    }

    /**
     * Submits one booking, then opens my bookings and checks the booking on the all, untreated and
     * finished tabs, including the detail section that the row toggles open.
     */
    @Test
    public void myBookingsShowTheBookingInItsTabs() {
        login("13907000003");
        NewMainActivity home = home();
        MakeCarActivity make = (MakeCarActivity) tap(home, R.id.ll_fast_yuyue);
        fillBooking(make, "李四");
        submitBooking(make);

        click(home, R.id.ll_topbar_left);
        MyBespokeActivity mine = (MyBespokeActivity) tap(home, R.id.ll_yuyue_my);
        // page idles the main looper before the lookup, so the fragment has had the chance to
        // create its view.
        View all = page(mine, AllBespokeFragment.class);
        waitUntil(() -> texts(all).contains("李四"));
        assertTrue(texts(all).contains("待处理"));
        // The row's detail section starts hidden; clicking ll_is_show shows it, and idling the
        // looper lets the click's view changes run before isShown is read.
        assertFalse(all.findViewById(R.id.ll_deails).isShown());
        all.findViewById(R.id.ll_is_show).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(all.findViewById(R.id.ll_deails).isShown());

        // Each page's list has arrived before a tab click makes the pager drop a page: the fragments' replies
        // find no views once their page is dropped.
        click(mine, R.id.ing_tv);
        View untreated = page(mine, IngBespokeFragment.class);
        waitUntil(() -> texts(untreated).contains("李四"));
        View finished = page(mine, FinishedBespokeFragment.class);
        // The finished tab has no booking yet, so its list shows the empty text.
        waitUntil(() -> texts(finished).contains("目前没有已完成的预约！"));
        click(mine, R.id.finshed_tv);
        // The finished tab is the third page of the pager, index 2.
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.viewpager_vp)).getCurrentItem());
    }

    /**
     * The hub lists car rows with their description and name; row 0 opens a web page for the first
     * car, and the join, apply and order entries each open their own screen.
     */
    @Test
    public void selfDriveHubListsCarsAndOpensItsScreens() throws Exception {
        login("13907000004");
        SelfDriverActivity hub = hub();
        assertTrue(shows(hub, "舒适轿车 自动挡 5座"));
        assertTrue(shows(hub, "宝马3系"));

        // clickRow moves the index past the list header, so row 0 here is the first car, 奔驰C级.
        HotWebViewActivity car = (HotWebViewActivity) clickRow(hub, R.id.pl_list, 0);
        assertTrue(loadedPage(car).contains("车辆详情 奔驰C级"));
        HotWebViewActivity join = (HotWebViewActivity) tap(hub, R.id.ll_join);
        assertTrue(loadedPage(join).contains("加入爱嫁司机"));
        assertTrue(tap(hub, R.id.ll_apply_car) instanceof AddSelfCarInfoActivity);
        assertTrue(tap(hub, R.id.tv_self_driver_order) instanceof SelfCarOrderActivity);
    }

    /**
     * Applies for the second car of the car list reached from the apply entry, and checks the day
     * count, the screens finished by a successful submit and the deposit screen's car and dates.
     */
    @Test
    public void applicationFromTheCarListOpensTheDeposit() throws Exception {
        login("13907000005");
        SelfDriverActivity hub = hub();
        AddSelfCarInfoActivity entry = (AddSelfCarInfoActivity) tap(hub, R.id.ll_apply_car);
        assertTrue(shows(entry, "一键租车"));
        SelfCarListActivity list = (SelfCarListActivity) tap(entry, R.id.iv_car_img);
        waitUntil(() -> shows(list, "宝马3系"));
        HotWebViewActivity car = (HotWebViewActivity) clickRow(list, R.id.pl_list, 1);
        // The car page is a web page, so the form is reached by calling its commonSelfId handler
        // with the page's data instead of by a click.
        ApplyCarInfoActivity apply = (ApplyCarInfoActivity) playSelfId(car);
        assertTrue(shows(apply, "宝马3系"));

        fillApplication(apply, 20, 23);
        // Hire day 20 and return day 23 count 23 − 20 = 3 days.
        assertTrue(shows(apply, "共计：3天"));
        PaySelfCarActivity pay = (PaySelfCarActivity) submitApplication(apply);
        // A successful submit finishes the whole chain from the entry screen to the form, so the
        // deposit screen is left on top.
        assertTrue(apply.isFinishing() && car.isFinishing() && list.isFinishing() && entry.isFinishing());
        assertTrue(shows(pay, "车辆名称：   宝马3系"));
        assertTrue(shows(pay, "使用时间：   2026-12-20 至 2026-12-23"));
    }

    @Test
    public void applicationRefusesInItsOrder() throws Exception {
        login("13907000006");
        ApplyCarInfoActivity apply = applyFor(hub(), 2);
        refused(apply, "姓名不能为空！");
        type(apply, R.id.et_name, "赵六");
        refused(apply, "手机号不能为空！");
        type(apply, R.id.et_phone, "13907000006");
        refused(apply, "地址不能为空！");
        type(apply, R.id.et_address, "杭州西湖");
        refused(apply, "请选择租车时间！");
        pickDate(apply, R.id.tv_begin_time, 25);
        refused(apply, "请选择还车时间！");
        pickDate(apply, R.id.tv_end_time, 22);
        assertEquals("租车时间不能大于还车时间！", toast());
        refused(apply, "开始租车时间不能大于还车时间！");
        assertFalse(apply.isFinishing());
    }

    /**
     * submit waits past the fast-click guard before clicking, so the refusals can follow one
     * another without being dropped.
     */
    private static void refused(ApplyCarInfoActivity apply, String refusal) throws InterruptedException {
        submit(apply);
        assertEquals(refusal, toast());
    }

    /**
     * The car of row 0 costs 1000.0 in all, so the deposit at 10% is 100.0. The Alipay channel
     * ends with the 支付失败 toast and cameOverTls is checked for that pay call; the WeChat channel
     * then raises no new toast and leaves the screen open.
     */
    @Test
    public void depositShowsTheTenPercentAndBillingAnswersUnpaid() throws Exception {
        login("13907000007");
        ApplyCarInfoActivity apply = applyFor(hub(), 0);
        fillApplication(apply, 20, 22);
        PaySelfCarActivity pay = (PaySelfCarActivity) submitApplication(apply);
        waitUntil(() -> shows(pay, "总金额：     ￥1000.0（订金收取10%）"));

        payWith(pay, R.id.tv_pay_zhifubao);
        waitUntil(() -> "支付失败".equals(toast()));
        cameOverTls("u_PostSelfDrivePayFrontV2_0_0", "orderSelfPay");
        // Counting toasts before and after the second channel shows that it raised none.
        int toasts = ShadowToast.shownToastCount();
        payWith(pay, R.id.tv_pay_weixin);
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(pay.isFinishing());
    }

    /** Opens the pay pop-up, which shows the deposit and the total, and picks a channel. */
    private static void payWith(PaySelfCarActivity pay, int channel) {
        // The deposit ￥100.0 is 10% of the total ￥1000.0, the only car this helper is used with.
        click(pay, R.id.tv_pay);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).contains("￥100.0"));
        assertTrue(texts(popup).contains("(总金额：￥1000.0)"));
        popup.findViewById(channel).performClick();
    }

    /**
     * Makes two one-day orders for rows 3 and 4, checks them on the all, wait-pay and paid tabs,
     * cancels the first after a confirmation dialog, then pays the second, which opens the deposit
     * screen.
     */
    @Test
    public void selfDriveOrdersListCancelAndPay() throws Exception {
        login("13907000008");
        SelfDriverActivity hub = hub();
        for (int row : new int[]{3, 4}) {
            ApplyCarInfoActivity apply = applyFor(hub, row);
            fillApplication(apply, 20, 21);
            submitApplication(apply);
        }
        SelfCarOrderActivity orders = (SelfCarOrderActivity) tap(hub, R.id.tv_self_driver_order);
        View all = page(orders, AllSelfOrderFragment.class);
        waitUntil(() -> texts(all).contains("保时捷Macan") && texts(all).contains("特斯拉Model S"));
        assertTrue(texts(all).contains("待付款"));

        View waitPay = page(orders, WaitPaySelfOrderFragment.class);
        waitUntil(() -> texts(waitPay).contains("保时捷Macan"));
        // The wait-pay list has arrived before no_pay_tv is clicked, and the paid page shows its
        // empty text before the cancel, so no reply is left outstanding.
        click(orders, R.id.no_pay_tv);
        View paid = page(orders, PayedSelfOrderFragment.class);
        waitUntil(() -> texts(paid).contains("目前还没有订单！"));
        // Cancel asks for confirmation first; only the positive button cancels, after which the
        // Macan order leaves the list and the Tesla order stays.
        waitPay.findViewById(R.id.tv_cancel_order).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否取消此订单？！"));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !texts(waitPay).contains("保时捷Macan"));
        assertTrue(texts(waitPay).contains("特斯拉Model S"));

        // The confirm click came within the last second, so the pay click waits past the guard.
        Thread.sleep(1100);
        waitPay.findViewById(R.id.tv_pay_order).performClick();
        // The pay button is on a fragment's row, but the activity that it starts is taken from the
        // orders activity that hosts the fragment.
        PaySelfCarActivity pay = (PaySelfCarActivity) follow(orders);
        assertTrue(shows(pay, "车辆名称：   特斯拉Model S"));
        waitUntil(() -> shows(pay, "总金额：     ￥800.0（订金收取10%）"));
    }

    private static NewMainActivity home() {
        NewMainActivity home = start(NewMainActivity.class);
        // Home counts as ready once 热门推荐 shows.
        waitUntil(() -> shows(home, "热门推荐"));
        return home;
    }

    /** Name, phone, the date 2026-12-20, address, budget and message of a quick booking. */
    private static void fillBooking(MakeCarActivity make, String name) {
        type(make, R.id.et_name, name);
        type(make, R.id.et_phone, "13907000001");
        click(make, R.id.tv_use_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is December and the form then shows
        // 2026年12月20日.
        date.updateDate(2026, 11, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date callback update the form before it is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(shows(make, "2026年12月20日"));
        type(make, R.id.et_car_address, "上海市徐汇区");
        type(make, R.id.et_money, "3000");
        type(make, R.id.et_message, "需要扎花");
    }

    /** Submits, sees the confirmation dialog and closes it, which closes the screen. */
    private static void submitBooking(MakeCarActivity make) {
        click(make, R.id.tv_submit);
        // The confirmation dialog appears only after the server replies, so the wait checks that
        // the latest dialog is showing and carries the confirmation text, not just that some
        // dialog exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的用车需求已提交，客服将在30分钟内与您联系"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The self-drive hub, opened from the home tile, once it shows its cars. */
    private static SelfDriverActivity hub() {
        // The hub waits for 奔驰C级, the first car row, so its list has arrived before the caller
        // uses it.
        SelfDriverActivity hub = (SelfDriverActivity) tap(home(), R.id.ll_self_driver);
        waitUntil(() -> shows(hub, "奔驰C级"));
        return hub;
    }

    /** The application form for the hub's car in this row: its page, whose commonSelfId is played. */
    private static ApplyCarInfoActivity applyFor(SelfDriverActivity hub, int row) throws Exception {
        return (ApplyCarInfoActivity) playSelfId((HotWebViewActivity) clickRow(hub, R.id.pl_list, row));
    }

    /** Plays the car page: reads the page the web view loaded and calls its commonSelfId handler with the page's data. */
    private static Activity playSelfId(HotWebViewActivity car) throws Exception {
        // Captures the data-data value of the element whose handler is commonSelfId, up to the
        // next quote, and passes it to the registered handler with a null callback, so nothing is
        // answered back to the page.
        Matcher m = Pattern.compile("data-handler=\"commonSelfId\" data-data=\"([^\"]*)\"").matcher(loadedPage(car));
        assertTrue(m.find());
        ((BridgeWebView) car.findViewById(R.id.webview)).getHandler("commonSelfId").handler(m.group(1), null);
        return follow(car);
    }

    /** Fills the form with hire day 2026-12-{begin} and return day 2026-12-{end}, and asks for the colour change. */
    private static void fillApplication(ApplyCarInfoActivity apply, int begin, int end) {
        type(apply, R.id.et_name, "赵六");
        type(apply, R.id.et_phone, "13907000005");
        type(apply, R.id.et_car_what, "蜜月旅行");
        type(apply, R.id.et_address, "杭州西湖");
        pickDate(apply, R.id.tv_begin_time, begin);
        pickDate(apply, R.id.tv_end_time, end);
        // Ticks the colour-change box last, after both dates, so it is part of every application
        // made by this helper.
        click(apply, R.id.cb_is_color);
    }

    private static Activity submitApplication(ApplyCarInfoActivity apply) throws Exception {
        submit(apply);
        // A successful submit finishes the form and shows 提交成功！; the screen it started is then
        // followed.
        waitUntil(apply::isFinishing);
        assertEquals("提交成功！", toast());
        return follow(apply);
    }

    private static void submit(Activity apply) throws InterruptedException {
        Thread.sleep(1100);
        click(apply, R.id.tv_submit_order);
    }

    /** Picks 2026-12-{day} in the time selector that the view opens. */
    private static void pickDate(Activity activity, int id, int day) {
        click(activity, id);
        // The time selector is a dialog whose DatePicker and 确定 button are found by walking its
        // decor view by class and text, not by id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((DatePicker) find(root, DatePicker.class, null)).updateDate(2026, 11, day);
        find(root, Button.class, "确定").performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View find(View view, Class<?> cls, String text) {
        // Depth-first search in child order: a view matches when it is of the class and, if text
        // is non-null, shows exactly that text; the first match is returned, or null if none.
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the tab page of this class. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        shadowOf(getMainLooper()).idle();
        // Returns the view of the first fragment of the class that the manager holds, which is
        // null if that fragment has no view yet; no such fragment fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Clicks row {@code index} of a pull-to-refresh list (its header is position 0) and starts what it asked for. */
    private static Activity clickRow(Activity activity, int listId, int index) {
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        // Position index + 1 skips the header row at position 0; the same number is passed as the
        // id.
        list.performItemClick(null, index + 1, index + 1);
        return follow(activity);
    }

    /** Waits past the app's fast-click guard (1 s), clicks, and starts the activity the click asked for. */
    private static Activity tap(Activity from, int id) {
        try {
            // The sleep of 1100 ms is just over the one-second guard, so the click is not dropped;
            // an interrupt fails the test.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(from, id);
        return follow(from);
    }
}
