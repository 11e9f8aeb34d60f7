/*
 * Provides a bookmark screen whose view is only the inflated bookmark layout, with no view binding
 * or data loading.
 */
package com.obtanex.zyad.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseFragment;

public class BookMarkFragment extends BaseFragment {


    public static final String ARGUMENT = "argument";


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmark,null);


        return view;
    }
    /**
     * Stores the given string in a new arguments bundle under ARGUMENT, so it stays with the
     * fragment when the system recreates it.
     */
    public static BookMarkFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT, argument);
        BookMarkFragment fragment = new BookMarkFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
