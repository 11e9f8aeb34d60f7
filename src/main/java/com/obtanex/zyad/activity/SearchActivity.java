/*
 * Runs a book search screen: it shows the stored search history, loads a grid of recommended books
 * from the server, and offers fixed hot-word buttons. A typed query, a hot word or a history entry
 * is passed to goact, which opens BangdanlistActivity with that term. Tapping a grid book opens
 * BookdetailsActivity. Search history lives in SpUtils-backed storage under the single key
 * "coursecount". The grid's click handler reads the shared result list, which golike fills.
 */
package com.obtanex.zyad.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.adapter.BookStoreGridViewAdapter;
import com.obtanex.zyad.adapter.HistoryAdapter;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.bean.LikeMore;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.SpUtils;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_hot1)
    LinearLayout llhot1;
    @BindView(R.id.ll_hot2)
    LinearLayout llhot2;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.v_search_line)
    View vSearchLine;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.iv_delete)
    ImageView ivdelete;
    @BindView(R.id.iv_clear_history)
    ImageView ivclearhistory;

    /**
     * Hot words are matched to buttons by child index: child j of llhot1 or llhot2 sends
     * hotWords1[j] or hotWords2[j]. Each layout therefore needs no more children than its array
     * has entries (3 and 2).
     */
    String[] hotWords1={"热血","都市","风流"};
    String[] hotWords2={"言情","修仙"};
    private BookStoreGridViewAdapter gridViewAdapter;
    /**
     * Holds the list from the last successful golike response; the grid adapter is built from this
     * same list, so a grid position indexes it directly.
     */
    private List<BooktextBean> result;
    private String size;
    /**
     * Stays 1 here; it is sent as a string page number.
     */
    private int pagenum=1;
    private HistoryAdapter historyAdapter;

    @Override
    protected void initData() {

        size=SpUtils.getString("pageSize");

        //搜索历史显示，最多显示10条
        Utils.setHistoryLength("coursecount",10);
        // Read after the cap is set, using the same key that insert, save and clear use, so every
        // path shares one history list.
        List<String> list = Utils.readHistory("coursecount");
        historyAdapter = new HistoryAdapter(mActivity, list);
        listview.setAdapter(historyAdapter);

        golike();
        // Starts hidden; the watcher below shows it only while the box has text.
        ivdelete.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())) {
                    ivdelete.setVisibility(View.GONE);
                }else{
                    ivdelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void golike() {

        api = "Book_like_Servlet?";
        // pagenum is concatenated into a string, so the request asks for page "1"; the other
        // literal arguments go through unchanged.
        HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "4", new JsonCallback<LikeMore>() {
            @Override
            public void onSuccess(Response<LikeMore> response) {
                // Only status "000" fills the grid, and only when the list is non-empty. Status
                // "100" shows a toast. A null body or any other status leaves the grid as it was.
                if (response.body() != null && response.body().getStatus().equals("000")) {
                    result = response.body().getResult();
                    if (result != null && result.size() > 0) {
                        gridViewAdapter = new BookStoreGridViewAdapter(mActivity, result);
                        gridView.setAdapter(gridViewAdapter);

                    }
                } else if (response.body() != null && response.body().getStatus().equals("100")) {
                    ToastUtils.showShortText(mActivity, "没有更多");
                }
            }
        });
    }


    /**
     * Puts the term under "extra_book" and the int 5 under the second key, then starts the screen.
     * The transition animation is set after startActivity so it applies to that launch.
     */
    public void goact(String bookname){
        Intent intent = new Intent(mActivity, BangdanlistActivity.class);
        intent.putExtra("extra_book", bookname);
        intent.putExtra("榜单", 5);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void initListener() {

        ivdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                // Safe to index result by position because gridViewAdapter was built from this
                // same list in golike.
                int bookId = result.get(position).getBookId();
                intent.putExtra("bookid", bookId+"");
                mActivity.startActivity(intent);
                Utils.upUserInfo(mActivity, 22, 2, bookId+"","","","");
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        for(int j=0;j<llhot1.getChildCount();j++){
            // The loop index is copied into a per-iteration local so each anonymous listener
            // captures its own index.
            int pos = j;
            llhot1.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goact(hotWords1[pos]);
                    Utils.upUserInfo(mActivity, 4, 2, "","","",hotWords1[pos]);
                }
            });
        }
        for(int j=0;j<llhot2.getChildCount();j++){
            int pos = j;
            llhot2.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goact(hotWords2[pos]);
                    Utils.upUserInfo(mActivity, 4, 2, "","","",hotWords2[pos]);
                }
            });
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Re-reads storage instead of asking the adapter. The index matches because the
                // adapter was built from readHistory the last time the history changed.
                List<String> list = Utils.readHistory("coursecount");
                goact(list.get(i));
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false leaves the editor's
                // default handling in place for every action.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // 存储历史记录
                    Utils.saveSearchHistory("coursecount", etSearch.getText().toString().trim());
                    Utils.insertHistory("coursecount", etSearch.getText().toString().trim());
                    List<String> list = Utils.readHistory("coursecount");
                    // A fresh adapter is created and set on each search instead of updating the
                    // existing one.
                    historyAdapter = new HistoryAdapter(mActivity, list);

                    historyAdapter.setlist(list);
                    listview.setAdapter(historyAdapter);
                    historyAdapter.notifyDataSetChanged();

                    if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        ToastUtils.showShortText(mActivity,"内容不能为空");
                    }else {
                        goact(etSearch.getText().toString().trim());
                        Utils.upUserInfo(mActivity, 2, 2, "","","",etSearch.getText().toString().trim());
                    }

                }
                return false;
            }
        });



        // The cancel text acts as a search button, with the same empty check and navigation. It
        // calls only insertHistory, not saveSearchHistory.
        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 存储历史记录
                Utils.insertHistory("coursecount", etSearch.getText().toString().trim());
                List<String> list = Utils.readHistory("coursecount");
                historyAdapter = new HistoryAdapter(mActivity, list);

                historyAdapter.setlist(list);
                listview.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();

                if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    ToastUtils.showShortText(mActivity,"内容不能为空");
                }else {
                    goact(etSearch.getText().toString().trim());
                    Utils.upUserInfo(mActivity, 2, 2, "","","",etSearch.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.ib_back, R.id.et_search, R.id.rl_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        // et_search and rl_search are bound to this method but have no case, so their clicks do
        // nothing here.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear_history:
                // Clears the stored history by writing an empty string to the shared key, then
                // shows an empty adapter so the list clears at once.
                SpUtils.putString("coursecount", "");
                List<String> list = new ArrayList<>();
                list.clear();
                historyAdapter = new HistoryAdapter(mActivity, list);
                historyAdapter.setlist(list);
                listview.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }
}
