/*
 * Lets the user apply to rent a self-drive car. The car's id, image and name arrive in one
 * comma-joined intent extra, and the user fills in name, phone, address and an optional note,
 * picks start and end dates, and posts the application. init runs getData to parse the extra and
 * initView to wire the toolbar and checkbox. Each date pick updates the day total and the shared
 * timeConflict flag, which the submit click checks along with the required fields before
 * postSelfDriveApply runs. On success the screen opens PaySelfCarActivity and, depending on the
 * type extra, finishes earlier screens through AppManager and their static instence fields.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.UserStatusInfo;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppManager;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 申请租车信息
 */
public class ApplyCarInfoActivity extends BaseActivity {

    /**
     * Static handle to the live screen, registered with AppManager in init so that it can be
     * finished by reference. onDestroy clears it.
     */
    public static ApplyCarInfoActivity instence = null;
    private String data;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    private ArrayList<String> mDatas;
    private String vehicleProductId;
    /**
     * Sent to the server as the text "true" or "false". The checkbox listener in initView keeps it
     * in step with cbIsColor.
     */
    private String colorConvert = "false";
    @Bind(R.id.tv_info_car)
    TextView tvInfoCar;
    /**
     * Set from the "type" extra. Only 1 and 2 cause other screens to be finished after a
     * successful submit; the default 999 finishes none.
     */
    private int typed = 999;
    private String carWhat = "未填";
    @Bind(R.id.cb_is_color)
    CheckBox cbIsColor;
    /**
     * True when the last recomputation found the start date after the end date, and submit refuses
     * while it is set. It is recomputed only once both dates have been chosen.
     */
    private boolean timeConflict = false;
    @Bind(R.id.tv_kefu)
    TextView tvKefu;

    public ApplyCarInfoActivity() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_car_info;
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Set before registration so that AppManager receives this instance.
        instence = this;
        AppManager.getAppManager().addActivity(instence);

        getData();
        initView();
    }

    /**
     * Sends the application built from the trimmed field texts. An empty note is replaced by a
     * placeholder text, so that value is never sent empty.
     */
    public void postSelfDriveApply() {

        if (!etCarWhat.getText().toString().trim().equals("")) {
            carWhat = etCarWhat.getText().toString().trim();
        } else {
            carWhat = "未填";
        }
        HttpRequest.post("http://app.example/api/webApi.do", RequesParamsUtils.postSelfDriveApply(this,
                vehicleProductId,
                etName.getText().toString().trim(),
                etPhone.getText().toString().trim(),
                carWhat,
                etAddress.getText().toString().trim(),
                tvBeginTime.getText().toString().trim(),
                tvEndTime.getText().toString().trim(),
                colorConvert),
                new BaseHttpRequestCallback<UserStatusInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    @SuppressLint("StringFormatMatches")
                    protected void onSuccess(UserStatusInfo response) {
                        // A result equal to Constants.RESULT_CODE_STRING counts as accepted; any
                        // other result shows the server's message. The day count passed on is
                        // computed from the two yyyy-MM-dd date texts, and the apply number comes
                        // from response items.
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            Toast.makeText(ApplyCarInfoActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, PaySelfCarActivity.class)
                                    .putExtra("days", DateUtil.dateDiffDay2(tvBeginTime.getText().toString(),
                                            tvEndTime.getText().toString(),
                                            "yyyy-MM-dd"))
                                    .putExtra("applyNo", response.getItems())
                                    .putExtra("vehicleProductId", vehicleProductId)
                                    .putExtra("beginTime", tvBeginTime.getText().toString().trim())
                                    .putExtra("endTime", tvEndTime.getText().toString().trim())
                                    .putExtra("carName", tvInfoCar.getText().toString().trim())
                                    .putExtra("usePlace", etAddress.getText().toString().trim())
                            );
                            // Type 1 finishes this screen and HotWebViewActivity. Type 2 also
                            // finishes SelfCarListActivity and AddSelfCarInfoActivity. With any
                            // other value this screen stays open behind PaySelfCarActivity.
                            if (typed == 1) {
                                AppManager.getAppManager().finishActivity(instence);
                                AppManager.getAppManager().finishActivity(HotWebViewActivity.instence);
                            } else if (typed == 2) {
                                AppManager.getAppManager().finishActivity(instence);
                                AppManager.getAppManager().finishActivity(HotWebViewActivity.instence);
                                AppManager.getAppManager().finishActivity(SelfCarListActivity.instence);
                                AppManager.getAppManager().finishActivity(AddSelfCarInfoActivity.instence);
                            }
                        } else {
                            Toast.makeText(ApplyCarInfoActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Only error code 1003 shows a message; any other failure shows nothing.
                        if (errorCode == 1003) {
                            ToastUtil.show("请求超时了，请检查您的网络");
                        }
                    }
                });
    }

    /**
     * Expects at least three comma-separated fields: id, image path and car name. For
     * "12,cars/a.jpg,Sedan" the id becomes "12", the image is loaded from
     * AppUtils.getFullUrl("cars/a.jpg") and "Sedan" is shown. A null extra or fewer than three
     * fields throws, and fields past the third are ignored.
     */
    private void getData() {
        typed = getIntent().getIntExtra("type", 999);
        data = getIntent().getStringExtra("data");
        String[] tmpHistory = data.split(",");
        //转换成集合类型
        mDatas = new ArrayList<>(Arrays.asList(tmpHistory));
        vehicleProductId = mDatas.get(0);
        ImageLoaderUtils.displayBranner(mContext, ivCarImg, AppUtils.getFullUrl(mDatas.get(1)));
        tvInfoCar.setText(mDatas.get(2));
    }

    private void initView() {
        // The back arrow behaves the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvKefu.setText("咨询");
        cbIsColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    colorConvert = "true";
                } else {
                    colorConvert = "false";
                }
            }
        });
    }

    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_submit_order, R.id.tv_all_time, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                // The picker starts at DateUtil.getDayMin() and runs in year-month-day mode. The
                // handler keeps the first ten characters of the picked time, the yyyy-MM-dd part.
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvBeginTime.setText(time.substring(0, 10));
                        // The total and the conflict flag are recomputed only when an end date is
                        // already set. A start date picked on its own leaves timeConflict at its
                        // previous value.
                        if (!tvEndTime.getText().toString().trim().equals("")) {
                            tvAllTime.setText("共计：" + DateUtil.dateDiffDay(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd"));
                            // A minus sign anywhere in dateDiff's text is taken to mean that the
                            // end date comes before the start date.
                            timeConflict = DateUtil.dateDiff(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd").contains("-");
                            if (timeConflict) {
                                Toast.makeText(mContext, "租车时间不能大于还车时间！", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                }, DateUtil.getDayMin(), "2026-12-31 23:59", "0:00", "23:59");
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.tv_end_time:
                // Mirrors the start-date picker: it sets the end date and recomputes the total and
                // conflict only once a start date exists.
                TimeSelector timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvEndTime.setText(time.substring(0, 10));
                        if (!tvBeginTime.getText().toString().trim().equals("")) {
                            tvAllTime.setText("共计：" + DateUtil.dateDiffDay(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd"));
                            timeConflict = DateUtil.dateDiff(tvBeginTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd").contains("-");
                            if (timeConflict) {
                                Toast.makeText(mContext, "租车时间不能大于还车时间！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, DateUtil.getDayMin(), "2026-12-31 23:59", "0:00", "23:59");
                timeSelector2.setMode(TimeSelector.MODE.YMD);
                timeSelector2.show();
                break;
            case R.id.tv_submit_order:
                // isNotFastClick adds a guard against repeated submits on top of the view's
                // debouncing. The checks run in order and stop at the first empty field or the
                // conflict, so each tap shows at most one message.
                if (AppUtils.isNotFastClick()) {
                    if (etName.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, "姓名不能为空！", Toast.LENGTH_SHORT).show();
                    } else if (etPhone.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
                    } else if (etAddress.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, "地址不能为空！", Toast.LENGTH_SHORT).show();
                    } else if (tvBeginTime.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, "请选择租车时间！", Toast.LENGTH_SHORT).show();
                    } else if (tvEndTime.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, "请选择还车时间！", Toast.LENGTH_SHORT).show();
                    } else if (timeConflict) {
                        Toast.makeText(mContext, "开始租车时间不能大于还车时间！", Toast.LENGTH_SHORT).show();
                    } else {
                        postSelfDriveApply();
                    }
                }
                break;
            case R.id.tv_kefu:
                startKeFu();
                break;

        }
    }

    private void startKeFu() {
        // Builds user data as a one-element array of key/value objects that carries the phone
        // number stored in shared preferences.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("key", "mobile_phone");
        jsonObject1.put("value", SharedPreferencesUtils.getString("user_phone"));

        jsonArray.add(jsonObject1);

        String jsonStr = jsonArray.toString();

        String title = "爱嫁客服";

        // The consult source carries only a title, with no product detail, and it uses the same
        // text as the service screen's title.
        ConsultSource source = new ConsultSource(null, title, null);
        source.productDetail = null;//商品信息，如果需要可以传入
        Unicorn.openServiceActivity(mContext, title, source);
        // 设置客服用户信息
        YSFUserInfo userInfo = new YSFUserInfo();
        // The user info is handed over only after openServiceActivity has been called.
        userInfo.data = jsonStr;
        Unicorn.setUserInfo(userInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the onClick listeners through
        // ApplyCarInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Checked so that a newer instance, which has already replaced instence, is not cleared
        // when an older instance is destroyed.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
}
