// Stand-in for EasyHttp (com.hjq.http): GET, the api's fields go into the query string.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner, "GET");
    }
}
