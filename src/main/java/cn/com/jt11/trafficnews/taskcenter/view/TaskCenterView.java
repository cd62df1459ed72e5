/*
 * Declares how the task center screen shows a text message, a generic error through
 * showErrorMessage3, and the loaded TaskCenterBean.
 */
package cn.com.jt11.trafficnews.taskcenter.view;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

public interface TaskCenterView {

    public void showMessage(String message);

    public void showErrorMessage3();

    public void showTaskCenter(TaskCenterBean taskCenterBean);
}
