// Stand-in for EasyHttp (com.hjq.http): builds the OkHttp request from the api object, sends it
// asynchronously and delivers the parsed reply to the listener on the main thread while the
// lifecycle owner is alive.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.RequestBodyType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only api() can be set on this stub's request builder, and a failed call is never retried. The
 * EasyHttp request builder also takes settings such as delay and tag, and it can retry a failed
 * call as many times as EasyConfig allows.
 */
public abstract class HttpRequest<R extends HttpRequest<?>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mOwner;
    private final String mMethod;
    private IRequestApi mApi;

    HttpRequest(LifecycleOwner owner, String method) {
        mOwner = owner;
        mMethod = method;
    }

    @SuppressWarnings("unchecked")
    public R api(IRequestApi api) {
        mApi = api;
        return (R) this;
    }

    /** Sends the request; the reply is parsed into the listener's type argument. */
    public void request(OnHttpListener<?> listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(listener);
        } else {
            MAIN.post(() -> start(listener));
        }
    }

    private boolean destroyed() {
        return mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private void start(OnHttpListener<?> listener) {
        if (destroyed()) return;
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config != null ? config.getHandler() : IRequestHandler.DEFAULT;
        listener.onHttpStart(mApi);
        Call call;
        try {
            OkHttpClient client = mApi instanceof IRequestClient
                    ? ((IRequestClient) mApi).getOkHttpClient() : need(config).getClient();
            call = client.newCall(build(config));
        } catch (Exception e) {
            deliver(listener, null, null, handler.requestFail(mApi, e));
            return;
        }
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
        };
        mOwner.getLifecycle().addObserver(observer);
        Type type = resultType(listener.getClass());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(listener, observer, null, handler.requestFail(mApi, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    deliver(listener, observer, handler.requestSuccess(mApi, r, type), null);
                } catch (Throwable t) {
                    deliver(listener, observer, null, handler.requestFail(mApi, t));
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(OnHttpListener listener, LifecycleEventObserver observer, Object result, Throwable error) {
        MAIN.post(() -> {
            if (observer != null) mOwner.getLifecycle().removeObserver(observer);
            if (destroyed()) return;
            if (error == null) listener.onHttpSuccess(result); else listener.onHttpFail(error);
            listener.onHttpEnd(mApi);
        });
    }

    private static EasyConfig need(EasyConfig config) {
        if (config == null) {
            throw new IllegalStateException("EasyHttp is not configured: call EasyConfig.with(client).setServer(url).into()");
        }
        return config;
    }

    private Request build(EasyConfig config) throws IllegalAccessException {
        Request.Builder builder = new Request.Builder();
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) continue;
                field.setAccessible(true);
                Object value = field.get(mApi);
                if (value == null) continue;
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String name = rename != null ? rename.value() : field.getName();
                if (field.isAnnotationPresent(HttpHeader.class)) builder.header(name, String.valueOf(value));
                else params.put(name, value);
            }
        }
        String path = mApi.getApi();
        String host = mApi instanceof IRequestHost ? ((IRequestHost) mApi).getHost() : need(config).getServer().getHost();
        String url = path.matches("(?i)https?://.*") ? path
                : host.endsWith("/") && path.startsWith("/") ? host + path.substring(1) : host + path;
        if ("GET".equals(mMethod)) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Object v : RequestBodyType.values(e.getValue())) query.addQueryParameter(e.getKey(), String.valueOf(v));
            }
            return builder.url(query.build()).get().build();
        }
        IRequestType bodyType = mApi instanceof IRequestType ? (IRequestType) mApi : need(config).getServer();
        return builder.url(url).method(mMethod, bodyType.getBodyType().createBody(params)).build();
    }

    /** T of the nearest OnHttpListener<T> / HttpCallbackProxy<T> supertype; Object if unknown. */
    private static Type resultType(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            supers.add(0, c.getGenericSuperclass());
            for (Type t : supers) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() instanceof Class
                        && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (!(arg instanceof TypeVariable)) return arg;
                }
            }
        }
        return Object.class;
    }
}
