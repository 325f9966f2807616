/*
 * Lets the user rate an order, leave a comment and send the evaluation to the server. init reads
 * the order id from the intent, and a submit click runs appraiseOrder. appraiseOrder builds a JSON
 * command from that id, the star rating and the comment, and sends it through UserService on an IO
 * thread. On the main thread the reply's message is always shown. Only a result equal to
 * Constants.RESULT_CODE_STRING posts event code 100, closes the screen and asks the static order
 * list fragment, if one exists, to refresh.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.fragment.OrderListFragment;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//评价
public class AppraiseActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rb_appraise)
    SimpleRatingBar rbAppraise;
    @Bind(R.id.et_appraise)
    EditText etAppraise;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the extra keyed "OrderId" with a capital O; a launcher that uses another key
     * leaves it null, and null is sent.
     */
    private String orderInfoId;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appraise;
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
        orderInfoId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "评价";
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        appraiseOrder();
    }

    //评价
    private void appraiseOrder() {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "evaluateOrder");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("orderInfoId", orderInfoId);
        // The float rating becomes text through string concatenation, e.g. 4.5 is sent as "4.5"
        // and 4 as "4.0".
        jsonObject.put("evaluateScore", "" + rbAppraise.getRating());
        // The free-text comment is sent as the evaluation label, empty if the user typed nothing.
        jsonObject.put("evaluationLabel", etAppraise.getText().toString());

        // Sent through updateOrderStatus with the evaluateOrder command in the body.
        newService.updateOrderStatus(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the error text and keep the screen open for another try.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseHttpBean baseHttpBean) {
                        ToastUtil.show(baseHttpBean.getMsg());
                        // Only a success result closes the screen; on any other result the message
                        // is shown and the user stays on the form.
                        if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                            EventBus.getDefault().post(new EventBusBean(100, ""));
                            finish();
                            // The fragment is reached through a static field that is null when no
                            // order list exists. finish() only schedules the close, so the refresh
                            // still runs after it.
                            if (OrderListFragment.orderListFragment != null) {
                                OrderListFragment.orderListFragment.onRefresh();
                            }
                        }
                    }
                });
    }

}
