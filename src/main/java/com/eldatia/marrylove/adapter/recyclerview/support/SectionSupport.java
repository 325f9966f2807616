/*
 * Describes grouped lists: a header layout, its title view id, and each item's group title.
 */
package com.eldatia.marrylove.adapter.recyclerview.support;

/**
 * 如果要实现分组，必须先要知道如何判断组头，否则后面很多功能都将无法实现
 */
public interface SectionSupport<T> {
    int sectionHeaderLayoutId();

    int sectionTitleTextViewId();

    String getTitle(T t);
}
