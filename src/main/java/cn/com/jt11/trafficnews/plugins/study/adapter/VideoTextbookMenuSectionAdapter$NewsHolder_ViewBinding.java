/*
 * Connects a VideoTextbookMenuSectionAdapter.NewsHolder to its row's views. The constructor looks
 * up each required view by id and assigns it to the holder's fields, and unbind clears those
 * fields again. unbind can succeed only once; a second call throws because the holder reference is
 * already null.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class VideoTextbookMenuSectionAdapter$NewsHolder_ViewBinding implements Unbinder {
    private VideoTextbookMenuSectionAdapter.NewsHolder holder;

    @UiThread
    public VideoTextbookMenuSectionAdapter$NewsHolder_ViewBinding(VideoTextbookMenuSectionAdapter.NewsHolder holder, View view) {
        this.holder = holder;
        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        holder.mImg = Utils.findRequiredViewAsType(view, R.id.video_textbook_menu_section_recycle_item_img, "field 'mImg'", ImageView.class);
        holder.mTitle = Utils.findRequiredViewAsType(view, R.id.video_textbook_menu_section_recycle_item_title, "field 'mTitle'", TextView.class);
        holder.mTime = Utils.findRequiredViewAsType(view, R.id.video_textbook_menu_section_recycle_item_time, "field 'mTime'", TextView.class);
        holder.mLock = Utils.findRequiredViewAsType(view, R.id.video_textbook_menu_section_recycle_item_lock, "field 'mLock'", ImageView.class);
        holder.mUndone = Utils.findRequiredViewAsType(view, R.id.video_textbook_menu_section_recycle_item_undone, "field 'mUndone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTextbookMenuSectionAdapter.NewsHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the holder reference first is what makes a repeated unbind fail the null
            // check above.
            this.holder = null;
            holder.mImg = null;
            holder.mTitle = null;
            holder.mTime = null;
            holder.mLock = null;
            holder.mUndone = null;
        }
    }
}
