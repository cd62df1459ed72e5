/*
 * Receives task-center request events: start, parsed TaskCenterBean result, error message, and
 * finish.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.taskcenter;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

/**
 * 任务中心
 */
public interface TaskCenterCallback {

    void onStart();

    void onSuccess(TaskCenterBean data);

    void onError(String e);

    void onFinish();
}
