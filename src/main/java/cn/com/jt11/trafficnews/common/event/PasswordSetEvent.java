package cn.com.jt11.trafficnews.common.event;

/** EventBus event: The user set a login password. */
public class PasswordSetEvent {
}
