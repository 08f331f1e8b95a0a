// Stand-in for EasyHttp (com.hjq.http): the two body types. FORM: url-encoded form (multipart when a
// value is a File); JSON: the parameters as one JSON object (written with EasyConfig.GSON).
package com.hjq.http.model;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestBodyStrategy;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public enum RequestBodyType implements IRequestBodyStrategy {

    FORM {
        @Override
        public RequestBody createBody(Map<String, Object> params) {
            boolean multipart = false;
            for (Object v : params.values()) multipart |= v instanceof File;
            FormBody.Builder form = new FormBody.Builder();
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Object v : values(e.getValue())) {
                    if (v instanceof File) {
                        File f = (File) v;
                        parts.addFormDataPart(e.getKey(), f.getName(),
                                RequestBody.create(MediaType.get("application/octet-stream"), f));
                    } else if (multipart) {
                        parts.addFormDataPart(e.getKey(), String.valueOf(v));
                    } else {
                        form.add(e.getKey(), String.valueOf(v));
                    }
                }
            }
            return multipart ? parts.build() : form.build();
        }
    },

    JSON {
        @Override
        public RequestBody createBody(Map<String, Object> params) {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), EasyConfig.GSON.toJson(params));
        }
    };

    /** A Collection value is sent as one entry per element (query string and form). */
    public static Collection<?> values(Object value) {
        return value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
    }
}
