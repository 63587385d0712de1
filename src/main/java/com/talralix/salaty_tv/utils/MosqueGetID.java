package com.talralix.salaty_tv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * Asks the api_get_id URL for this device's mosque ID on a background thread. The answer is a
 * JSON object {"id": "<mosque id>"}. On the main thread the ID is stored in file "ID" key
 * "masjidID" (where MainActivity.onCreate reads it) and handed to the listener; any failure (no
 * answer, non-2xx, bad JSON, empty id) goes to onMosqueGetIDError instead.
 */
public class MosqueGetID extends AsyncTask<Void, Void, String> {
    private static final String TAG = "MosqueGetID";
    private final Context context;
    private final String apiUrl;
    private final MosqueGetIDListener listener;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs them in that order.
     */
    private Exception error;

    public interface MosqueGetIDListener {
        void onMosqueGetIDComplete(String result);

        void onMosqueGetIDError(Exception e);
    }

    public MosqueGetID(Context context, String apiUrl, MosqueGetIDListener listener) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (Response response = SALATYOkHttpClient.getResponse(apiUrl)) {
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code());
            }
            // getString throws when "id" is missing, which sends that answer to the error path.
            String id = new JSONObject(response.body().string()).getString("id");
            if (id.isEmpty()) {
                throw new Exception("empty mosque id");
            }
            return id;
        } catch (Exception e) {
            Log.e(TAG, "Error getting the mosque ID", e);
            // This exception is kept so onMosqueGetIDError receives the cause.
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String id) {
        if (id == null) {
            if (listener != null) listener.onMosqueGetIDError(error);
            return;
        }
        // The ID is stored before the listener runs, so the listener already finds it in file
        // "ID".
        SharedPreferences.Editor myPrefsId = context.getSharedPreferences("ID", Context.MODE_PRIVATE).edit();
        myPrefsId.putString("masjidID", id);
        myPrefsId.apply();
        Log.d(TAG, "masjidID stored: " + id);
        if (listener != null) listener.onMosqueGetIDComplete(id);
    }
}
