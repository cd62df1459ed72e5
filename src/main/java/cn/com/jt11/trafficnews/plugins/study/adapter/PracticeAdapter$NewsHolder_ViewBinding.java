/*
 * Wires the fourteen views of a practice question row onto PracticeAdapter.NewsHolder, then clears
 * them again. The constructor resolves each view by id and expected type. These include two nested
 * RecyclerViews for answer options and question images, a RatingBar for difficulty, a
 * MultiStateView used as a status overlay, and a NestedScrollView. A missing or mistyped view
 * throws with the quoted field name. unbind nulls every one of these fields, so the holder no
 * longer refers to the row's views.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class PracticeAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and the first unbind nulls it, which is how a
   * repeated call is detected.
   */
  private PracticeAdapter.NewsHolder target;

  @UiThread
  public PracticeAdapter$NewsHolder_ViewBinding(PracticeAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_type, "field 'mType'", TextView.class);
    target.mTopic = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_topic, "field 'mTopic'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_answer, "field 'mAnswer'", RecyclerView.class);
    target.mProperAnswer = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_proper_answer, "field 'mProperAnswer'", TextView.class);
    target.mProperAnswerStatus = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_proper_answer_status, "field 'mProperAnswerStatus'", TextView.class);
    target.mAnalyze = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_analyze, "field 'mAnalyze'", TextView.class);
    target.mDifficult = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_difficult, "field 'mDifficult'", RatingBar.class);
    target.mBadNum = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_bad_num, "field 'mBadNum'", TextView.class);
    target.mPairNum = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_pair_num, "field 'mPairNum'", TextView.class);
    // The lookup expects the app's own MultiStateView class, so the layout must declare that view
    // type or a subclass of it at this id.
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_multi, "field 'mMulti'", MultiStateView.class);
    target.mAnalyzeLayout = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_analyze_layout, "field 'mAnalyzeLayout'", CardView.class);
    target.mDefine = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_define, "field 'mDefine'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_topic_imgs, "field 'imgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAdapter.NewsHolder target = this.target;
    // Clearing twice is an error: after the first call target is null, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mTopic = null;
    target.mAnswer = null;
    target.mProperAnswer = null;
    target.mProperAnswerStatus = null;
    target.mAnalyze = null;
    target.mDifficult = null;
    target.mBadNum = null;
    target.mPairNum = null;
    target.mMulti = null;
    target.mAnalyzeLayout = null;
    target.mDefine = null;
    target.mScrollView = null;
    target.imgs = null;
  }
}
