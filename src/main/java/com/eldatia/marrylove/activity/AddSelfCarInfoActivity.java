/*
 * Collects self-drive rental details: name, phone, car, pickup and return times, and address. init
 * registers the activity with AppManager, stores it in the static instence field, reads the type
 * extra and wires up the listeners. After that, onClick handles the consult button, the car image
 * and the two time pickers. Picking either time recomputes the total with DateUtil.dateDiff once
 * both times are set, and warns when the result contains a minus sign. The consult button opens
 * the Unicorn service screen and passes the stored phone number as user info.
 */
package com.eldatia.marrylove.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.utils.AppManager;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;

import org.feezu.liuli.timeselector.TimeSelector;

public class AddSelfCarInfoActivity extends BaseActivity {
    /**
     * A static handle to the live instance. onDestroy clears it only when it still points to this
     * object, so an older instance being torn down does not wipe out a newer one.
     */
    public static AddSelfCarInfoActivity instence;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_info_car)
    TextView tvInfoCar;
    @Bind(R.id.tv_kefu)
    TextView tvKefu;
    @Bind(R.id.iv_car_img)
    ImageView ivCarImg;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_car_what)
    EditText etCarWhat;
    @Bind(R.id.tv_begin_time)
    TextView tvBeginTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_all_time)
    TextView tvAllTime;
    @Bind(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    /**
     * 999 is the fallback when the intent has no type extra, and getData overwrites it.
     */
    private int type = 999;

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_apply_car_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        instence = this;
        AppManager.getAppManager().addActivity(instence);
        getData();
        initView();
    }

    private void getData() {
        type = getIntent().getIntExtra("type", 999);
        // tvInfoCar is hidden whatever the value of type.
        tvInfoCar.setVisibility(View.GONE);
        if (type == 1) {
        } else if (type == 2) {
        }

    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvKefu.setText("咨询");
        // Typing in the name field or tapping the phone field shows the prompt asking the user to
        // add a car first.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                dialogShow();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow();
            }
        });
    }

    private void dialogShow() {
        // Both buttons only dismiss the dialog, so the prompt informs the user and changes no
        // state.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("温馨提示").setMessage("请先点击添加车辆");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    @OnClick({R.id.tv_kefu, R.id.iv_car_img, R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_all_time, R.id.tv_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                startKeFu();
                break;
            case R.id.iv_car_img:
                // Opens the car list only when AppUtils.isNotFastClick returns true.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(AddSelfCarInfoActivity.this, SelfCarListActivity.class));
                }
                break;
            case R.id.tv_begin_time:
                // The picker is bounded below by DateUtil.getDayMin() and above by the fixed end
                // string, with hours limited to the range 0:00 to 23:59.
                TimeSelector begintimeSelector = new TimeSelector(AddSelfCarInfoActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvBeginTime.setText(time);
                        // The total is computed only once the end time is also filled in; with the
                        // end time blank, only the begin label changes.
                        if (!tvEndTime.getText().toString().trim().equals("")) {
                            tvAllTime.setText("共计：" + DateUtil.dateDiff(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                            String allCount = DateUtil.dateDiff(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                            // The code treats a minus sign in the dateDiff text as a return time
                            // that comes before the pickup time. The toast warns the user but
                            // leaves both times and the total on screen.
                            boolean isZero = allCount.contains("-");
                            if (isZero) {
                                Toast.makeText(mContext, "租车时间不能大于还车时间！", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }, DateUtil.getDayMin(), "2026-12-31 23:59","0:00","23:59");
                begintimeSelector.show();
                break;
            case R.id.tv_end_time:
                TimeSelector endtimeSelector = new TimeSelector(AddSelfCarInfoActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvEndTime.setText(time);
                        // This mirrors the begin handler: the total updates only if a begin time
                        // is already set.
                        if (!tvBeginTime.getText().toString().trim().equals("")) {
                            tvAllTime.setText("共计：" + DateUtil.dateDiff(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                            String allCount = DateUtil.dateDiff(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                            boolean isZero = allCount.contains("-");
                            if (isZero) {
                                Toast.makeText(mContext, "租车时间不能大于还车时间！", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }, DateUtil.getDayMin(), "2026-12-31 23:59","0:00","23:59");
                endtimeSelector.show();
                break;

        }
    }
    /**咨询客服*/

    private void startKeFu() {
        // The user info sent to the service is a one-element JSON array holding a key/value pair
        // whose value is the phone number stored in preferences.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("key", "mobile_phone");
        jsonObj.put("value", SharedPreferencesUtils.getString(Constants.PREF_USER_PHONE));
        jsonArray.add(jsonObj);
        String sourceTitle = "爱嫁客服";
        String data = jsonArray.toString();// 转化为String
        ConsultSource source = new ConsultSource(null, sourceTitle, null);
        source.productDetail = null;
        // The service screen is opened first and setUserInfo runs after it, so the user info is
        // attached after the open call.
        Unicorn.openServiceActivity(mContext, sourceTitle, source);
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.data = data;
        Unicorn.setUserInfo(userInfo);

    }

    /** 是否需要渲染系统栏 */
    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        // The title comes from the intent's title extra, so this returns null when that extra is
        // missing.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate, and findRequiredView needs the layout's views to be
        // present by that point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

}
