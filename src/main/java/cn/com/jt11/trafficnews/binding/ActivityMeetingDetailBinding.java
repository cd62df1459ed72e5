/*
 * Declares the binding for the meeting detail screen. It holds seventeen typed view references,
 * including two RecyclerViews, a NestedScrollView, a MeetingExpandableTextView, a MultiStateView
 * and a ShadowLayout, plus a bindable MeetingDetailBean.DataBean data field that a subclass
 * assigns in setData. The constructor stores the views it is handed. The static inflate overloads
 * pass DataBindingUtil's default component to the overloads that take one, which inflate
 * activity_meeting_detail, and bind wraps a view already inflated from that layout.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.MeetingExpandableTextView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.ShadowLayout;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityMeetingDetailBinding extends ViewDataBinding {


    @NonNull
    public final AutoLinearLayout container;

    /**
     * Assigned from the constructor's recyclerview parameter. The separate fileRecyclerView is
     * assigned from filerecyclerview, so swapping those two arguments would swap the lists.
     */
    @NonNull
    public final RecyclerView annexRecyclerView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AutoRelativeLayout toolbarLayout;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MeetingExpandableTextView descriptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final RecyclerView fileRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AutoLinearLayout actionLayout;

    @NonNull
    public final AutoRelativeLayout bottomLayout;

    @Bindable
    protected MeetingDetailBean.DataBean data;
    /**
     * The seventeen view arguments map to fields by position, and some parameter names differ from
     * the field they fill: titleView fills titleText, statusView fills statusText, timeView fills
     * timeText and multiView fills multiStateView. The third argument is the observed-field count
     * handed to ViewDataBinding.
     */
    protected ActivityMeetingDetailBinding(Object bindingComponent, View view, int viewId, AutoLinearLayout container, RecyclerView recyclerview, ImageButton backButton, AutoRelativeLayout toolbarLayout, ImageButton moreButton, TextView titleView, MeetingExpandableTextView descriptionView, TextView statusView, ImageView photoView, MultiStateView multiView, ShadowLayout shadowlayout, RecyclerView filerecyclerview, NestedScrollView scrollView, TextView timeView, ImageView iconView, AutoLinearLayout actionlayout, AutoRelativeLayout bottomlayout) {
    super(bindingComponent, view, viewId);
    this.container = container;
    this.annexRecyclerView = recyclerview;
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.moreButton = moreButton;
    this.titleText = titleView;
    this.descriptionText = descriptionView;
    this.statusText = statusView;
    this.photoView = photoView;
    this.multiStateView = multiView;
    this.shadowLayout = shadowlayout;
    this.fileRecyclerView = filerecyclerview;
    this.scrollView = scrollView;
    this.timeText = timeView;
    this.iconView = iconView;
    this.actionLayout = actionlayout;
    this.bottomLayout = bottomlayout;
    }
    /**
     * Abstract, so how a DataBean reaches the views is decided by the concrete subclass. getData
     * returns only what was last stored in the data field, or null before any assignment.
     */
    public abstract void setData(@Nullable MeetingDetailBean.DataBean data);
    @Nullable
    public MeetingDetailBean.DataBean getData() {
        return data;
    }
    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.activity_meeting_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the caller must attach the returned root
        // itself, for example through setContentView.
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.activity_meeting_detail, null, false, component);
    }
    public static ActivityMeetingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@Deprecated
    public static ActivityMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding made for activity_meeting_detail is an
        // ActivityMeetingDetailBinding.
        return (ActivityMeetingDetailBinding)bind(component, view, cn.com.jt11.trafficnews.R.layout.activity_meeting_detail);
    }
}
