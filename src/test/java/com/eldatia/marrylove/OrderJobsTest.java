/*
 * Runs the order flows end to end: the cart, the order form with its route, payment, the order
 * list, order details, appraisal and dispatch. Screens are started through `open` and `next`,
 * which keep every controller in `screens`. Finished screens are torn down before each new start,
 * and all of them after each test in `closeScreens`. Guarded taps are spaced by `lastGuardedTap`,
 * a static shared by every test in the class. The test reads the stub server's `Store` to get SMS
 * codes, user ids, orders, trades and coupons. It writes to the store, always holding the store's
 * monitor, to act for an operator: topping up wallets, certifying a company and closing an order.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.activity.AppraiseActivity;
import com.eldatia.marrylove.activity.CarDetailsActivity;
import com.eldatia.marrylove.activity.CarDispatchActivity;
import com.eldatia.marrylove.activity.MainActivity;
import com.eldatia.marrylove.activity.MapPickerActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.OrderDetailesActivity;
import com.eldatia.marrylove.activity.OrderListActivity;
import com.eldatia.marrylove.activity.OrderPayActivity;
import com.eldatia.marrylove.activity.PreinstallAddressActivity;
import com.eldatia.marrylove.activity.SelectGatherAddressActivity;
import com.eldatia.marrylove.activity.ShoppingCarActivity;
import com.eldatia.marrylove.activity.WriteInformationActivity2;
import com.eldatia.marrylove.fragment.OrderListFragment;
import com.eldatia.marrylove.fragment.YueCarListFragment;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order jobs: cart, order form with route, payment, my orders, order details, appraisal, dispatch. */
public class OrderJobsTest extends HostTest {

    // ------------------------------------------------------------------ cart

    @Test
    public void cartTotalsSelectedRowsAndChecksOut() {
        signIn("13906000001");
        // Product 3001 is the ¥800 car and 3003 the ¥600 one, as the totals below show.
        addToCart("3001");
        addToCart("3003");
        // The cart is opened from the home's side menu, not started directly.
        final ShoppingCarActivity cart = (ShoppingCarActivity) fromMenu(R.id.ll_shop_car);
        final RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rv_shop_car);
        waitUntil(() -> rows.getChildCount() == 2);
        assertTrue(shows(cart, "奔驰V级商务车"));
        assertTrue(shows(cart, "¥800"));

        // Selecting row 0 alone totals ¥600, so row 0 is the ¥600 car. Selecting all adds row 1:
        // 600 + 800 = ¥1400.
        rows.getChildAt(0).performClick();
        assertEquals("¥ 600", text(cart, R.id.tv_total_price));
        click(cart, R.id.ll_select);
        assertEquals("¥ 1400", text(cart, R.id.tv_total_price));
        // one more of the ¥600 row: the total follows the count
        click(cart, R.id.tv_edit);
        // In edit mode the plus raises row 0 to two items; leaving edit mode recomputes the total:
        // 2 × 600 + 800 = ¥2000.
        rows.getChildAt(0).findViewById(R.id.pop_add).performClick();
        click(cart, R.id.tv_edit);
        assertEquals("¥ 2000", text(cart, R.id.tv_total_price));

        tapGuarded(cart, R.id.tv_write_information);
        // The intent is only inspected here, not opened, so no form is left among the screens.
        Intent form = shadowOf(cart).getNextStartedActivity();
        assertEquals(WriteInformationActivity2.class.getName(), form.getComponent().getClassName());
        assertEquals("2000", form.getStringExtra("price"));
        // The form receives both totals from the cart as strings, 2000 and 1700.
        assertEquals("1700", form.getStringExtra("bPrice"));
    }

    @Test
    public void cartStepsCountsNotBelowOneDeletesAndShowsEmptyCart() {
        signIn("13906000002");
        addToCart("3001");
        final ShoppingCarActivity cart = open(ShoppingCarActivity.class, null);
        final RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rv_shop_car);
        waitUntil(() -> rows.getChildCount() == 1);
        // With nothing selected, checkout is refused.
        tapGuarded(cart, R.id.tv_write_information);
        assertEquals("请选择需要的产品", toast());

        click(cart, R.id.tv_edit);
        assertEquals("完成", text(cart, R.id.tv_edit));
        rows.getChildAt(0).findViewById(R.id.pop_add).performClick();
        settle();
        // Reloading from the server leaves edit mode. The row then shows x2, so the plus was
        // saved, not just shown.
        cart.onRefresh();
        waitUntil(() -> "编辑".equals(text(cart, R.id.tv_edit)));
        assertTrue(shows(cart, "x2"));

        click(cart, R.id.tv_edit);
        // The first minus takes the count from 2 to 1; the second is refused at 1 with a toast.
        rows.getChildAt(0).findViewById(R.id.pop_reduce).performClick();
        rows.getChildAt(0).findViewById(R.id.pop_reduce).performClick();
        assertEquals("不能再少了", toast());
        // Deleting with no row selected is refused; after selecting the only row, deletion leaves
        // the empty-cart view.
        click(cart, R.id.tv_delete);
        assertEquals("请选择需要删除的产品", toast());
        rows.getChildAt(0).performClick();
        click(cart, R.id.tv_delete);
        waitUntil(() -> cart.findViewById(R.id.ll_Empty_shopping_cart).isShown());
        assertTrue(shows(cart, "购物车还是空的"));
    }

    // ------------------------------------------------------------------ order form

    @Test
    public void orderFormWithRouteMakesAnOrderAndOpensItsPayment() {
        signIn("13906000003");
        addToCart("3001");
        WriteInformationActivity2 form = checkout();
        // The phone field is filled in from the signed-in user.
        assertEquals("13906000003", text(form, R.id.et_phone));
        assertEquals("¥800", text(form, R.id.tv_price));
        // A new user's wallet balance is zero, shown once the balance reply arrives.
        waitUntil(() -> "(您的余额：0.00元)".equals(text(form, R.id.blance_tv)));
        type(form, R.id.et_name, "张三");
        pickDate(form, 2);
        pickTime(form, 9, 30);
        assertEquals("09:30", text(form, R.id.tv_use_time));
        pickArea(form);

        tapGuarded(form, R.id.tv_route_info);
        PreinstallAddressActivity route = (PreinstallAddressActivity) next(form);
        // Each place comes from a map search; the first hit's name differs from the keyword, for
        // example "天安门" picks "天安门广场".
        pickPlace(route, R.id.tv_gather_addr, "天安门");
        pickPlace(route, R.id.tv_end_addr, "国贸");
        assertEquals("天安门广场", text(route, R.id.tv_gather_addr));
        click(route, R.id.tv_submit);
        // Submitting a complete route closes the route screen and changes the form's route label.
        assertTrue(route.isFinishing());
        assertEquals("查看路线", text(form, R.id.tv_route_info));
        type(form, R.id.et_message, "头车扎红花");

        OrderPayActivity pay = submit(form);
        assertTrue(shows(pay, "订单金额: 800"));
        assertTrue(shows(pay, "使用区域：朝阳区"));

        // The top row of my orders is the order just placed; its addresses come from the route,
        // and its time is the picked date plus 09:30.
        OrderDetailesActivity details = details(0);
        assertEquals("天安门广场", text(details, R.id.tv_addr_start));
        assertEquals("国贸大厦", text(details, R.id.tv_addr_end));
        assertTrue(shows(details, "用车时间:" + day(2) + " 09:30"));
        assertTrue(shows(details, "备注:头车扎红花"));
    }

    @Test
    public void orderFormRefusesMissingFieldsIncompleteRouteAndUnknownPlace() {
        signIn("13906000004");
        // Opened straight from an intent with the cart's extras, so no cart is needed. Submissions
        // then check name, empty phone, phone format, date and area, in that order.
        WriteInformationActivity2 form = open(WriteInformationActivity2.class, new Intent()
                .putExtra("selectedVehicleId", "0").putExtra("price", "800").putExtra("bPrice", "700"));
        click(form, R.id.tv_submit);
        assertEquals("姓名不能为空", toast());
        type(form, R.id.et_name, "张三");
        // Clears the prefilled phone to reach the empty-phone check.
        type(form, R.id.et_phone, "");
        click(form, R.id.tv_submit);
        assertEquals("手机号码不能为空", toast());
        type(form, R.id.et_phone, "1390600");
        click(form, R.id.tv_submit);
        assertEquals("手机号码格式不对", toast());
        type(form, R.id.et_phone, "13906000004");
        click(form, R.id.tv_submit);
        assertEquals("用车日期不能为空", toast());
        pickDate(form, 2);
        click(form, R.id.tv_submit);
        assertEquals("使用区域不能为空", toast());

        tapGuarded(form, R.id.tv_route_info);
        PreinstallAddressActivity route = (PreinstallAddressActivity) next(form);
        click(route, R.id.tv_submit);
        assertEquals("请选择集合地点", toast());
        // The route screen checks the gathering place before the arrival place.
        pickPlace(route, R.id.tv_gather_addr, "外滩");
        click(route, R.id.tv_submit);
        assertEquals("请选择到达地点", toast());
        tapGuarded(route, R.id.tv_end_addr);
        MapPickerActivity map = (MapPickerActivity) next(route);
        // A search with no hits only toasts, and the picker stays open.
        search(map, "没有这个地方");
        waitUntil(() -> "没搜到数据".equals(toast()));
    }

    @Test
    public void couponIsClaimedAndTakenOffTheOrder() {
        signIn("13906000005");
        addToCart("3001");
        WriteInformationActivity2 form = checkout();
        click(form, R.id.is_use_rl);
        // Before claiming, the user has no coupon, and the form says so.
        waitUntil(() -> "您没有优惠券！".equals(toast()));
        // The claim goes through the server; the helper waits until the store holds a coupon for
        // this user.
        claimCoupons(form, "13906000005");
        click(form, R.id.is_use_rl);
        waitUntil(() -> "您使用了优惠券优惠了50.00元".equals(toast()));
        // The ¥50 coupon takes the ¥800 order down to ¥750.0, and the payment screen shows 750.
        assertEquals("￥750.0", text(form, R.id.tv_price));

        type(form, R.id.et_name, "李四");
        pickDate(form, 3);
        pickArea(form);
        OrderPayActivity pay = submit(form);
        assertTrue(shows(pay, "订单金额: 750"));
    }

    @Test
    public void certifiedCompanyConfirmsPartnerPriceAndNeedsNoPayment() {
        signIn("13906000013");
        // Store edits are made while holding the store's monitor, as in the other operator steps
        // of this class.
        synchronized (Store.get()) {
            // the operator approves the company's certification
            JSONObject user = Store.get().userByPhone("13906000013");
            user.put("userCerStatus", "1");
            user.put("brokers", Store.row("companyName", "百年好合婚庆"));
        }
        addToCart("3003");
        WriteInformationActivity2 form = checkout();
        type(form, R.id.et_name, "王五");
        pickDate(form, 2);
        pickArea(form);
        click(form, R.id.tv_submit);
        // A certified company's submit shows a confirmation naming its company, not the payment
        // screen.
        waitUntil(() -> dialogShows("您所在的婚庆公司：百年好合婚庆，信誉度较高"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialogShows("支付成功"));
        press(DialogInterface.BUTTON_POSITIVE);
        // After the success dialog, the form starts the home instead of a payment screen.
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The details show ¥ 500, although the same car costs 600 for the uncertified users in the
        // other tests.
        assertTrue(shows(details(0), "¥ 500"));
    }

    // ------------------------------------------------------------------ payment

    @Test
    public void walletPaysTheDepositAfterTheSmsCode() {
        String phone = "13906000006";
        signIn(phone);
        // The wallet gets 1000 before the order, so the payment screen shows that balance.
        topUp(phone, 1000);
        final OrderPayActivity pay = placeOrder("3003", 2);
        waitUntil(() -> shows(pay, "(您的余额：1000.00元)"));
        click(pay, R.id.tv_pay_part);
        View pop = walletPopup();
        // The deposit price is ¥180 of the ¥600 order; after paying, the balance is 1000 − 180 =
        // 820.
        assertEquals("¥180", ((TextView) pop.findViewById(R.id.tv_pay_price)).getText().toString());
        pop.findViewById(R.id.tv_pay).performClick();
        // Paying with no code, then with a wrong code, is refused with toasts before the real code
        // is used.
        assertEquals("请输入验证码", toast());
        ((TextView) pop.findViewById(R.id.et_yzm)).setText("12345");
        pop.findViewById(R.id.tv_pay).performClick();
        assertEquals("验证码有误", toast());
        confirmWalletPay(pop, phone);
        cameOverTls("u_GetUserBalanceV1_9_4", "u_PostOrderPayV1_9_4", "orderPay");

        OrderListActivity orders = myOrders();
        assertTrue(shows(orders, "支付余款"));
        // The order row now offers the remaining payment; its payment screen has no deposit
        // button.
        row(orders, 0).findViewById(R.id.tv_order_pay).performClick();
        final OrderPayActivity rest = (OrderPayActivity) next(orders);
        waitUntil(() -> shows(rest, "(您的余额：820.00元)"));
        assertTrue(shows(rest, "支付余款"));
        assertFalse(rest.findViewById(R.id.tv_pay_part).isShown());
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() {
        signIn("13906000007");
        final OrderPayActivity pay = placeOrder("3003", 2);
        waitUntil(() -> shows(pay, "(您的余额：0.00元)"));
        // With a zero balance, turning on balance use is refused.
        click(pay, R.id.use_balance_rl);
        assertEquals("你没有余额可以使用！", toast());
        click(pay, R.id.tv_pay_all);
        waitUntil(() -> popupShowing());
        // Paying in full asks for the whole ¥600.
        assertEquals("¥600", ((TextView) popup().findViewById(R.id.tv_pay_price)).getText().toString());
        popup().findViewById(R.id.tv_pay_zhifubao).performClick();
        waitUntil(() -> "支付失败".equals(toast()));
        popup().findViewById(R.id.tv_pay_weixin).performClick();
        final String userId = userId("13906000007");
        // The last channel is checked on the server side: the store records a trade for this user
        // with channel "3".
        waitUntil(() -> Store.get().trades.values().stream()
                .anyMatch(t -> userId.equals(t.getString("userId")) && "3".equals(t.getString("channel"))));

        OrderListActivity orders = myOrders();
        // Neither channel paid, so the row still offers payment.
        assertEquals("支付", ((TextView) row(orders, 0).findViewById(R.id.tv_order_pay)).getText().toString());
    }

    // ------------------------------------------------------------------ my orders

    @Test
    public void myOrdersFiltersByDateCancelsAndDeletes() {
        signIn("13906000008");
        placeOrder("3003", 2);
        final OrderListActivity orders = myOrders();
        final RecyclerView rows = orderRows(orders);
        assertTrue(shows(orders, "已下单"));
        // The use time is the picked day at midnight, since `placeOrder` picks no time.
        assertTrue(shows(orders, "用车时间： " + day(2) + " 00:00"));
        assertTrue(shows(orders, "共计:1辆"));

        // A 3-to-5-day window excludes the order, which is used in 2 days. The empty-list dialog
        // shows and no rows remain; a 1-to-5 window brings the row back.
        filter(orders, 3, 5);
        waitUntil(() -> dialogShows("订单列表无品"));
        assertEquals(0, rows.getChildCount());
        press(DialogInterface.BUTTON_POSITIVE);
        filter(orders, 1, 5);
        waitUntil(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialogShows("确定要取消该订单?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> shows(orders, "已取消"));
        // Once the order is cancelled, the same row button turns into delete.
        TextView delete = (TextView) rows.getChildAt(0).findViewById(R.id.tv_order_pingjia);
        assertEquals("删除订单", delete.getText().toString());
        delete.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "删除成功".equals(toast()) && rows.getChildCount() == 0);
    }

    @Test
    public void quickBookingsTabListsTheUsersBookings() {
        // This user's quick bookings already sit in the store, since the test creates none.
        signIn("13800000001");
        OrderListActivity orders = (OrderListActivity) fromMenu(R.id.ll_my_order);
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        final View page = fragment(orders, YueCarListFragment.class).getView();
        waitUntil(() -> texts(page).contains("北京市朝阳区"));
        assertTrue(texts(page).contains("头车要白色"));
        assertTrue(texts(page).contains("已处理"));
    }

    // ------------------------------------------------------------------ order details

    @Test
    public void orderDetailsShowTheOrderAndModifyIt() {
        signIn("13906000009");
        placeOrder("3003", 2);
        OrderDetailesActivity details = details(0);
        assertTrue(shows(details, "订单状态:已下单"));
        assertTrue(shows(details, "支付状态:未支付"));
        assertTrue(shows(details, "联系人:张三"));
        assertTrue(shows(details, "集合区域:朝阳区"));
        click(details, R.id.ib_kefu);
        // The details' pay button opens the payment screen for the ¥600 order.
        click(details, R.id.iv_order_pay);
        OrderPayActivity pay = (OrderPayActivity) next(details);
        assertTrue(shows(pay, "订单金额: 600"));

        WriteInformationActivity2 form = modify(details);
        // Opened for changes, the form's button reads as a change and shows the order's price.
        assertEquals("更改", text(form, R.id.tv_submit));
        assertEquals("¥600.00", text(form, R.id.tv_price));
        assertEquals("¥0", text(form, R.id.prime_price_tv));
        pickTime(form, 10, 30);
        // After saving, the details are opened anew from the list so they show the server's data.
        saveModified(form);
        details = details(0);
        assertTrue(shows(details, "用车时间:" + day(2) + " 10:30"));

        form = modify(details);
        // The second change starts from the saved 10:30. The date moves to 3 days ahead, with a
        // coupon applied, and the time is kept.
        assertEquals("10:30", text(form, R.id.tv_use_time));
        claimCoupons(form, "13906000009");
        click(form, R.id.is_use_rl);
        waitUntil(() -> "您使用了优惠券优惠了50.00元".equals(toast()));
        pickDate(form, 3);
        saveModified(form);
        assertTrue(shows(details(0), "用车时间:" + day(3) + " 10:30"));
    }

    private static WriteInformationActivity2 modify(OrderDetailesActivity details) {
        // The edit button asks for the order form; `next` opens it with that intent.
        click(details, R.id.tv_edit);
        return (WriteInformationActivity2) next(details);
    }

    private static void saveModified(final WriteInformationActivity2 form) {
        click(form, R.id.tv_submit);
        // Saving toasts success and closes the form.
        waitUntil(() -> "修改成功".equals(toast()) && form.isFinishing());
    }

    @Test
    public void orderDetailsCancelThenDeleteTheOrder() {
        signIn("13906000010");
        placeOrder("3003", 2);
        final OrderDetailesActivity details = details(0);
        // Cancelling asks for confirmation; success toasts and closes the details.
        click(details, R.id.iv_order_cancel);
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "取消成功".equals(toast()) && details.isFinishing());

        final OrderDetailesActivity cancelled = details(0);
        assertTrue(shows(cancelled, "订单状态:已取消"));
        click(cancelled, R.id.tv_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting also closes the details. The toast is read only after that, and the order list
        // then shows the empty-list dialog.
        waitUntil(() -> cancelled.isFinishing());
        settle();
        assertEquals("删除成功", toast());
        fromMenu(R.id.ll_my_order);
        waitUntil(() -> dialogShows("订单列表无品"));
    }

    // ------------------------------------------------------------------ appraisal and dispatch

    @Test
    public void appraisalOfAFinishedOrderShowsInDetailsAndList() {
        signIn("13906000011");
        placeOrder("3003", 2);
        synchronized (Store.get()) {
            // the operator closes the order after the day of use
            order("13906000011").put("status", "3");
        }
        final OrderDetailesActivity details = details(0);
        assertTrue(shows(details, "订单状态:已完结"));
        click(details, R.id.tv_appraise);
        final AppraiseActivity appraise = (AppraiseActivity) next(details);
        ((SimpleRatingBar) appraise.findViewById(R.id.rb_appraise)).setRating(4);
        type(appraise, R.id.et_appraise, "司机准时，车很干净");
        click(appraise, R.id.tv_submit);
        waitUntil(() -> "评价成功".equals(toast()) && appraise.isFinishing());
        // The open details refresh to the appraised state, and so does the order's status in the
        // list.
        waitUntil(() -> shows(details, "订单状态:已评价"));
        assertEquals("已评价", text(details, R.id.tv_appraise));
        assertEquals("已评价", ((TextView) row(myOrders(), 0).findViewById(R.id.order_status)).getText().toString());
    }

    @Test
    public void dispatchListsTheFleetOfAPaidOrderOrNoData() {
        String phone = "13906000012";
        signIn(phone);
        topUp(phone, 1000);
        OrderPayActivity pay = placeOrder("3003", 1);
        // Before any payment, the dispatch screen for this order shows its no-data view.
        final CarDispatchActivity none = open(CarDispatchActivity.class, new Intent()
                .putExtra("orderInfoId", order(phone).getString("orderInfoId")).putExtra("useTime", day(1) + " 00:00:00"));
        settle();
        assertTrue(none.findViewById(R.id.rl_nodata).isShown());

        click(pay, R.id.tv_pay_part);
        confirmWalletPay(walletPopup(), phone);
        OrderListActivity orders = myOrders();
        // After the deposit is paid, the list row's car button opens dispatch with one car.
        row(orders, 0).findViewById(R.id.tv_car_details).performClick();
        final CarDispatchActivity fleet = (CarDispatchActivity) next(orders);
        final RecyclerView cars = (RecyclerView) fleet.findViewById(R.id.rv_car_list);
        waitUntil(() -> cars.getChildCount() == 1);
        assertFalse(fleet.findViewById(R.id.rl_nodata).isShown());
        // The driver's name is read from the order's fleet in the store, not fixed in the test.
        assertTrue(shows(fleet, order(phone).getJSONArray("fleet").getJSONObject(0).getString("userName")));
        assertTrue(shows(fleet, "服务次数："));
    }

    // ------------------------------------------------------------------ helpers

    private static long lastGuardedTap = System.currentTimeMillis();

    /**
     * Every screen started through `open`, so that each can be torn down in a system-like order.
     */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Starts a screen as the system would: screens that have finished are destroyed first. */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Finished screens are paused, stopped and destroyed before the next start, as the system
        // would.
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                it.remove();
            }
        }
        // `setup` takes the activity through create, start and resume. Idling the main looper then
        // runs the work they posted.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        shadowOf(getMainLooper()).idle();
        return screen.get();
    }

    /** Starts the screen that from asked for last. */
    private static Activity next(Activity from) {
        // Consumes what `from` asked for last; it fails if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            // The class named by the intent's component is loaded and opened with that same
            // intent, so its extras reach the new screen.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeScreens() {
        // Runs after each test so that no screen carries over into the next one.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Logs in; the login button is a guarded tap. */
    private static void signIn(String phone) {
        // Login is a guarded tap, so it waits out the guard and then restarts it.
        waitForGuard();
        login(phone);
        lastGuardedTap = System.currentTimeMillis();
    }

    /** A tap on a view the app ignores within a second of the last such tap (AppUtils.isNotFastClick). */
    private static void tapGuarded(Activity activity, int id) {
        waitForGuard();
        click(activity, id);
        lastGuardedTap = System.currentTimeMillis();
    }

    private static void waitForGuard() {
        // Allows 50 ms over the one-second guard. For example, with the last tap 300 ms ago, it
        // sleeps 750 ms.
        long wait = lastGuardedTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the side menu of the home page and taps an entry; returns the screen it starts. */
    private static Activity fromMenu(int id) {
        // Opens a new home each time, then taps the menu entry through its drawer.
        NewMainActivity home = open(NewMainActivity.class, null);
        click(home, R.id.ll_topbar_left);
        click(home, id);
        return next(home);
    }

    /** Puts a business car (one tap in its pick pop-up) into the cart from its details screen. */
    private static void addToCart(String productId) {
        final CarDetailsActivity details = open(CarDetailsActivity.class,
                new Intent().putExtra("ProductId", productId));
        // The name loads with the server reply; the add-to-cart button is used only after it has
        // arrived.
        waitUntil(() -> text(details, R.id.tv_car_name).length() > 0);
        click(details, R.id.iv_select);
        popup().findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> dialogShows("加入购物车成功"));
        // The success dialog is closed, so later `dialogShows` checks cannot match it.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The cart with everything selected, then 去结算. */
    private static WriteInformationActivity2 checkout() {
        final ShoppingCarActivity cart = open(ShoppingCarActivity.class, null);
        final RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rv_shop_car);
        // Waits for the rows to load before selecting all, so the selection covers them.
        waitUntil(() -> rows.getChildCount() > 0);
        click(cart, R.id.ll_select);
        tapGuarded(cart, R.id.tv_write_information);
        return (WriteInformationActivity2) next(cart);
    }

    /** Cart, order form (name 张三, a date days ahead, area 朝阳区), submit: the payment screen. */
    private static OrderPayActivity placeOrder(String productId, int days) {
        addToCart(productId);
        WriteInformationActivity2 form = checkout();
        type(form, R.id.et_name, "张三");
        pickDate(form, days);
        pickArea(form);
        return submit(form);
    }

    private static OrderPayActivity submit(final WriteInformationActivity2 form) {
        click(form, R.id.tv_submit);
        // The form closes once the order is made; only then is the payment screen opened.
        waitUntil(form::isFinishing);
        return (OrderPayActivity) next(form);
    }

    /** 用车日期: a date days from today. */
    private static void pickDate(Activity form, int days) {
        click(form, R.id.tv_use_date);
        pickShownDate(days);
    }

    /** 集合时间 in the time picker. */
    private static void pickTime(Activity form, int hour, int minute) {
        click(form, R.id.tv_use_time);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, minute);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks a date days from today in the date picker that is showing. */
    private static void pickShownDate(int days) {
        Calendar c = Calendar.getInstance();
        // `Calendar` rolls over month and year ends; its 0-based month is what `updateDate` takes.
        c.add(Calendar.DAY_OF_MONTH, days);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The same format the order screens use for dates, so expected texts can be built from it.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** 使用区域: the first area of the city (朝阳区). */
    private static void pickArea(WriteInformationActivity2 form) {
        tapGuarded(form, R.id.tv_use_address);
        SelectGatherAddressActivity areas = (SelectGatherAddressActivity) next(form);
        final RecyclerView grid = (RecyclerView) areas.findViewById(R.id.rv_gather_address);
        // The areas load from the server; the first one is 朝阳区, and choosing it closes the list
        // and fills the form.
        waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("朝阳区", text(form, R.id.tv_use_address));
    }

    /** A route place: the map picker, a search, the first hit. */
    private static void pickPlace(PreinstallAddressActivity route, int id, String keyword) {
        tapGuarded(route, id);
        MapPickerActivity map = (MapPickerActivity) next(route);
        search(map, keyword);
        final RecyclerView list = (RecyclerView) map.findViewById(R.id.list);
        // Waits for search hits; the first hit closes the picker and fills the route field.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(map.isFinishing());
    }

    private static void search(MapPickerActivity map, String keyword) {
        View field = map.findViewById(R.id.et_search);
        field.requestFocus();
        // Makes the picker report the search field as its current focus.
        shadowOf(map).setCurrentFocus(field);
        type(map, R.id.et_search, keyword);
        click(map, R.id.tv_search);
    }

    /** Taps 钱包支付 in the pay pop-up that is coming up. */
    private static View walletPopup() {
        waitUntil(() -> popupShowing());
        View pop = popup();
        pop.findViewById(R.id.tv_pay_qianbao).performClick();
        // Choosing the wallet shows the code and pay section of the same popup.
        assertTrue(pop.findViewById(R.id.ll_pay).isShown());
        return pop;
    }

    /** The SMS code sent to the phone, typed in, 确认支付, and the success dialog. */
    private static void confirmWalletPay(View pop, String phone) {
        pop.findViewById(R.id.tv_get_yzm).performClick();
        waitUntil(() -> "验证码已发送".equals(toast()));
        ((TextView) pop.findViewById(R.id.et_yzm)).setText(Store.get().mobileCodes.get(phone));
        pop.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> dialogShows("支付成功"));
    }

    /** What an operator does: credits the user's wallet. */
    private static void topUp(String phone, double amount) {
        synchronized (Store.get()) {
            // Credits the wallet through the store, under its monitor.
            Store.get().consume(Store.get().userByPhone(phone), "钱包充值", 1, amount, null, true);
        }
    }

    private static String userId(String phone) {
        return Store.get().userByPhone(phone).getString("userId");
    }

    /** The user's latest order on the server. */
    private static JSONObject order(String phone) {
        String userId = userId(phone);
        // Returns the first order of this user in the store's list order, and fails when the user
        // has none.
        for (JSONObject o : Store.get().orders) {
            if (userId.equals(o.getString("userId"))) {
                return o;
            }
        }
        throw new AssertionError("no order");
    }

    /** My orders from the side menu, once its rows are shown. */
    private static OrderListActivity myOrders() {
        OrderListActivity orders = (OrderListActivity) fromMenu(R.id.ll_my_order);
        final RecyclerView rows = orderRows(orders);
        // Waits until the order list shows at least one row.
        waitUntil(() -> rows.getChildCount() > 0);
        return orders;
    }

    private static View row(OrderListActivity orders, int index) {
        // Index into the shown child views of the order list, not an adapter position.
        return orderRows(orders).getChildAt(index);
    }

    /** My orders, then the details of the row. */
    private static OrderDetailesActivity details(int index) {
        OrderListActivity orders = myOrders();
        row(orders, index).performClick();
        return (OrderDetailesActivity) next(orders);
    }

    /** 领取优惠券, until the server has handed them out. */
    private static void claimCoupons(WriteInformationActivity2 form, String phone) {
        click(form, R.id.lingqu);
        final String userId = userId(phone);
        // Waits until the store holds a coupon for this user.
        waitUntil(() -> Store.get().coupons.stream().anyMatch(c -> userId.equals(c.getString("userId"))));
    }

    private static RecyclerView orderRows(OrderListActivity orders) {
        return (RecyclerView) fragment(orders, OrderListFragment.class).getView().findViewById(R.id.rv_optional);
    }

    private static Fragment fragment(OrderListActivity orders, Class<? extends Fragment> cls) {
        // Finds the fragment by class among those the activity's fragment manager holds; fails if
        // none is there.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The date filter of the order list: from and to, in days from today, then 筛选. */
    private static void filter(OrderListActivity orders, int from, int to) {
        View page = fragment(orders, OrderListFragment.class).getView();
        // Each date button opens a picker that is set and confirmed before the next step.
        page.findViewById(R.id.timeStart).performClick();
        pickShownDate(from);
        page.findViewById(R.id.timeEnd).performClick();
        pickShownDate(to);
        page.findViewById(R.id.choose).performClick();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean popupShowing() {
        // False while no popup has been made or the latest one is closed.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts. Its window's texts are searched for the given part.
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        for (String t : texts(dialog.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the latest dialog. */
    private static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the support and the platform AlertDialog, since screens use either.
        Button button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        // Idles the main looper so the button's handler has run when this returns.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
