package cn.com.jt11.trafficnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import cn.com.jt11.trafficnews.binding.ContinuingPayOrderBindingImpl;
import cn.com.jt11.trafficnews.binding.ContinuingPayOrderItemBindingImpl;
import cn.com.jt11.trafficnews.binding.EditSubmitBindingImpl;

/**
 * The app's data binding mapper (the binding compiler generates it): it finds the binding class
 * of a layout from the tag that the binding layout gives its root ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCONTINUINGPAYORDER = 1;

    private static final int LAYOUT_ACTIVITYLEARNINGEXPERIENCE = 2;

    private static final int LAYOUT_CONTINUINGPAYORDERITEM = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_continuing_pay_order, LAYOUT_ACTIVITYCONTINUINGPAYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_experience, LAYOUT_ACTIVITYLEARNINGEXPERIENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuing_pay_order_item, LAYOUT_CONTINUINGPAYORDERITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCONTINUINGPAYORDER:
                    if ("layout/activity_continuing_pay_order_0".equals(tag)) {
                        return new ContinuingPayOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_continuing_pay_order is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLEARNINGEXPERIENCE:
                    if ("layout/activity_learning_experience_0".equals(tag)) {
                        return new EditSubmitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_learning_experience is invalid. Received: " + tag);
                case LAYOUT_CONTINUINGPAYORDERITEM:
                    if ("layout/continuing_pay_order_item_0".equals(tag)) {
                        return new ContinuingPayOrderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for continuing_pay_order_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding layout of the app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bean, "bean");
            sKeys.put(BR.messageBean, "messageBean");
            sKeys.put(BR.oldMessageBean, "oldMessageBean");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_continuing_pay_order_0", R.layout.activity_continuing_pay_order);
            sKeys.put("layout/activity_learning_experience_0", R.layout.activity_learning_experience);
            sKeys.put("layout/continuing_pay_order_item_0", R.layout.continuing_pay_order_item);
        }
    }
}
