/*
 * Checks a web API for a newer app version and, on Android 8 and later, offers to download and
 * install it. doInBackground calls send, which reads the "version" field from the JSON reply into
 * versionApi. onPostExecute requires that value to be three dot-separated numbers, builds the APK
 * download URL from it and compares it with the built-in current version. If it is newer, a second
 * task checks that the URL answers HTTP 200 before the dialog is shown. Accepting the dialog
 * either opens the unknown-sources setting or starts a DownloadTask with downloadUrl.
 */
package com.talralix.salaty_tv.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.talralix.salaty_tv.MainActivity;
import com.talralix.salaty_tv.R;

import java.util.Map;

import okhttp3.Response;

public class FetchVersionTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    /**
     * Set by send and read later by CheckUrlExistTask, so it holds the most recently fetched
     * version.
     */
    public static String versionApi;
    private final String apiUrl;
    private static final String TAG = "FetchVersionTask";
    /**
     * Built in onPostExecute; the existence check and proceedWithDownload both read it afterwards.
     */
    static String downloadUrl;
    /**
     * Request code passed with the unknown-sources settings intent, so the activity can recognise
     * the result.
     */
    public static final int REQUEST_INSTALL_PACKAGES_PERMISSION_CODE = 1234;
    public static String appVersionCode;

    public FetchVersionTask(Context context, String apiUrl) {
        this.context = context;
        this.apiUrl = apiUrl;
        // Every constructor call resets this shared static to the same value.
        appVersionCode = "3.3.22";
    }

    /**
     * Compares major, then minor, then patch as integers, so "3.4.0" beats "3.3.22" on minor,
     * while "3.3.3" loses to "3.3.22" because 3 < 22. A non-numeric part is logged and gives
     * false.
     */
    public static boolean isNewerVersionAvailable(String newVersion, String currentVersion) {
        try {
            String[] newVersionParts = newVersion.split("\\.");
            String[] currentVersionParts = currentVersion.split("\\.");

            int newMajor = Integer.parseInt(newVersionParts[0]);
            int newMinor = Integer.parseInt(newVersionParts[1]);
            int newPatch = Integer.parseInt(newVersionParts[2]);

            int currentMajor = Integer.parseInt(currentVersionParts[0]);
            int currentMinor = Integer.parseInt(currentVersionParts[1]);
            int currentPatch = Integer.parseInt(currentVersionParts[2]);

            // Equal versions fall through every branch and give false.
            return newMajor > currentMajor ||
                    (newMajor == currentMajor && newMinor > currentMinor) ||
                    (newMajor == currentMajor && newMinor == currentMinor && newPatch > currentPatch);
        } catch (NumberFormatException e) {
            Log.d("TAGG", "Invalid version format", e);
            return false;
        }
    }

    /**
     * Runs a blocking request, so it is only called from a background task; a 2xx code other than
     * 200 still counts as missing.
     */
    private static boolean doesUrlExist(String url) {
        try {
            Response response = SALATYOkHttpClient.getResponse(url);
            return response != null && response.isSuccessful() && response.code() == 200;
        } catch (Exception e) {
            Log.d("TAGG", "Error checking URL existence: " + url, e);
            return false;
        }
    }

    /**
     * Inner task, so onPostExecute can reach the outer context for the dialog.
     */
    private class CheckUrlExistTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            return doesUrlExist(params[0]);
        }

        @Override
        protected void onPostExecute(Boolean exists) {
            if (exists) {
                updateNavigationViewWithNewVersion(versionApi);
            } else {
                Log.d("TAGG", "APK URL does not exist: " + downloadUrl);
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        return send();
    }

    /**
     * Returns the fetched version, or null on a failed response or any exception; also stores it
     * in versionApi as a side effect.
     */
    public String send() {
        try {
            Response response = SALATYOkHttpClient.getResponse(apiUrl);
            if (response != null && response.isSuccessful()) {
                String response_json = response.body().string();
                // Gson parses the reply into a map, and only its "version" entry is read.
                Map<String, String> map = new Gson().fromJson(response_json, Map.class);
                versionApi = map.get("version");
                Log.d("TAGG", "Fetched version: " + versionApi);
                return versionApi;
            } else {
                Log.d("TAGG", "Failed to fetch version. Response: " + (response != null ? response.toString() : "null"));
            }
        } catch (Exception e) {
            Log.d("TAGG", "Error during version fetch", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String version) {
        // A value without exactly three dot-separated digit groups is logged and ignored, and no
        // URL is built.
        if (version != null && !version.matches("\\d+\\.\\d+\\.\\d+")) {
            Log.d("TAGG", "Invalid version format: " + version);
        } else if (version != null) {
            downloadUrl = "https://downloads.example/wp-content/uploads/Salaty_tv_" + version + "-release.apk";
            // The URL is checked only when the fetched version is newer than the built-in one.
            if (isNewerVersionAvailable(version, "3.3.22")) {
                new CheckUrlExistTask().execute(downloadUrl);
            } else {
                Log.d("TAGG", "No newer version available.");
            }
        } else {
            Log.d("TAGG", "Failed to fetch version, HTTP request failed.");
        }
    }

    private void updateNavigationViewWithNewVersion(String version) {
        // Below Android 8 nothing is shown, so older devices never see the update prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showInstallConfirmationDialog();  // Demander installation
        }
    }

    private void showInstallConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_update_version);
        builder.setMessage(R.string.update_message_confirmation);
        builder.setIcon(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_new_releases_24, null));
        builder.setPositiveButton(R.string.update, (dialog, which) -> {
            // Vérification des permissions sur Android 8+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    // Rediriger vers les paramètres pour l'autorisation
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    // Opens the per-app unknown-sources setting; the cast requires context to be a
                    // MainActivity, and the download does not start from this branch.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    ((MainActivity) context).startActivityForResult(intent, REQUEST_INSTALL_PACKAGES_PERMISSION_CODE);
                } else {
                    // Permission accordée, télécharger la mise à jour
                    proceedWithDownload();
                }
            } else {
                proceedWithDownload();
            }
        });

        builder.setNegativeButton(R.string.Dialog_cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Starts the download with the URL prepared in onPostExecute, so it must run after that method
     * has set downloadUrl.
     */
    private void proceedWithDownload() {
        DownloadTask downloadTask = new DownloadTask(context);
        downloadTask.execute(downloadUrl);
        Log.d("DownloadTask", "downloadUrl: " + downloadUrl);
    }

}
