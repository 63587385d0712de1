package com.talralix.salaty_tv.utils;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.Response;

/**
 * Sends one POST to the given URL on a background thread (MainActivity.sendData passes the
 * mosque data in the query string) and ignores the answer apart from logging its code.
 */
public class HttpPostTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "HttpPostTask";
    private final String url;

    public HttpPostTask(String url) {
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // try-with-resources closes the response. Any failure is only logged and the caller is
        // never told.
        try (Response response = SALATYOkHttpClient.postResponse(url)) {
            Log.d(TAG, "HTTP POST response code: " + response.code());
        } catch (Exception e) {
            Log.e(TAG, "Error sending HTTP POST request", e);
        }
        return null;
    }
}
