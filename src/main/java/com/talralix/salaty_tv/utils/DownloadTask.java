/*
 * Downloads one URL into a "Salaty" folder under the app's external files directory while a
 * horizontal progress dialog is shown, then offers to install the result. onPreExecute shows the
 * dialog on the UI thread, doInBackground writes the file and publishes percentages, and
 * onPostExecute dismisses the dialog. If filePath is still set and names an existing ".apk",
 * onPostExecute asks whether to install, and installApk opens the system package installer. Any
 * failure in downloadFile clears filePath, so the install prompt is skipped.
 */
package com.talralix.salaty_tv.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.talralix.salaty_tv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

public class DownloadTask extends AsyncTask<String, Integer, Void> {

    /**
     * Used for the dialogs, the storage folder and starting the installer, so it must be able to
     * show dialogs.
     */
    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private ProgressDialog progressDialog;
    private String filename;
    private String downloadUrl;
    private String filePath;
    private Uri uri;
    File salatyDir;
    File externalFilesDir;
    private String downloadLocation;

    public DownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);   // disable dismiss by tapping outside of the dialog
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(String... params) {
        // Only the first parameter is used as the download URL.
        downloadUrl = params[0];
        downloadFile(downloadUrl);
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        // progress[0] is a percentage from 0 to 100, matching the max set just above.
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Dismiss the progress dialog
        progressDialog.dismiss();
        // A null filePath means the download failed or the name was rejected, so the install
        // prompt is skipped.
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (file.exists() && filePath.endsWith(".apk")) {
            // install alert dialog
            new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.installRequest))
                    .setNegativeButton(context.getResources().getString(R.string.Dialog_cancel), null)
                    .setPositiveButton(context.getResources().getString(R.string.install),
                            (dialog, which) -> installApk())
                    .show();
        }
    }

    private void downloadFile(String fileUrl) {
        try {
            URL url = new URL(fileUrl);
            String path = url.getPath();
            // Takes the last path segment and then percent-decodes it, so ".../Salaty%20tv.apk"
            // becomes "Salaty tv.apk".
            filename = path.substring(path.lastIndexOf('/') + 1);

            // Decode UTF-8 percent-encoded characters if necessary
            filename = URLDecoder.decode(filename, "UTF-8");

            Log.d("DownloadTask", "filename: " + filename);

            // Create the directory if it doesn't exist
            externalFilesDir = context.getExternalFilesDir(null);
            // When external storage is unavailable salatyDir stays null, so building the path
            // below throws and the catch clears filePath.
            if (externalFilesDir != null) {
                salatyDir = new File(externalFilesDir, "Salaty");
                if (!salatyDir.exists()) {
                    salatyDir.mkdirs(); // Create dir and parents if needed
                }
            } else {
                Log.w("DownloadTask", "External storage not available for creating directory");
            }

            // Construct full file path
            downloadLocation = salatyDir.getAbsolutePath() + "/";
            File targetFile = new File(salatyDir, filename);
            // Rejects names that would resolve outside the folder; for example a segment
            // "..%2Fx.apk" decodes to "../x.apk", whose canonical path lies above salatyDir.
            if (!targetFile.getCanonicalPath().startsWith(salatyDir.getCanonicalPath() + File.separator)) {
                Log.w("DownloadTask", "Invalid file name: " + filename);
                filePath = null;
                return;
            }
            filePath = downloadLocation + filename;

            Log.d("DownloadTask", "downloadLocation: " + downloadLocation);
            Log.d("DownloadTask", "filePath: " + filePath);

            // Start download
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            // The length is -1 when the server does not send one, and then no progress is
            // published.
            int fileLength = urlConnection.getContentLength();

            InputStream in = urlConnection.getInputStream();
            FileOutputStream out = new FileOutputStream(downloadLocation + filename);

            byte[] bytes = new byte[4096];
            int count;
            long total = 0;

            while ((count = in.read(bytes)) != -1) {
                if (isCancelled()) {
                    out.close();
                }

                total += count;
                // Percent is computed in long arithmetic before the cast; 2048 of 8192 bytes gives
                // 25.
                if (fileLength > 0) {
                    publishProgress((int) ((total * 100) / fileLength));
                }
                out.write(bytes, 0, count);
            }

            out.flush();
            out.close();
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Clearing filePath here makes onPostExecute skip the install prompt after any
            // exception.
            filePath = null;
        }
    }


    /**
     * Checks the file again because it runs later, from the dialog button.
     */
    private void installApk() {

        File file = new File(filePath);
        if (file.exists() && filePath.endsWith(".apk")) {
            // From Android N the installer receives a content URI through the FileProvider
            // authority, which must match the provider declared by the app; older versions get a
            // plain file URI.
            if (ApplicationUtils.isNougat()) {
                uri = FileProvider.getUriForFile(context, "com.talralix.salaty_tv.fileprovider", new File(filePath));
            } else {
                uri = Uri.fromFile(new File(filePath));
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and NEW_TASK lets a
            // non-Activity context start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // intent to install
            context.startActivity(intent);
            Log.d("DownloadTask", "File(filePath).exists() && filePath.endsWith(\".apk\") is ok");
        } else {
            Log.d("DownloadTask", "incorrect file path or file is not exist or format");
        }
    }
}
