/*
 * Shows a grid of book categories from the server and opens a list screen for the category that is
 * tapped. initData sends the classification request with the current uid and the fixed value "14".
 * On success it stores the rows in result and gives them to the grid adapter. The click listener
 * reads that same result list by position, so a tapped cell and the id sent on always come from
 * one list. The layout is inflated and bound in initViews.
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
import com.obtanex.zyad.callback.DialogCallback;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.Utils;

import java.util.List;

public class ManFragment extends BaseFragment {
    @BindView(R.id.lv_catalogue)
    GridView lv_catalogue;
    /**
     * Filled only by the success callback; the click handler indexes it with the grid position,
     * which matches because the adapter is built from this list.
     */
    private List<BookClassify.ResultBean> result;
    Unbinder unbinder;

    @Override
    protected void initData() {
        super.initData();

        HttpManager.bookclassifyList(mActivity, "Book_classify_Servlet?", MyApplication.uid, "14", new DialogCallback<BookClassify>(mActivity) {
            @Override
            public void onSuccess(Response<BookClassify> response) {
                result = response.body().getResult();
                // A null or empty result leaves the grid without an adapter, so there are no cells
                // to tap.
                if (result != null && result.size() > 0) {
                    ClassifyGridViewAdapter adapter = new ClassifyGridViewAdapter(mActivity, result);
                    lv_catalogue.setAdapter(adapter);
                }

            }

        });
        // Registered at once, before the response arrives; clicks become possible only after the
        // adapter is set.
        lv_catalogue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, BangdanlistActivity.class);
                // The category id is turned into a String by appending an empty string, so a
                // number such as 12 is sent as "12".
                intent.putExtra("twoclassid", result.get(i).getTwoclassifctionid() + "");
                intent.putExtra("榜单", 3);
                // If the target activity is already in the task, the activities above it are
                // closed and that instance is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                // Reports the tap with the same category id that was put in the intent.
                Utils.upUserInfo(mActivity, 10, 8, result.get(i).getTwoclassifctionid() + "", "", "","男");
            }
        });

    }

    public static ManFragment newInstance() {

        Bundle args = new Bundle();
        ManFragment fragment = new ManFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params come from whatever container the
        // view is added to later.
        View rootView = inflater.inflate(R.layout.fragment_man, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

}
