/*
 * Connects a TaskCenterView to a TaskCenterRequest. requestData passes the URL and parameter map
 * to submit, together with an anonymous TaskCenterCallback. That callback forwards messages to
 * showMessage and a TaskCenterBean to showTaskCenter. onComplete is left empty.
 */
package cn.com.jt11.trafficnews.taskcenter.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.taskcenter.task.TaskCenterCallback;
import cn.com.jt11.trafficnews.taskcenter.task.TaskCenterRequest;
import cn.com.jt11.trafficnews.taskcenter.view.TaskCenterView;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

import java.util.Map;

public class TaskCenterPresenter {
    private TaskCenterView view;
    private TaskCenterRequest model;

    public TaskCenterPresenter(TaskCenterView view) {
        this.view = view;
        model = new TaskCenterRequest();
    }

    @SuppressLint("NewApi")
    public void requestData(String url, Map params) {
        model.submit(url, params, new TaskCenterCallback() {

            @Override
            public void showErrorMessage() {
                // The callback's showErrorMessage is mapped onto the view's differently named
                // showErrorMessage3, so a rename on either side has to be made here too.
                view.showErrorMessage3();
            }

            @Override
            public void showMessage(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(TaskCenterBean taskCenterBean) {
                view.showTaskCenter(taskCenterBean);

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
