/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner): a small replacement written from this app's calls.
 */
package com.zhouwei.mzbanner.holder;

/**
 * 每一页新建一个 ViewHolder。
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
