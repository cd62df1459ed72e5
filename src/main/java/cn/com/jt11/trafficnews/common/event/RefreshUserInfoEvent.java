package cn.com.jt11.trafficnews.common.event;

/** EventBus event: The user's profile changed and is to be loaded again. */
public class RefreshUserInfoEvent {
}
