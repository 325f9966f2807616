package com.eldatia.marrylove.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the list fragments. onCreateView inflates getResourceId() and binds the @Bind fields;
 * once the view is created init() and then initView(view) run, and onFragmentFirstVisible() the
 * first time only.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private boolean isFirstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(getResourceId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView(view);
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 加载数据
     */
    public abstract void init();

    /**
     * 布局文件
     */
    public abstract int getResourceId();

    /**
     * Sets up the views of the inflated layout; the @Bind fields are already bound.
     */
    public abstract void initView(View view);

    /**
     * 第一次可见时调用
     */
    protected abstract void onFragmentFirstVisible();
}
