// Stand-in for EasyHttp (com.hjq.http): DELETE, the api's fields go into a body as for POST.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class DeleteRequest extends HttpRequest<DeleteRequest> {

    public DeleteRequest(LifecycleOwner owner) {
        super(owner, "DELETE");
    }
}
