/*
 * Loads a book classification list from the server and shows it in a grid. Tapping a cell opens
 * BangdanlistActivity for that entry's classification id and reports the pick through
 * Utils.upUserInfo. initViews inflates the layout and binds lv_catalogue, so it must run before
 * initData, which uses the grid straight away. The list arrives asynchronously into result, which
 * both the adapter and the click handler read.
 */
package com.obtanex.zyad.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BangdanlistActivity;
import com.obtanex.zyad.adapter.ClassifyGridViewAdapter;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.BookClassify;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.Utils;

import java.util.List;

public class WomanFragment extends BaseFragment {

	@BindView(R.id.lv_catalogue)
	GridView lv_catalogue;
	Unbinder unbinder;
	public static final String ARGUMENT = "argument";//传递过来的参数
	/**
	 * Filled in onSuccess. The click handler indexes into it by grid position, so it must be the
	 * same list the adapter shows.
	 */
	private List<BookClassify.ResultBean> result;

	@Override
	protected void initData() {
		super.initData();

		// The request runs asynchronously. The grid stays without an adapter until onSuccess fills
		// it.
		HttpManager.bookclassifyList(mActivity,"Book_classify_Servlet?",MyApplication.uid,"15",new JsonCallback<BookClassify>() {

			@Override
			public void onSuccess(Response<BookClassify> response) {
				 result = response.body().getResult();
				// A null or empty result leaves the grid without an adapter, so there are no cells
				// to tap and the click listener never fires.
				if (result!=null&&result.size()>0){
					ClassifyGridViewAdapter classifyGridViewAdapter = new ClassifyGridViewAdapter(mActivity, result);
					classifyGridViewAdapter.setlist(result);
					lv_catalogue.setAdapter(classifyGridViewAdapter);
				}
			}
		});

		// Installed before the data arrives. This is harmless because clicks only happen once
		// onSuccess has set both result and the adapter.
		lv_catalogue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mActivity,  BangdanlistActivity.class);
				// Appending an empty string turns the id into its String form for the extra.
				intent.putExtra("twoclassid", result.get(position).getTwoclassifctionid() + "");
				intent.putExtra("榜单", 3);
				// CLEAR_TOP means an existing BangdanlistActivity in the task is reused, and
				// activities above it are closed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				//统计阅读类型
				Utils.upUserInfo(mActivity, 10, 8, result.get(position).getTwoclassifctionid() + "", "", "", "女");
			}
		});
	}

	/**
	 * Arguments are an empty Bundle.
	 */
	public static WomanFragment newInstance() {
		Bundle args = new Bundle();
		WomanFragment fragment = new WomanFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the root element's layout parameters from XML are not
		// applied.
		View view = inflater.inflate(R.layout.fragment_man, null);
		// The Unbinder is kept in a field, and binding here fills lv_catalogue before initData
		// touches it.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

}
