/*
 * Turns an inflated layout's root view into the binding object built for that layout, and answers
 * the two reverse lookups the data binding runtime asks of a mapper. A layout resource id is first
 * narrowed to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder
 * then picks a case by that number, and the case checks the root's tag before it constructs the
 * binding. getLayoutId runs the other way, from a tag back to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a BR variable id into its name through
 * InnerBrLookup. All the tables are static, filled once in static initializers, and only read
 * after that.
 */
package cn.com.jt11.trafficnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import cn.com.jt11.trafficnews.binding.ActivityMeetingBindingImpl;
import cn.com.jt11.trafficnews.binding.CarLogBindingImpl;
import cn.com.jt11.trafficnews.binding.ContinuingPayOrderBindingImpl;
import cn.com.jt11.trafficnews.binding.ContinuingPayOrderItemBindingImpl;
import cn.com.jt11.trafficnews.binding.EditSubmitBindingImpl;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportAddFragmentBindingImpl;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportBindingImpl;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportDetailBindingImpl;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportDetailPhotoListItemBindingImpl;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportListItemBindingImpl;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportRecordBindingImpl;
import cn.com.jt11.trafficnews.binding.HomeBindingImpl;
import cn.com.jt11.trafficnews.binding.IconWorkItemBinding;
import cn.com.jt11.trafficnews.binding.MeetingAnnexItemBindingImpl;
import cn.com.jt11.trafficnews.binding.MeetingDetailBinding;
import cn.com.jt11.trafficnews.binding.MeetingItemBindingImpl;
import cn.com.jt11.trafficnews.binding.NoticeMessagesBinding;
import cn.com.jt11.trafficnews.binding.PhotoItemBindingImpl;
import cn.com.jt11.trafficnews.binding.RecyclerPageBinding;
import cn.com.jt11.trafficnews.binding.SafeMessageItemBindingImpl;
import cn.com.jt11.trafficnews.binding.SafetyIconItemBinding;
import cn.com.jt11.trafficnews.binding.SupervisedCheckAddContentItemBindingImpl;
import cn.com.jt11.trafficnews.binding.SupervisedCheckAddFragmentBindingImpl;
import cn.com.jt11.trafficnews.binding.SupervisedCheckDetailBindingImpl;
import cn.com.jt11.trafficnews.binding.SupervisedCheckDetailContentListItemBindingImpl;
import cn.com.jt11.trafficnews.binding.SupervisedCheckRecordBindingImpl;
import cn.com.jt11.trafficnews.binding.SupervisedCheckRecordListItemBindingImpl;
import cn.com.jt11.trafficnews.binding.TabbedViewPagerBinding;

/**
 * The app's data binding mapper (the binding compiler generates it): it finds the binding class
 * of a layout from the tag that the binding layout gives its root ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local layout numbers run from 1 to 28 with no gaps or repeats. They must stay above 0,
     * because getDataBinder reads 0 from the lookup as "not a layout of this mapper". They must
     * also be distinct, because they are the switch labels.
     */
    private static final int LAYOUT_ACTIVITYCARLOG = 1;

    private static final int LAYOUT_ACTIVITYCONTINUINGPAYORDER = 2;

    private static final int LAYOUT_ACTIVITYHIDDENDANGERREPORT = 3;

    private static final int LAYOUT_ACTIVITYHIDDENDANGERREPORTDETAIL = 4;

    private static final int LAYOUT_ACTIVITYLEARNINGEXPERIENCE = 5;

    private static final int LAYOUT_ACTIVITYMEETING = 6;

    private static final int LAYOUT_ACTIVITYMEETINGDETAIL = 7;

    private static final int LAYOUT_ACTIVITYSAFEMESSAGE = 8;

    private static final int LAYOUT_ACTIVITYSUPERVISEDCHECK = 9;

    private static final int LAYOUT_ACTIVITYSUPERVISEDCHECKDETAIL = 10;

    private static final int LAYOUT_CONTINUINGPAYORDERITEM = 11;

    private static final int LAYOUT_HIDDENDANGERREPORTADDFRAGMENT = 12;

    private static final int LAYOUT_HIDDENDANGERREPORTDETAILPHOTOLISTITEM = 13;

    private static final int LAYOUT_HIDDENDANGERREPORTRECORDFRAGMENT = 14;

    private static final int LAYOUT_HIDDENDANGERREPORTRECORDLISTITEM = 15;

    private static final int LAYOUT_MEETINGANNEXRECYCLELISTITEM = 16;

    private static final int LAYOUT_MEETINGPHOTORECYCLELISTITEM = 17;

    private static final int LAYOUT_MEETINGRECYCLELISTITEM = 18;

    private static final int LAYOUT_SAFEMESSAGERECYCLELISTITEM = 19;

    private static final int LAYOUT_SAFETYFRAGMENTMANAGERECYCLELISTITEM = 20;

    private static final int LAYOUT_SAFETYFRAGMENTNOTICERECYCLELISTITEM = 21;

    private static final int LAYOUT_SAFETYFRAGMENTROUTINERECYCLELISTITEM = 22;

    private static final int LAYOUT_SAFETYMANAGEMENTFRAGMENT = 23;

    private static final int LAYOUT_SUPERVISEDCHECKADDCONTENTLISTITEM = 24;

    private static final int LAYOUT_SUPERVISEDCHECKADDFRAGMENT = 25;

    private static final int LAYOUT_SUPERVISEDCHECKDETAILCONTENTLISTITEM = 26;

    private static final int LAYOUT_SUPERVISEDCHECKRECORDFRAGMENT = 27;

    private static final int LAYOUT_SUPERVISEDCHECKRECORDLISTITEM = 28;

    /**
     * Maps each R.layout id to its local number, and 28 is only an initial capacity. A new layout
     * needs four matching entries: a put here, a constant above, a case in getDataBinder and an
     * entry in InnerLayoutIdLookup. Without the put here, getDataBinder returns null for that
     * layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Each put pairs one resource id with one local number. The order of the puts does not
        // matter, because SparseIntArray keeps its keys sorted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_log, LAYOUT_ACTIVITYCARLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_continuing_pay_order, LAYOUT_ACTIVITYCONTINUINGPAYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_danger_report, LAYOUT_ACTIVITYHIDDENDANGERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_danger_report_detail, LAYOUT_ACTIVITYHIDDENDANGERREPORTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_experience, LAYOUT_ACTIVITYLEARNINGEXPERIENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting, LAYOUT_ACTIVITYMEETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_detail, LAYOUT_ACTIVITYMEETINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_message, LAYOUT_ACTIVITYSAFEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supervised_check, LAYOUT_ACTIVITYSUPERVISEDCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supervised_check_detail, LAYOUT_ACTIVITYSUPERVISEDCHECKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuing_pay_order_item, LAYOUT_CONTINUINGPAYORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hidden_danger_report_add_fragment, LAYOUT_HIDDENDANGERREPORTADDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hidden_danger_report_detail_photo_list_item, LAYOUT_HIDDENDANGERREPORTDETAILPHOTOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hidden_danger_report_record_fragment, LAYOUT_HIDDENDANGERREPORTRECORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hidden_danger_report_record_list_item, LAYOUT_HIDDENDANGERREPORTRECORDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_annex_recycle_list_item, LAYOUT_MEETINGANNEXRECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_photo_recycle_list_item, LAYOUT_MEETINGPHOTORECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_recycle_list_item, LAYOUT_MEETINGRECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.safe_message_recycle_list_item, LAYOUT_SAFEMESSAGERECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.safety_fragment_manage_recycle_list_item, LAYOUT_SAFETYFRAGMENTMANAGERECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.safety_fragment_notice_recycle_list_item, LAYOUT_SAFETYFRAGMENTNOTICERECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.safety_fragment_routine_recycle_list_item, LAYOUT_SAFETYFRAGMENTROUTINERECYCLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.safety_management_fragment, LAYOUT_SAFETYMANAGEMENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervised_check_add_content_list_item, LAYOUT_SUPERVISEDCHECKADDCONTENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervised_check_add_fragment, LAYOUT_SUPERVISEDCHECKADDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervised_check_detail_content_list_item, LAYOUT_SUPERVISEDCHECKDETAILCONTENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervised_check_record_fragment, LAYOUT_SUPERVISEDCHECKRECORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervised_check_record_list_item, LAYOUT_SUPERVISEDCHECKRECORDLISTITEM);
    }

    /**
     * Builds the binding for one root view, which must carry the tag its binding layout set. For
     * example, R.layout.activity_car_log looks up 1 and lands in LAYOUT_ACTIVITYCARLOG. With the
     * tag "layout/activity_car_log_0" it then returns a new CarLogBindingImpl over that view.
     * component is handed to the binding's constructor unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so any layout id that the
        // static block did not put yields 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A 0 skips the tag check and the switch and reaches the final return null, which tells
        // the caller this mapper has no binding for that layout.
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, and a null tag ends in a RuntimeException
            // rather than a null return. Binding constructors such as
            // HiddenDangerReportDetailBindingImpl's set their captured views' tags to null. A root
            // whose tag was cleared that way therefore fails here.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, the layout name written as
            // "layout/<name>_0". A root with any other tag, including the tag of a different
            // layout in this table, throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCARLOG:
                    // The literal is on the left of equals, so the comparison works for any tag
                    // object. A tag that is not a String never matches and falls through to the
                    // throw.
                    if ("layout/activity_car_log_0".equals(tag)) {
                        return new CarLogBindingImpl(component, view);
                    }
                    // The message names the expected layout and appends the received tag by string
                    // concatenation, so a tag that is not a String shows through its toString().
                    throw new IllegalArgumentException("The tag for activity_car_log is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCONTINUINGPAYORDER:
                    if ("layout/activity_continuing_pay_order_0".equals(tag)) {
                        return new ContinuingPayOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_continuing_pay_order is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYHIDDENDANGERREPORT:
                    if ("layout/activity_hidden_danger_report_0".equals(tag)) {
                        return new HiddenDangerReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hidden_danger_report is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYHIDDENDANGERREPORTDETAIL:
                    if ("layout/activity_hidden_danger_report_detail_0".equals(tag)) {
                        return new HiddenDangerReportDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hidden_danger_report_detail is invalid. Received: " + tag);
                // Binding class names do not always follow layout names:
                // activity_learning_experience builds EditSubmitBindingImpl. To change the class
                // built for a layout, find the case by its layout constant, not by the class name.
                case LAYOUT_ACTIVITYLEARNINGEXPERIENCE:
                    if ("layout/activity_learning_experience_0".equals(tag)) {
                        return new EditSubmitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_learning_experience is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMEETING:
                    if ("layout/activity_meeting_0".equals(tag)) {
                        return new ActivityMeetingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_meeting is invalid. Received: " + tag);
                // Some cases construct a class without the Impl suffix: MeetingDetailBinding here,
                // RecyclerPageBinding for activity_safe_message and TabbedViewPagerBinding for
                // activity_supervised_check. Each is still constructed from the same (component,
                // view) pair.
                case LAYOUT_ACTIVITYMEETINGDETAIL:
                    if ("layout/activity_meeting_detail_0".equals(tag)) {
                        return new MeetingDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSAFEMESSAGE:
                    if ("layout/activity_safe_message_0".equals(tag)) {
                        return new RecyclerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_safe_message is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSUPERVISEDCHECK:
                    if ("layout/activity_supervised_check_0".equals(tag)) {
                        return new TabbedViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_supervised_check is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSUPERVISEDCHECKDETAIL:
                    if ("layout/activity_supervised_check_detail_0".equals(tag)) {
                        return new SupervisedCheckDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_supervised_check_detail is invalid. Received: " + tag);
                case LAYOUT_CONTINUINGPAYORDERITEM:
                    if ("layout/continuing_pay_order_item_0".equals(tag)) {
                        return new ContinuingPayOrderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for continuing_pay_order_item is invalid. Received: " + tag);
                case LAYOUT_HIDDENDANGERREPORTADDFRAGMENT:
                    if ("layout/hidden_danger_report_add_fragment_0".equals(tag)) {
                        return new HiddenDangerReportAddFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hidden_danger_report_add_fragment is invalid. Received: " + tag);
                case LAYOUT_HIDDENDANGERREPORTDETAILPHOTOLISTITEM:
                    if ("layout/hidden_danger_report_detail_photo_list_item_0".equals(tag)) {
                        return new HiddenDangerReportDetailPhotoListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hidden_danger_report_detail_photo_list_item is invalid. Received: " + tag);
                case LAYOUT_HIDDENDANGERREPORTRECORDFRAGMENT:
                    if ("layout/hidden_danger_report_record_fragment_0".equals(tag)) {
                        return new HiddenDangerReportRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hidden_danger_report_record_fragment is invalid. Received: " + tag);
                // hidden_danger_report_record_list_item builds
                // HiddenDangerReportListItemBindingImpl. hidden_danger_report_record_fragment, in
                // the case just above, builds HiddenDangerReportRecordBindingImpl. Their tags
                // differ only in the last words, so a root carrying the other one's tag is
                // rejected by this equals check and throws.
                case LAYOUT_HIDDENDANGERREPORTRECORDLISTITEM:
                    if ("layout/hidden_danger_report_record_list_item_0".equals(tag)) {
                        return new HiddenDangerReportListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hidden_danger_report_record_list_item is invalid. Received: " + tag);
                case LAYOUT_MEETINGANNEXRECYCLELISTITEM:
                    if ("layout/meeting_annex_recycle_list_item_0".equals(tag)) {
                        return new MeetingAnnexItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meeting_annex_recycle_list_item is invalid. Received: " + tag);
                case LAYOUT_MEETINGPHOTORECYCLELISTITEM:
                    if ("layout/meeting_photo_recycle_list_item_0".equals(tag)) {
                        return new PhotoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meeting_photo_recycle_list_item is invalid. Received: " + tag);
                case LAYOUT_MEETINGRECYCLELISTITEM:
                    if ("layout/meeting_recycle_list_item_0".equals(tag)) {
                        return new MeetingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meeting_recycle_list_item is invalid. Received: " + tag);
                case LAYOUT_SAFEMESSAGERECYCLELISTITEM:
                    if ("layout/safe_message_recycle_list_item_0".equals(tag)) {
                        return new SafeMessageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for safe_message_recycle_list_item is invalid. Received: " + tag);
                // The three safety_fragment_*_recycle_list_item layouts build differently named
                // classes. Manage builds SafetyIconItemBinding, notice builds
                // NoticeMessagesBinding and routine builds IconWorkItemBinding.
                case LAYOUT_SAFETYFRAGMENTMANAGERECYCLELISTITEM:
                    if ("layout/safety_fragment_manage_recycle_list_item_0".equals(tag)) {
                        return new SafetyIconItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for safety_fragment_manage_recycle_list_item is invalid. Received: " + tag);
                case LAYOUT_SAFETYFRAGMENTNOTICERECYCLELISTITEM:
                    if ("layout/safety_fragment_notice_recycle_list_item_0".equals(tag)) {
                        return new NoticeMessagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for safety_fragment_notice_recycle_list_item is invalid. Received: " + tag);
                case LAYOUT_SAFETYFRAGMENTROUTINERECYCLELISTITEM:
                    if ("layout/safety_fragment_routine_recycle_list_item_0".equals(tag)) {
                        return new IconWorkItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for safety_fragment_routine_recycle_list_item is invalid. Received: " + tag);
                // HomeBindingImpl is built only here, and the layout it binds is
                // safety_management_fragment.
                case LAYOUT_SAFETYMANAGEMENTFRAGMENT:
                    if ("layout/safety_management_fragment_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for safety_management_fragment is invalid. Received: " + tag);
                case LAYOUT_SUPERVISEDCHECKADDCONTENTLISTITEM:
                    if ("layout/supervised_check_add_content_list_item_0".equals(tag)) {
                        return new SupervisedCheckAddContentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervised_check_add_content_list_item is invalid. Received: " + tag);
                case LAYOUT_SUPERVISEDCHECKADDFRAGMENT:
                    if ("layout/supervised_check_add_fragment_0".equals(tag)) {
                        return new SupervisedCheckAddFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervised_check_add_fragment is invalid. Received: " + tag);
                case LAYOUT_SUPERVISEDCHECKDETAILCONTENTLISTITEM:
                    if ("layout/supervised_check_detail_content_list_item_0".equals(tag)) {
                        return new SupervisedCheckDetailContentListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervised_check_detail_content_list_item is invalid. Received: " + tag);
                case LAYOUT_SUPERVISEDCHECKRECORDFRAGMENT:
                    if ("layout/supervised_check_record_fragment_0".equals(tag)) {
                        return new SupervisedCheckRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervised_check_record_fragment is invalid. Received: " + tag);
                case LAYOUT_SUPERVISEDCHECKRECORDLISTITEM:
                    if ("layout/supervised_check_record_list_item_0".equals(tag)) {
                        return new SupervisedCheckRecordListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervised_check_record_list_item is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. Every one of the
        // 28 local numbers has a case that either returns a binding or throws.
        return null;
    }

    /**
     * Ignores all three arguments and returns null for every layout id, including the 28 that the
     * single-view overload knows.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding layout of the app has a merge root.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: given a root's tag, it returns the R.layout
     * id of that layout. A caller that holds only an inflated view can learn which binding to
     * build this way. 0 is the "not found" answer, for a null tag as well as an unknown one.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a tag it does not hold. For example,
        // "layout/activity_meeting_0" gives R.layout.activity_meeting, while
        // "layout/activity_meeting" without the "_0" suffix gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test must come before unboxing, because converting a null Integer to int would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR id back into the variable's name; for instance BR.messageBean (11) becomes
     * "messageBean". An id with no entry in InnerBrLookup, such as 1, gives null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: Java initializes it, and so builds its table, only when convertBrIdToString
     * first reads sKeys, not when the mapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The capacity 4 matches the four BR ids. Their keys are 0, 10, 11 and 12, and SparseArray
         * stores them without reserving slots for the gaps between them.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // The names are returned exactly as written here, so they must match the BR field
            // names. A variable added to BR without a put here makes convertBrIdToString return
            // null for it.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bean, "bean");
            sKeys.put(BR.messageBean, "messageBean");
            sKeys.put(BR.oldMessageBean, "oldMessageBean");
        }
    }

    /**
     * The same holder pattern: this tag table is built on the first getLayoutId call with a
     * non-null tag, since a null tag returns before sKeys is touched.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // Each key is the exact string that the matching case of getDataBinder compares
            // against, and each value is a key of INTERNAL_LAYOUT_ID_LOOKUP. A layout id from
            // getLayoutId(tag), passed back to getDataBinder, therefore reaches the case that
            // accepts that tag. Changing a tag string here but not in that case breaks the round
            // trip.
            sKeys.put("layout/activity_car_log_0", R.layout.activity_car_log);
            sKeys.put("layout/activity_continuing_pay_order_0", R.layout.activity_continuing_pay_order);
            sKeys.put("layout/activity_hidden_danger_report_0", R.layout.activity_hidden_danger_report);
            sKeys.put("layout/activity_hidden_danger_report_detail_0", R.layout.activity_hidden_danger_report_detail);
            sKeys.put("layout/activity_learning_experience_0", R.layout.activity_learning_experience);
            sKeys.put("layout/activity_meeting_0", R.layout.activity_meeting);
            sKeys.put("layout/activity_meeting_detail_0", R.layout.activity_meeting_detail);
            sKeys.put("layout/activity_safe_message_0", R.layout.activity_safe_message);
            sKeys.put("layout/activity_supervised_check_0", R.layout.activity_supervised_check);
            sKeys.put("layout/activity_supervised_check_detail_0", R.layout.activity_supervised_check_detail);
            sKeys.put("layout/continuing_pay_order_item_0", R.layout.continuing_pay_order_item);
            sKeys.put("layout/hidden_danger_report_add_fragment_0", R.layout.hidden_danger_report_add_fragment);
            sKeys.put("layout/hidden_danger_report_detail_photo_list_item_0", R.layout.hidden_danger_report_detail_photo_list_item);
            sKeys.put("layout/hidden_danger_report_record_fragment_0", R.layout.hidden_danger_report_record_fragment);
            sKeys.put("layout/hidden_danger_report_record_list_item_0", R.layout.hidden_danger_report_record_list_item);
            sKeys.put("layout/meeting_annex_recycle_list_item_0", R.layout.meeting_annex_recycle_list_item);
            sKeys.put("layout/meeting_photo_recycle_list_item_0", R.layout.meeting_photo_recycle_list_item);
            sKeys.put("layout/meeting_recycle_list_item_0", R.layout.meeting_recycle_list_item);
            sKeys.put("layout/safe_message_recycle_list_item_0", R.layout.safe_message_recycle_list_item);
            sKeys.put("layout/safety_fragment_manage_recycle_list_item_0", R.layout.safety_fragment_manage_recycle_list_item);
            sKeys.put("layout/safety_fragment_notice_recycle_list_item_0", R.layout.safety_fragment_notice_recycle_list_item);
            sKeys.put("layout/safety_fragment_routine_recycle_list_item_0", R.layout.safety_fragment_routine_recycle_list_item);
            sKeys.put("layout/safety_management_fragment_0", R.layout.safety_management_fragment);
            sKeys.put("layout/supervised_check_add_content_list_item_0", R.layout.supervised_check_add_content_list_item);
            sKeys.put("layout/supervised_check_add_fragment_0", R.layout.supervised_check_add_fragment);
            sKeys.put("layout/supervised_check_detail_content_list_item_0", R.layout.supervised_check_detail_content_list_item);
            sKeys.put("layout/supervised_check_record_fragment_0", R.layout.supervised_check_record_fragment);
            // This is the last of the 28 entries. It matches the last constant,
            // LAYOUT_SUPERVISEDCHECKRECORDLISTITEM (28), and the last case of the switch, so all
            // three tables list the same layouts.
            sKeys.put("layout/supervised_check_record_list_item_0", R.layout.supervised_check_record_list_item);
        }
    }
}
