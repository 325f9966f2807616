package com.eldatia.marrylove.adapter.recyclerview;

/**
 * Maps each item to a view type, then each view type to a layout resource id.
 */
public interface MultiItemTypeSupport<T> {
    /*根据泛型中数据的获取到每一项的视图类型*/
    int getItemViewType(int position, T data);

    /*根据视图类型加载不同的布局文件*/
    int getLayoutId(int itemType);
}
