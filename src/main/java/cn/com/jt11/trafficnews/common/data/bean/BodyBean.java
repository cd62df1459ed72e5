/*
 * An empty class with no fields or methods of its own.
 */
package cn.com.jt11.trafficnews.common.data.bean;

public class BodyBean {
}
