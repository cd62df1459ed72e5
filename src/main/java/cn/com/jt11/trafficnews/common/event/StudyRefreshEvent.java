package cn.com.jt11.trafficnews.common.event;

/** EventBus event: The study screens are to load their data again. */
public class StudyRefreshEvent {
}
