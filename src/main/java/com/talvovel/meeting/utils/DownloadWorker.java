/*
 * Downloads an APK from the URL given as the "apkUrl" input, saves it in the app's private files
 * directory under the app's name, and opens the system installer on it. doWork starts an
 * asynchronous OkHttp call and then blocks on a one-count latch until the callback is done. It
 * reads the outcome from a one-element array that the callback writes.
 */
package com.talvovel.meeting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadWorker extends Worker {

    public DownloadWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String apkUrl = getInputData().getString("apkUrl");

        Request request = new Request.Builder()
                .url(apkUrl)
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Call call = client.newCall(request);
        // Every download writes to the same file name, so a new download replaces the previous
        // file.
        String apkName = Utils.getAppName(getApplicationContext());
        // The work ends with the download: it succeeds once the package is saved and handed to
        // the installer, and is retried after a failure.
        final Result[] result = {Result.retry()};
        // Waiting here keeps doWork from returning before the download ends. The countDown/await
        // pair also makes the callback's write to result visible to this thread.
        final CountDownLatch finished = new CountDownLatch(1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Leaves the result at retry.
                finished.countDown();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                int len;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                InputStream is = null;
                File apkFile = new File(getApplicationContext().getFilesDir(), apkName);
                try {
                    if (!response.isSuccessful()) {
                        // An HTTP error code takes the catch path, so an error body is never saved
                        // or installed.
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // Opening the stream truncates any file left by an earlier run.
                    fos = new FileOutputStream(apkFile);
                    // read returns -1 only at end of stream, and only the len bytes actually read
                    // are written from the 2048-byte buffer.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    Log.d("DownloadWorker", "下载完成");
                    installNormal(getApplicationContext(), apkFile);
                    // Set after the install attempt, whether or not installNormal found an
                    // installer.
                    result[0] = Result.success();
                } catch (Exception e) {
                    // 下载异常时删除不完整的文件，稍后重试
                    apkFile.delete();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException ignored) {
                    }
                    // Counted down in finally, so doWork wakes even when writing or installing
                    // throws.
                    finished.countDown();
                }
            }
        });

        try {
            finished.await();
        } catch (InterruptedException e) {
            // An interrupted wait cancels the call and returns the result as it stands, which is
            // retry unless the callback already set success.
            call.cancel();
        }
        return result[0];
    }

    private boolean installNormal(Context context, File apkFile) {
        try {
            Intent intent = getInstallAppIntent(context, apkFile);
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            // Starts the installer only when some activity can handle the intent; otherwise it
            // returns false.
            if (activities.size() > 0) {
                // doWork passes the application context, which takes the startActivity branch; the
                // FLAG_ACTIVITY_NEW_TASK set on the intent allows starting from a non-activity
                // context.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 999);
                } else {
                    context.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private Intent getInstallAppIntent(Context context, File apkFile) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Grants the installer read access to the content URI.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The authority must match a FileProvider the app declares for this directory; if
                // getUriForFile rejects the file, the exception is caught below and null is
                // returned.
                Uri contentUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".updateFileProvider", apkFile);
                installIntent.setDataAndType(contentUri,
                        "application/vnd.android.package-archive");
            } else {
                // Before Android 7 (N), a plain file URI is passed.
                installIntent.setDataAndType(Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive");
            }
            return installIntent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
