/*
 * Shows a form for requesting an invoice for one or more orders and submits it to the server. init
 * reads the total price, order ids and selected count from the launching intent, shows the price
 * and prefills the phone number from stored preferences. onClick is tied to the submit view. It
 * packs those intent values and the typed fields into a JSON command and sends it through
 * UserService on an IO thread. The reply is handled on the main thread, and a failure only shows
 * the error text.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//申请发票
public class ApplyTicketActivity extends BaseActivity {

    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_user_phone)
    EditText etUserPhone;
    @Bind(R.id.et_company_addr)
    EditText etCompanyAddr;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_company_addr_detail)
    EditText etCompanyAddrDetail;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_ticket_price)
    TextView tvTicketPrice;

    /**
     * Raw intent extras, kept as strings and sent on unchanged; each is null if the launcher left
     * it out.
     */
    private String totalPrice;
    private String orderId;
    private String selectNum;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_ticket;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The extras are read as strings, so an extra put as a number comes back null and the
        // price view shows nothing.
        totalPrice = getIntent().getStringExtra("totalPrice");
        orderId = getIntent().getStringExtra("orderId");
        selectNum = getIntent().getStringExtra("selectNum");

        tvTicketPrice.setText(totalPrice);
        // The phone is prefilled from the value stored under user_phone, and the user can still
        // edit it before submitting.
        etUserPhone.setText(SharedPreferencesUtils.getString("user_phone"));
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "申请发票";
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        //申请发票
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "applyTicket");
        // A new random serId is made on each click, so two submissions never share one.
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("ticketTitle", etCompanyName.getText().toString());
        // The invoice content is a fixed string, not taken from the form.
        jsonObject.put("ticketContent", "租车");
        jsonObject.put("ticketAmount", totalPrice);
        jsonObject.put("ticketName", etUserName.getText().toString());
        jsonObject.put("ticketPhone", etUserPhone.getText().toString());
        // The two address fields are joined with no separator, e.g. "A" and "12 B Road" become
        // "A12 B Road".
        jsonObject.put("ticketAddr", etCompanyAddr.getText().toString() + etCompanyAddrDetail.getText().toString());
        // orderId and selectNum go out exactly as they arrived in the intent.
        jsonObject.put("orderInfoIds", orderId);
        jsonObject.put("ticketCount", selectNum);

        UserService newService = ServiceFactory.createNewService(UserService.class);
        // The network call runs on the IO scheduler and callbacks run on the main thread, because
        // onNext shows a toast and finishes the activity.
        newService.applyTicket(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the activity stays open with its input, so the user can
                        // submit again.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseHttpBean baseHttpBean) {
                        // No result code is checked here: whatever the reply says, its message is
                        // shown, event code 1 is posted and the activity finishes.
                        ToastUtil.show(baseHttpBean.getMsg());
                        EventBus.getDefault().post(new EventBusBean(1, ""));
                        finish();
                    }
                });
    }
}
