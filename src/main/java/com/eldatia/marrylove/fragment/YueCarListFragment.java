/*
 * Shows the current user's fast-car orders in a pull-to-refresh list. initView wires the refresh
 * listener and a CommonAdapter over the shared yueOrderBeens list. A pull calls onRefresh, which
 * runs getData to post a userFastCarList request; on success the list's contents are replaced and
 * the adapter is notified. Tapping the empty-state layout restarts MainActivity. The two @Bind
 * fields are filled by the generated ViewBinder and set to null in onDestroyView.
 */
package com.eldatia.marrylove.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.wx.android.common.util.StringUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.activity.MainActivity;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.entity.YueOrderBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class YueCarListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The adapter is constructed with this same list instance. getData refills it in place with
     * clear and addAll instead of assigning a new list, and then calls notifyDataSetChanged.
     */
    private List<YueOrderBean> yueOrderBeens = new ArrayList<>();
    private CommonAdapter<YueOrderBean> commonAdapter;
    /**
     * Reassigned from ServiceFactory on every getData call rather than kept from an earlier one.
     */
    private UserService newService;
    private LinearLayout ll_Empty_shopping_cart;
    private TextView tv_go_shopping;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void init() {
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_yuecar_list;
    }

    @Override
    public void initView(View view) {
        ll_Empty_shopping_cart = (LinearLayout) view.findViewById(R.id.ll_Empty_shopping_cart);
        tv_go_shopping = (TextView) view.findViewById(R.id.tv_go_shopping);
        ll_Empty_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart the main screen as a fresh task
                startActivity(new Intent(getActivity(), MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });

        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // A pull-down calls onRefresh on this fragment, which in this class is the caller of
        // getData.
        swipeLayout.setOnRefreshListener(this);
        rvOptional.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter<YueOrderBean>(getActivity(), yueOrderBeens, R.layout.item_yue_order) {
            @Override
            public void convert(ViewHolder holder, YueOrderBean yueOrderBean) {
                holder.setText(R.id.tv_user_name, yueOrderBean.getUserName());
                holder.setText(R.id.tv_user_phone, yueOrderBean.getContactInfo());
                holder.setText(R.id.tv_car_type, yueOrderBean.getFastType());
                holder.setText(R.id.tv_car_address, yueOrderBean.getCarAddr());
                holder.setText(R.id.tv_car_require, yueOrderBean.getOtherInstruction());
                // The date column keeps the first 10 characters of carTime, so a 19-character
                // value loses its last 9. A non-empty value shorter than 10 throws
                // StringIndexOutOfBoundsException. An empty or null value skips setText for
                // tv_car_time.
                if (!StringUtils.isEmpty(yueOrderBean.getCarTime())) {
                    holder.setText(R.id.tv_car_time, yueOrderBean.getCarTime().substring(0, 10));
                }
                // Putting the literal first makes a null status fall into the else branch. Only
                // "1" shows 已处理 (handled); every other value, null included, shows 待处理 (pending).
                if ("1".equals(yueOrderBean.getStatus())) {
                    holder.setText(R.id.tv_submit, "已处理");
                } else {
                    holder.setText(R.id.tv_submit, "待处理");
                }
            }
        };
        rvOptional.setAdapter(commonAdapter);
    }

    public void getData() {
        newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userFastCarList");
        // A fresh random UUID per request, so repeated refreshes each send a different serId.
        jsonObject.put("serId", UUID.randomUUID().toString());
        // Page number and size go as strings. Each refresh asks for page 1 with size 20, and
        // onNext replaces the whole list with what comes back.
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "20");
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        // The listener is typed for List<YueOrderBean> while the service returns HttpResult of
        // that list. The composed DefaultTransformer is what yields the bare list passed to
        // onNext.
        newService.userFastCarList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<>(getActivity()))
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<YueOrderBean>>() {
                    @Override
                    public void onNext(List<YueOrderBean> o) {
                        // Stopping the spinner here and in onError ends the refresh animation
                        // whichever way the request finishes.
                        swipeLayout.setRefreshing(false);
                        yueOrderBeens.clear();
                        yueOrderBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();

                        if (yueOrderBeens.size() == 0) {
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is not touched, so rows from an earlier successful
                        // load stay visible.
                        swipeLayout.setRefreshing(false);
                        if (yueOrderBeens.size() == 0) {
                        }

                    }
                }, getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which sets rvOptional and swipeLayout to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
