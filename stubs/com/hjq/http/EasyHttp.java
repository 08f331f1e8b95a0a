// Stand-in for EasyHttp (com.hjq.http): entry point. EasyHttp.post(owner).api(new XxxApi()...)
// .request(new HttpCallbackProxy<HttpData<Bean>>(listener) {...}) sends the request through OkHttp.
// The owner (activity or fragment) bounds the request: when it is destroyed the call is cancelled and
// nothing more is delivered. Base URL and client: see EasyConfig.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DeleteRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static DeleteRequest delete(LifecycleOwner owner) {
        return new DeleteRequest(owner);
    }
}
