/*
 * Collects a join application: a name, a phone and a vehicle model, plus four photos that are each
 * uploaded to Qiniu storage before submitting. init fills in the phone from shared preferences and
 * asks the server for an upload token. Tapping an image records a type from "1" to "4" and opens
 * the image selector. onActivityResult passes the picked file and that type to uploadFile, whose
 * completion handler stores the returned key in the matching photo field and shows the image.
 * Submit checks the name and phone, then useJoin posts every field, including photo keys that are
 * still null.
 */
package com.eldatia.marrylove.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.UploadTokenBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinTwoActivity extends BaseActivity {

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.tv_join_name) EditText tvJoinName;
  @Bind(R.id.tv_join_phone) TextView tvJoinPhone;
  @Bind(R.id.tv_join_car_type) EditText tvJoinCarType;
  @Bind(R.id.iv_one) ImageView ivOne;
  @Bind(R.id.iv_two) ImageView ivTwo;
  @Bind(R.id.iv_three) ImageView ivThree;
  @Bind(R.id.iv_four) ImageView ivFour;
  @Bind(R.id.tv_submit) TextView tvSubmit;

  /**
   * Set in onClick before the selector opens and read when its result returns, which is how an
   * upload is matched to the tapped image; tapping another image before the result arrives
   * overwrites it.
   */
  private String type;
  private ProgressDialog progressDialog;
  /**
   * token stays null until getPicUptoken succeeds. Each photo field holds the storage key from its
   * upload and stays null until that upload's response has a key.
   */
  private String token, driverLicensePhoto, drivingLicensePhoto, insurancePolicy, insurancePhoto;
  private UploadManager uploadManager;

  @Override protected int getLayoutResId() {
    return R.layout.activity_join_two;
  }

  @Override protected void init(Bundle savedInstanceState) {
    mContext = this;
    // 返回按钮
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        JoinTwoActivity.this.onBackPressed();
      }
    });
    tvJoinPhone.setText(SharedPreferencesUtils.getString("user_phone"));
    // Runs at start-up so the token can arrive before the user picks a photo; the request runs on
    // the io scheduler and its result is handled on the main thread.
    getPicUptoken();
  }

  @Override protected boolean applySystemBarDrawable() {
    return true;
  }

  @Override protected String getTitleResId() {
    return "加盟爱嫁";
  }

  @OnClick({ R.id.tv_submit, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four })
  public void onClick(View view) {
    switch (view.getId()) {
      // Checks the name first, then the phone, and shows one toast for the first empty one;
      // useJoin runs only when both are filled, while the vehicle model and photos are not
      // checked.
      case R.id.tv_submit:
        if (TextUtils.isEmpty(tvJoinName.getText().toString())) {
          ToastUtil.show("姓名不能为空");
        } else {
          if (TextUtils.isEmpty(tvJoinPhone.getText().toString())) {
            ToastUtil.show("电话不能为空");
          } else {
            useJoin();
          }
        }
        break;
      case R.id.iv_one:
        // All four image cases use the same selector settings with a limit of one image; only the
        // type value they record differs.
        type = "1";
        ImageSelector.getInstance()
            .setSelectModel(1)
            .setMaxCount(1)
            .setGridColumns(3)
            .setShowCamera(true)
            .setToolbarColor(getResources().getColor(R.color.colorPrimary))
            .startSelect(this);
        break;
      case R.id.iv_two:
        type = "2";
        ImageSelector.getInstance()
            .setSelectModel(1)
            .setMaxCount(1)
            .setGridColumns(3)
            .setShowCamera(true)
            .setToolbarColor(getResources().getColor(R.color.colorPrimary))
            .startSelect(this);
        break;
      case R.id.iv_three:
        type = "3";
        ImageSelector.getInstance()
            .setSelectModel(1)
            .setMaxCount(1)
            .setGridColumns(3)
            .setShowCamera(true)
            .setToolbarColor(getResources().getColor(R.color.colorPrimary))
            .startSelect(this);
        break;
      case R.id.iv_four:
        type = "4";
        ImageSelector.getInstance()
            .setSelectModel(1)
            .setMaxCount(1)
            .setGridColumns(3)
            .setShowCamera(true)
            .setToolbarColor(getResources().getColor(R.color.colorPrimary))
            .startSelect(this);
        break;
    }
  }

  private void useJoin() {// 提交加盟信息
    UserService newService = ServiceFactory.createNewService(UserService.class);
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("command", "addUserVehicleinfo");
    // Each request gets a fresh random serId alongside its command name.
    jsonObject.put("serId", UUID.randomUUID().toString());
    jsonObject.put("driverName", tvJoinName.getText().toString());
    jsonObject.put("driverPhone", tvJoinPhone.getText().toString());
    jsonObject.put("vehicleModelName", tvJoinCarType.getText().toString());
    jsonObject.put("driverLicensePhoto", driverLicensePhoto);
    jsonObject.put("drivingLicensePhoto", drivingLicensePhoto);
    jsonObject.put("insurancePolicy", insurancePolicy);
    jsonObject.put("insurancePhoto", insurancePhoto);
    newService.addUserVehicleinfo(OkHttpUtils.getBody(jsonObject))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            ToastUtil.show(e.getMessage());
          }

          // The server message is always shown; if the response also has a url, it is opened with
          // a VIEW intent, and otherwise the handler stops after the toast.
          @Override public void onNext(BaseHttpBean baseHttpBean) {
            ToastUtil.show(baseHttpBean.getMsg());
            if (TextUtils.isEmpty(baseHttpBean.getUrl())) {
              return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(baseHttpBean.getUrl());
            intent.setData(content_url);
            startActivity(intent);
          }
        });
  }

  private void getPicUptoken() {// 获取token
    UserService newService = ServiceFactory.createNewService(UserService.class);
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("command", "getPicUptoken");
    jsonObject.put("serId", UUID.randomUUID().toString());
    newService.getPicUptoken(OkHttpUtils.getBody(jsonObject))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UploadTokenBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            ToastUtil.show(e.getMessage());
          }

          // Only uptoken is kept. On error just a toast appears, and token keeps its earlier
          // value.
          @Override public void onNext(UploadTokenBean baseHttpBean) {
            token = baseHttpBean.getUptoken();
          }
        });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Continues only for a matching request code with RESULT_OK, so a cancelled pick does nothing.
    if (4132 == requestCode && RESULT_OK == resultCode) {
      ArrayList<String> imagesPath =
          data.getStringArrayListExtra("selected_result");
      if (imagesPath != null) {
        // Takes the first path because the selector was limited to one image.
        final String fileStr = imagesPath.get(0);
        File flieImg = new File(fileStr);
        uploadFile(flieImg, type);
        progressDialog = new ProgressDialog(mContext);// 加载进度条
        progressDialog.setMessage("图片上传中..");
        progressDialog.show();
      }
    }
  }

  private void uploadFile(File data, final String type) {

    uploadManager = new UploadManager();// 上传管理器
    // With a null key the storage service names the object itself; the key actually used is read
    // from the response in the completion handler.
    String key = null;// 取名不固定 不指定

    // Uses whatever token holds at this moment; the final null leaves the upload options at their
    // defaults.
    uploadManager.put(data, key, token, new UpCompletionHandler() {
      @Override
      public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
        // The progress dialog shown in onActivityResult is closed first, whether or not the upload
        // produced a response.
        progressDialog.dismiss();
        if (response != null && !TextUtils.isEmpty(response.toString())) {
          try {
            // If the response has no key, getString throws a JSONException, which is caught below,
            // leaving every photo field unchanged.
            String ImgKey = response.getString("key");
            // Types "1" to "3" are matched explicitly and anything else goes to the last branch.
            // For example, tapping ivThree sets "3", so the key goes to insurancePolicy and
            // ivThree loads its full URL, with the camera drawable used as both placeholder and
            // error image.
            if ("1".equals(type)) {
              driverLicensePhoto = ImgKey;
              ImageLoaderUtils.display(mContext, ivOne, AppUtils.getFullUrl(driverLicensePhoto),R.drawable.xiangji,R.drawable.xiangji);
            } else if ("2".equals(type)) {
              drivingLicensePhoto = ImgKey;
              ImageLoaderUtils.display(mContext, ivTwo, AppUtils.getFullUrl(drivingLicensePhoto),R.drawable.xiangji,R.drawable.xiangji);
            } else if ("3".equals(type)) {
              insurancePolicy = ImgKey;
              ImageLoaderUtils.display(mContext, ivThree, AppUtils.getFullUrl(insurancePolicy),R.drawable.xiangji,R.drawable.xiangji);
            } else {
              insurancePhoto = ImgKey;
              ImageLoaderUtils.display(mContext, ivFour, AppUtils.getFullUrl(insurancePhoto),R.drawable.xiangji,R.drawable.xiangji);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        // Logs the raw response, which prints "null" when the upload returned no body.
        Log.e("key", String.valueOf(response));
      }
    }, null);
  }
}
