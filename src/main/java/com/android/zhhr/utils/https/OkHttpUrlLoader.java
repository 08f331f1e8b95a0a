/*
 * Glide model loader that fetches network images for a GlideUrl through a given OkHttpClient and
 * hands Glide the response body as an InputStream. Factory gives every loader it builds the same
 * client, and buildLoadData makes a new Fetcher for each load. The Fetcher turns the URL and its
 * headers into an OkHttp request and enqueues it. The response or failure then goes to Glide's
 * DataCallback. Glide later calls cleanup(), which closes the body and detaches the callback, or
 * cancel(), which stops the pending call.
 */
package com.android.zhhr.utils.https;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide loads network images (GlideUrl, headers included) through the given OkHttpClient.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The cache key wraps the GlideUrl itself, so loads with equal GlideUrls share cached
        // results.
        return new LoadData<>(new ObjectKey(model), new Fetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl, so no URL is passed on to another loader.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader built here shares the one client given to the factory.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    private static final class Fetcher implements DataFetcher<InputStream>, Callback {
        private final OkHttpClient client;
        private final GlideUrl url;
        /**
         * volatile so that cancel(), when called on another thread, sees the call that loadData
         * stored.
         */
        private volatile Call call;
        private ResponseBody body;
        private DataCallback<? super InputStream> callback;

        Fetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Each header of the GlideUrl is added to the request; addHeader keeps repeated names
            // instead of replacing them.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueue so the response handlers, which run on OkHttp's thread, find
            // the callback.
            this.callback = callback;
            call = client.newCall(builder.build());
            // enqueue returns at once; the outcome arrives later in onFailure or onResponse.
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Read once into a local so that a cleanup() nulling the field between the check and
            // the call cannot cause a null dereference.
            DataCallback<? super InputStream> cb = callback;
            if (cb != null) {
                cb.onLoadFailed(e);
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Kept even for failed responses so that cleanup() can close it.
            body = response.body();
            DataCallback<? super InputStream> cb = callback;
            if (cb == null) {
                return;
            }
            // isSuccessful means a 2xx code; a 404, for example, becomes an HttpException carrying
            // the message and 404.
            if (response.isSuccessful() && body != null) {
                cb.onDataReady(body.byteStream());
            } else {
                cb.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                // Closing the body also ends the stream given to Glide, so this must come after
                // Glide has read it.
                body.close();
            }
            // With the callback null, a response arriving after cleanup is ignored.
            callback = null;
        }

        @Override
        public void cancel() {
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reports the data as fetched from the network.
            return DataSource.REMOTE;
        }
    }
}
