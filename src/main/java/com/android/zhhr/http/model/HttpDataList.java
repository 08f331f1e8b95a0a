package com.android.zhhr.http.model;

import java.util.List;

/**
 *    desc   : 列表接口的数据结构 {"code":1,"msg":"","data":[...]}; a failed one is reported as
 *    ResultListException.
 */
public class HttpDataList<T> extends HttpData<List<T>> {
}
