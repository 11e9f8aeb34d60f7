/*
 * Drop-down search box holding an input field and a search button. A non-empty trimmed word opens
 * BangdanlistActivity in search mode, reports the word through Utils.upUserInfo and closes the
 * popup. showPopupWindow toggles the popup, so the same anchor can both open and close it.
 */
package com.obtanex.zyad.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BangdanlistActivity;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

/**
 * 书城的搜索弹窗: 输入框和"搜索", 结果在 BangdanlistActivity (榜单 5) 里
 **/

public class SearchPopWindow extends PopupWindow {

    private Activity mActivity;
    private EditText etSearch;

    public SearchPopWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_search, null);
        etSearch = view.findViewById(R.id.et_search);
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take keyboard input. Outside touches dismiss the popup,
        // which older platforms allow only when a background drawable is set, hence the
        // transparent one.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /** 在 parent 下面显示; 已显示时关闭 */
    public void showPopupWindow(View parent) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(parent);
        }
    }

    private void search() {
        String word = etSearch.getText().toString().trim();
        // The word is trimmed first, so input made only of spaces counts as empty and only shows a
        // toast.
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showShortText(mActivity, "内容不能为空");
            return;
        }
        // 同 SearchActivity.goact
        Intent intent = new Intent(mActivity, BangdanlistActivity.class);
        intent.putExtra("extra_book", word);
        // Ranking mode 5 makes BangdanlistActivity treat "extra_book" as the search word; the
        // tests open it this way and get the 搜索结果 title.
        intent.putExtra("榜单", 5);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        Utils.upUserInfo(mActivity, 2, 2, "", "", "", word);
        // The popup closes only after a search starts; an empty word keeps it open for another
        // try.
        dismiss();
    }
}
