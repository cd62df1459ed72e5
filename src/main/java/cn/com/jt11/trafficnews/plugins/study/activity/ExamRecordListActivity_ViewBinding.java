/*
 * Links ExamRecordListActivity's annotated fields to views found under the given root, or under
 * the window's decor view. Clicks on the back and note views go to the activity's onClick through
 * DebouncingOnClickListener. unbind clears the fields and listeners and throws if it is called
 * again.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class ExamRecordListActivity_ViewBinding implements Unbinder
{
    /**
     * Held until unbind; the null that unbind leaves here is how a second call is detected.
     */
    private ExamRecordListActivity target;

    /**
     * Kept so unbind can remove the click listeners set on them.
     */
    private View backView;
    private View noteView;

    @UiThread
    public ExamRecordListActivity_ViewBinding(ExamRecordListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamRecordListActivity_ViewBinding(final ExamRecordListActivity target, View source)
    {
        this.target = target;

        View view1;
        // The description string names the field and method for the error raised when the id is
        // missing. The found view is both cast into the field and given the listener.
        view1 = Utils.findRequiredView(source, R.id.exam_record_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view1, R.id.exam_record_back, "field 'mBack'", ImageButton.class);
        backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // These views get no listeners here; the activity's initViews sets up the list and its
        // callbacks.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.exam_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.exam_record_springview, "field 'mSpringview'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.exam_record_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.exam_record_multi, "field 'mMulti'", MultiStateView.class);

        view1 = Utils.findRequiredView(source, R.id.exam_record_note, "field 'mTip' and method 'onClick'");
        target.mTip = Utils.castView(view1, R.id.exam_record_note, "field 'mTip'", ImageView.class);
        noteView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ExamRecordListActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mRecyclerview = null;
        target.mSpringview = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mTip = null;

        // Removing the listeners means a later click on these views no longer reaches the released
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        noteView.setOnClickListener(null);
        noteView = null;
    }
}
