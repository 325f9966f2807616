/*
 * Drives account, certification, join, message and order screens that nothing else starts, end to
 * end in Robolectric against the local server. Each test logs in a phone number no other test here
 * uses, which keeps each test's Store records apart. It then starts a screen directly, types and
 * clicks, and checks toasts, views and what the server's Store recorded. Photo picking, date
 * picking, dialog confirmation and order placement are shared helpers. pickPhoto and placeOrder
 * send requests as the current user, so they must follow logIn.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.activity.AuthTwoActivity;
import com.eldatia.marrylove.activity.AuthingActivity;
import com.eldatia.marrylove.activity.ConsumptionListActivity;
import com.eldatia.marrylove.activity.EditUserNameActiviy;
import com.eldatia.marrylove.activity.JoinOneActivity;
import com.eldatia.marrylove.activity.JoinTwoActivity;
import com.eldatia.marrylove.activity.MainActivity;
import com.eldatia.marrylove.activity.MessageActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.OrderListActivity;
import com.eldatia.marrylove.activity.OrderPayActivity;
import com.eldatia.marrylove.activity.OrderPayActivity2;
import com.eldatia.marrylove.activity.WriteAuthInfoActivity2;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.fragment.OrderListFragment2;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.wx.android.common.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account, certification, join, message and order screens that nothing starts. */
public class OldAccountScreensTest extends OldScreensBase {

    @Test
    public void editNicknameChangesTheSideMenuName() {
        logIn("13909000024");
        final EditUserNameActiviy edit = start(EditUserNameActiviy.class);
        // Submitting with the field still empty must give the nickname-required toast at once.
        click(edit, R.id.tv_sumit);
        assertEquals("请输入要修改的昵称", toast());
        type(edit, R.id.et_device_number, "小九");
        click(edit, R.id.tv_sumit);
        // Waiting for the screen to finish lets the reply arrive before the success toast is read.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        // A freshly started home screen loads the profile again, so the new nickname in the side
        // menu shows that the server kept it.
        final NewMainActivity home = start(NewMainActivity.class);
        waitUntil(() -> "小九".equals(text(home, R.id.tv_user_name)));
    }

    @Test
    public void companyCertificationRefusesEmptyFieldsThenSubmitsAndTheDrawerSaysPending() {
        logIn("13909000022");
        // Status "0" leaves the screen editable with its submit button; the approved bean further
        // down shows the read-only case.
        ResultAuthBean none = new ResultAuthBean();
        none.setUserCerStatus("0");
        final AuthTwoActivity auth = start(AuthTwoActivity.class, authIntent(none));
        // Each click reveals the next missing field in the order name, contact, company, so each
        // field is typed only after its toast.
        click(auth, R.id.tv_submit);
        assertEquals("姓名不能为空", toast());
        type(auth, R.id.et_person_name, "王九");
        click(auth, R.id.tv_submit);
        assertEquals("联系方式不能为空", toast());
        type(auth, R.id.et_company_phone, "13909000022");
        click(auth, R.id.tv_submit);
        assertEquals("公司名称不能为空", toast());
        type(auth, R.id.et_company_name, "九九婚庆");
        click(auth, R.id.tv_submit);
        waitUntil(() -> "提交成功，请等待审核".equals(toast()));
        // On success the screen asks for MainActivity; follow starts it, and the drawer label then
        // turns to pending.
        final MainActivity main = (MainActivity) follow(auth);
        waitUntil(() -> "认证中".equals(text(main, R.id.tv_renzheng)));

        // Status "1" with filled details turns the same screen into a view of the bean: the fields
        // are filled from it, the company field is disabled and submit is hidden.
        ResultAuthBean approved = new ResultAuthBean();
        approved.setUserCerStatus("1");
        approved.setTrueName("王经理");
        approved.setOrgName("喜洋洋婚庆公司");
        approved.setTelPhone("13800000053");
        AuthTwoActivity shown = start(AuthTwoActivity.class, authIntent(approved));
        assertEquals("喜洋洋婚庆公司", text(shown, R.id.et_company_name));
        assertFalse(shown.findViewById(R.id.et_company_name).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_submit).getVisibility());
    }

    /**
     * The screen reads its certification state from the serializable extra under this key.
     */
    private static Intent authIntent(ResultAuthBean bean) {
        return new Intent(RuntimeEnvironment.getApplication(), AuthTwoActivity.class).putExtra("ResultAuthBean", bean);
    }

    @Test
    public void certification2UploadsTwoCardsAndSubmits() {
        logIn("13909000023");
        final WriteAuthInfoActivity2 auth = start(WriteAuthInfoActivity2.class);
        type(auth, R.id.et_person_name, "赵九");
        type(auth, R.id.et_company_phone, "13909000023");
        type(auth, R.id.et_company_name, "赵九婚车");
        click(auth, R.id.tv_submit);
        // With all text filled but no images, submit gives the picture-needed toast and sends
        // nothing.
        assertEquals("亲，请选好图片后，再试试！", toast());
        pickPhoto(auth, R.id.fl_click1);
        pickPhoto(auth, R.id.fl_click2);
        // After a pick, the second card's label switches to the change prompt.
        assertEquals("点击更换", text(auth, R.id.tv2_change));
        click(auth, R.id.tv_submit);
        // The submit's reply opens the pending-review screen and finishes this one.
        startedAfterReply(auth, AuthingActivity.class);
        assertTrue(auth.isFinishing());
        // The Store's broker record for this phone shows the typed company name and a non-empty
        // business-card field.
        JSONObject brokers = Store.get().userByPhone("13909000023").getJSONObject("brokers");
        assertEquals("赵九婚车", brokers.getString("companyName"));
        assertFalse(brokers.getString("businessCardCon").isEmpty());
    }

    @Test
    public void joinAsDriverUploadsPhotosSubmitsAndOpensTheReplyPage() {
        logIn("13909000020");
        JoinOneActivity one = start(JoinOneActivity.class);
        click(one, R.id.tv_auth_submit);
        // The join screen is prefilled with the logged-in user's phone.
        final JoinTwoActivity two = (JoinTwoActivity) follow(one);
        assertEquals("13909000020", text(two, R.id.tv_join_phone));
        click(two, R.id.tv_submit);
        assertEquals("姓名不能为空", toast());
        pickPhoto(two, R.id.iv_one);
        pickPhoto(two, R.id.iv_four);
        type(two, R.id.tv_join_name, "孙九");
        type(two, R.id.tv_join_car_type, "奔驰S级");
        click(two, R.id.tv_submit);
        // The reply opens a page through an ACTION_VIEW intent rather than an app screen, so no
        // activity class is expected.
        Intent page = startedAfterReply(two, null);
        assertEquals("提交成功，我们会尽快联系您", toast());
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://api.example/aj/html/driver.html", page.getDataString());
        // The last application in the Store is this test's, since each submit appends one.
        List<JSONObject> applications = Store.get().driverApplications;
        JSONObject application = applications.get(applications.size() - 1);
        assertEquals("13909000020", application.getString("driverPhone"));
        assertNotNull(application.getString("driverLicensePhoto"));
        assertNotNull(application.getString("insurancePhoto"));

        // The submit also created a join message that names the typed car type.
        final MessageActivity messages = start(MessageActivity.class);
        waitUntil(() -> shows(messages, "您的加盟申请（奔驰S级）已提交，我们会尽快联系您。"));
        assertTrue(shows(messages, "加盟消息"));
    }

    @Test
    public void messagesPageByTwentyWithTitlesByType() {
        logIn("13909000021");
        // Twenty submits create twenty join messages. With the one system message that is 21, one
        // more than a page of 20, so a second page holds exactly one row.
        final JoinTwoActivity join = start(JoinTwoActivity.class);
        type(join, R.id.tv_join_name, "周九");
        for (int i = 1; i <= 20; i++) {
            type(join, R.id.tv_join_car_type, "车型" + i);
            click(join, R.id.tv_submit);
        }
        final int[] opened = {0};
        // Each reply opens the reply page, so counting 20 started intents confirms that every
        // submit was answered before the message list loads.
        waitUntil(() -> {
            while (shadowOf(join).getNextStartedActivity() != null) {
                opened[0]++;
            }
            return opened[0] == 20;
        });
        final MessageActivity messages = start(MessageActivity.class);
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_message);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(shows(messages, "加盟消息"));
        // Scrolling far past the end makes the list ask for the next page, which brings the system
        // message as the 21st row.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // A third load finds nothing and shows the no-more-data toast.
        list.scrollBy(0, 100000);
        assertEquals("无更多数据", toast());
        assertTrue(shows(messages, "系统消息"));
        assertTrue(shows(messages, "欢迎加入爱嫁婚车！首次下单可领取优惠券。"));
    }

    @Test
    public void oldPayScreenPaysFromTheWalletAfterTheSmsCodeAndTheRecordsShowIt() {
        logIn("13909000010");
        // Puts a 3000 recharge into the Store for this user. The order costs 1000, so the records
        // later show +3000.0 and a 1000.0 payment.
        Store.get().consume(Store.get().userByPhone("13909000010"), "钱包充值", 1, 3000, null, true);
        OrderResultBean order = placeOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity2.class)
                .putExtra("OrderResultBean", order).putExtra("orderAddress", "北京市朝阳区");
        final OrderPayActivity2 pay = start(OrderPayActivity2.class, intent);
        // The balance arrives by request, so the test waits for it before reading the labels.
        waitUntil(() -> shows(pay, "(您的余额：3000.00元)"));
        assertEquals("订单编号: " + order.getOrderInfoNum(), text(pay, R.id.tv_order_no));
        assertEquals("订单金额: 1000", text(pay, R.id.tv_order_price));
        assertEquals("使用区域：北京市朝阳区", text(pay, R.id.tv_address));

        click(pay, R.id.tv_pay_all);
        waitUntil(() -> popup() != null && popup().isShowing());
        View panel = popup().getContentView();
        assertEquals("¥1000", ((TextView) panel.findViewById(R.id.tv_pay_price)).getText().toString());
        // Chooses the wallet, then pays three times: with no code, with a wrong code, and with the
        // code the server recorded for this phone, which finally succeeds.
        panel.findViewById(R.id.tv_pay_qianbao).performClick();
        panel.findViewById(R.id.tv_pay).performClick();
        assertEquals("请输入验证码", toast());
        // Requesting the code makes the server store it in mobileCodes under the phone number.
        panel.findViewById(R.id.tv_get_yzm).performClick();
        waitUntil(() -> "验证码已发送".equals(toast()));
        ((TextView) panel.findViewById(R.id.et_yzm)).setText("x");
        panel.findViewById(R.id.tv_pay).performClick();
        assertEquals("验证码有误", toast());
        ((TextView) panel.findViewById(R.id.et_yzm)).setText(Store.get().mobileCodes.get("13909000010"));
        panel.findViewById(R.id.tv_pay).performClick();
        // Success is shown as a platform AlertDialog, so the check waits for one that is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付成功，您可以回到首页，至“我的订单”中查看",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        final ConsumptionListActivity records = start(ConsumptionListActivity.class);
        waitUntil(() -> shows(records, "订单支付（余额）"));
        assertTrue(shows(records, "—1000.0"));
        assertTrue(shows(records, "钱包充值"));
        assertTrue(shows(records, "+3000.0"));
    }

    @Test
    public void orderList2FiltersByDatesPaysCancelsAndDeletesAnOrder() {
        logIn("13909000025");
        OrderResultBean order = placeOrder();
        OrderListActivity host = start(OrderListActivity.class);
        OrderListFragment2 orders = new OrderListFragment2();
        // The fragment is added directly over the host's content. commitNow creates its view
        // synchronously, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        View screen = orders.getView();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_optional);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        final View row = row(list, 0);
        assertEquals("已下单", text(row, R.id.order_status));
        assertEquals("订单编号： " + order.getOrderInfoNum(), text(row, R.id.tv_order_no));
        // The row's pay button starts the pay screen carrying the same order.
        row.findViewById(R.id.tv_order_pay).performClick();
        Intent pay = started(host, OrderPayActivity.class);
        assertEquals(order.getOrderInfoNum(), ((OrderResultBean) pay.getSerializableExtra("OrderResultBean")).getOrderInfoNum());

        // placeOrder sets the use time to day 26. A range starting on day 27 excludes the order,
        // so the list empties and the empty dialog appears; moving the start back to day 26 brings
        // the row back.
        pickDate(screen.findViewById(R.id.timeStart), 27);
        pickDate(screen.findViewById(R.id.timeEnd), 31);
        assertEquals("2026-12-27", text(screen, R.id.timeStart));
        screen.findViewById(R.id.choose).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("订单列表无品，请至首页查看更多商品", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        pickDate(screen.findViewById(R.id.timeStart), 26);
        screen.findViewById(R.id.choose).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // Cancelling needs a confirmation, and the row then shows the cancelled status.
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        confirm();
        waitUntil(() -> "已取消".equals(text(row(list, 0), R.id.order_status)));
        // On the cancelled row, tv_order_pingjia removes the order after confirmation, leaving the
        // list empty.
        row(list, 0).findViewById(R.id.tv_order_pingjia).performClick();
        confirm();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Picks a day of December 2026 in the date dialog that the view opens. */
    private static void pickDate(View view, int day) {
        view.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 is the twelfth month. Pressing the positive
        // button hands the date to the screen's listener.
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Presses 确定 on the confirmation dialog that is showing. */
    private static void confirm() {
        // These confirmations are support-library AlertDialogs, unlike the platform one on the pay
        // screen, so the cast uses that class.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The host's photo picker answers the screen's pick with a small image file; waits for its upload. */
    private static void pickPhoto(Activity activity, int id) {
        click(activity, id);
        // The intent of the start-for-result is kept so the answer can be delivered against it.
        // The next plain started intent is also taken off, so later started-activity checks do not
        // find it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        File file;
        try {
            file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The file path goes into the selected_result list of the answer.
        Intent data = new Intent().putStringArrayListExtra("selected_result", new ArrayList<>(Arrays.asList(file.getPath())));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
        // A dialog shows while the upload runs, so waiting until it is gone waits for the upload's
        // reply.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * An order the user placed earlier on the order form (two 奔驰E级, ￥1000): the app's own
     * selectVehicle and saveOrder requests.
     */
    private static OrderResultBean placeOrder() {
        // Uses the app's own service, so the order goes through the same requests as the order
        // form; toBlocking keeps this helper synchronous.
        UserService service = ServiceFactory.createNewService(UserService.class);
        String userId = SharedPreferencesUtils.getString("user_id");
        JSONObject car = new JSONObject();
        car.put("command", "selectVehicle");
        car.put("serId", UUID.randomUUID().toString());
        car.put("userId", userId);
        car.put("vehicleProductId", "1004");
        car.put("num", "2");
        car.put("useType", "1");
        car.put("headCarColour", "12");
        // selectVehicle returns the selected-vehicle id, which saveOrder links through
        // selectedVehicleIds.
        String selected = service.selectVehicle(OkHttpUtils.getBody(car)).toBlocking().first().getSelectedVehicleId();
        JSONObject order = new JSONObject();
        order.put("command", "saveOrder");
        order.put("serId", UUID.randomUUID().toString());
        order.put("userId", userId);
        order.put("linkUser", "钱九");
        order.put("linkPhone", SharedPreferencesUtils.getString("user_phone"));
        order.put("useCarTime", "2026-12-26 00:00:00");
        order.put("setRegion", "北京市朝阳区");
        order.put("selectedVehicleIds", selected);
        return service.saveOrder(OkHttpUtils.getBody(order)).toBlocking().first();
    }
}
