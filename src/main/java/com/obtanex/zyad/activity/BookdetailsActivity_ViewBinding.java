/*
 * Connects the book-details layout to BookdetailsActivity. The constructor looks up each view by
 * id, casts it, and stores it in the activity's field. Six clickable views get a listener that
 * forwards to the activity's single onViewClicked. Those six views are also kept here, so unbind
 * can detach their listeners and null every field the constructor filled. Construct once with the
 * activity and its root view, and call unbind once when done; a second unbind throws.
 */
package com.obtanex.zyad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtanex.zyad.R;
import com.obtanex.zyad.view.MyGridView;

public class BookdetailsActivity_ViewBinding<T extends BookdetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five view fields below
   * serve the same purpose.
   */
  private View ivAdView;

  private View tvReadBookView;

  private View tvAddBookView;

  private View tvManView;

  private View ibBackView;

  private View llMuluView;

  @UiThread
  public BookdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view long enough to cast it into the field,
    // store it for unbind, and attach the listener.
    View view;
    target.stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'stub'", ViewStub.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvbookTitle = Utils.findRequiredViewAsType(source, R.id.tv_booktitle, "field 'tvbookTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onViewClicked'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    ivAdView = view;
    // The debouncing listener ignores repeat taps that land before the next frame, so a fast
    // double tap on the ad reaches onViewClicked once; each clickable view passes itself as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvchapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvchapter'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvtext'", TextView.class);
    target.gridviewMan = Utils.findRequiredViewAsType(source, R.id.gridview_man, "field 'gridviewMan'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_book, "field 'tvReadBook' and method 'onViewClicked'");
    target.tvReadBook = Utils.castView(view, R.id.tv_read_book, "field 'tvReadBook'", TextView.class);
    tvReadBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_book, "field 'tvAddBook' and method 'onViewClicked'");
    target.tvAddBook = Utils.castView(view, R.id.tv_add_book, "field 'tvAddBook'", TextView.class);
    tvAddBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMan = Utils.findRequiredViewAsType(source, R.id.tv_title_man, "field 'tvTitleMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back button and the catalogue row have no field in the activity, so only the listener is
    // bound and the view is stored here alone.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mulu, "method 'onViewClicked'");
    llMuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and every clearing step below act on the same value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields means the activity no longer holds the layout's views
    // after unbind.
    target.stub = null;
    target.tvName = null;
    target.tvbookTitle = null;
    target.image = null;
    target.iv_ad = null;
    target.tvHot = null;
    target.tvchapter = null;
    target.tvContent = null;
    target.tvtext = null;
    target.gridviewMan = null;
    target.tvReadBook = null;
    target.tvAddBook = null;
    target.tvTitleMan = null;
    target.tvMan = null;
    target.sv = null;
    target.llRoot = null;
    target.tvTitle = null;

    // Each anonymous listener captures target, so it is removed before the stored view is dropped;
    // otherwise the views would keep a reference to the activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    tvReadBookView.setOnClickListener(null);
    tvReadBookView = null;
    tvAddBookView.setOnClickListener(null);
    tvAddBookView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llMuluView.setOnClickListener(null);
    llMuluView = null;

    // Marks the binding as spent, so the check at the top rejects any later unbind.
    this.target = null;
  }
}
