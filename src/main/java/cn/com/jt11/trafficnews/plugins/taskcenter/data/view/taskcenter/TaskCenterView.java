/*
 * Callbacks TaskCenterPresenter uses to deliver the task-center bean, a failure message, or
 * completion.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.view.taskcenter;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

public interface TaskCenterView {
    void onTaskCenterSuccess(TaskCenterBean taskCenterBean);

    void onError(String failMsg);

    void onComplete();
}
