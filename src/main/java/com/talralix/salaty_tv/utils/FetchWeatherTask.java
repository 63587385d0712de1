/*
 * Fetches weather JSON from MainActivity.API_URL in the background and stores the results in
 * public static fields for other code to read. The reply is rejected when "cod" is present and not
 * 200, or when "main" is absent. Otherwise the temperature is rounded to a whole number, and the
 * first "weather" entry's icon is saved.
 */
package com.talralix.salaty_tv.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.talralix.salaty_tv.MainActivity;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchWeatherTask extends AsyncTask<Void, Void, String> {
    /**
     * Shared results; icon keeps its previous value when a reply has no "weather" array.
     */
    public static Double temp;
    public static int tempInt;
    public static  String icon;
    /**
     * Multiplies by 10^precision, rounds half up and divides back, so 3.14159 with precision 2
     * gives 314 / 100 = 3.14, and 21.5 with precision 0 gives 22.
     */
    public static double round(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();
        double scale = (long)Math.pow(10, precision);
        return Math.round(value * scale) / scale;
    }
    @Override
    protected String doInBackground(Void... voids) {
        try {
            // Fetch JSON response from API
            Response response = SALATYOkHttpClient.getResponse(MainActivity.API_URL);

            // Vérifie si la requête a réussi
            if (response != null && response.isSuccessful()) {
                String jsonResponse = response.body().string();
                JSONObject object = new JSONObject(jsonResponse);

                // Vérifie si "cod" existe et n'est pas "200"
                if (object.has("cod") && object.getInt("cod") != 200) {
                    // Only an explicit "cod" other than 200 is treated as an API error; a reply
                    // without "cod" goes on to the "main" check.
                    Log.e("api", "API error: " + object.optString("message", "Unknown error"));
                    return null;
                }

                if (object.has("main")) {
                    JSONObject mainObject = object.getJSONObject("main");
                    temp = mainObject.getDouble("temp");
                    temp = round(temp,  0);
                    // tempInt comes from the already rounded value, so 21.6 becomes 22 rather than
                    // being truncated to 21.
                    tempInt = temp.intValue();

                    JSONArray weatherArray = object.optJSONArray("weather");
                    if (weatherArray != null && weatherArray.length() > 0) {
                        JSONObject weatherObject = weatherArray.getJSONObject(0);
                        icon = weatherObject.optString("icon", "unknown");
                    } else {
                        Log.e("api", "No 'weather' array found!");
                    }
                    Log.d("api", "temp: " + (temp) + "°C" + ", icon: " + icon);
                    Log.d("api", "tempInt: " + tempInt);

                } else {
                    Log.e("api", "No 'main' object in response!");
                    return null;
                }
                // The raw JSON is returned only after the static fields have been filled in.
                return jsonResponse;
            } else {
                Log.e("api", "Failed to fetch weather data! Response code: " + (response != null ? response.code() : "null"));
            }
        } catch (Exception e) {
            Log.e("api", "Error fetching weather data: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Does nothing, so callers read only the static fields that doInBackground wrote.
     */
    @Override
    protected void onPostExecute(String result) {
    }
}
