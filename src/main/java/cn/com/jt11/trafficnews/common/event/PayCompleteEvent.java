package cn.com.jt11.trafficnews.common.event;

/** EventBus event: A WeChat payment finished. */
public class PayCompleteEvent {
}
