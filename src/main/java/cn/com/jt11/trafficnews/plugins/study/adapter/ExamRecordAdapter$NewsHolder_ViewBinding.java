/*
 * Wires the exam-record row holder's view fields to the views of an inflated row, and later clears
 * them. The constructor looks up each field's view by resource id under the given root and stores
 * it in the holder. unbind drops the holder reference first and then nulls every field, so a
 * second unbind fails.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class ExamRecordAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ExamRecordAdapter.NewsHolder target;

  @UiThread
  public ExamRecordAdapter$NewsHolder_ViewBinding(ExamRecordAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view it finds. Utils
    // throws if the view is absent or of another type, and the quoted field name goes into that
    // error message. The lookups do not depend on each other, so their order has no effect.
    target.mType = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_type, "field 'mType'", TextView.class);
    target.mTopic = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_topic, "field 'mTopic'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_answer, "field 'mAnswer'", RecyclerView.class);
    target.mProperAnswer = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_proper_answer, "field 'mProperAnswer'", TextView.class);
    target.mAnalyze = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_analyze, "field 'mAnalyze'", TextView.class);
    target.mDifficult = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_difficult, "field 'mDifficult'", RatingBar.class);
    target.mBadNum = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_bad_num, "field 'mBadNum'", TextView.class);
    target.mPairNum = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_pair_num, "field 'mPairNum'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_topic_imgs, "field 'imgs'", RecyclerView.class);
    target.mAnalyzeLayout = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_analyze_layout, "field 'mAnalyzeLayout'", CardView.class);
    target.mProperAnswerStatus = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_proper_answer_status, "field 'mProperAnswerStatus'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this version so that the holder fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamRecordAdapter.NewsHolder target = this.target;
    // A null reference here means an earlier unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mTopic = null;
    target.mAnswer = null;
    target.mProperAnswer = null;
    target.mAnalyze = null;
    target.mDifficult = null;
    target.mBadNum = null;
    target.mPairNum = null;
    target.imgs = null;
    target.mAnalyzeLayout = null;
    target.mProperAnswerStatus = null;
  }
}
