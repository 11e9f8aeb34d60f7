/*
 * File browser for importing text, starting at the external storage root and listing one directory
 * at a time with folders first. A tapped .txt file opens in ReadActivity. entries and names are
 * parallel lists behind the list rows, so each row position maps to one File. openDir refills both
 * lists and notifies the adapter. A ".." row leads up one level but never above the starting root.
 */
package com.obtanex.zyad.filechooser;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.ReadActivity;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 导入: 浏览外部存储的文件夹, 点 txt 文件在 ReadActivity 里打开
 **/

public class FileChooserActivity extends BaseActivity {

    private File root;
    private TextView tvPath;
    private ListView lvFiles;
    /** 列表里每一行对应的文件 (".." 对应上一级) */
    private List<File> entries = new ArrayList<>();
    /**
     * Row labels shown by the ArrayAdapter, index for index with entries. The adapter holds this
     * same list object, so it must be cleared and refilled in place, never replaced.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_file_chooser;
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("导入");
        tvPath = findViewById(R.id.tv_path);
        lvFiles = findViewById(R.id.lv_files);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        lvFiles.setAdapter(adapter);
        root = Environment.getExternalStorageDirectory();
        // root is set before the first openDir, so the first listing has no ".." row.
        openDir(root);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes entries directly, because openDir adds to entries and names
                // in the same order.
                File file = entries.get(position);
                if (file.isDirectory()) {
                    openDir(file);
                } else if (file.getName().toLowerCase().endsWith(".txt")) {
                    openTxt(file);
                } else {
                    ToastUtils.showShortText(FileChooserActivity.this, "只能打开txt文件");
                }
            }
        });
    }

    /** 列出 dir 里的文件夹和文件, 文件夹在前 */
    private void openDir(File dir) {
        entries.clear();
        names.clear();
        // At the root, or at a directory with no parent, no ".." row is added, so browsing cannot
        // go above the starting directory.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        // listFiles returns null when the directory cannot be read, which leaves only the ".."
        // row.
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Folders come before files, and within each group names compare without case.
                    // For example, folders Music and docs and files B.txt and a.txt are listed as
                    // docs, Music, a.txt, B.txt.
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                entries.add(file);
                // A trailing "/" marks folder rows.
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        tvPath.setText(dir.getAbsolutePath());
        adapter.notifyDataSetChanged();
    }

    private void openTxt(File file) {
        String name = file.getName();
        BookList book = new BookList();
        // Removes the four-character suffix that the endsWith check guarantees, so "novel.TXT"
        // becomes the title "novel", while the chapter name keeps the full file name.
        book.setBookName(name.substring(0, name.length() - ".txt".length()));
        book.setChapterName(name);
        book.setBegin(0L);
        Intent intent = new Intent(this, ReadActivity.class);
        intent.putExtra("extra_book", book);
        intent.putExtra("path", file.getAbsolutePath()); // 正文由 ReadActivity 读: 几 MB 的小说放不进 Intent
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
