/*
 * Reacts to the DownloadManager completion broadcast by looking up that download's row and, if its
 * status is successful, opening the package installer on the downloaded file. On Android O and
 * newer, when the app may not yet request package installs, it first opens the unknown-sources
 * settings screen for this package. Any exception during the lookup or launch is printed and shown
 * as a failure toast. The cursor is always closed once it has been obtained.
 */
package com.obtanex.zyad.receive;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import java.io.File;

/**
 * 下载完成后安装
 */

public class DownLoadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Every other broadcast action is ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // -1 is the fallback when the broadcast carries no download id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Toast.makeText(context, "神骑世界" + downloadId + "的下载任务已经完成！", Toast.LENGTH_SHORT).show();
            DownloadManager.Query query = new DownloadManager.Query();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            query.setFilterById(downloadId);

            // The null check skips all processing when the query yields no cursor.
            Cursor c = downloadManager.query(query);
            if (c != null) {
                try {
                    // No matching row means nothing is installed and nothing is shown beyond the
                    // first toast.
                    if (c.moveToFirst()) {

                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                        String filePath = c.getString(columnIndex);
                        int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        // Only STATUS_SUCCESSFUL is handled. Failed, paused or pending downloads
                        // fall through with no action.
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // canRequestPackageInstalls and the unknown-sources settings
                                // action exist only from API 26 on, hence the version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
                                    if (!canInstall) {
                                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                                        Intent settingsIntent = new Intent(
                                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                        // NEW_TASK is required because a receiver's context is not
                                        // an Activity.
                                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(settingsIntent);
                                        installAPK(context, new File(filePath));
                                    } else {
                                        installAPK(context, new File(filePath));
                                    }
                                } else {
                                    installAPK(context, new File(filePath));
                                }
                                // The install intent built here is the same as the one installAPK
                                // builds: a file Uri with the APK MIME type.
                                Uri fileUri = Uri.fromFile(new File(filePath));
                                if (fileUri != null) {
                                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                                    installIntent.setDataAndType(
                                            fileUri,
                                            "application/vnd.android.package-archive");
                                    installIntent.addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(installIntent);
                                }

                                break;
                        }

                    }
                } catch (Exception e) {
                    // Catches any failure in the lookup or the activity launches, so the receiver
                    // itself does not crash.
                    e.printStackTrace();
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on every path, including early exit when moveToFirst finds no row.
                    c.close();
                }
            }
        }
    }

    /**
     * Opens the installer on file through an ACTION_VIEW intent with the APK MIME type. NEW_TASK
     * lets it start from the receiver's context.
     */
    private void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
