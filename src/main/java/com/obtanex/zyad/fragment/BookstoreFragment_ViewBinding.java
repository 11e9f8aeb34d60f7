/*
 * Binds twenty-five views of the older book store layout, such as titles, grids, lists, the
 * banner, the scroll view and the category entries, to fields of a BookstoreFragment by id, and
 * sets each of them back to null on unbind. The constructor must run on the UI thread with a
 * source view that contains every id, since ButterKnife's findRequiredViewAsType throws on a
 * missing view or a wrong type. After unbind the object holds no target, and a second unbind
 * throws.
 */
package com.obtanex.zyad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.obtanex.zyad.R;
import com.obtanex.zyad.view.MyGridView;
import com.obtanex.zyad.view.MyListView;

public class BookstoreFragment_ViewBinding<T extends BookstoreFragment> implements Unbinder {
    /**
     * The bound fragment; it is non-null until unbind, and its null value marks the binding as
     * released.
     */
    protected T target;

    @UiThread
    public BookstoreFragment_ViewBinding(T target, View source) {
        // The target is stored before any lookup, so an exception during a lookup leaves some
        // fields bound and the rest untouched.
        this.target = target;

        // Each lookup casts to the declared field type, so changing a view's class in the layout
        // without updating the field makes binding fail here.
        target.tv_title_jingpin = Utils.findRequiredViewAsType(source, R.id.tv_title_jingpin, "field 'tv_title_jingpin'", TextView.class);
        target.tv_title_man = Utils.findRequiredViewAsType(source, R.id.tv_title_man, "field 'tv_title_man'", TextView.class);
        target.tv_title_hot = Utils.findRequiredViewAsType(source, R.id.tv_title_hot, "field 'tv_title_hot'", TextView.class);
        target.tv_title_sax = Utils.findRequiredViewAsType(source, R.id.tv_title_sax, "field 'tv_title_sax'", TextView.class);
        // Field names and ids differ in spelling here and below, for example llsearchstore uses
        // ll_search_store and mMZBanner uses new_banner, so search by id when renaming a view.
        target.llsearchstore = Utils.findRequiredViewAsType(source, R.id.ll_search_store, "field 'llsearchstore'", LinearLayout.class);
        // The grids and lists use the app's own MyGridView and MyListView classes, so the layout
        // must declare those classes and not the platform views.
        target.gridviewMan = Utils.findRequiredViewAsType(source, R.id.gridview_man, "field 'gridviewMan'", MyGridView.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'mMZBanner'", MZBannerView.class);
        // The scroll view is bound like any other view; the fragment receives it as a ScrollView.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.gridviewWoMan = Utils.findRequiredViewAsType(source, R.id.gridview_woman, "field 'gridviewWoMan'", MyGridView.class);
        target.gridviewjingpin = Utils.findRequiredViewAsType(source, R.id.gridview_jingpin, "field 'gridviewjingpin'", MyGridView.class);
        target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
        target.tvjingpin = Utils.findRequiredViewAsType(source, R.id.tv_jingpin, "field 'tvjingpin'", TextView.class);
        target.gridviewhot = Utils.findRequiredViewAsType(source, R.id.gridview_hot, "field 'gridviewhot'", MyGridView.class);
        target.mylistviewhot = Utils.findRequiredViewAsType(source, R.id.mylistviewhot, "field 'mylistviewhot'", MyListView.class);
        target.tvhot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvhot'", TextView.class);
        target.tvman = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvman'", TextView.class);
        target.tvwoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvwoman'", TextView.class);
        target.ivman = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivman'", ImageView.class);
        target.ivwoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivwoman'", ImageView.class);
        target.ivclassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivclassify'", ImageView.class);
        target.ivlist = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivlist'", ImageView.class);
        target.llman = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'llman'", LinearLayout.class);
        target.llwoman = Utils.findRequiredViewAsType(source, R.id.ll_woman, "field 'llwoman'", LinearLayout.class);
        target.llclassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llclassify'", LinearLayout.class);
        target.lllist = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'lllist'", LinearLayout.class);
    }

    /**
     * Sets every field assigned in the constructor back to null, so the fragment holds no views
     * after its layout is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double release; target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The field list here must match the constructor's list, or a view left out would stay
        // referenced after unbind.
        target.tv_title_jingpin = null;
        target.tv_title_man = null;
        target.tv_title_hot = null;
        target.tv_title_sax = null;
        target.llsearchstore = null;
        target.gridviewMan = null;
        target.mMZBanner = null;
        target.scrollview = null;
        target.gridviewWoMan = null;
        target.gridviewjingpin = null;
        target.mylistview = null;
        target.tvjingpin = null;
        target.gridviewhot = null;
        target.mylistviewhot = null;
        target.tvhot = null;
        target.tvman = null;
        target.tvwoman = null;
        target.ivman = null;
        target.ivwoman = null;
        target.ivclassify = null;
        target.ivlist = null;
        target.llman = null;
        target.llwoman = null;
        target.llclassify = null;
        target.lllist = null;

        // Cleared last, after all fields are reset, which makes any later unbind call throw.
        this.target = null;
    }
}
