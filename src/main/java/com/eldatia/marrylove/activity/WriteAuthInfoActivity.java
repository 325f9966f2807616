/*
 * Collects a person's name, phone and company name plus two photos, then submits them as an
 * authentication request. Tapping either photo frame records its slot (1 or 2) in requestCode,
 * fetches an upload token, and then opens a single-photo picker with that slot as the request
 * code. onActivityResult previews the chosen photo in its slot and hands it to inUploadManager,
 * which uploads it with the token and stores the returned key in photoI or photoII. Submitting
 * checks the three text fields and both keys, posts everything, and opens AuthingActivity on
 * success.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.UploadTokenBean;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.JSONUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.io.File;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONObject;

public class WriteAuthInfoActivity extends BaseActivity implements View.OnClickListener {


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
    /**
     * Paths from the latest picker result; inUploadManager uploads the first entry, so the list
     * must be non-empty when that runs.
     */
    private List<String> photos;
    /**
     * Created for each picker result and dismissed in the upload completion handler.
     */
    private ProgressDialog progressDialog;

    /**
     * Token handed to the upload call; it is copied from uptoken for either slot just before
     * uploading.
     */
    private String token;
    /**
     * Upload keys for slots 1 and 2, taken from the upload response; submit is refused until both
     * are non-empty.
     */
    private String photoI;
    private String photoII;
    /**
     * Upload token from the last successful getPicUptoken response.
     */
    private String uptoken;

    /**
     * Slot picked by the last photo-frame tap (1 or 2), reused as the picker request code.
     */
    private int requestCode;
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth_two;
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
        // Fills the @Bind fields through the matching ViewBinder; those view fields are null until
        // this has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The activity itself handles the submit button and both photo frames in onClick.
        tvSubmit.setOnClickListener(this);
        flClick1.setOnClickListener(this);
        flClick2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Fields are checked in the order name, phone, company name, and checking stops at
                // the first empty one with its own message.
                if (TextUtils.isEmpty(etPersonName.getText().toString())){
                    ToastUtil.show("姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(etCompanyPhone.getText().toString())){
                    ToastUtil.show("联系方式不能为空");
                    break;
                }
                if (TextUtils.isEmpty(etCompanyName.getText().toString())){
                    ToastUtil.show("公司名称不能为空");
                    break;
                }
                // The button is made unclickable while the request runs so a second tap cannot
                // resend it; addUserAuthentication makes it clickable again on any failure.
                if (TextUtils.isEmpty(photoI)||TextUtils.isEmpty(photoII)){
                    ToastUtil.show("亲，请选好图片后，再试试！");
                }else {
                    tvSubmit.setClickable(false);
                    addUserAuthentication();
                }
                break;
            case R.id.fl_click1:
                // The slot is stored before the token request because the picker is started from
                // the token callback, using this value as its request code.
                requestCode = 1;
                getPicUptoken();
                break;
            case R.id.fl_click2:
                requestCode = 2;
                getPicUptoken();
                break;
            default:
                break;
        }
    }

    /**
     * 获得图片上传token
     */
    public void getPicUptoken() {
        // Only a result equal to Constants.RESULT_CODE_STRING opens the picker, limited to one
        // photo and shown in four columns; only failure code 1003 shows the timeout message.
        HttpRequest.post("http://service.example/api/webApi.do", RequesParamsUtils.getPicUptoken(this), new BaseHttpRequestCallback<UploadTokenBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(UploadTokenBean response) {
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    uptoken = response.getUptoken();
                    PhotoPickerIntent intent = new PhotoPickerIntent(WriteAuthInfoActivity.this);
                    intent.setPhotoCount(1);
                    intent.setColumn(4);
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });
    }

    /**
     * 上传用户认证信息
     */
    public void addUserAuthentication() {
        // Arguments go in the order name, company name, phone, then the two photo keys, which
        // differs from the order the fields are checked in onClick.
        HttpRequest.post("https://service.example/api/webApi.do", RequesParamsUtils.addUserAuthentication(this, etPersonName.getText().toString(),etCompanyName.getText().toString(),etCompanyPhone.getText().toString(), photoI,photoII), new BaseHttpRequestCallback<BaseHttpBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(BaseHttpBean response) {
                // Success opens AuthingActivity and closes this screen; any other result shows the
                // server message and makes the submit button clickable again.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    startActivity(new Intent(mContext,AuthingActivity.class));
                    finish();
                } else {
                    tvSubmit.setClickable(true);
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                tvSubmit.setClickable(true);
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });
    }


    /**
     * 上传图片 并展示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data leads to a preview and an upload; a cancelled picker
        // leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {
                // A new dialog is shown for each result and is closed by the upload completion
                // handler in inUploadManager.
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("图片上传中..");
                progressDialog.show();
                if (requestCode == 1) {

                    // The picker returns the selected paths under SELECTED_PHOTOS; only the first
                    // one is previewed, loaded from a file URI with a tenth-size thumbnail first.
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos.size() > 0) {
                        Uri uri = Uri.fromFile(new File(photos.get(0)));
                        Glide.with(this)
                                .load(uri)
                                .centerCrop()
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.ic_photo_black_48dp)
                                .error(R.drawable.ic_broken_image_black_48dp)
                                .into(iv1Photo);
                    }
                    // Marks slot 1 as filled: hides its hint, relabels it for replacing the photo
                    // and gives its bar a semi-transparent black background.
                    is1Visi.setVisibility(View.GONE);
                    tv1Change.setText("点击更换");
                    tv1Change.setTextColor(Color.parseColor("#ffffff"));
                    llChangeBac1.setBackgroundColor(Color.parseColor("#33000000"));

                } else if (requestCode == 2) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos.size() > 0) {
                        Uri uri = Uri.fromFile(new File(photos.get(0)));
                        Glide.with(this)
                                .load(uri)
                                .centerCrop()
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.ic_photo_black_48dp)
                                .error(R.drawable.ic_broken_image_black_48dp)
                                .into(iv2Photo);
                    // In slot 2 these label updates sit inside the non-empty check, so they run
                    // only when a path came back.
                    is2Visi.setVisibility(View.GONE);
                    tv2Change.setText("点击更换");
                    tv2Change.setTextColor(Color.parseColor("#ffffff"));
                    llChangeBac2.setBackgroundColor(Color.parseColor("#33000000"));
                    }
                }
                // Uploads the chosen file for whichever slot produced this result, reading
                // photos.get(0) from the list filled above.
                inUploadManager(requestCode);

            }
        }
    }


    /**
     * Uploads the first path in photos and records the key from the JSON response for the slot.
     * The final requestCode parameter is what the completion handler reads, so the slot is fixed
     * when the call is made even if another tap later changes the field.
     */
    private void inUploadManager(final int requestCode) {
        UploadManager uploadManager = new UploadManager();
        String studentPhoto1 = (photos.get(0));
        File file = new File(studentPhoto1);
        // A null key leaves the stored name to the upload service; the key actually used is read
        // back from the response.
        String key = null;
        if (requestCode == 1) {
            token = uptoken;
        } else if (requestCode == 2) {
            token = uptoken;
        }
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n "
                                + res);
                        // The dialog is dismissed on every completion, successful or not, and the
                        // key is read with an empty default, so a response without a key leaves
                        // that slot empty and submit stays blocked.
                        progressDialog.dismiss();
                        String keyStr = JSONUtil.getValue(res, "key", "");
                        if (requestCode == 1) {
                            photoI = keyStr;
                        } else if (requestCode == 2) {
                            // Completion for slot 2 also hides the progress bar and its label; the
                            // toast and finish depend on isFirst.
                            photoII = keyStr;
                            mProgressBar.setVisibility(View.GONE);
                            mLoad.setVisibility(View.GONE);
                            if (isFirst) {
                                Toast.makeText(WriteAuthInfoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                }, null);
    }

    /**
     * Gates the finish-after-upload branch in inUploadManager; it starts as false.
     */
    private boolean isFirst = false;

}
