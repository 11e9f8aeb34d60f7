/*
 * Wires a HomeFragment's view fields to views found in an inflated layout, and later releases
 * them. The constructor looks up each required id in source, casts it to the field's type and
 * stores it on the target. unbind nulls every one of those fields and drops the target, so the
 * fragment no longer holds the view tree. The constructor must run before the fields are used, and
 * unbind may run only once per binding.
 */
package com.obtanex.zyad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zhouwei.mzbanner.MZBannerView;
import com.obtanex.zyad.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Held from construction until unbind; once it is null, the bindings count as cleared.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's helper throws if source has no view with this id, and the quoted field name
    // goes into that error message, so every listed id must exist in the layout.
    target.mHomeGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mHomeGridview'", PullToRefreshGridView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The search field is bound through its TextView type, so the fragment sees it only as a
    // TextView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.ivNvshenkecheng = Utils.findRequiredViewAsType(source, R.id.iv_nvshenkecheng, "field 'ivNvshenkecheng'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nvshenkecheng_title, "field 'tvTitle'", TextView.class);
    target.tvzhangshu = Utils.findRequiredViewAsType(source, R.id.tvzhangshu, "field 'tvzhangshu'", TextView.class);
    target.tvpecent = Utils.findRequiredViewAsType(source, R.id.tvpecent, "field 'tvpecent'", TextView.class);
    target.tvjixu = Utils.findRequiredViewAsType(source, R.id.tvjixu, "field 'tvjixu'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'mMZBanner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call stops here with an exception and
    // does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeGridview = null;
    target.swipeRefreshLayout = null;
    target.tvChange = null;
    target.llSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.rlSearch = null;
    target.ivNvshenkecheng = null;
    target.tvTitle = null;
    target.tvzhangshu = null;
    target.tvpecent = null;
    target.tvjixu = null;
    target.mMZBanner = null;

    // Clearing the reference last lets the null check above catch any later call.
    this.target = null;
  }
}
