/*
 * Butter Knife binding for SearchActivity. The constructor finds each view by id in source, casts
 * it to the field's type, and assigns it to the activity's fields. Four of these views also get
 * debounced click listeners that forward to onViewClicked. unbind undoes all of this and may run
 * only once.
 */
package com.obtanex.zyad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtanex.zyad.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View etSearchView;

  private View ibBackView;

  private View rlSearchView;

  private View ivClearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.llhot1 = Utils.findRequiredViewAsType(source, R.id.ll_hot1, "field 'llhot1'", LinearLayout.class);
    target.llhot2 = Utils.findRequiredViewAsType(source, R.id.ll_hot2, "field 'llhot2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.vSearchLine = Utils.findRequiredView(source, R.id.v_search_line, "field 'vSearchLine'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.ivdelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivdelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivclearhistory' and method 'onViewClicked'");
    target.ivclearhistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivclearhistory'", ImageView.class);
    ivClearHistoryView = view;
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
    T target = this.target;
    // A second unbind call throws here instead of failing on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llhot1 = null;
    target.llhot2 = null;
    target.ibBack = null;
    target.tvCancelSearch = null;
    target.rlSearch = null;
    target.vSearchLine = null;
    target.listview = null;
    target.gridView = null;
    target.ivdelete = null;
    target.ivclearhistory = null;

    // Removing the listeners drops their reference to target, so the views no longer hold the
    // activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;

    this.target = null;
  }
}
