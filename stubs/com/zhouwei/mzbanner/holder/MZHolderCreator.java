package com.zhouwei.mzbanner.holder;

/**
 * Stand-in for the MZBanner library (com.zhouwei.mzbanner, not served by any registry): makes
 * the holder of one banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
