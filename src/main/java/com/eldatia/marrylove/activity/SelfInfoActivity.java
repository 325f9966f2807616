/*
 * Shows the signed-in user's avatar and nickname and lets them change either through a single
 * server endpoint. Tapping the name row opens a full-screen popup; a non-empty entry is posted as
 * a nickname change with an empty profile. Tapping the photo row first fetches an upload token,
 * then opens a picker for one photo with request code 101. onActivityResult previews the chosen
 * file and uploads it with the token, and the key the storage service returns is posted as the new
 * profile with an empty nickname. The fields uptoken, photos, progressDialog and userProfile carry
 * state between these asynchronous steps.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.UploadTokenBean;
import com.eldatia.marrylove.entity.model.UserStatusInfo;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.JSONUtil;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.view.CircleDisplayer;

import java.io.File;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONObject;

public class SelfInfoActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;

    private String nickName = "";
    /**
     * Starts as the avatar path from the launching intent and is shown through
     * AppUtils.getFullUrl; a successful upload replaces it with the returned storage key.
     */
    private String userProfile;
    /**
     * Set only in getPicUptoken's success branch, which is also the only place that opens the
     * picker, so it is present before inUploadManager uses it.
     */
    private String uptoken;
    /**
     * Paths returned by the picker; only the first entry is previewed and uploaded.
     */
    private List<String> photos;
    /**
     * Created in onActivityResult and dismissed either there, when nothing was picked, or in the
     * upload completion handler.
     */
    private ProgressDialog progressDialog;
    //头像
    private DisplayImageOptions optionsHead;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // mContext is used later for toasts and for the progress dialog.
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getData runs before initView because initView reads userProfile to load the avatar.
        getData();
        initView();
    }

    private void getData() {

        userProfile = getIntent().getStringExtra("userProfile");
        tvName.setText(getIntent().getStringExtra("nickName"));
    }

    private void initView() {
        // The same circular, memory- and disk-cached options are reused in onActivityResult, so
        // the local preview looks like the loaded avatar.
        optionsHead = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)    //设置下载的图片是否缓存在内存中
                        .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .displayer(new CircleDisplayer())  // 设置成圆形图片
                        .build();
        ImageLoader.getInstance().displayImage(AppUtils.getFullUrl(userProfile),ivPhoto,optionsHead);
        rlPhoto.setOnClickListener(this);
        rlName.setOnClickListener(this);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "个人设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated SelfInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in initView route here.
        switch (v.getId()){
            case R.id.rl_photo:
                getPicUptoken();
                break;
            case R.id.rl_name:
                nickNamePopup(v);
                break;
        }
    }

    // 修改头像前得到图片上云信息的请求
    public void getPicUptoken() {
        // The picker opens only when the result equals Constants.RESULT_CODE_STRING; any other
        // result does nothing visible.
        HttpRequest.post("https://service.example/api/webApi.do", RequesParamsUtils.getPicUptoken(this), new BaseHttpRequestCallback<UploadTokenBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(UploadTokenBean response) {
                if(response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    uptoken = response.getUptoken();
                    PhotoPickerIntent intent = new PhotoPickerIntent(SelfInfoActivity.this);
                    // One photo in a four-column grid; request code 101 must match the check in
                    // onActivityResult.
                    intent.setPhotoCount(1);
                    intent.setColumn(4);
                    startActivityForResult(intent,101);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 shows a toast; every other failure is silent.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }

    // 修改昵称的弹窗
    public void nickNamePopup(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_nick_name, null);
        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        EditText etNickName = (EditText) contentView.findViewById(R.id.et_nick_name);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);

        // Prefills the trimmed current name and puts the cursor at its end.
        etNickName.setText(""+tvName.getText().toString().trim());
        etNickName.setSelection(etNickName.getText().length());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etNickName.getText().toString().equals("")){
                    Toast.makeText(mContext,"昵称不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    // The empty first argument marks this as a nickname-only change; the popup
                    // closes at once, without waiting for the response.
                    postChangeUserInfo("",etNickName.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });

        // Focus lets the EditText take keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));

        // The window alpha is 1.0 both when shown and after dismiss, so the activity behind is
        // never dimmed.
        WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 1.0f;
        getWindow().setAttributes(wlBackground);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                getWindow().setAttributes(wlBackground);
            }
        });
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar);
        // Centred on the screen of the window that holds the tapped row.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    // 传递用户修改信息的请求
    public void postChangeUserInfo(String userProfile, final String nickName) {
        // Callers set exactly one of userProfile or nickName to a non-empty value, and onSuccess
        // tells the two cases apart by nickName.
        HttpRequest.post("https://service.example/api/webApi.do", RequesParamsUtils.postChangeUserInfo(this,
                userProfile, nickName), new BaseHttpRequestCallback<UserStatusInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(UserStatusInfo response) {
                if(response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    // A non-empty nickName updates tvName; an empty one means the call came from
                    // inUploadManager, so the avatar success toast is shown instead.
                    if(!nickName.equals("")){
                        tvName.setText(nickName);
                        Toast.makeText(SelfInfoActivity.this,"修改昵称成功",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(SelfInfoActivity.this,"头像上传成功",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // On any other result the server's message is shown as is.
                    Toast.makeText(mContext,""+response.getMsg(),Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data returns before the progress dialog is created.
        if (resultCode != RESULT_OK||data==null) {
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("图片上传中..");
        progressDialog.show();

        if(requestCode == 101){
            // The picker returns its selection under the "SELECTED_PHOTOS" extra.
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if(photos.size()>0){
                Uri uri = Uri.fromFile(new File(photos.get(0)));
                // Shows the local file at once, before the upload has finished.
                ImageLoader.getInstance().displayImage(""+uri,ivPhoto,optionsHead);
            }
            // Runs only when a photo was picked, since inUploadManager reads photos.get(0).
            if(photos.size()>0){
                inUploadManager();
            }else{
                progressDialog.dismiss();
            }
        }
    }

    private void inUploadManager() {
        // A new UploadManager is created for each upload.
        UploadManager uploadManager = new UploadManager();
        String studentPhoto1 = photos.get(0);
        File file = new File(studentPhoto1);
        // With a null key the stored name comes from the upload policy and is read back from res.
        String key = null;
        // The final null passes no extra upload options.
        uploadManager.put(file, key, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                progressDialog.dismiss();
                // A failed upload, or a res without "key", posts nothing to the server.
                if(!info.isOK() || res == null || JSONUtil.getValue(res, "key", "").equals("")){
                    Toast.makeText(SelfInfoActivity.this,"头像上传失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The returned key becomes the new userProfile and is sent with an empty nickname,
                // so onSuccess reports an avatar upload.
                String keyStr = JSONUtil.getValue(res, "key", "");
                userProfile = keyStr;
                postChangeUserInfo(userProfile,"");
            }
        }, null);
    }
}
