/*
 * Receives task-center data: a parsed TaskCenterBean on success, otherwise a message, then
 * completion.
 */
package cn.com.jt11.trafficnews.taskcenter.task;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

public interface TaskCenterCallback {

    void showErrorMessage();

    void showMessage(String message);

    void onSuccess(TaskCenterBean data);

    void onComplete();
}
