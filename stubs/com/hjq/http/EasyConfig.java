// Stand-in for EasyHttp (com.hjq.http): the global configuration.
// Configure once in Application.onCreate:
//   EasyConfig.with(okHttpClient).setServer(() -> MyApplication.BASE_URL).into();
// setServer takes a base URL String, or an IRequestServer (a lambda returning the URL is read on every
// request, so a later change of the setting applies). Token headers etc. go into the OkHttpClient's
// interceptors; setHandler(IRequestHandler) replaces the reply parsing (default: IRequestHandler.DEFAULT).
// An api that implements IRequestHost / IRequestServer / IRequestClient / IRequestType overrides host,
// client or body type for itself only.
package com.hjq.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.io.IOException;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    /** Reads replies and writes JSON bodies; a String target also accepts numbers, booleans and objects. */
    public static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL: in.nextNull(); return null;
                case BOOLEAN: return String.valueOf(in.nextBoolean());
                case BEGIN_OBJECT: case BEGIN_ARRAY: return JsonParser.parseReader(in).toString();
                default: return in.nextString();
            }
        }
    }).create();

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler = IRequestHandler.DEFAULT;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The configuration set by into(), or null before that. */
    public static EasyConfig getInstance() {
        return sConfig;
    }

    public EasyConfig setServer(String host) {
        return setServer(() -> host);
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public void into() {
        if (mClient == null || mServer == null) {
            throw new IllegalArgumentException("EasyConfig needs an OkHttpClient and a server");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }
}
