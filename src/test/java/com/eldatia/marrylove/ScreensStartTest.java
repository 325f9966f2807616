/*
 * Starts every listed activity once, as a logged-in user, with the extras its callers would send.
 * Store rows are turned into the app's beans with fastjson, so each bean has the fields the
 * server's records give. Each screen's failure is caught and collected rather than thrown. One run
 * therefore reports every screen that crashed or showed a toolbar without a navigation icon, and
 * the single final assertion prints them all. Between screens the main looper is pumped with short
 * sleeps, so work done off the looper has time to post back.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.activity.*;
import com.eldatia.marrylove.entity.JsonAddOrderBean;
import com.eldatia.marrylove.entity.OrderBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.entity.model.TodaySpecialModel;
import com.eldatia.marrylove.entity.model.UserInfoModel;
import com.eldatia.marrylove.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity of the manifest starts, for a logged-in user, with the extras that its callers send
 * (beans as the server's records give them), and settles without a crash; a toolbar shows its navigation icon.
 */
public class ScreensStartTest extends HostTest {

    @Test
    public void everyScreenStartsWithItsCallersExtras() {
        // Logs in before any screen starts; the rows below read Store data that assume that user
        // exists.
        login("13903000001");
        Store s = Store.get();
        // Takes whichever product the map yields first; any product will do, but an empty map
        // throws NoSuchElementException here, before any screen runs.
        JSONObject product = s.products.values().iterator().next();
        // productBean shapes the row as the server sends a product, and toJavaObject maps it onto
        // ProductBean field by field.
        ProductBean productBean = s.productBean(product, null).toJavaObject(ProductBean.class);
        JSONObject car = s.selfCars.values().iterator().next();
        TodaySpecialModel.Items special = s.todaySpecial.toJavaObject(TodaySpecialModel.Items.class);
        // User 53 must exist and carry a brokers object; otherwise the conversion fails and the
        // whole test stops here.
        UserInfoModel.Items.Brokers brokers = s.user("53").getJSONObject("brokers")
                .toJavaObject(UserInfoModel.Items.Brokers.class);
        // Ids come from real Store rows so that screens which look them up on the stub server find
        // a match.
        String id = product.getString("vehicleProductId");
        String carId = car.getString("vehicleProductId");
        // The first dictionary entry under parent 1; findFirst().get() throws if the Store has
        // none.
        JSONObject dict = s.dicts.stream().filter(d -> "1".equals(d.getString("parentId"))).findFirst().get();
        // Lenient JSON with single quotes and bare keys, which fastjson parses; all amounts and
        // flags are strings, as the order record has them.
        JSONObject orderRow = JSON.parseObject("{orderInfoId:'7',orderInfoNum:'ML7',createTime:'2026-12-16 10:00:00',"
                + "useCarTime:'2026-12-20 08:00:00',status:'1',payStatus:'0',isTicket:'0',isBusy:'0',"
                + "orderInfoAmount:'1000.00',productAmount:'1000.00',useCouponEndMoney:'1000.00',depositAmount:'300',"
                + "incrementalAmount:'0',setRegion:'北京市',linkUser:'张三',linkPhone:'13903000001',orderRouteinfoList:[]}");
        // Name and product line point at the real product, including its related vehicles, so
        // order screens render the same data the server would return.
        orderRow.put("orderInfoName", product.getString("productName"));
        orderRow.put("orderProList", Collections.singletonList(Store.row("vehicleProductId", id, "num", "1",
                "useType", "1", "productParentType", product.getString("productParentType"),
                "carStandardPrice", product.getString("carStandardPrice"), "relVehicleList", s.relVehicleList(product))));
        OrderBean order = orderRow.toJavaObject(OrderBean.class);
        // isBusy is given as a number here; fastjson converts it to whatever type the bean field
        // has.
        OrderResultBean orderResult = JSON.parseObject("{orderInfoId:'7',orderInfoNum:'ML7',orderInfoAmount:'1000.00',"
                + "useCouponEndMoney:'1000.00',createTime:'2026-12-16 10:00:00',payStatus:'0',isBusy:0,"
                + "walletBalance:'0.00',userPayType:'0'}", OrderResultBean.class);
        JsonAddOrderBean addOrder = JSON.parseObject("{selectedVehicleIds:'1',useCarTime:'2026-12-20',orderRouteinfoList:[]}",
                JsonAddOrderBean.class);

        // Each row is a class followed by key/value pairs, so its length must be odd: a missing
        // value makes screen[i + 1] throw outside the try. A class listed twice covers two
        // callers, for example CarDetailsActivity opened by id or by bean. WXEntryActivity must
        // stay last, because it gets the longer wait.
        Object[][] screens = {
                {NewMainActivity.class}, {AboutActivity.class}, {AddSelfCarInfoActivity.class, "type", "1", "title", "一键租车"},
                {ApplyCarInfoActivity.class, "type", 2, "title", "填写信息",
                        "data", carId + "," + car.getString("vehicleMainImage") + "," + car.getString("productName")},
                {ApplyTicketActivity.class, "totalPrice", "1000", "orderId", "7", "selectNum", "1"},
                {AppraiseActivity.class, "OrderId", "7"}, {AuthFinishedActivity.class, "mBrokersBean", brokers},
                {AuthFlowActivity.class, "userStatus", 0}, {AuthingActivity.class},
                {AuthTwoActivity.class, "ResultAuthBean", JSON.parseObject("{userCerStatus:'2'}", ResultAuthBean.class)},
                {BillHistoryListActivity.class}, {BillListActivity.class},
                {BindPhoneActivity.class, "loginType", "1", "openid", "wx-open-3"},
                {CarDetailsActivity.class, "ProductId", id, "newCar", "1"},
                {CarDetailsActivity.class, "ProductBean", productBean},
                {CarDispatchActivity.class, "orderInfoId", "7", "useTime", "2026-12-20 08:00:00"},
                {CarPackageActivity.class}, {CarTypeActivity2.class},
                {CarTypeActivity.class, "productType", dict.getString("dictId"), "title", dict.getString("name")},
                {CollectionListActivity.class}, {ConsumptionListActivity.class}, {EditUserNameActiviy.class},
                {FeedBackActivity.class}, {HotWebViewActivity.class, "title", "车辆详情", "type", 2,
                        "url", "http://carhire.example/app/selfDrive/productDetail.do?vehicleProductId=" + carId},
                {InviteCodeActivity.class}, {JoinOneActivity.class}, {JoinTwoActivity.class},
                {LoginActivity.class, "lingqu", "0"}, {LoginActivity2.class}, {MainActivity.class}, {MainActivity2.class},
                {MakeCarActivity.class}, {MapPickerActivity.class, "type", "1"}, {MessageActivity.class},
                {MyBespokeActivity.class}, {OptionalCarActivity.class, "parentId", "1"}, {OptionalCarActivity2.class},
                {OrderDetailesActivity.class, "OrderBean", order}, {OrderListActivity.class},
                {OrderPayActivity.class, "OrderResultBean", orderResult, "orderAddress", "北京市"},
                {OrderPayActivity2.class, "OrderResultBean", orderResult, "orderAddress", "北京市"},
                {PaySelfCarActivity.class, "days", "2", "applyNo", "A1", "vehicleProductId", carId, "beginTime", "2026-12-20",
                        "endTime", "2026-12-22", "carName", car.getString("productName"), "usePlace", "北京市"},
                {PreinstallAddressActivity.class, "JsonAddOrderBean", addOrder}, {RecommendActivity.class},
                {RedPacketRecordActivity.class}, {SearchActivity.class},
                {SearchActivity.class, "productType", "0", "addCar", "1"},
                {SearchCarActivity.class, "productType", "0"}, {SearchCarActivity2.class},
                {SearchResultActivity.class, "keyWord", "奔驰", "newCar", "1"}, {SelectCityActivity.class},
                {SelectGatherAddressActivity.class}, {SelfCarListActivity.class}, {SelfCarOrderActivity.class},
                {SelfDriverActivity.class}, {SelfInfoActivity.class, "nickName", "小王", "userProfile", ""},
                {SettingActivity.class}, {ShoppingCarActivity.class}, {TodaySpecialActivity.class, "datas", special},
                {TradingRecordActivity.class}, {WalletActivity.class}, {WeddingActivity.class},
                {WithdrawMoneyActivity.class, "money", "0.00"}, {WithdrawalsRecord.class}, {WriteAuthInfoActivity.class},
                {WriteAuthInfoActivity2.class},
                {WriteInformationActivity2.class, "selectedVehicleId", "1", "price", "1000", "bPrice", "800"},
                {WriteInformationActivity2.class, "orderInfo", order}, {YouHuiQuanActivity.class}, {WXEntryActivity.class},
        };
        // One message per failing screen, in list order.
        List<String> crashes = new ArrayList<>();
        for (Object[] screen : screens) {
            // Sits outside the try, so a non-Activity class in the table fails the test at once
            // instead of being collected.
            Class<? extends Activity> cls = ((Class<?>) screen[0]).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            // Pairs start after the class: for {X, "a", v, "b", w}, i is 1 and then 3, and the
            // loop stops at 5.
            for (int i = 1; i < screen.length; i += 2) {
                // The extras' map keeps the object: a String, Integer or bean reads back as put.
                intent.putExtra((String) screen[i], (Serializable) screen[i + 1]);
            }
            // Catching Throwable also collects assertion errors and Errors, so one screen's
            // failure never hides the ones after it.
            try {
                Activity activity = start(cls, intent);
                // The class identity check matches only the last row, since WXEntryActivity
                // appears once. With no next screen to overlap its late replies, it gets 50 rounds
                // (at least 1 s of sleep); every other screen gets 10 (200 ms).
                settleShortly(cls == screens[screens.length - 1][0] ? 50 : 10);
                // A toolbar shows the navigation icon that its screen's back handler waits on.
                Toolbar bar = (Toolbar) activity.findViewById(R.id.toolbar);
                // Screens without R.id.toolbar give null and are skipped.
                if (bar != null && bar.getNavigationIcon() == null) {
                    crashes.add(cls.getSimpleName() + ": no navigation icon");
                }
            } catch (Throwable t) {
                // The stack trace goes to the output; the list keeps only the one-line toString.
                t.printStackTrace();
                crashes.add(cls.getSimpleName() + ": " + t);
            }
        }
        // Comparing with an empty list makes a failure message show every collected entry.
        assertEquals(new ArrayList<String>(), crashes);
    }

    /** Runs the looper a while; a late reply is handled while the next screen starts. */
    private static void settleShortly(int rounds) throws InterruptedException {
        // Each round runs all due main-looper tasks, then sleeps 20 ms so work off the looper can
        // post more; 10 rounds give 200 ms of sleep.
        for (int i = 0; i < rounds; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
