/*
 * Displays a loading layout and plays an animation resource on the image inside it. Every
 * constructor inflates the same layout into this view. The animation is started from
 * onFinishInflate, which the framework calls only when the view is inflated from XML, so an
 * instance built in code shows the image without the animation.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;

public class AccidentReportLoadView extends RelativeLayout {
     private final View rootView;
     private Context context;
     private ImageView image;

    public AccidentReportLoadView(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.accident_report_load_layout, this, true);
     }

    /**
     * The image is looked up here and not in the constructors, because the inflated children are
     * certain to exist only at this point. The animation starts at once and follows whatever
     * repeat settings its resource defines.
     */
    private void startLoadingAnimation() {
        image = rootView.findViewById(R.id.img);
        Animation loadAnim = AnimationUtils.loadAnimation(context,R.anim.accident_report_load);
        image.startAnimation(loadAnim);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startLoadingAnimation();
    }

    public AccidentReportLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.accident_report_load_layout, this, true);
    }

    public AccidentReportLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.accident_report_load_layout, this, true);
    }

    @SuppressLint("NewApi")
    public AccidentReportLoadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.accident_report_load_layout, this, true);
    }


}
