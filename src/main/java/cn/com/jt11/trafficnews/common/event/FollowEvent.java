package cn.com.jt11.trafficnews.common.event;

/** EventBus event: the follow state of the special topic at a list position changed. */
public class FollowEvent {

    private final int position;
    private final int followFlag;

    public FollowEvent(int position, int followFlag) {
        this.position = position;
        this.followFlag = followFlag;
    }

    public int getPosition() {
        return position;
    }

    public int getFollowFlag() {
        return followFlag;
    }
}
