package cn.com.jt11.trafficnews.common.event;

/** EventBus event: A face check passed. */
public class FaceVerifiedEvent {
}
