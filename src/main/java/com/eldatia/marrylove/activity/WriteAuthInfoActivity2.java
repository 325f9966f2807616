/*
 * Collects a name, a company phone, a company name and two uploaded photos, then posts them as a
 * user authentication request; on success it opens AuthingActivity. During init it starts a
 * request for an upload token and wires the click listeners. Tapping a photo frame records the
 * slot in type and opens a one-image picker. onActivityResult uploads the picked file with the
 * token, and the upload callback stores the returned key in photoI or photoII and restyles that
 * slot. Submit checks the three fields and both keys, disables itself, and is enabled again on any
 * failure or non-success reply.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.UploadTokenBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.JSONUtil;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener for the submit button and the two photo frames; onClick
 * tells them apart by view id.
 */
public class WriteAuthInfoActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * The annotated fields are filled by the generated ViewBinder when onCreate calls
     * ButterKnife.bind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_person_name)
    EditText etPersonName;
    @Bind(R.id.et_company_phone)
    EditText etCompanyPhone;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.iv1_photo)
    ImageView iv1Photo;
    @Bind(R.id.is1_visi)
    TextView is1Visi;
    @Bind(R.id.tv1_change)
    TextView tv1Change;
    @Bind(R.id.iv2_photo)
    ImageView iv2Photo;
    @Bind(R.id.is2_visi)
    TextView is2Visi;
    @Bind(R.id.tv2_change)
    TextView tv2Change;
    @Bind(R.id.id_progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.progressBar_des)
    TextView mLoad;
    @Bind(R.id.fl_click1)
    FrameLayout flClick1;
    @Bind(R.id.fl_click2)
    FrameLayout flClick2;
    @Bind(R.id.ll_change_bac1)
    LinearLayout llChangeBac1;
    @Bind(R.id.ll_change_bac2)
    LinearLayout llChangeBac2;

    private ProgressDialog progressDialog;
    private List<String> photos;
    private int requestCode;
    private int type; //1、2分别表示两个图片位置
    private String drivingLicensePhoto;
    private String driverLicensePhoto;
    private String insurancePolicy;
    private String insurancePhoto;
    private UploadManager uploadManager;
    /**
     * Set asynchronously by getPicUptoken's onNext. It stays null until that request succeeds, and
     * uploads read whatever value it holds at that moment.
     */
    private String token;
    private String uptoken;
    /**
     * Keys returned by the upload service for slots 1 and 2. Submit requires both to be non-empty,
     * and both are sent with the form.
     */
    private String photoI;
    private String photoII;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth_two;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // mContext is used later by the Intent to AuthingActivity, the ProgressDialog and the
        // image loader.
        mContext = this;

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The token request starts during setup, before any photo frame can be tapped.
        getPicUptoken();
        tvSubmit.setOnClickListener(this);
        flClick1.setOnClickListener(this);
        flClick2.setOnClickListener(this);
    }


    private boolean isFirst = false;

    /**
     * Reads the three text fields at call time and sends them with the two photo keys. It is
     * reached only from onClick, after validation and after the submit button has been disabled.
     */
    public void addUserAuthentication() {
        HttpRequest.post("https://api.example/aj/webApi.do", RequesParamsUtils.addUserAuthentication(this,
                etPersonName.getText().toString(),
                etCompanyName.getText().toString(),
                etCompanyPhone.getText().toString(),
                photoI,
                photoII), new BaseHttpRequestCallback<BaseHttpBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(BaseHttpBean response) {
                // Success means the result equals Constants.RESULT_CODE_STRING; any other value is
                // a server-side rejection, and its message is shown.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    startActivity(new Intent(mContext, AuthingActivity.class));
                    // The activity finishes after starting AuthingActivity, so Back does not
                    // return to the submitted form.
                    WriteAuthInfoActivity2.this.finish();
                } else {
                    // Submit is enabled again here because onClick disabled it before the request.
                    tvSubmit.setClickable(true);
                    ToastUtil.show(response.getMsg());
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 shows a timeout message. Other failure codes show a general
                // failure message.
                tvSubmit.setClickable(true);
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                } else {
                    ToastUtil.show("提交失败,请重试");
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
        return "认证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The checks run in order, and the first empty value shows its message and breaks,
                // so each tap shows at most one message. Checks use the text as typed, so a value
                // of only spaces passes.
                if (TextUtils.isEmpty(etPersonName.getText().toString())) {
                    ToastUtil.show("姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(etCompanyPhone.getText().toString())) {
                    ToastUtil.show("联系方式不能为空");
                    break;
                }
                if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
                    ToastUtil.show("公司名称不能为空");
                    break;
                }
                // Both keys are set only by the upload callback after a successful upload, so this
                // blocks submission until both slots have uploaded.
                if (TextUtils.isEmpty(photoI) || TextUtils.isEmpty(photoII)) {
                    ToastUtil.show("亲，请选好图片后，再试试！");
                    break;
                }
                // Disabling the button blocks repeat taps while the request is in flight; the
                // request callbacks enable it again on failure.
                tvSubmit.setClickable(false);
                addUserAuthentication();

                break;
            case R.id.fl_click1:
                // type records the tapped slot before the picker opens. onActivityResult later
                // reads it to decide which slot the picked image belongs to.
                type = 1;
                // The picker allows at most one image, shows the camera option, and uses three
                // grid columns with the primary colour for its toolbar.
                ImageSelector.getInstance().setSelectModel(1)
                        .setMaxCount(1)
                        .setGridColumns(3)
                        .setShowCamera(true)
                        .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                        .startSelect(WriteAuthInfoActivity2.this);
                break;
            case R.id.fl_click2:
                type = 2;
                ImageSelector.getInstance().setSelectModel(1)
                        .setMaxCount(1)
                        .setGridColumns(3)
                        .setShowCamera(true)
                        .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                        .startSelect(WriteAuthInfoActivity2.this);
                break;
        }
    }

    /**
     * Builds a JSON body with the command name and a fresh random serId, runs the call on the IO
     * scheduler and delivers the result on the main thread, where onNext stores the upload token.
     */
    private void getPicUptoken() {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "getPicUptoken");
        jsonObject.put("serId", UUID.randomUUID().toString());
        newService.getPicUptoken(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the token keeps its earlier value, which is null if no call has
                        // succeeded yet.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(UploadTokenBean baseHttpBean) {
                        token = baseHttpBean.getUptoken();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this request code and RESULT_OK are handled, so a cancelled pick
        // changes nothing.
        if (requestCode == 4132 && resultCode == RESULT_OK) {
            ArrayList<String> imagesPath = data.getStringArrayListExtra("selected_result");
            if (imagesPath != null) {
                // The first path is taken because the picker was limited to one image.
                String fileStr = imagesPath.get(0);
                File flieImg = new File(fileStr);
                // The upload starts before the dialog is built. The completion handler dismisses
                // this same progressDialog field.
                uploadFile(flieImg, type);
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("图片上传中..");
                progressDialog.show();
            }
        }
    }

    private void uploadFile(File data, final int type) {
        uploadManager = new UploadManager();
        // No key is chosen here. The stored key is read back from the upload response instead.
        String key = null;
        if (type == 1) {
            uptoken = token;
        } else if (type == 2) {
            uptoken = token;
        }
        // The final parameter type is captured by the handler. The key therefore goes to the slot
        // chosen when the upload began, even if the type field changes before it completes.
        uploadManager.put(data, key, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                progressDialog.dismiss();
                // A null response or a missing key counts as failure. In that case the slot's
                // earlier key stays as it was.
                if (response != null && !response.isNull("key")) {
                    // getValue falls back to an empty string; submit would treat that as no photo.
                    String ImgKey = JSONUtil.getValue(response, "key", "");
                    if (type == 1) {

                        // Only the key is stored, and AppUtils.getFullUrl turns it into the
                        // display URL. morentu is passed for both image arguments.
                        photoI = ImgKey;
                        ImageLoaderUtils.displayMingpian(mContext,
                                iv1Photo, AppUtils.getFullUrl(photoI),
                                R.drawable.morentu,
                                R.drawable.morentu);
                        is1Visi.setVisibility(View.GONE);
                        tv1Change.setText("点击更换");
                        tv1Change.setTextColor(Color.parseColor("#ffffff"));
                        // #33000000 is ARGB: alpha 0x33 is 51 of 255, which makes a black overlay
                        // at about 20% opacity behind the white label.
                        llChangeBac1.setBackgroundColor(Color.parseColor("#33000000"));
                        Log.d("图片", "complete: 我是图片1");
                    } else {
                        // Any type other than 1 lands here, so only slot 1 is tested explicitly.
                        photoII = ImgKey;
                        ImageLoaderUtils.displayMingpian(mContext,
                                iv2Photo, AppUtils.getFullUrl(photoII),
                                R.drawable.morentu,
                                R.drawable.morentu);
                        is2Visi.setVisibility(View.GONE);
                        tv2Change.setText("点击更换");
                        tv2Change.setTextColor(Color.parseColor("#ffffff"));
                        llChangeBac2.setBackgroundColor(Color.parseColor("#33000000"));
                        Log.d("图片", "complete: 我是图片2");
                    }
                } else {
                    // Only the dialog closes on failure. The slot keeps its previous image and
                    // key.
                    Toast.makeText(WriteAuthInfoActivity2.this, "上传失败,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }

}
