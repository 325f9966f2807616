/*
 * Shows the user's collected products in a pull-to-refresh list and lets them select and delete
 * entries. init builds a two-layout adapter over the shared productBeens list, then initData
 * fetches page 1 of 20 items and refills that list. Pull-to-refresh and a successful delete both
 * rerun initData. An edit mode, toggled by tv_edit, shows the per-row selection icons and the
 * bottom bar. In that mode, item taps flip each item's selected flag and keep isAllselect and the
 * all-select icon in step with the count of selected items. Delete joins the ids of the selected
 * items with commas and removes them in one request.
 */
package com.eldatia.marrylove.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldatia.marrylove.adapter.recyclerview.MultiItemCommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.MultiItemTypeSupport;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rv_collection)
    RecyclerView rvCollection;

    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tv_edit)
    TextView tvEdit;

    /**
     * The adapter is built over the productBeens instance, so every load clears and refills that
     * same list in place and then notifies the adapter, rather than assigning a new list.
     */
    private MultiItemCommonAdapter<ProductBean> commonAdapter;
    private List<ProductBean> productBeens = new ArrayList<>();
    /**
     * Edit mode flag. convert reads it to show or hide iv_select on each row, and the item click
     * handler reads it to choose between toggling selection and opening details.
     */
    private boolean isEdit;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.rl_edit)
    RelativeLayout rlEdit;
    /**
     * Empty-state layout, looked up by hand in init rather than bound; it is shown in place of the
     * list when a load returns no items or fails.
     */
    RelativeLayout nonthing;
    /**
     * True when every item is selected; it decides which way a tap on ll_select flips all the
     * flags.
     */
    private boolean isAllselect;
    private int selectNum;
    /**
     * Reused buffer for the comma-joined collection ids; it is cleared at the start of each
     * confirmed delete.
     */
    private StringBuffer sb = new StringBuffer();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set first, because the adapter and both network calls use mContext.
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvEdit.setText("编辑");
        tvEdit.setVisibility(View.VISIBLE);
        nonthing = (RelativeLayout) findViewById(R.id.nothing);
        commonAdapter = new MultiItemCommonAdapter<ProductBean>(mContext, productBeens, new MultiItemTypeSupport<ProductBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return itemType == 0 ? R.layout.item_car_type_select : R.layout.item_car_package_select;
            }

            @Override
            public int getItemViewType(int position, ProductBean productBean) {
                // Parent type "2" maps to view type 1 (package layout); any other value maps to
                // view type 0 (single-car layout), matching getLayoutId above.
                return productBean.getProductParentType().equals("2") ? 1 : 0;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, ProductBean productBean) {
                // convert reruns on every bind, so flipping isEdit and then calling
                // notifyDataSetChanged shows or hides the selection icon on all rows.
                if (isEdit) {
                    holder.setVisible(R.id.iv_select, true);
                } else {
                    holder.setVisible(R.id.iv_select, false);
                }
                if (!"2".equals(productBean.getProductParentType())) {
                    holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(productBean.getVehiclePhotoPath()));
                    holder.setText(R.id.tv_car_name, productBean.getProductName());
                    // The price is parsed as a float and cast to int, which truncates the
                    // fraction: "12999.9" is shown as ￥12999.
                    holder.setText(R.id.tv_car_price, "￥" + (int) Float.parseFloat(productBean.getCarStandardPrice()));
                    holder.setVisible(R.id.ll_collect, false);
                    if (productBean.isSelected()) {
                        holder.setImageResource(R.id.iv_select, R.drawable.yixuan);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.drawable.weixuan);
                    }
                } else {
                    if (productBean.isSelected()) {
                        holder.setImageResource(R.id.iv_select, R.drawable.yixuan);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.drawable.weixuan);
                    }
                    holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(productBean.getVehiclePhotoPath()));
                    holder.setText(R.id.tv_car_name, productBean.getProductName());
                    holder.setText(R.id.tv_car_price, "￥" + (int) Float.parseFloat(productBean.getCarStandardPrice()));
                    holder.setVisible(R.id.ll_collect, false);

                    // For package items, each related vehicle fills one of two slots: vehicle type
                    // "1" goes to tv_car_tou and any other type to tv_car_gen. When several
                    // vehicles land on the same slot, the last one in the list wins.
                    List<RelVehicleBean> relVehicleBeens = productBean.getRelVehicleList();
                    for (RelVehicleBean relVehicleBean : relVehicleBeens) {
                        if ("1".equals(relVehicleBean.getVehicleType())) {
                            holder.setText(R.id.tv_car_tou, relVehicleBean.getVehicleModelName());
                        } else {
                            holder.setText(R.id.tv_car_gen, relVehicleBean.getVehicleModelName());
                        }
                    }
                }
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                if (isEdit) {
                    // The count is rebuilt from scratch after each flip. For example, with 3 items
                    // and 2 selected, tapping the unselected one makes selectNum 3. That equals
                    // size, so the all-select icon turns on; tapping a selected item instead drops
                    // the count to 2 and turns it off.
                    selectNum = 0;
                    if (productBeens.get(position).isSelected()) {
                        productBeens.get(position).setSelected(false);
                    } else {
                        productBeens.get(position).setSelected(true);
                    }
                    for (int i1 = 0; i1 < productBeens.size(); i1++) {
                        if (productBeens.get(i1).isSelected()) {
                            selectNum++;
                        }
                    }
                    if (selectNum == productBeens.size()) {
                        ivSelect.setImageResource(R.drawable.yixuan);
                        isAllselect = true;
                    } else {
                        ivSelect.setImageResource(R.drawable.weixuan);
                        isAllselect = false;
                    }
                    // Only the tapped row is rebound to update its icon; the all-select icon is
                    // set directly above.
                    commonAdapter.notifyItemChanged(position);
                } else {
                    // Outside edit mode a tap opens the detail screen, passing the bean as a
                    // Serializable extra under "ProductBean". The cast throws at runtime if
                    // ProductBean is not Serializable.
                    startActivity(new Intent(mContext, CarDetailsActivity.class).putExtra("ProductBean", (Serializable) productBeens.get(position)));
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvCollection.setLayoutManager(new LinearLayoutManager(mContext));
        rvCollection.setAdapter(commonAdapter);
        swipeLayout.setOnRefreshListener(this);
        //请求数据
        initData();
    }

    /**
     * Created in initData and reused by deleteProduct, so deleteProduct depends on initData having
     * run first; init ensures this order.
     */
    private UserService newService;

    /**
     * Builds a command request for page 1 with size 20 for the stored user id, with a fresh random
     * serId on each call. Every response replaces the whole list, so only that first page is ever
     * shown.
     */
    private void initData() {
        newService = ServiceFactory.createNewService(UserService.class);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userCollectionList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "20");
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        newService.userCollectionList(OkHttpUtils.getBody(jsonObject)).compose(new DefaultTransformer<List<ProductBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<ProductBean>>(new SubscriberOnNextListener<List<ProductBean>>() {
                    @Override
                    public void onNext(List<ProductBean> o) {

                        // The full contents are replaced, so any selection flags the user set
                        // before a refresh are gone after it.
                        productBeens.clear();
                        productBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                        // Stops the refresh spinner on both success and failure, whether the load
                        // came from init or from a pull.
                        swipeLayout.setRefreshing(false);
                        // Switches between the empty-state view and the list, so an empty result
                        // shows the placeholder instead of a blank list.
                        if (productBeens.size() == 0) {
                            nonthing.setVisibility(View.VISIBLE);
                            rvCollection.setVisibility(View.GONE);
                        } else {
                            nonthing.setVisibility(View.GONE);
                            rvCollection.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is emptied as well, so no stale items stay visible,
                        // and the empty-state view is shown.
                        productBeens.clear();
                        commonAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                        if (productBeens.size() == 0) {
                            nonthing.setVisibility(View.VISIBLE);
                            rvCollection.setVisibility(View.GONE);
                        }
                    }
                }, mContext));
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "收藏";
    }


    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Sends the comma-joined collection ids in one delCollections request, subscribing on the io
     * scheduler and delivering on the main thread. On success it shows the server message and
     * reloads; on error it toasts the exception message and leaves the list unchanged.
     */
    private void deleteProduct(String userCollections) {

        JSONObject obj = new JSONObject();
        obj.put("command", "delCollections");
        obj.put("serId", UUID.randomUUID().toString());
        obj.put("userCollections", userCollections);

        newService.delCollections(OkHttpUtils.getBody(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpBean>() {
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
                        // Resets the all-select state and icon before the reload, since the
                        // deleted items drop out of the refilled list; edit mode itself stays on.
                        isAllselect = false;
                        ivSelect.setImageResource(R.drawable.weixuan);
                        initData();
                    }
                });

    }

    @OnClick({R.id.tv_edit, R.id.ll_select, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Toggles edit mode and its label and bottom bar; notifyDataSetChanged makes
                // convert rerun on every row. Leaving edit mode does not clear any selection
                // flags.
                if (isEdit) {
                    tvEdit.setText("编辑");
                    isEdit = false;
                    rlEdit.setVisibility(View.GONE);
                    commonAdapter.notifyDataSetChanged();
                } else {
                    tvEdit.setText("完成");
                    isEdit = true;
                    rlEdit.setVisibility(View.VISIBLE);
                    commonAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_select:
                // Flips every item to the opposite of the current all-select state, then rebinds
                // all rows and updates the icon to match.
                if (isAllselect) {
                    for (int i = 0; i < productBeens.size(); i++) {
                        productBeens.get(i).setSelected(false);
                    }
                    commonAdapter.notifyDataSetChanged();
                    isAllselect = false;
                    ivSelect.setImageResource(R.drawable.weixuan);
                } else {
                    for (int i = 0; i < productBeens.size(); i++) {
                        productBeens.get(i).setSelected(true);
                    }
                    commonAdapter.notifyDataSetChanged();
                    isAllselect = true;
                    ivSelect.setImageResource(R.drawable.yixuan);
                }
                break;
            case R.id.tv_delete:
                // The dialog opens whenever the list is non-empty; whether anything is selected is
                // only checked after the user confirms.
                if (productBeens.size() > 0) {
                    new AlertDialog.Builder(mContext, -1)
                            .setTitle("温馨提示")
                            .setMessage("确定要删除该收藏?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears ids left over from a previous delete before
                                    // collecting.
                                    sb.setLength(0);
                                    for (int i = 0; i < productBeens.size(); i++) {
                                        if (productBeens.get(i).isSelected()) {
                                            // Each selected id is followed by a comma; for
                                            // example, ids 7 and 9 give "7,9,".
                                            sb.append(productBeens.get(i).getUserCollection() + ",");
                                        }
                                    }
                                    // nothing selected: nothing to delete
                                    if (sb.length() > 0) {
                                        // Drops the trailing comma, so "7,9," becomes "7,9".
                                        deleteProduct(sb.toString().substring(0, sb.toString().length() - 1));
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel only closes the dialog; the selection and edit mode
                                    // are kept.
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
        }
    }
}
