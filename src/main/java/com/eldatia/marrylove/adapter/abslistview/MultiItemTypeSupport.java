package com.eldatia.marrylove.adapter.abslistview;

/**
 * Lets a list adapter pick a layout per item and report how many types exist.
 */
public interface MultiItemTypeSupport<T>
{
    int getLayoutId(int itemType, T data);
    int getViewTypeCount();
    int getItemViewType(int position, T t);
}
