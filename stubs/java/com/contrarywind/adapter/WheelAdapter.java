package com.contrarywind.adapter;

/** Stand-in for the contrarywind WheelView's adapter (not served by any registry). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
