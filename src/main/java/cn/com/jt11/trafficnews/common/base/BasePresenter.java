package cn.com.jt11.trafficnews.common.base;

/** A presenter and the view it reports to while that view is attached. */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
