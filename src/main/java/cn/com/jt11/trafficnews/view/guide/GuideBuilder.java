package cn.com.jt11.trafficnews.view.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-use guide: steps that each dim the screen but for a hole over one view, with a tip
 * layout beside it. The screen adds the steps, then prepare() (or init, alwaysShow, enableNext)
 * waits until the views are laid out and calls the show listener, which calls show(); each tap on
 * the guide calls the next listener, which calls next(); after the last step the guide is removed.
 */
public class GuideBuilder {

    private static final int DIM_COLOR = Color.parseColor("#B3000000");

    private final Activity activity;
    private final List<Step> steps = new ArrayList<>();
    private ViewGroup root;
    private boolean cancelable = true;
    private GuideStepCallbacks.GuideShowListener showListener;
    private GuideStepCallbacks.GuideNextListener nextListener;
    private Overlay overlay;
    private int current;

    private static class Step {
        View target;
        int targetId;
        int tipLayout;
        GuideTipView tip;
        GuideHighlightShape shape;
    }

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The view the guide covers; the whole window unless it is a FrameLayout. */
    public GuideBuilder setRootView(View view) {
        root = view instanceof FrameLayout ? (ViewGroup) view : null;
        return this;
    }

    public GuideBuilder setAnchor(View view) {
        return setRootView(view);
    }

    /** Whether a tap outside the hole closes the whole guide rather than moving it on. */
    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuideBuilder setIntercept(boolean intercept) {
        return setCancelable(intercept);
    }

    public GuideBuilder addGuideStep(View target, int tipLayout, GuideTipView tip, GuideHighlightShape shape) {
        Step step = new Step();
        step.target = target;
        step.tipLayout = tipLayout;
        step.tip = tip;
        step.shape = shape;
        steps.add(step);
        return this;
    }

    public GuideBuilder addGuide(View target, int tipLayout, GuideTipView tip, GuideHighlightShape shape) {
        return addGuideStep(target, tipLayout, tip, shape);
    }

    public GuideBuilder addHighlight(View target, int tipLayout, GuideTipView tip, GuideHighlightShape shape) {
        return addGuideStep(target, tipLayout, tip, shape);
    }

    public GuideBuilder addHighLight(View target, int tipLayout, GuideTipView tip, GuideHighlightShape shape) {
        return addGuideStep(target, tipLayout, tip, shape);
    }

    /** A step on the screen's view with this id, looked up when the step shows. */
    public GuideBuilder addHighlight(int targetId, int tipLayout, GuideTipView tip, GuideHighlightShape shape) {
        addGuideStep(null, tipLayout, tip, shape);
        steps.get(steps.size() - 1).targetId = targetId;
        return this;
    }

    public GuideBuilder setOnShowListener(GuideStepCallbacks.GuideShowListener listener) {
        showListener = listener;
        return this;
    }

    public GuideBuilder setOnReadyListener(GuideStepCallbacks.GuideShowListener listener) {
        return setOnShowListener(listener);
    }

    public GuideBuilder setOnNextListener(GuideStepCallbacks.GuideNextListener listener) {
        nextListener = listener;
        return this;
    }

    /** Calls the show listener once the screen's views are laid out. */
    public GuideBuilder prepare() {
        container().post(() -> {
            if (showListener != null) {
                showListener.onShow();
            }
        });
        return this;
    }

    public GuideBuilder init() {
        return prepare();
    }

    public GuideBuilder alwaysShow() {
        return prepare();
    }

    public GuideBuilder enableNext() {
        return prepare();
    }

    /** Shows the current step; does nothing while the guide shows or after its last step. */
    public GuideBuilder show() {
        if (overlay == null && current < steps.size()) {
            overlay = new Overlay(activity);
            container().addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.bind(steps.get(current));
        }
        return this;
    }

    /** Moves to the next step, or removes the guide after the last one. */
    public void next() {
        current++;
        if (overlay != null && current < steps.size()) {
            overlay.bind(steps.get(current));
        } else {
            remove();
        }
    }

    /** Takes the guide off the screen for good. */
    public void remove() {
        current = steps.size();
        if (overlay != null) {
            container().removeView(overlay);
            overlay = null;
        }
    }

    private ViewGroup container() {
        return root != null ? root : (ViewGroup) activity.getWindow().getDecorView();
    }

    private void onTap(boolean insideHole) {
        if (cancelable && !insideHole) {
            remove();
        } else if (nextListener != null) {
            nextListener.onNext();
        } else {
            next();
        }
    }

    private class Overlay extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();
        private Step step;
        private View tipView;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(DIM_COLOR);
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        void bind(Step step) {
            this.step = step;
            removeAllViews();
            tipView = LayoutInflater.from(getContext()).inflate(step.tipLayout, this, false);
            addView(tipView);
            requestLayout();
            invalidate();
        }

        private View target() {
            return step.target != null ? step.target : activity.findViewById(step.targetId);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            View target = target();
            if (target == null) {
                hole.setEmpty();
            } else {
                int[] at = new int[2];
                int[] own = new int[2];
                target.getLocationInWindow(at);
                getLocationInWindow(own);
                float x = at[0] - own[0];
                float y = at[1] - own[1];
                hole.set(step.shape.hole(new RectF(x, y, x + target.getWidth(), y + target.getHeight())));
            }
            step.tip.place(tipView, hole, getWidth(), getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!hole.isEmpty()) {
                float r = step.shape.getRadius();
                path.addRoundRect(hole, r, r, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onTap(hole.contains(event.getX(), event.getY()));
            }
            return true;
        }
    }
}
