package com.talralix.salaty_tv.utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttpClient shared by the app's tasks (MosqueGetMosqueInfo, FetchVersionTask,
 * FetchWeatherTask, ...), so they reuse its connection pool. Callers run it off the main thread.
 */
public class SALATYOkHttpClient {
    /**
     * OkHttpClient holds its own connection pool and thread pool, so a single static instance lets
     * every call reuse them instead of opening new sockets each time.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Plain GET of url. Any status comes back as a Response (callers check isSuccessful()); a
     * network failure throws IOException. The caller reads the body.
     */
    public static Response getResponse(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // execute() blocks until the response headers arrive. The caller must close the Response,
        // or its connection is never returned to the pool.
        return client.newCall(request).execute();
    }

    /**
     * POST of url with an empty body (all data sits in the query string), used by HttpPostTask.
     */
    static Response postResponse(String url) throws IOException {
        // OkHttp rejects a POST without a body, so an empty byte array is sent. The null media
        // type means no Content-Type header is added.
        Request request = new Request.Builder().url(url).post(okhttp3.RequestBody.create(new byte[0], null)).build();
        return client.newCall(request).execute();
    }
}
