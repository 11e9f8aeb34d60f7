/*
 * Reading screen that takes a BookList from the "extra_book" extra and shows its book name,
 * chapter name and text. Below the text it shows the cached ad image, but only when that file can
 * be decoded. showBook runs both on creation and in onNewIntent, so a reused instance redraws
 * itself with the book from the new intent. The text comes from a file when a "path" extra is
 * present, and otherwise from the book's own content.
 */
package com.obtanex.zyad.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanex.zyad.Cfg;
import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.utils.FileUtils;

import java.io.File;

/**
 * 阅读: "extra_book" (BookList) 的书名, 章节名和正文; 正文下面是缓存的广告图 readcontent.jpg
 **/

public class ReadActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_read;
    }

    @Override
    protected void initData() {
        showBook(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 目录以 CLEAR_TOP | SINGLE_TOP 打开时会回到这里
        super.onNewIntent(intent);
        // Keeps getIntent() matching the book now on screen, so later reads of the intent see the
        // new extras and not the first ones.
        setIntent(intent);
        showBook(intent);
    }

    private void showBook(Intent intent) {
        BookList book = (BookList) intent.getSerializableExtra("extra_book");
        // A missing book closes the screen instead of showing empty fields.
        if (book == null) {
            finish();
            return;
        }
        TextView tvBookName = findViewById(R.id.tv_book_name);
        TextView tvChapterName = findViewById(R.id.tv_chapter_name);
        TextView tvContent = findViewById(R.id.tv_content);
        tvBookName.setText(book.getBookName() == null ? "" : book.getBookName());
        tvChapterName.setText(book.getChapterName() == null ? "" : book.getChapterName());
        String path = intent.getStringExtra("path"); // 导入的 txt 文件
        // A path takes priority over the book's content, and null names or content become empty
        // strings. For an imported novel.txt, FileChooserActivity sets no content, so the text
        // comes only from FileUtils.getFile.
        tvContent.setText(path != null ? FileUtils.getFile(path) : book.getContent() == null ? "" : book.getContent());

        // 详情页把类型 2 的广告图存成 Cfg.CACHEDPATH/readcontent.jpg
        ImageView ivAd = findViewById(R.id.iv_ad);
        File adFile = new File(Cfg.CACHEDPATH, "readcontent.jpg");
        // decodeFile returns null for a file that is not a readable image, which hides the ad just
        // as a missing file does; GONE also frees the space the view would take.
        Bitmap bitmap = adFile.exists() ? BitmapFactory.decodeFile(adFile.getAbsolutePath()) : null;
        if (bitmap != null) {
            ivAd.setImageBitmap(bitmap);
            ivAd.setVisibility(View.VISIBLE);
        } else {
            ivAd.setVisibility(View.GONE);
        }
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
