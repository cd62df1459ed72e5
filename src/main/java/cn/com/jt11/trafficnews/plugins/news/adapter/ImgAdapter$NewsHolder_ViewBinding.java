/*
 * Connects an ImgAdapter.NewsHolder's four view fields to the views in its inflated item layout,
 * and later releases them. The constructor finds each view by id under the source view and stores
 * it on the holder. unbind clears the same four fields and can succeed only once for each binding.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ImgAdapter$NewsHolder_ViewBinding implements Unbinder {
    private ImgAdapter.NewsHolder target;

    @UiThread
    public ImgAdapter$NewsHolder_ViewBinding(ImgAdapter.NewsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
        // and the quoted field name identifies the field in that error.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.ti = Utils.findRequiredViewAsType(source, R.id.ti, "field 'ti'", PhotoView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the null check
        // above and throws instead of running again.
        this.target = null;

        target.loading = null;
        target.ti = null;
        target.error = null;
        target.layout = null;
    }
}
