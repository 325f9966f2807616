/*
 * Adds an Android Context accessor to okhttpfinal's request lifecycle context interface.
 */
package com.eldatia.marrylove.newhttp;

import android.content.Context;

import cn.finalteam.okhttpfinal.HttpCycleContext;

/**
 * 带 Context 的网络请求生命周期接口
 *
 */
public interface MyHttpCycleContext extends HttpCycleContext {
    Context getContext();
}
