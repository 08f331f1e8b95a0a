/*
 * Specialises HttpData to a list payload; a null or empty list counts as the last page.
 */
package com.android.zhhr.http.model;

import java.util.List;

public class HttpListData<T> extends HttpData<List<T>> {

    public boolean isLastPage() {
        return getData() == null || getData().isEmpty();
    }

    public List<T> getListData() {
        return getData();
    }
}
