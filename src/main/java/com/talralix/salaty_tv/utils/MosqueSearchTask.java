package com.talralix.salaty_tv.utils;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * searchActivity's search by mosque ID: GETs the api_get_masjid_info_by_id URL passed to
 * execute(), which answers the same JSON object MosqueGetMosqueInfo reads, and turns it into a
 * one-mosque list. A failed request, a non-2xx answer (404 when the ID is unknown) or an answer
 * without an "id" gives an empty list, never null. The list is delivered on the main thread.
 */
public class MosqueSearchTask extends AsyncTask<String, Void, List<Mosque>> {
    private static final String TAG = "MosqueSearchTask";
    private final MosqueSearchListener listener;

    public interface MosqueSearchListener {
        void onMosqueSearchComplete(List<Mosque> mosques);
    }

    public MosqueSearchTask(MosqueSearchListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Mosque> doInBackground(String... urls) {
        // The list is created before the request so every path returns a list, empty on failure.
        List<Mosque> mosques = new ArrayList<>();
        // Only the first URL passed to execute() is used.
        try (Response response = SALATYOkHttpClient.getResponse(urls[0])) {
            if (response.isSuccessful()) {
                JSONObject object = new JSONObject(response.body().string());
                // optString gives "" for a missing field instead of throwing; a missing "id" means
                // no mosque.
                String id = object.optString("id", "");
                if (!id.isEmpty()) {
                    mosques.add(new Mosque(id, object.optString("masjid_name"), object.optString("delegation"), object.optString("gouvernorate")));
                }
            } else {
                Log.d(TAG, "No mosque, HTTP " + response.code());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error searching the mosque", e);
        }
        return mosques;
    }

    @Override
    protected void onPostExecute(List<Mosque> mosques) {
        // With a null listener the result is dropped.
        if (listener != null) listener.onMosqueSearchComplete(mosques);
    }
}
