/*
 * Sends a task-center request through TaskCenterRequest and maps its callbacks onto the
 * TaskCenterView passed to the constructor. onSuccess delivers the TaskCenterBean to
 * onTaskCenterSuccess, onError forwards the failure message, and onFinish calls onComplete.
 * onStart is left empty, so the view gets no signal when the request begins.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.presenter.taskcenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.taskcenter.TaskCenterCallback;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.taskcenter.TaskCenterRequest;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.view.taskcenter.TaskCenterView;

import java.util.Map;

public class TaskCenterPresenter {
    private TaskCenterView view;
    private TaskCenterRequest remote;

    public TaskCenterPresenter(TaskCenterView view) {
        this.view = view;
        remote = new TaskCenterRequest();
    }

    @SuppressLint("NewApi")
    public void requestTaskCenter(String url, Map map) {
        // The url and the raw Map are passed straight to the request. This presenter adds no
        // parameters of its own.
        remote.postTaskCenter(url, map, new TaskCenterCallback() {
            @Override
            public void onSuccess(TaskCenterBean bean) {
                view.onTaskCenterSuccess(bean);
            }

            @Override
            public void onError(String failMsg) {
                view.onError(failMsg);
            }

            @Override
            public void onFinish() {
                view.onComplete();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
