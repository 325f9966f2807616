/*
 * Collects free-text feedback and submits it as an addFeedback command through the user service.
 * While the user types, a watcher keeps an n/200 counter current and warns once the text passes
 * 200 characters. The send tap rejects empty text, posts the JSON request on the IO scheduler, and
 * toasts the server message on the main thread. It finishes the screen when the result code
 * matches. Closing plays a slide-down exit animation.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.wx.android.common.util.StringUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.SnackbarUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_text_num)
    TextView tvTextNum;
    @Bind(R.id.et_callback)
    EditText etCallback;
    @Bind(R.id.tv_send)
    TextView tvSend;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_callback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        toolbar.setNavigationIcon(R.drawable.icon_xx);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        etCallback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only lengths from 1 to 200 rewrite the counter. Typing 150 characters shows 150/200,
            // while a 201st character shows the snackbar and leaves the counter at its previous
            // value. The text itself is not cut, and clearing the field leaves the last count on
            // screen.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (editable.length() > 200) {
                        SnackbarUtil.showSnack(etCallback, "请输入200字以内");
                    } else {
                        tvTextNum.setText(editable.length() + "/200");
                    }
                }
            }
        });
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "反馈";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An enter animation of 0 means none, so only the slide-down exit plays.
        overridePendingTransition(0, R.anim.slide_down_out);
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        // Empty text is reported in a snackbar anchored to the input, and no request is sent.
        // Length is not checked here, so text over 200 characters is sent as typed.
        if (StringUtils.isEmpty(etCallback.getText().toString())) {
            SnackbarUtil.showSnack(etCallback,"反馈内容不能为空");
            return;
        }
        UserService service = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "addFeedback");
        // serId is a new random UUID for every send, and userId is read from shared preferences
        // under user_id.
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("content", etCallback.getText().toString());
        service.addFeedback(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseHttpBean baseHttpBean) {
                        ToastUtil.show(baseHttpBean.getMsg());
                        if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                            finish();
                        }
                    }
                });
    }
}
