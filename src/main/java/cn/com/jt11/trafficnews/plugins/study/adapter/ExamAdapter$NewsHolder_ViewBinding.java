/*
 * Wires the five view fields of an ExamAdapter.NewsHolder to views found by id in one question
 * row: the type and question texts, the answer list, the mDefine button and the image list. unbind
 * nulls all five and drops the holder, so a second unbind throws.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class ExamAdapter$NewsHolder_ViewBinding implements Unbinder {
  private ExamAdapter.NewsHolder holder;

  @UiThread
  public ExamAdapter$NewsHolder_ViewBinding(ExamAdapter.NewsHolder holder, View view) {
    this.holder = holder;

    holder.mType = Utils.findRequiredViewAsType(view, R.id.exam_recucle_item_type, "field 'mType'", TextView.class);
    holder.mTopic = Utils.findRequiredViewAsType(view, R.id.exam_recucle_item_topic, "field 'mTopic'", TextView.class);
    holder.mAnswer = Utils.findRequiredViewAsType(view, R.id.exam_recucle_item_answer, "field 'mAnswer'", RecyclerView.class);
    holder.mDefine = Utils.findRequiredViewAsType(view, R.id.exam_recucle_item_define, "field 'mDefine'", Button.class);
    // mAnswer and imgs are both RecyclerViews, and ExamAdapter gives each one its own layout
    // manager and adapter on every bind.
    holder.imgs = Utils.findRequiredViewAsType(view, R.id.exam_recucle_item_topic_imgs, "field 'imgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter.NewsHolder holder = this.holder;
    // The throw makes a repeated unbind fail loudly instead of clearing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mType = null;
    holder.mTopic = null;
    holder.mAnswer = null;
    holder.mDefine = null;
    holder.imgs = null;
  }
}
