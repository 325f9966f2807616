/*
 * Quick car-booking screen: the user fills in name, phone, use date, address, car type, message
 * and budget, plus a list of vehicle products. Rows are appended through the public setTask, which
 * other code can reach through the static activity field. Each row is drawn by an adapter whose
 * dialogs and steppers edit its ProductBean in place. On submit, onClick validates the form and
 * builds a saveFastCar request whose vehicleProductList is a JSON array assembled by hand from
 * those beans. It sends the request through Rx and finishes the screen after a confirmed success.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.abslistview.CommonAdapter;
import com.eldatia.marrylove.adapter.abslistview.ViewHolder;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ProductSubDetailBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.entity.VehicleColorBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.RegexUtil;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.widget.CartListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：快速约车页面
 */
public class MakeCarActivity extends BaseActivity {
    /**
     * Static handle to the live instance, set in init. onDestroy clears it only while it still
     * points at this object, so an older instance being destroyed does not wipe a newer one.
     */
    public static MakeCarActivity activity;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_use_date)
    TextView tvUseDate;
    @Bind(R.id.et_car_address)
    EditText etCarAddress;
    @Bind(R.id.et_car_type)
    EditText etCarType;
    @Bind(R.id.et_message)
    EditText etMessage;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_kefu)
    TextView tvKefu;
    @Bind(R.id.et_name)
    EditText etName;

    /**
     * Taken when the activity is constructed and used only as the date picker's initial year,
     * month and day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set together with tvUseDate's label in onDateSet as year-month-day with month and day padded
     * to two digits. Submit appends " 00:00:00" to it to form carTime.
     */
    private String carDate;
    private String carType;
    private ImageView kefu;

    private ProductSubDetailBean mResultData;
    private CommonAdapter<ProductBean> productAdapter;
    /**
     * Rows shown in the list and serialised on submit. setTask appends to it and the row delete
     * dialog removes from it.
     */
    private List<ProductBean> productBeans = new ArrayList<>();
    private LinearLayout mAddCarLayout;
    private CartListView mListView;
    private EditText mNum;
    private int num = 1;
    /**
     * Sent as num for every parentType "2" row in saveFastCar, in place of that row's own count.
     */
    private String seletNum = "1";
    /**
     * Sent as headCarColour for parentType "1" rows whose head colour is null, and for rows of any
     * other parent type.
     */
    private String vehicleColortouId = "0";
    /**
     * Sent as followCarColour for parentType "1" rows that do have a head colour, and for rows of
     * any other parent type.
     */
    private String vehicelColorgenId = "0";
    /**
     * Sent as useType for every row whose parentType is not "1".
     */
    private String userType = "0";
    private String touId = "0";
    private String genId = "0";

    private String vehicleColortouId1 = "0";
    private String vehicelColorgenId1 = "0";
    private String userType1 = "0";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_make_car;
    }

    // 初始化
    @Override
    protected void init(Bundle savedInstanceState) {

        // mContext and the static activity are set first, because the adapters and dialogs created
        // later build on mContext.
        mContext = this;
        activity = this;
        // Prefills the name saved under "fast_truename", which onNext writes after a successful
        // submit.
        etName.setText(SharedPreferencesUtils.getString("fast_truename"));

        // 设置返回点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeCarActivity.this.onBackPressed();
            }
        });
        etName.requestFocus();

        kefu = (ImageView) findViewById(R.id.iv_kefu);

        // The icon variant of the help button is hidden and the text variant is shown in its
        // place; tvKefu's click opens the call dialog in onClick.
        kefu.setVisibility(View.GONE);
        tvKefu.setVisibility(View.VISIBLE);
        tvKefu.setText("电话咨询");

        // This is the same view ButterKnife wires to onClick as tv_addCar. Here it is only looked
        // up, not used further.
        mAddCarLayout = (LinearLayout) findViewById(R.id.tv_addCar);

        mListView = (CartListView) findViewById(R.id.list_view);
        // The et_money field; its text is sent unchanged as budget.
        mNum = (EditText) findViewById(R.id.et_money);


    }

    /**
     * Copies colour names, colour ids, count (turned into a string) and use type from resultData
     * onto productBean and appends it to productBeans. It then builds a fresh adapter over the
     * whole list and sets it on mListView, so each call replaces the previous adapter.
     */
    public void setTask(final ProductBean productBean, final ProductSubDetailBean resultData) {

        productBean.setHeadCarColourName(resultData.getHeadColorName());
        productBean.setFollowCarColourName(resultData.getFollowColorName());
        productBean.setNum("" + resultData.getNum());
        productBean.setUseType(resultData.getUseType());
        productBean.setFollowCarColour(resultData.getFollowCarColor());
        productBean.setHeadCarColour(resultData.getHeadCarColour());
        productBeans.add(productBean);

        productAdapter = new CommonAdapter<ProductBean>(mContext,
                R.layout.usercar_list, productBeans) {
            @Override
            public void convert(final ViewHolder holder, final ProductBean t) {


                // Row layout depends on parentType. "1" shows a single car with a head/follow
                // style, one colour and a count stepper. "2" shows separate head and follow colour
                // pickers and a fixed count label. Any other value shows only the name and stepper
                // count.
                if (t.getProductParentType().equals("1")) {
                    holder.setVisible(R.id.color_layout, true);
                    holder.setVisible(R.id.useCar_layout, true);
                    holder.setVisible(R.id.tou_layout, false);
                    holder.setVisible(R.id.gen_layout, false);

                    holder.setVisible(R.id.rv_1, false);
                    holder.setVisible(R.id.rv_2, true);
                    holder.setText(R.id.pop_num, String.valueOf(t.getNum()));
                    // A useType other than "1" or "2" leaves tv_style unset, so the recycled row
                    // keeps whatever text it had.
                    if (t.getUseType().equals("1")) {
                        holder.setText(R.id.tv_style, "头车");
                    } else if (t.getUseType().equals("2")) {
                        holder.setText(R.id.tv_style, "跟车");
                    }
                } else if (t.getProductParentType().equals("2")) {
                    holder.setVisible(R.id.tou_layout, true);
                    holder.setVisible(R.id.gen_layout, true);
                    holder.setVisible(R.id.color_layout, false);
                    holder.setVisible(R.id.useCar_layout, false);

                    holder.setVisible(R.id.rv_1, true);
                    holder.setVisible(R.id.rv_2, false);
                    // The count is shown with an "x" prefix, for example num "2" gives "x2".
                    holder.setText(R.id.tv_num, String.valueOf("x" + t.getNum()));
                } else {
                    holder.setVisible(R.id.color_layout, false);
                    holder.setVisible(R.id.useCar_layout, false);
                    holder.setVisible(R.id.tou_layout, false);
                    holder.setVisible(R.id.gen_layout, false);
                    holder.setText(R.id.pop_num, String.valueOf(t.getNum()));
                }


                // Copy of the row's colour list, captured by the three colour pickers below.
                List<VehicleColorBean> vehicleColor = new ArrayList<>();
                vehicleColor.addAll(t.getVehicleColourList());

                //头车、跟车颜色名字
                if (t.getProductParentType().equals("1")) {
                    if (t.getUseType().equals("1")) {
                        holder.setText(R.id.tv_color, t.getHeadCarColourName());
                    } else if (t.getUseType().equals("2")) {
                        holder.setText(R.id.tv_color, t.getFollowCarColourName());
                    }
                } else if (t.getProductParentType().equals("2")) {
                    holder.setText(R.id.tv_tou, t.getHeadCarColourName());
                    holder.setText(R.id.tv_gen, t.getFollowCarColourName());
                }


                // Head colour picker: only colours with colourType 1 become items. touColors is
                // filled in the same order, so the index picked maps straight back to its colour.
                // For colours [A type 1, B type 2, C type 1] the items are A and C, and picking
                // index 1 stores C's colour id.
                holder.getView(R.id.rl_touo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vehicleColor.size() > 0) {

                            List<String> arryList = new ArrayList<String>();
                            // 与选项一一对应的头车颜色
                            final List<VehicleColorBean> touColors = new ArrayList<VehicleColorBean>();
                            for (int i = 0; i < vehicleColor.size(); i++) {
                                if (vehicleColor.get(i).getColourType() == 1) {
                                    arryList.add(vehicleColor.get(i).getVehicleColourName());
                                    touColors.add(vehicleColor.get(i));
                                }
                            }
                            final String[] items = arryList.toArray(new String[arryList.size()]);
                            final Dialog dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                                    .setItems(items, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            holder.setText(R.id.tv_tou, items[which]);
                                            // Only the id is stored, not the name, so a later
                                            // style switch copies whatever head name the row
                                            // already held.
                                            t.setHeadCarColour(touColors.get(which).getVehicleColour());

                                        }
                                    })
                                    .create();
                            dialog.show();
                        }
                    }
                });
                // Same as the head picker but keeps colourType 2 and writes the follow colour.
                // When colours exist but none has type 2, a dialog with no items still opens.
                holder.getView(R.id.rl_gen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vehicleColor.size() > 0) {

                            List<String> arryList = new ArrayList<String>();
                            // 与选项一一对应的跟车颜色
                            final List<VehicleColorBean> genColors = new ArrayList<VehicleColorBean>();
                            for (int i = 0; i < vehicleColor.size(); i++) {
                                if (vehicleColor.get(i).getColourType() == 2) {
                                    arryList.add(vehicleColor.get(i).getVehicleColourName());
                                    genColors.add(vehicleColor.get(i));
                                }
                            }
                            final String[] items = arryList.toArray(new String[arryList.size()]);
                            final Dialog dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                                    .setItems(items, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            holder.setText(R.id.tv_gen, items[which]);
                                            t.setFollowCarColour(genColors.get(which).getVehicleColour());

                                        }
                                    })
                                    .create();
                            dialog.show();
                        }
                    }
                });

                // Copy of the row's related vehicles. It is non-empty only when the head/follow
                // style dialog may open.
                final List<RelVehicleBean> relVehicle = new ArrayList<>();
                relVehicle.addAll(t.getRelVehicleList());

                // Single-colour picker for parentType "1" rows. It lists every colour unfiltered,
                // so which indexes vehicleColor directly.
                holder.getView(R.id.rl_color).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vehicleColor.size() > 0) {
                            final String[] items = new String[vehicleColor.size()];
                            for (int i = 0; i < vehicleColor.size(); i++) {
                                items[i] = vehicleColor.get(i).getVehicleColourName();
                            }
                            final Dialog dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                                    .setItems(items, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            holder.setText(R.id.tv_color, items[which]);

                                            // The colour goes with the row's use: head for "1",
                                            // follow for "2".
                                            if (t.getUseType().equals("1")) {
                                                t.setHeadCarColour(vehicleColor.get(which).
                                                        getVehicleColour());
                                                t.setHeadCarColourName(items[which]);
                                            } else {
                                                t.setFollowCarColour(vehicleColor.get(which).
                                                        getVehicleColour());
                                                t.setFollowCarColourName(items[which]);
                                            }
                                        }
                                    })
                                    .create();
                            dialog.show();
                        }

                    }
                });


                holder.getView(R.id.rl_style).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The head/follow choice only opens when the product has related vehicles.
                        // Option 0 sets useType "1", option 1 sets "2". The row's colour moves
                        // with it, so that a head row holds only a head colour and a follow row
                        // only a follow colour, as saveFastCar reads them.
                        if (relVehicle.size() > 0) {
                            final String[] items = new String[]{"头车", "跟车"};
                            final Dialog dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                                    .setItems(items, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == 0) {
                                                holder.setText(R.id.tv_style, "头车");
                                                if (t.getUseType().equals("2")) {
                                                    t.setHeadCarColour(t.getFollowCarColour());
                                                    t.setHeadCarColourName(t.getFollowCarColourName());
                                                }
                                                t.setUseType("1");

                                            } else {
                                                holder.setText(R.id.tv_style, "跟车");
                                                if (t.getUseType().equals("1")) {
                                                    t.setFollowCarColour(t.getHeadCarColour());
                                                    t.setFollowCarColourName(t.getHeadCarColourName());
                                                    // A null head colour sends this row down the null
                                                    // branch in saveFastCar, which pairs the default
                                                    // head id with the row's follow colour.
                                                    t.setHeadCarColour(null);
                                                }
                                                t.setUseType("2");
                                            }
                                        }
                                    })
                                    .create();
                            dialog.show();
                        }
                    }
                });

                holder.setText(R.id.vehicle_name, t.getProductName());


                // The count lives on the bean as a string and is parsed on every tap. It never
                // drops below 1: at 1 a toast is shown instead, and for example 3 becomes 2.
                holder.getView(R.id.pop_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(t.getNum());
                        if (num == 1) {
                            ToastUtil.show("不能再少了");
                        } else {
                            num--;
                            t.setNum("" + num);
                            holder.setText(R.id.pop_num, "" + num);
                        }
                    }
                });

                // No upper limit; each tap parses, adds one and writes the string back, for
                // example "4" becomes "5".
                holder.getView(R.id.pop_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(t.getNum());
                        num++;
                        t.setNum("" + num);
                        holder.setText(R.id.pop_num, "" + num);
                    }
                });

                // Asks for confirmation first. The positive button removes the bean at the
                // holder's position from productBeans and refreshes the adapter, so the row also
                // disappears from the next submit.
                holder.getView(R.id.id_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("确定要删除吗")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        productBeans.remove(productBeans.get(holder.getPosition()));
                                        productAdapter.notifyDataSetChanged();
                                    }
                                })
                                .create().show();


                    }
                });
            }
        };
        mListView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();

    }


    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "快速约车";
    }

    /**
     * Single handler for the four ids bound in MakeCarActivity$$ViewBinder; the switch on the view
     * id picks the action.
     */
    @OnClick({R.id.tv_use_date, R.id.tv_addCar, R.id.tv_submit, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            //快速约车提交
            case R.id.tv_submit:
                // Checks run in order (name non-empty, phone through RegexUtil.isMobile, date
                // label non-empty). The first failure shows a toast and returns before the button
                // is disabled.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("姓名不能为空");
                    return;
                }
                if (!RegexUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(tvUseDate.getText().toString())) {
                    ToastUtil.show("日期不能为空");
                    return;
                }

                // Further taps do nothing while the request is in flight. Only onError turns the
                // button back on; the success path finishes the activity instead.
                tvSubmit.setClickable(false);
                UserService service1 = ServiceFactory.createNewService(UserService.class);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("command", "saveFastCar");
                // A new random id for each submit.
                jsonObject.put("serId", UUID.randomUUID().toString());
                jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                jsonObject.put("fastType", "婚车");
                // Date-only value with midnight appended, for example carDate year-03-05 gives
                // year-03-05 00:00:00.
                jsonObject.put("carTime", carDate + " 00:00:00");
                jsonObject.put("carAddr", etCarAddress.getText().toString());
                jsonObject.put("contactInfo", etPhone.getText().toString());
                jsonObject.put("userName", etName.getText().toString());
                jsonObject.put("budget", mNum.getText().toString());
                jsonObject.put("otherInstruction", etMessage.getText().toString());

                // The product list is built as JSON text by hand. A comma follows every object
                // except the last, so two rows give "[{...},{...}]" and an empty list gives "[]".
                // The whole string is then put into jsonObject as one string value.
                StringBuffer sb = new StringBuffer();
                sb.append("[");

                for (int i = 0; i < productBeans.size(); i++) {

                    ProductBean item = productBeans.get(i);
                    // For parentType "1", the row's own num and useType are sent. With no head
                    // colour (a follow row after a style switch), the default head id is paired
                    // with the row's follow colour; otherwise the row's head colour is paired with
                    // the default follow id. For example head null and follow id 7 send
                    // headCarColour "0" and followCarColour "7".
                    if (item.getProductParentType().equals("1")) {
                        if (item.getHeadCarColour() == null) {
                            if (i == productBeans.size() - 1) {
                                sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + item.getNum() + "\",\"useType\":\"" + item.getUseType() + "\",\"headCarColour\":\"" + vehicleColortouId + "\",\"followCarColour\":\"" + item.getFollowCarColour() + "\"}");
                            } else {
                                sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + item.getNum() + "\",\"useType\":\"" + item.getUseType() + "\",\"headCarColour\":\"" + vehicleColortouId + "\",\"followCarColour\":\"" + item.getFollowCarColour() + "\"},");
                            }
                        } else {
                            if (i == productBeans.size() - 1) {
                                sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + item.getNum() + "\",\"useType\":\"" + item.getUseType() + "\",\"headCarColour\":\"" + item.getHeadCarColour() + "\",\"followCarColour\":\"" + vehicelColorgenId + "\"}");
                            } else {
                                sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + item.getNum() + "\",\"useType\":\"" + item.getUseType() + "\",\"headCarColour\":\"" + item.getHeadCarColour() + "\",\"followCarColour\":\"" + vehicelColorgenId + "\"},");
                            }
                        }
                    } else if (item.getProductParentType().equals("2")) {
                        // parentType "2" rows send both of their own colour ids but the shared
                        // seletNum and userType instead of their own count and use type.
                        if (i == productBeans.size() - 1) {
                            sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + seletNum + "\",\"useType\":\"" + userType + "\",\"headCarColour\":\"" + item.getHeadCarColour() + "\",\"followCarColour\":\"" + item.getFollowCarColour() + "\"}");
                        } else {
                            sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + seletNum + "\",\"useType\":\"" + userType + "\",\"headCarColour\":\"" + item.getHeadCarColour() + "\",\"followCarColour\":\"" + item.getFollowCarColour() + "\"},");
                        }
                    } else {
                        // Rows of any other parent type keep their own count but send the shared
                        // use type and both default colour ids.
                        if (i == productBeans.size() - 1) {
                            sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + item.getNum() + "\",\"useType\":\"" + userType + "\",\"headCarColour\":\"" + vehicleColortouId + "\",\"followCarColour\":\"" + vehicelColorgenId + "\"}");
                        } else {
                            sb.append("{\"vehicleProductId\":\"" + item.getVehicleProductId() + "\",\"num\":\"" + item.getNum() + "\",\"useType\":\"" + userType + "\",\"headCarColour\":\"" + vehicleColortouId + "\",\"followCarColour\":\"" + vehicelColorgenId + "\"},");
                        }
                    }
                }
                sb.append("]");
                String vehicleProductList = sb.toString();
                jsonObject.put("vehicleProductList", vehicleProductList);

                Log.i("jsonObject:", String.valueOf(jsonObject));
                // The request runs on the io scheduler and its callbacks come back on the main
                // thread, since they touch views and show dialogs.
                service1.saveFastCar(OkHttpUtils.getBody(jsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Failure shows the throwable's message and re-enables submit so the
                            // user can retry.
                            @Override
                            public void onError(Throwable e) {
                                tvSubmit.setClickable(true);
                                ToastUtil.show(e.getMessage());
                            }

                            // Any emitted item counts as success; baseHttpBean is not inspected.
                            // The name is saved for the next visit's prefill, and confirming the
                            // dialog finishes the activity.
                            @Override
                            public void onNext(BaseHttpBean baseHttpBean) {
                                //保存姓名
                                SharedPreferencesUtils.put("fast_truename", etName.getText().toString());

                                new AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("您的用车需求已提交，客服将在30分钟内与您联系")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        })
                                        .create().show();
                            }
                        });
                break;
            //获取日期
            case R.id.tv_use_date:
                // The picker starts at the date captured in calendar. monthOfYear is zero-based,
                // hence the +1. Month and day are padded, so monthOfYear 2 and dayOfMonth 5 give
                // carDate "year-03-05" and the label "year年03月05日".
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        carDate = year + "-" + (monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" +
                                (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tvUseDate.setText(year + "年" + (monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "月" +
                                (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "日");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Earlier days are blocked. The minimum sits 60,000 ms before now, so the current
                // moment stays above it.
                dialog.getDatePicker().setMinDate(new Date().getTime() - 1000 * 60);
                dialog.show();
                break;
            case R.id.tv_addCar:
                // Opens SearchActivity with the extras productType "0" and addCar "1".
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("productType", "0").putExtra("addCar", "1"));
                break;
            case R.id.tv_kefu:
                // The dialog shows the same fixed number that the positive button dials.
                AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                alert.setTitle("提示").setMessage("将要拨打电话: " + "4000000000");
                alert.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("tel:" + "4000000000");
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        intent.setData(uri);
                        // The call is only started when CALL_PHONE is already granted; otherwise
                        // the permission is asked for.
                        if (ActivityCompat.checkSelfPermission(MakeCarActivity.this.mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            // Request code 1; this branch only asks for the permission and does
                            // not start the call.
                            ActivityCompat.requestPermissions(MakeCarActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });
                alert.create();
                alert.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and click handlers through the generated binder after the base
        // class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only if it still refers to this instance, before the base
        // class tears down.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
