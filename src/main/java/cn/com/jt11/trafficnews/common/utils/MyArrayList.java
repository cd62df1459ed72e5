package cn.com.jt11.trafficnews.common.utils;

import java.util.ArrayList;

/** The list that the exam and practice screens collect answers in. */
public class MyArrayList<E> extends ArrayList<E> {
}
