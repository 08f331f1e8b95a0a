/*
 * Marks a task as finished by sending taskId as the request parameter to Url.TASK_FINISHED_URL;
 * the reply is read into an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * Description: 标记任务完成接口
 */
public final class TaskFinishedApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_FINISHED_URL;
    }

    //任务ID
    private String taskId;
    public TaskFinishedApi setTaskId(String taskId){
        this.taskId = taskId;
        return this;
    }

    public static final class Bean {


    }
}
