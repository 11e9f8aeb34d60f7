/*
 * Binds five views of the inflated book store layout to the fragment's fields by id, and clears
 * them again on unbind. ButterKnife's findRequiredViewAsType throws when a view is missing or has
 * another type, so the layout must contain every id used here.
 */
package com.obtanex.zyad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.R;

public class BooknewstoreFragment_ViewBinding<T extends BooknewstoreFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BooknewstoreFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The message string names the field, so a missing or mistyped view shows up in the
        // exception text.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.llSearchStore = Utils.findRequiredViewAsType(source, R.id.ll_search_store, "field 'llSearchStore'", LinearLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is non-null only between construction and the first unbind, so a second call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.etSearch = null;
        target.ivDelete = null;
        target.llSearchStore = null;
        target.rlSearch = null;
        target.listView = null;

        // Dropping the fragment reference as well lets the fragment be garbage-collected even if
        // this binding object stays in memory.
        this.target = null;
    }
}
