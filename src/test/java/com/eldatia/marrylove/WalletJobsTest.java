/*
 * Drives the wallet, record, withdrawal, invoice, coupon and broker-verification screens through
 * the clicks a user makes, checking what each one shows against the stub server's Store. Test data
 * comes two ways. The app's own UserService calls make the withdrawals and orders. Direct Store
 * edits, taken under the Store's monitor, play the platform operator for top-ups, payouts and
 * approval. Most tests use phone numbers that no other test uses. The helpers depend on each other
 * in fixed ways. Each guarded click or sign-in waits 1.1 s after the previous one. drain() runs
 * before a click, so that follow() returns the screen that click started.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.activity.AuthFinishedActivity;
import com.eldatia.marrylove.activity.AuthFlowActivity;
import com.eldatia.marrylove.activity.AuthingActivity;
import com.eldatia.marrylove.activity.BillListActivity;
import com.eldatia.marrylove.activity.InviteCodeActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.RedPacketRecordActivity;
import com.eldatia.marrylove.activity.TradingRecordActivity;
import com.eldatia.marrylove.activity.WalletActivity;
import com.eldatia.marrylove.activity.WithdrawMoneyActivity;
import com.eldatia.marrylove.activity.WithdrawalsRecord;
import com.eldatia.marrylove.activity.WriteAuthInfoActivity;
import com.eldatia.marrylove.activity.YouHuiQuanActivity;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wx.android.common.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and verification jobs, from the side menu of the start screen. */
public class WalletJobsTest extends HostTest {

    /** The app ignores a second guarded click within a second (AppUtils.isNotFastClick), login included. */
    private static long lastGuardedClick = System.currentTimeMillis();

    /**
     * A top-up of 500 reaches the balance, while credit, the second balance and red packets all
     * stay at zero.
     */
    @Test
    public void walletShowsBalanceCreditAndRedPackets() {
        // Signs in first, since topUp looks the user up in the Store by phone.
        signIn("13908000001");
        topUp("13908000001", 500);
        NewMainActivity home = start(NewMainActivity.class);
        click(home, R.id.ll_topbar_left);
        // Clears the intents already asked for, so follow() returns the wallet and not something
        // started earlier by the home screen.
        drain();
        click(home, R.id.ll_wallet);
        WalletActivity wallet = (WalletActivity) follow(home);
        // The limit's unit suffix marks that the wallet reply has been bound; the other figures
        // are read only after it.
        waitUntil(() -> text(wallet, R.id.tv_wallet_limit).endsWith("元"));
        assertEquals("500.00", text(wallet, R.id.tv_wallet_balance_one));
        assertEquals("0.00元", text(wallet, R.id.tv_wallet_limit));
        assertEquals("0.00元", text(wallet, R.id.tv_wallet_balance));
        assertEquals("0.00元", text(wallet, R.id.tv_wallet_red_packet).trim());
    }

    /** Seeded user 1 has records from an earlier month and from this one: each month gets its header. */
    @Test
    public void recordsAreGroupedUnderMonthHeaders() {
        signIn("13800000001");
        // The first seven characters of a Store day string are the year-month prefix that a month
        // header shows.
        String thisMonth = Store.today().substring(0, 7);
        // Forty days back always lands in an earlier month, since no month has more than 31 days.
        String earlier = Store.day(-40).substring(0, 7);
        WalletActivity wallet = openWallet();
        Activity packets = openFrom(wallet, R.id.rl_red_packet, RedPacketRecordActivity.class);
        assertHeader(packets, "邀请好友奖励", thisMonth);
        assertHeader(packets, "新人红包", earlier);
        Activity records = openFrom(wallet, R.id.tv_wallet_history, TradingRecordActivity.class);
        assertHeader(records, "钱包充值", thisMonth);
        // The older record is checked only as text anywhere on the screen, not under a row found
        // by its title.
        assertTrue(texts(records).contains(earlier));
    }

    /** An invited friend brings the inviter a red packet; before that the list is empty. */
    @Test
    public void redPacketsFromAnInvitation() {
        signIn("13908000002");
        WalletActivity wallet = openWallet();
        Activity packets = openFrom(wallet, R.id.rl_red_packet, RedPacketRecordActivity.class);
        assertTrue(packets.findViewById(R.id.ll_null_data).isShown());
        assertTrue(shows(packets, "目前没有任何红包记录"));

        // invite leaves the friend signed in, so the inviter signs in again and the wallet is
        // reopened; the earlier instance still holds the old figures.
        invite("13908000003", "13908000002");
        signIn("13908000002");
        wallet = openWallet();
        assertEquals("20.00元", text(wallet, R.id.tv_wallet_red_packet).trim());
        packets = openFrom(wallet, R.id.rl_red_packet, RedPacketRecordActivity.class);
        assertFalse(packets.findViewById(R.id.ll_null_data).isShown());
        assertHeader(packets, "邀请好友奖励", Store.today().substring(0, 7));
        assertTrue(shows(packets, "￥20.00"));
    }

    /** 21 withdrawals and a top-up: page 1 has 20 rows, a pull up adds page 2, a pull down goes back to page 1. */
    @Test
    public void tradingRecordsPageBothWays() {
        // There are 22 records in all: the top-up plus 21 withdrawals. Page 1 holds 20 of them,
        // and page 2 the remaining 2.
        signIn("13908000004");
        topUp("13908000004", 100);
        UserService service = ServiceFactory.createNewService(UserService.class);
        for (int i = 0; i < 21; i++) {
            // toBlocking().first() waits for each reply, so all 21 withdrawals are recorded before
            // the wallet opens.
            service.presentApplication(body("command", "presentApplication", "userId", SharedPreferencesUtils.getString("user_id"),
                    "cashWithdrawalAmount", "1", "cashWithdrawalaccount", "pay@example.com", "cashWithdrawalName", "李四"))
                    .toBlocking().first();
        }
        WalletActivity wallet = openWallet();
        // 100 topped up minus 21 withdrawals of 1 each leaves 79.
        assertEquals("79.00", text(wallet, R.id.tv_wallet_balance_one));
        Activity records = openFrom(wallet, R.id.tv_wallet_history, TradingRecordActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.listView);
        assertEquals(20, rows(list));
        assertTrue(shows(records, "- ￥1.00"));

        // A pull from the bottom loads page 2 and appends it: 20 + 2 = 22 rows.
        list.setRefreshingFromEnd();
        waitUntil(() -> rows(list) == 22);
        // Scrolls to the end so the oldest row, the top-up, gets a view; shows() only sees rows
        // that are laid out.
        list.getRefreshableView().setSelection(22);
        settle();
        // The top-up row shows two leading spaces where withdrawal rows show "- ".
        assertTrue(shows(records, "  ￥100.00"));
        // A pull from the top reloads page 1 alone, dropping back to 20 rows.
        list.setRefreshing();
        waitUntil(() -> rows(list) == 20);
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsInTheRecords() {
        String phone = "13908000005";
        signIn(phone);
        // A balance of 300; the 120 withdrawn below should leave 180.
        topUp(phone, 300);
        WalletActivity wallet = openWallet();
        Activity withdraw = openFrom(wallet, R.id.tv_wallet_submit, WithdrawMoneyActivity.class);
        assertEquals("300.00", text(withdraw, R.id.tv_total_money));
        Activity records = openFrom(withdraw, R.id.tv_edit, WithdrawalsRecord.class);
        // Opened while the records list is still empty, to check its empty view first.
        waitUntil(() -> records.findViewById(R.id.nothing).isShown());

        type(withdraw, R.id.et_withdraw_money, "120");
        type(withdraw, R.id.et_withdraw_account, "pay@example.com");
        type(withdraw, R.id.et_withdraw_truename, "张三");
        // The count is taken before the click, so the wait sees a new toast and not an earlier
        // one.
        int toasts = ShadowToast.shownToastCount();
        click(withdraw, R.id.tv_get_yzm);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码已发送", toast());
        // The code is read from the Store's record of codes sent to this phone.
        type(withdraw, R.id.et_yzm, Store.get().mobileCodes.get(phone));
        guardedClick(withdraw, R.id.tv_withdraw);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("提现申请已提交，预计1-3个工作日到账"));
        // The dialog's positive button closes the withdraw screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(withdraw.isFinishing());

        wallet = openWallet();
        // 300 − 120 = 180.
        assertEquals("180.00", text(wallet, R.id.tv_wallet_balance_one));
        withdraw = openFrom(wallet, R.id.tv_wallet_submit, WithdrawMoneyActivity.class);
        // Account and name come back filled in from the previous withdrawal.
        assertEquals("pay@example.com", text(withdraw, R.id.et_withdraw_account));
        assertEquals("张三", text(withdraw, R.id.et_withdraw_truename));
        Activity after = openFrom(withdraw, R.id.tv_edit, WithdrawalsRecord.class);
        waitUntil(() -> shows(after, "进行中"));
        assertTrue(shows(after, " 提现￥120.00"));
        assertFalse(after.findViewById(R.id.nothing).isShown());

        // Every direct Store edit in this class holds the Store's monitor while it runs.
        synchronized (Store.get()) {
            // The platform has paid the withdrawal out, as an operator records it.
            for (JSONObject w : Store.get().withdrawals) {
                if (w.getString("userId").equals(Store.get().userByPhone(phone).getString("userId"))) {
                    w.put("status", 2);
                }
            }
        }
        // Opened from the second withdraw screen, which is still open; the status must now read as
        // completed.
        Activity paidOut = openFrom(withdraw, R.id.tv_edit, WithdrawalsRecord.class);
        waitUntil(() -> shows(paidOut, "已完结"));
    }

    /** The checks of the withdraw form in their order: amount, balance, account, name, SMS code. */
    @Test
    public void withdrawRefusals() {
        // A balance of 50 lets the second row trip the balance check with 60, while 50 passes it.
        signIn("13908000006");
        topUp("13908000006", 50);
        Activity withdraw = openFrom(openWallet(), R.id.tv_wallet_submit, WithdrawMoneyActivity.class);
        // Each row is amount, account, name, code and the expected toast. Each row fills just
        // enough fields to pass the checks before the next one, so the rows must keep this order.
        String[][] steps = {
                {"0", "", "", "", "请输入正确的提现金额"},
                {"60", "", "", "", "提现金额不能大于余额"},
                {"50", "", "", "", "请输入正确的提现账户"},
                {"50", "pay@example.com", "", "", "请输入真实姓名"},
                {"50", "pay@example.com", "王五", "1234", "请输入正确的验证码"}};
        for (String[] step : steps) {
            type(withdraw, R.id.et_withdraw_money, step[0]);
            type(withdraw, R.id.et_withdraw_account, step[1]);
            type(withdraw, R.id.et_withdraw_truename, step[2]);
            type(withdraw, R.id.et_yzm, step[3]);
            // The submit button is guarded, so each step waits out the 1.1 s guard; an unguarded
            // click could be dropped and leave the previous toast.
            guardedClick(withdraw, R.id.tv_withdraw);
            assertEquals(step[4], toast());
        }
        // No failed check closes the screen.
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void invoiceForSelectedPaidOrders() {
        String phone = "13908000007";
        signIn(phone);
        topUp(phone, 1000);
        // Two orders paid from the wallet. The totals below show that the second costs 400 and the
        // first 500 (900 − 400).
        String first = paidOrder(phone, "1004");
        String second = paidOrder(phone, "1006");
        BillListActivity bills = (BillListActivity) openFrom(openWallet(), R.id.tv_wallet_bill, BillListActivity.class);
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.rv_bill);
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(shows(bills, "订单编号:" + first));
        assertTrue(shows(bills, "¥400"));

        // With nothing selected, the next step is refused with a toast.
        click(bills, R.id.tv_next);
        assertEquals("请选择开发票的订单", toast());
        // The first click selects both orders (2, total 900); the second clears the selection.
        click(bills, R.id.ll_select);
        assertEquals("2个行程,共", text(bills, R.id.tv_order_num));
        assertEquals("900", text(bills, R.id.tv_price));
        click(bills, R.id.ll_select);
        assertEquals("0个行程,共", text(bills, R.id.tv_order_num));
        rowWith(list, "订单编号:" + second).performClick();
        assertEquals("1个行程,共", text(bills, R.id.tv_order_num));
        assertEquals("400", text(bills, R.id.tv_price));

        // Clears earlier intents so that follow() returns the invoice form.
        drain();
        click(bills, R.id.tv_next);
        Activity apply = follow(bills);
        assertEquals("400", text(apply, R.id.tv_ticket_price));
        // The contact phone is filled in with the signed-in user's number.
        assertEquals(phone, text(apply, R.id.et_user_phone));
        type(apply, R.id.et_company_name, "喜事婚庆");
        type(apply, R.id.et_user_name, "赵六");
        type(apply, R.id.et_company_addr, "北京市朝阳区");
        type(apply, R.id.et_company_addr_detail, "建国路1号");
        click(apply, R.id.tv_submit);
        waitUntil(apply::isFinishing);
        assertEquals("发票申请已提交", toast());
        // An invoiced order leaves the bill list; the selection count resets to 0.
        waitUntil(() -> !shows(bills, second));
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(bills, first));
        assertEquals("0个行程,共", text(bills, R.id.tv_order_num));

        // A null expected class skips the class check.
        Activity history = openFrom(bills, R.id.tv_edit, null);
        waitUntil(() -> shows(history, "喜事婚庆"));
        // The history joins the address and its detail into one line.
        assertTrue(shows(history, "北京市朝阳区建国路1号"));
        assertTrue(shows(history, "400.00"));
        assertFalse(shows(history, first));
    }

    /** A new user has no coupon; a friend's invitation code brings one. */
    @Test
    public void couponsAsTheCouponCallAnswers() {
        signIn("13908000008");
        WalletActivity wallet = openWallet();
        Activity coupons = openFrom(wallet, R.id.youhuijuan, YouHuiQuanActivity.class);
        waitUntil(() -> coupons.findViewById(R.id.tv_no_coupon).isShown());
        assertTrue(shows(coupons, "您没有优惠券！"));

        // Signs in first so that invite can read this phone's invitation code from the Store.
        signIn("13908000009");
        // Here the friend entering the code is the user checked, and that user gains a coupon of
        // 100.
        invite("13908000008", "13908000009");
        signIn("13908000008");
        Activity after = openFrom(openWallet(), R.id.youhuijuan, YouHuiQuanActivity.class);
        waitUntil(() -> after.findViewById(R.id.ll_coupon).isShown());
        assertEquals("￥100.00", text(after, R.id.tv_coupon_money));
        assertFalse(after.findViewById(R.id.tv_no_coupon).isShown());
    }

    @Test
    public void brokerVerification() throws Exception {
        String phone = "13908000010";
        signIn(phone);
        // One controller is kept for the whole test, so menu() can pause and resume the same home
        // screen after each status change.
        ActivityController<NewMainActivity> start = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity home = menu(start, "未认证");
        click(home, R.id.ll_renzheng);
        Activity flow = follow(home);
        assertTrue(flow instanceof AuthFlowActivity);
        drain();
        click(flow, R.id.tv_auth_submit);
        WriteAuthInfoActivity form = (WriteAuthInfoActivity) follow(flow);

        // Each row is name, phone, company and the expected toast; each row fills one more field,
        // so the form's checks fire in order, ending with the missing photos.
        String[][] steps = {{"", "", "", "姓名不能为空"}, {"陈经理", "", "", "联系方式不能为空"},
                {"陈经理", "13908000010", "", "公司名称不能为空"}, {"陈经理", "13908000010", "百年好合婚庆", "亲，请选好图片后，再试试！"}};
        for (String[] step : steps) {
            type(form, R.id.et_person_name, step[0]);
            type(form, R.id.et_company_phone, step[1]);
            type(form, R.id.et_company_name, step[2]);
            click(form, R.id.tv_submit);
            assertEquals(step[3], toast());
        }
        // A .png temp file holding only the eight bytes written on the next line.
        File photo = File.createTempFile("card", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        pickPhoto(form, R.id.fl_click1, photo);
        assertFalse(form.findViewById(R.id.is1_visi).isShown());
        pickPhoto(form, R.id.fl_click2, photo);
        drain();
        click(form, R.id.tv_submit);
        waitUntil(form::isFinishing);
        // The broker submission command named here is checked through cameOverTls.
        cameOverTls("u_PostUserToBrokersV1_9_4");
        // Once the form closes, it has started the screen for a pending verification.
        assertTrue(follow(form) instanceof AuthingActivity);

        home = menu(start, "认证中");
        click(home, R.id.ll_renzheng);
        assertTrue(follow(home) instanceof AuthingActivity);

        // Approval sets both the user's certification status and the broker record's status to 1.
        synchronized (Store.get()) {
            // The platform approves the request, as an operator would.
            JSONObject u = Store.get().userByPhone(phone);
            u.put("userCerStatus", "1");
            u.getJSONObject("brokers").put("status", "1");
        }
        home = menu(start, "已认证");
        click(home, R.id.ll_renzheng);
        Activity finished = follow(home);
        assertTrue(finished instanceof AuthFinishedActivity);
        // The finished screen shows the values typed into the form.
        assertEquals("陈经理", text(finished, R.id.tv_true_name));
        assertEquals("13908000010", text(finished, R.id.tv_phone));
        assertEquals("百年好合婚庆", text(finished, R.id.tv_org_name));
    }

    // ------------------------------------------------------------------ helpers

    /** The side menu of the start screen, (back) on top, once it shows the verification status. */
    private static NewMainActivity menu(ActivityController<NewMainActivity> start, String status) {
        // Pausing and resuming runs the home screen's resume path again, so it can fetch the
        // current verification status.
        start.pause().resume();
        NewMainActivity home = start.get();
        click(home, R.id.ll_topbar_left);
        waitUntil(() -> status.equals(text(home, R.id.tv_user_status)));
        // Clears intents asked for so far, so that the next click's screen is what follow()
        // returns.
        drain();
        return home;
    }

    /** 我的钱包 as the side menu starts it, once its figures have arrived. */
    private static WalletActivity openWallet() {
        // Starts the wallet directly rather than through the menu, with no extras.
        WalletActivity wallet = start(WalletActivity.class);
        waitUntil(() -> text(wallet, R.id.tv_wallet_limit).endsWith("元"));
        return wallet;
    }

    /** Clicks an entry and starts the screen it asked for, once that screen has loaded. */
    private static Activity openFrom(Activity from, int id, Class<? extends Activity> expected) {
        // Draining first makes follow() return the screen this click asks for; settle() afterwards
        // lets it load.
        drain();
        guardedClick(from, id);
        Activity next = follow(from);
        if (expected != null) {
            assertEquals(expected, next.getClass());
        }
        settle();
        return next;
    }

    /** A click that AppUtils.isNotFastClick guards: waits out the second since the last one. */
    private static void guardedClick(Activity activity, int id) {
        waitOutGuard();
        click(activity, id);
        // Stamped after the click, so the next guarded click is 1.1 s after this one.
        lastGuardedClick = System.currentTimeMillis();
    }

    /** Logs in through LoginActivity, whose login button is guarded too. */
    private static void signIn(String phone) {
        waitOutGuard();
        login(phone);
        // The login button is guarded too, so a click just after it must wait as well.
        lastGuardedClick = System.currentTimeMillis();
    }

    private static void waitOutGuard() {
        // The 100 ms beyond the one-second guard is a margin. For example, a last click at t and a
        // current time of t + 300 ms give a sleep of 800 ms; zero or less means no sleep.
        long wait = lastGuardedClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting a click go through inside the
                // guard.
                throw new AssertionError(e);
            }
        }
    }

    /** Forgets the screens asked for so far, so that follow() starts the next one. */
    private static void drain() {
        // Each call removes one pending intent; the loop ends when none is left, idling the looper
        // between calls.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String text(Activity activity, int id) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row whose info is the title shows the month header. */
    private static void assertHeader(Activity activity, String title, String month) {
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.listView);
        waitUntil(() -> rows(list) > 0);
        // A ListView's children are only the rows currently laid out, so the wanted row must be on
        // screen.
        for (int i = 0; i < list.getRefreshableView().getChildCount(); i++) {
            View row = list.getRefreshableView().getChildAt(i);
            if (texts(row).contains(title)) {
                TextView header = (TextView) row.findViewById(R.id.tv_month);
                assertTrue(title, header.isShown());
                assertEquals(month, header.getText().toString());
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static int rows(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        // The adapter's count includes the list's header and footer views, so they are subtracted;
        // no adapter yet counts as 0 rows.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    private static View rowWith(RecyclerView list, String text) {
        // Only attached RecyclerView rows are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks a photo for a slot as the photo picker would answer, and waits for its upload. */
    private static void pickPhoto(WriteAuthInfoActivity form, int slot, File photo) {
        // Clears earlier requests, so the peek below sees the one this click makes.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            shadowOf(getMainLooper()).idle();
        }
        click(form, slot);
        waitUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        // The result carries one path under SELECTED_PHOTOS.
        Intent data = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, data);
        // The dialog shown right after the result is taken as the upload dialog; the wait ends
        // when it closes.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
    }

    /** The friend logs in and enters the inviter's code on the invitation-code screen. */
    private static void invite(String friend, String inviter) {
        signIn(friend);
        Activity screen = start(InviteCodeActivity.class);
        type(screen, R.id.et_code, Store.get().userByPhone(inviter).getString("invitationCode"));
        click(screen, R.id.tv_code_submit);
        // Success is recognised by the toast's opening words; any other toast keeps the wait
        // going.
        waitUntil(() -> toast() != null && toast().startsWith("使用成功"));
    }

    /** The platform books money paid in at its counter into the user's wallet, as an operator would. */
    private static void topUp(String phone, double amount) {
        synchronized (Store.get()) {
            // Books the amount under the title that the records list shows for a top-up.
            Store.get().consume(Store.get().userByPhone(phone), "钱包充值", 1, amount, null, true);
        }
    }

    /** An order of one car, made and paid from the wallet by the app's own order and pay commands. */
    private static String paidOrder(String phone, String productId) {
        UserService service = ServiceFactory.createNewService(UserService.class);
        // The user id that login stored in shared preferences.
        String userId = SharedPreferencesUtils.getString("user_id");
        // Puts one car of the product into the cart and keeps the returned cart entry id.
        String cartId = service.selectVehicle(body("command", "selectVehicle", "userId", userId,
                "vehicleProductId", productId, "num", "1", "headCarColour", "12")).toBlocking().first().getSelectedVehicleId();
        // The order is made from that cart entry; its number and amount feed the pay call.
        OrderResultBean order = service.saveOrder(body("command", "saveOrder", "userId", userId, "linkUser", "赵六",
                "linkPhone", phone, "useCarTime", "2026-12-28 00:00:00", "selectedVehicleIds", cartId)).toBlocking().first();
        service.orderPay(UUID.randomUUID().toString(), order.getOrderInfoNum(), userId, order.getOrderInfoAmount(), "2")
                .toBlocking().first();
        // The order number is what the bill list shows after its label.
        return order.getOrderInfoNum();
    }

    private static okhttp3.RequestBody body(String... keyValues) {
        JSONObject json = new JSONObject();
        // Each request body gets a fresh random serId, so no two calls share one.
        json.put("serId", UUID.randomUUID().toString());
        // Reads pairs; an odd trailing key has no value and is dropped, so ("a", "1", "b") yields
        // only a.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            json.put(keyValues[i], keyValues[i + 1]);
        }
        return OkHttpUtils.getBody(json);
    }
}
