package cn.com.jt11.trafficnews.view.guide.callback;

/** What a {@link cn.com.jt11.trafficnews.view.guide.GuideBuilder} tells its screen. */
public interface GuideStepCallbacks {

    /** The guide's targets are laid out: the screen may show it now. */
    interface GuideShowListener {
        void onShow();
    }

    /** The user tapped the guide: the screen moves it on. */
    interface GuideNextListener {
        void onNext();
    }
}
