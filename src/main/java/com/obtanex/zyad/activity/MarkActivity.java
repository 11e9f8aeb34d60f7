/*
 * Table of contents and bookmarks for one book. It reads the book name, book id, current chapter
 * id and a bookcase flag from the launching intent, and shows the name as the title. It passes the
 * id, the chapter and the flag to a CatalogFragment tab, and the id alone to a BookMarkFragment
 * tab. The back button finishes the activity.
 */
package com.obtanex.zyad.activity;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseTabActivity;
import com.obtanex.zyad.fragment.BookMarkFragment;
import com.obtanex.zyad.fragment.CatalogFragment;

/**
 * 目录 / 书签 (extras: bookname, bookid, chapterid, bookbookcase)
 **/

public class MarkActivity extends BaseTabActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mark;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String bookname = intent.getStringExtra("bookname");
        String bookid = intent.getStringExtra("bookid");
        String chapterid = intent.getStringExtra("chapterid");
        // Defaults to 0 when the caller puts no "bookbookcase" extra; the value goes unchanged to
        // CatalogFragment.
        int bookbookcase = intent.getIntExtra("bookbookcase", 0);

        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing "bookname" extra gives null, which the TextView shows as an empty title.
        tvTitle.setText(bookname);
        // CatalogFragment 从 getArguments() 读 bookid, chapterid, home, bookbookcase
        initTabs(new TextView[]{findViewById(R.id.tv_tab_catalog), findViewById(R.id.tv_tab_mark)},
                new Fragment[]{CatalogFragment.newInstance(bookid, chapterid, 0, bookbookcase),
                BookMarkFragment.newInstance(bookid)});
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
