/*
 * Shows the signed-in user's cart of vehicle products fetched from the server. The user can select
 * rows, see the running total, change counts in edit mode, delete selected rows, or go on to the
 * order form. init builds the list adapter over productBeens and calls initData, which creates the
 * service and loads the first page. Item clicks, count buttons and select-all all mutate the
 * shared list and flags, then call sumSelected to recompute the totals. Count changes call
 * updateProductNum, and deletion calls deleteProduct, which reloads through initData; both use the
 * service object that initData creates, so initData must run first.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.entity.ShoppingCarBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_shop_car)
    RecyclerView rvShopCar;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_write_information)
    TextView tvWriteInformation;
    @Bind(R.id.rl_write_information)
    RelativeLayout rlWriteInformation;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.rl_edit)
    RelativeLayout rlEdit;
    /**
     * Draws productBeens; after every in-place change to that list the code calls a notify method
     * on this adapter so the rows are redrawn.
     */
    private CommonAdapter<ShoppingCarBean> commonAdapter;
    /**
     * Backing list for the adapter; initData clears and refills this same instance instead of
     * assigning a new list, since the adapter was constructed with it.
     */
    private List<ShoppingCarBean> productBeens = new ArrayList<>();
    /**
     * True while the label reads "编辑" and the next tap enters edit mode; false while rows show
     * their count controls and the delete bar.
     */
    private boolean isEditIng;
    /**
     * Mirrors the select-all icon; set by the select-all tap and by item clicks when the selected
     * count equals the list size.
     */
    private boolean isAllSelect;
    /**
     * Sum over selected rows of the truncated carStandardPrice times num; for example "1999.9" x2
     * plus "500" x1 gives 1999*2+500 = 4498.
     */
    private int totalPrice;
    /**
     * Same sum built from bCarStandardPrice; it is never shown on screen and is only passed to the
     * next activity as bPrice.
     */
    private int bTotalPrice;
    /**
     * Comma-joined ids of the selected rows, rebuilt on each delete or write-information tap.
     */
    private String selectedVehicleId;

    private ImageButton ivView;

    private LinearLayout ll_Empty_shopping_cart;
    private TextView tv_go_shopping;
    private UserService newService;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "购物车";
    }

    /**
     * Wiring comes before initData so the adapter is already attached when the load's onNext
     * notifies it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;

        // The service button is hidden here, even though the binder still attaches its click
        // handler.
        ivView = (ImageButton) findViewById(R.id.kefu);
        ivView.setVisibility(View.GONE);

        ll_Empty_shopping_cart = (LinearLayout) findViewById(R.id.ll_Empty_shopping_cart);
        tv_go_shopping = (TextView) findViewById(R.id.tv_go_shopping);

        // The whole empty-cart panel acts as the go-shopping link and opens NewMainActivity.
        ll_Empty_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, NewMainActivity.class));
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvEdit.setVisibility(View.VISIBLE);
        swipeLayout.setOnRefreshListener(this);
        // Row binder: it shows the selection icon, switches between the price view and the count
        // controls, and picks the text and icon by product type.
        commonAdapter = new CommonAdapter<ShoppingCarBean>(mContext, productBeens,
                R.layout.item_shopping_car) {
            @Override
            public void convert(final ViewHolder holder, final ShoppingCarBean productBean) {
                holder.setText(R.id.tv_car_name, productBean.getProductName());

                holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(
                        productBean.getVehiclePhotoPath()));

                if (productBean.isSelected()) {
                    holder.setImageResource(R.id.iv_select, R.drawable.yixuan);
                } else {
                    holder.setImageResource(R.id.iv_select, R.drawable.weixuan);
                }

                // In edit mode the price block is hidden and the count controls are shown instead.
                if (productBean.isEdit()) {//编辑状态
                    holder.setVisible(R.id.ll_num, true);
                    holder.setVisible(R.id.rl_car_price, false);
                } else {
                    holder.setVisible(R.id.ll_num, false);
                    holder.setVisible(R.id.rl_car_price, true);
                }

                // Parent type "3" shows the product name and count; "2" is a bundle with two
                // vehicles; any other value is a single head or follow car chosen by useType.
                if ("3".equals(productBean.getProductParentType())) {//商务车
                    holder.setImageResource(R.id.iv_car_type, R.drawable.shangwuche1);
                    holder.setText(R.id.tv_car_color, productBean.getProductName());
                    holder.setText(R.id.tv_car_num, "x" + productBean.getNum());
                    holder.setVisibleOrInVisible(R.id.rl_gen_layout, false);
                } else if ("2".equals(productBean.getProductParentType())) {//套餐

                    // Bundles always show the price and hide the count controls, even in edit
                    // mode, so their counts cannot be changed from this screen.
                    holder.setVisible(R.id.ll_num, false);
                    holder.setVisible(R.id.rl_car_price, true);

                    holder.setImageResource(R.id.iv_car_type, R.drawable.tao);
                    // Reads entries 0 and 1 of relVehicleList, so every bundle must carry at least
                    // two related vehicles; the first uses the head-car colour and the second the
                    // follow-car colour.
                    holder.setText(R.id.tv_car_color, (productBean.getRelVehicleList().get(0).getVehicleModelName()) + " "
                            + productBean.getHeadCarColourName());
                    holder.setText(R.id.tv_car_color2, (productBean.getRelVehicleList().get(1).getVehicleModelName()) + " "
                            + productBean.getFollowCarColourName());
                    holder.setVisibleOrInVisible(R.id.rl_gen_layout, true);
                    holder.setText(R.id.tv_car_num, "x" + productBean.getRelVehicleList().get(0).getVehicleNum());
                    holder.setText(R.id.tv_car_num2, "x" + productBean.getRelVehicleList().get(1).getVehicleNum());
                } else {
                    holder.setVisibleOrInVisible(R.id.rl_gen_layout, false);
                    // useType "1" means a head car, shown with the head-car colour and icon; any
                    // other value gets the follow-car colour and icon.
                    if ("1".equals(productBean.getUseType())) {//头车
                        holder.setText(R.id.tv_car_color, productBean.getProductName() + " "
                                + productBean.getHeadCarColourName());
                        holder.setImageResource(R.id.iv_car_type, R.drawable.tou);
                    } else {
                        holder.setText(R.id.tv_car_color, productBean.getProductName() + " "
                                + productBean.getFollowCarColourName());
                        holder.setImageResource(R.id.iv_car_type, R.drawable.gen);
                    }
                    holder.setText(R.id.tv_car_num, "x" + productBean.getNum());
                }

                // The price string is parsed as a float and cut to an int, so "1999.9" shows as
                // ¥1999; a value that is not numeric throws NumberFormatException.
                holder.setText(R.id.tv_car_price, "¥" + (int)Float.parseFloat(productBean.getCarStandardPrice()));

                holder.setText(R.id.pop_num, productBean.getNum());

                // The row is found by the holder's current position at tap time rather than at
                // bind time, so the button changes the row it is shown on now.
                holder.setOnClickListener(R.id.pop_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int num = Integer.parseInt(productBeens.get(
                                commonAdapter.getPosition(holder)).getNum());
                        // Counts stop at 1: a count of 3 becomes "2" and is sent to the server,
                        // while a count of 1 only shows a toast.
                        if (num > 1) {
                            productBeens.get(commonAdapter.getPosition(holder)).setNum((num - 1) +
                                    "");
                            commonAdapter.notifyItemChanged(commonAdapter.getPosition(holder));
                            // The local count changes before the request is made and is kept even
                            // if the server call fails; a failure only shows a toast.
                            updateProductNum(productBean.getSelectedVehicleId(), productBeens.get(
                                    commonAdapter.getPosition(holder)).getNum());
                            sumSelected();
                        } else {
                            ToastUtil.show("不能再少了");
                        }

                    }
                });

                // No upper bound: a count of 5 becomes "6", is redrawn, sent to the server and
                // added into the totals.
                holder.setOnClickListener(R.id.pop_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int num = Integer.parseInt(productBeens.get(
                                commonAdapter.getPosition(holder)).getNum());
                        productBeens.get(commonAdapter.getPosition(holder)).setNum((num + 1) +
                                "");
                        commonAdapter.notifyItemChanged(commonAdapter.getPosition(holder));
                        updateProductNum(productBean.getSelectedVehicleId(), productBeens.get(
                                commonAdapter.getPosition(holder)).getNum());
                        sumSelected();
                    }
                });

            }
        };

        // A tap toggles the row's selection, then compares the selected count with the list size;
        // with 3 rows, 3 selected turns the select-all icon on and 2 selected turns it off.
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                if (productBeens.get(position).isSelected()) {
                    productBeens.get(position).setSelected(false);
                } else {
                    productBeens.get(position).setSelected(true);
                }
                commonAdapter.notifyItemChanged(position);
                int selectNum = sumSelected();
                if (selectNum == productBeens.size()) {
                    ivSelect.setImageResource(R.drawable.yixuan);
                    isAllSelect = true;
                } else {
                    ivSelect.setImageResource(R.drawable.weixuan);
                    isAllSelect = false;
                }
            }

            // Long presses return false and are left to other handlers.
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvShopCar.setLayoutManager(new LinearLayoutManager(mContext));
        rvShopCar.setAdapter(commonAdapter);
        initData();
    }

    /** Sums both totals over the selected rows, shows the total and returns how many rows are selected. */
    private int sumSelected() {
        int selectNum = 0;
        totalPrice = 0;
        bTotalPrice = 0;
        for (int i = 0; i < productBeens.size(); i++) {
            if (productBeens.get(i).isSelected()) {
                selectNum++;
                totalPrice = totalPrice + (int)Float.parseFloat(productBeens.get(i).getCarStandardPrice())*
                        Integer.parseInt(productBeens.get(i).getNum());
                bTotalPrice = bTotalPrice + (int)Float.parseFloat(productBeens.get(i).getbCarStandardPrice())
                        *Integer.parseInt(productBeens.get(i).getNum());
            }
        }
        tvTotalPrice.setText("¥ " + totalPrice);
        return selectNum;
    }

    /**
     * Rebuilds the service object, then asks for page 1 with page size 20 for the user_id held in
     * shared preferences; serId is a fresh random UUID on each request.
     */
    private void initData() {
        newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "selectedVehicleList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "20");
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));

        newService.selectedVehicleList(OkHttpUtils.getBody(jsonObject)).compose(new
                                                                                        DefaultTransformer<List<ShoppingCarBean>>
                                                                                        (mContext))
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<ShoppingCarBean>>
                        () {
                    @Override
                    public void onNext(List<ShoppingCarBean> o) {
                        // The contents are replaced in place, then the screen returns to non-edit
                        // mode with select-all off; the totals are recomputed from whatever
                        // selected flags the loaded rows carry.
                        productBeens.clear();
                        productBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                        tvEdit.setText("编辑");
                        isEditIng = true;
                        rlEdit.setVisibility(View.GONE);
                        rlWriteInformation.setVisibility(View.VISIBLE);
                        isAllSelect = false;
                        ivSelect.setImageResource(R.drawable.weixuan);
                        sumSelected();
                    }

                    // The refresh spinner always stops, but the empty-cart panel replaces the list
                    // only when no rows are held; rows from an earlier load stay visible.
                    @Override
                    public void onError(Throwable e) {
                        swipeLayout.setRefreshing(false);
                        if (productBeens.size() == 0) {
                            ll_Empty_shopping_cart.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                        }
                    }

                }, mContext));
    }

    @OnClick({R.id.ll_select, R.id.tv_delete, R.id.tv_write_information,R.id.kefu,R.id.tv_edit})
    public void onClick(View view) {
        // A single handler for every click bound by the binder, chosen by view id.
        switch (view.getId()) {
            case R.id.ll_select:
                // Clearing the selection sets both totals to zero. Selecting all rebuilds the
                // totals from every row with the same rule as item clicks.
                if (isAllSelect) {
                    for (int i = 0; i < productBeens.size(); i++) {
                        productBeens.get(i).setSelected(false);
                    }
                    isAllSelect = false;
                    ivSelect.setImageResource(R.drawable.weixuan);
                } else {
                    for (int i = 0; i < productBeens.size(); i++) {
                        productBeens.get(i).setSelected(true);
                    }
                    isAllSelect = true;
                    ivSelect.setImageResource(R.drawable.yixuan);
                }
                commonAdapter.notifyDataSetChanged();
                sumSelected();
                break;
            case R.id.tv_delete:
                // Builds "id1,id2," from the selected rows; for ids a and b the trailing comma is
                // cut, giving "a,b".
                StringBuffer selectedVehicleIds = new StringBuffer();
                for (int i = 0; i < productBeens.size(); i++) {
                    if (productBeens.get(i).isSelected()) {
                        selectedVehicleIds.append(productBeens.get(i).getSelectedVehicleId() +
                                ",");
                    }
                }

                // An empty buffer means no row is selected, so the method shows a toast and stops
                // before any request.
                if (TextUtils.isEmpty(selectedVehicleIds.toString())) {
                    ToastUtil.show("请选择需要删除的产品");
                    return;
                }

                selectedVehicleId = selectedVehicleIds.toString().substring(0, selectedVehicleIds
                        .toString().length() - 1).toString();
                deleteProduct(selectedVehicleId);
                // The list is emptied at once, without waiting for the server. It is refilled when
                // deleteProduct reloads after the server replies.
                productBeens.clear();
                commonAdapter.notifyDataSetChanged();
                sumSelected();
                break;
            case R.id.tv_write_information:
                // Does nothing when AppUtils.isNotFastClick returns false, which keeps repeated
                // taps from opening the form twice.
                if (AppUtils.isNotFastClick()) {
                    StringBuffer selectedVehicleIds2 = new StringBuffer();
                    for (int i = 0; i < productBeens.size(); i++) {
                        if (productBeens.get(i).isSelected()) {
                            selectedVehicleIds2.append(productBeens.get(i).getSelectedVehicleId()
                                    + ",");
                        }
                    }

                    if (TextUtils.isEmpty(selectedVehicleIds2.toString())) {
                        ToastUtil.show("请选择需要的产品");
                        return;
                    }

                    // Same join as for delete: the trailing comma is removed from the selected
                    // ids.
                    selectedVehicleId = selectedVehicleIds2.toString().substring(0,
                            selectedVehicleIds2.toString().length() - 1).toString();
                    // price and bPrice are passed as decimal strings of the totals from the last
                    // change of the selection or the counts.
                    startActivity(new Intent(mContext,
                            WriteInformationActivity2.class).putExtra("selectedVehicleId",
                            selectedVehicleId).putExtra("price", totalPrice + "").putExtra("bPrice",
                                                                                           bTotalPrice
                                                                                                   +"" ));
                }

                break;
            case R.id.kefu:
                // Asks the user to confirm before dialing the fixed service number.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("提示").setMessage("将要拨打电话: " + "4000000000");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri.parse("tel:4000000000");
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        intent.setData(uri);
                        // Without the CALL_PHONE grant the permission is asked for instead,
                        // because starting ACTION_CALL without it would throw a SecurityException.
                        if (ActivityCompat.checkSelfPermission(ShoppingCarActivity.this,
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            // Request code 1 identifies this permission request in the result
                            // callback; the call is not placed in this branch.
                            ActivityCompat.requestPermissions(ShoppingCarActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create();
                builder.show();
                break;
            case R.id.tv_edit:
                // Entering edit mode sets every row's edit flag, swaps the bottom bar to the
                // select-all/delete panel and relabels the button "完成"; the else branch reverses
                // each step.
                if(isEditIng){//编辑
                    for (int i = 0; i < productBeens.size(); i++) {
                        productBeens.get(i).setEdit(true);
                    }
                    commonAdapter.notifyDataSetChanged();
                    tvEdit.setText("完成");
                    isEditIng = false;
                    rlEdit.setVisibility(View.VISIBLE);
                    rlWriteInformation.setVisibility(View.GONE);
                    commonAdapter.notifyDataSetChanged();
                }else {
                    //完成
                    for (int i = 0; i < productBeens.size(); i++) {
                        productBeens.get(i).setEdit(false);
                    }
                    commonAdapter.notifyDataSetChanged();
                    tvEdit.setText("编辑");
                    isEditIng = true;
                    rlEdit.setVisibility(View.GONE);
                    rlWriteInformation.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Sends the new count for one row; a successful response is ignored, and an error only shows
     * its message as a toast.
     */
    private void updateProductNum(String selectedVehicleId, String num) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "updateSelectVehicleNum");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("selectedVehicleId", selectedVehicleId);
        jsonObject.put("num", num);
        // Runs on the io scheduler and delivers results on the main thread, so the toast in
        // onError is shown from the UI thread.
        newService.updateSelectVehicleNum(OkHttpUtils.getBody(jsonObject)).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                              Subscriber<BaseHttpBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(BaseHttpBean baseHttpBean) {


            }
        });
    }

    /**
     * Takes the comma-joined id list built in onClick. Success or failure triggers a full reload,
     * which replaces the rows cleared earlier.
     */
    private void deleteProduct(String selectedVehicleIds) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "delSelectedVehicles");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("selectedVehicleIds", selectedVehicleIds);
        // Callbacks arrive on the main thread, since both of them touch the UI through a toast or
        // through initData.
        newService.delSelectedVehicles(OkHttpUtils.getBody(jsonObject)).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                   Subscriber<BaseHttpBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
                // A reload happens even after a failure, because onClick has already cleared the
                // local list and only a reload restores it.
                initData();
            }

            @Override
            public void onNext(BaseHttpBean baseHttpBean) {
                initData();
            }
        });
    }

    /**
     * Pull to refresh reloads from page 1; onNext and onError in initData both stop the spinner.
     */
    @Override
    public void onRefresh() {
        initData();
    }

}
