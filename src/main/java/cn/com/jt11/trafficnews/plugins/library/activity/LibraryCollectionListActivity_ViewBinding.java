/*
 * Attaches the views of LibraryCollectionListActivity to its fields and routes back-button clicks
 * to onViewClicked. ButterKnife.bind(this) in the activity builds this binding with the window's
 * decor view as the root. unbind reverses every assignment and may be called only once.
 */
package cn.com.jt11.trafficnews.plugins.library.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class LibraryCollectionListActivity_ViewBinding implements Unbinder {
    private LibraryCollectionListActivity target;

    private View backView;

    @UiThread
    public LibraryCollectionListActivity_ViewBinding(LibraryCollectionListActivity target) {
        // The decor view is the root that gets searched, so every bound id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LibraryCollectionListActivity_ViewBinding(final LibraryCollectionListActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is absent or its view has another type, so the
        // layout and the field types must agree.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.library_collection_list_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.library_collection_list_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.library_collection_list_back, "field 'mBack'", ImageButton.class);
        // Kept so that unbind can remove the click listener later.
        backView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.library_collection_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.library_collection_list_springview, "field 'mSpringView'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.library_collection_list_loading, "field 'mLoading'", ImageView.class);
        target.mMuliti = Utils.findRequiredViewAsType(source, R.id.library_collection_list_multi, "field 'mMuliti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryCollectionListActivity target = this.target;
        // A second call throws instead of running again on bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mRecyclerview = null;
        target.mSpringView = null;
        target.mLoading = null;
        target.mMuliti = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
