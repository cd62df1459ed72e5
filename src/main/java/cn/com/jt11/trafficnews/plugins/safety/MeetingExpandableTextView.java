package cn.com.jt11.trafficnews.plugins.safety;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpLog;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 功能：处理TextView的展开与收起逻辑，支持指定显示的行数
 *
 */
public class MeetingExpandableTextView extends AutoRelativeLayout implements View.OnClickListener {
    /**
     * The Constant TAG.
     */
    private static final String TAG = ExpandableTextView.class.getSimpleName();

    /**
     * ImageButton类型的展开收起指示.
     */
    private static final int EXPAND_TYPE_IMAGE_BUTTON = 0;

    /**
     * TextView类型的展开收起指示.
     */
    private static final int EXPAND_TYPE_TEXT_VIEW = 1;

    /**
     * The Constant DEFAULT_EXPAND_TYPE.
     */
    private static final int DEFAULT_EXPAND_TYPE = EXPAND_TYPE_IMAGE_BUTTON;

    /**
     * The Constant DEFAULT_MAX_LINES.
     */
    private static final int DEFAULT_MAX_LINES = 8;

    /**
     * The Constant DEFAULT_ANIMATION_DURATION.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;

    /**
     * The Constant DEFAULT_ANIMATION_ALPHA.
     */
    private static final float DEFAULT_FADE_ALPHA = 0.7f;

    /**
     * 内容TextView.
     */
    protected TextView contentText;

    /**
     * 展开收起取点击View.
     */
    protected View toggleView;

    /**
     * 是否需要重新测量.
     */
    private boolean needsMeasure;

    /**
     * 设置的最大行数，超过该行数则会被折叠.
     */
    private int maxCollapsedLines;

    /**
     * 折叠时的高度.
     */
    private int collapsedHeight;

    /**
     * 整体高度与内容TextView高度的差值.
     */
    private int extraHeight;

    /**
     * The indicator.
     */
    private ExpandIndicator indicator;

    /**
     * 展开/收起动画持续时间.
     */
    private int animationDuration;

    /**
     * 动画执行过程中的透明度值.
     */
    private float fadeAlpha;

    /**
     * 为true时内容按最大行数折叠显示.
     */
    private boolean expanded = true;

    /**
     * 当前是否正在处于动画执行过程中.
     */
    private boolean animating;

    /**
     * 内容TextView可点击.
     */
    private boolean textClickable;

    /**
     * 标识需要处理展开状态的View的id.
     */
    @IdRes
    private int expandableTextId = R.id.expandable_text;

    /**
     * expand toggle view id used to identify toggle view.
     */
    @IdRes
    private int expandCollapseId = R.id.expand_collapse;

    /**
     * expand state listener.
     */
    private ExpandableTextView.ExpandStateListener stateListener;

    /**
     * expand text view content height.
     */
    private int contentHeight;

    /**
     * expand text view current position in recyclerView or ListView.
     */
    private int position;

    /**
     * hold on text view expand states, if is expanded.
     */
    private SparseBooleanArray expandStates;
    private TextView expandText;


    /**
     * Instantiates a new expandable text view.
     *
     * @param context the context
     */
    public MeetingExpandableTextView(final Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new expandable text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MeetingExpandableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);

    }

    /**
     * Instantiates a new expandable text view.
     * must need a container
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MeetingExpandableTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);

    }

    /**
     * Sets the view alpha.
     *
     * @param view  the view
     * @param alpha the alpha
     */
    @TargetApi(11)
    private static void setViewAlpha(final View view, final float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            // A zero-length AlphaAnimation with fillAfter holds the alpha on versions without
            // View.setAlpha.
            final AlphaAnimation anim = new AlphaAnimation(alpha, alpha);
            anim.setDuration(0);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        }
    }

    /**
     * init views and add listeners ,need convert views that setting in the xml.
     */
    private void initViews() {
        // Requires child views with expandableTextId, R.id.expand_expansion and expandCollapseId.
        // indicator already exists because readAttributes runs in the constructor, before
        // inflation finishes.
        contentText = (TextView) findViewById(expandableTextId);
        if (textClickable){
            contentText.setOnClickListener(this);
        }else {
            contentText.setOnClickListener(null);
        }
        expandText = (TextView) findViewById(R.id.expand_expansion);
        expandText.setOnClickListener(this);

        toggleView = findViewById(expandCollapseId);

        indicator.bindViews(toggleView, expandText);
        indicator.updateState(expanded);

        toggleView.setOnClickListener(this);
    }

    /**
     * Gets the drawable.
     *
     * @param context the context
     * @param resId   the res id
     * @return the drawable
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int resId) {
        final Resources res = context.getResources();
        if (isLollipopOrLater()) {
            return res.getDrawable(resId, context.getTheme());
        } else {
            //  called deprecated version on older devices.
            return res.getDrawable(resId);
        }
    }

    /**
     * Gets the text height.
     *
     * @param textView the text view
     * @return the text height
     */
    private static int getTextHeight(@NonNull TextView textView) {
        // Needs a non-null Layout, so call it only after a measure pass. getLineTop(lineCount) is
        // the bottom of the last line.
        return textView.getLayout().getLineTop(textView.getLineCount()) +
                textView.getCompoundPaddingTop() +
                textView.getCompoundPaddingBottom();
    }

    /**
     * Read attributes.
     *
     * @param attrs the attrs
     */
    private void readAttributes(final AttributeSet attrs) {

        // The numeric indices are positions in R.styleable.ExpandableTextView. Reordering that
        // styleable changes which value each field receives.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        maxCollapsedLines = a.getInt(8, DEFAULT_MAX_LINES);
        animationDuration = a.getInt(1, DEFAULT_ANIMATION_DURATION);
        fadeAlpha = a.getFloat(0, DEFAULT_FADE_ALPHA);
        expandableTextId = a.getResourceId(7, R.id.expandable_text);
        expandCollapseId = a.getResourceId(3, R.id.expand_collapse);


        textClickable = a.getBoolean(5, true);
        // Must run before recycle(), because the indicator reads drawables and strings from the
        // same TypedArray.
        indicator = createIndicator(getContext(), a);


        // Starts GONE. setText makes it VISIBLE only for non-empty text.
        a.recycle();
        //默认隐藏按钮
        setVisibility(GONE);
    }

    /**
     * Checks if is honeycomb or later.
     *
     * @return true, if is honeycomb or later
     */
    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Checks if is lollipop or later.
     *
     * @return true, if is lollipop or later
     */
    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Creates the expand and collapse indicator.
     *
     * @param context context  used for accessing drawable attributes
     * @param attrs   the attrs   used for getting the indicator type and different resources depending on type
     * @return expand indicator
     */
    private static ExpandIndicator createIndicator(@NonNull final Context context, final TypedArray attrs) {
        // Any type other than 0 or 1 throws, which fails inflation.
        int type = attrs.getInt(6, DEFAULT_EXPAND_TYPE);
        final ExpandIndicator indicatorResult;
        switch (type) {

            case EXPAND_TYPE_IMAGE_BUTTON:
                // use image button as indicator
                Drawable expandDrawable = attrs.getDrawable(4);

                Drawable collapseDrawable = attrs.getDrawable(2);

                // Missing drawables fall back to meeting_down and meeting_up. The text labels in
                // the other branch get no fallback.
                expandDrawable = expandDrawable == null ? getDrawableCompat(context, R.drawable.meeting_down) : expandDrawable;
                collapseDrawable = collapseDrawable == null ? getDrawableCompat(context, R.drawable.meeting_up) : collapseDrawable;

                indicatorResult = new ImageButtonExpandIndicator(expandDrawable, collapseDrawable);

                break;
            case EXPAND_TYPE_TEXT_VIEW:
                // use text view as indicator drawable
                final String expandLabel = attrs.getString(4);
                final String collapseLabel = attrs.getString(2);

                // text view as indicator
                indicatorResult = new TextViewExpandIndicator(expandLabel, collapseLabel);
                break;
            default:
                throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        }

        return indicatorResult;
    }

    /**
     * if texts get rebinded as the recycler view scrolls , the labels may differ.
     * the assumption is that the indicator takes care of the state change as well.
     *
     */
    interface ExpandIndicator {

        /**
         * On expanded state Updated.
         *
         * @param expanded the expanded
         */
        void updateState(boolean expanded);

        /**
         * Bind views to indicator to get references for expand controls.
         *
         * @param toggle Toggle button for animate expand and collapse of expandable text view
         * @param view   Expandable text view which set for expandable
         */
        void bindViews(View toggle, View view);


    }


    /**
     * the indicator used for expand and collapse that uses a textview to represent the label.
     * @see ImageButtonExpandIndicator for the imagebutton UI variant.
     */
    static class TextViewExpandIndicator implements ExpandIndicator {

        private final String expandLabel;
        private final String collapseLabel;

        /**
         * Toggle view used for animate.
         */
        private TextView toggleView;

        /**
         * Expandable text view.
         */
        private TextView expandTextView;

        /**
         * Instantiates a new text view expand indicator.
         *
         * @param expandLabel   the expand label
         * @param collapseLabel the collapse label
         */
        public TextViewExpandIndicator(final String expandLabel, final String collapseLabel) {
            this.expandLabel = expandLabel;
            this.collapseLabel = collapseLabel;
        }

        @Override
        public void updateState(final boolean expanded) {
            toggleView.setText(expanded ? this.expandLabel : this.collapseLabel);
        }

        @Override
        public void bindViews(final View toggle, final View text) {
            toggleView = (TextView) toggle;
            expandTextView = (TextView) text;
        }
    }


    /**
     * Indicator class that uses an image button as indicator.
     *
     */
    static class ImageButtonExpandIndicator implements ExpandIndicator {

        /**
         * Expand Drawable.
         */
        private final Drawable expandDrawable;

        /**
         * Collapse Drawable .
         */
        private final Drawable collapseDrawable;

        /**
         * toggleButton used for animate.
         */
        private ImageButton toggleButton;
        private TextView expandTextView;

        /**
         * Instantiates a new image button expand indicator.
         *
         * @param expandDrawable   the expand drawable
         * @param collapseDrawable the collapse drawable
         */
        public ImageButtonExpandIndicator(final Drawable expandDrawable, final Drawable collapseDrawable) {
            this.expandDrawable = expandDrawable;
            this.collapseDrawable = collapseDrawable;
        }

        @Override
        public void updateState(final boolean expanded) {
            // The image button variant also sets the "展开"/"收起" label on the text toggle.
            toggleButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
            expandTextView.setText(expanded?"展开":"收起");
        }

        @Override
        public void bindViews(final View toggle, final View view) {

            toggleButton = (ImageButton) toggle;
            expandTextView = (TextView) view;
        }
    }

    /**
     * gets text Without clearing.
     */
    @Nullable
    public CharSequence getText() {
        // Before inflation finishes contentText is null, so an empty string is returned.
        if (contentText == null) {
            return "";
        }
        return contentText.getText();
    }

    @Override
    public void onClick(final View v) {
        // toggleView is only made VISIBLE by onMeasure when the text exceeds maxCollapsedLines.
        if (toggleView.getVisibility() != View.VISIBLE) {   //handle click only if visible
            return;
        }

        // toggle the state.
        expanded = !expanded;
        indicator.updateState(expanded);

        //update expanded states
        if (expandStates != null) {
            // Stores the state by list position so recycled rows restore it in bindTextAndState.
            expandStates.put(position, expanded);
        }

        // do an animation.
        animating = true;



        // Example of the full-text target: view 300px, contentText 240px collapsed, contentHeight
        // 480px gives 300 + 480 - 240 = 540px. Folding returns to collapsedHeight from onMeasure.
        final Animation animation =
           expanded
                    ? new ExpandAnimation(this, getHeight(), collapsedHeight)
                    : new ExpandAnimation(this, getHeight(), getHeight() + contentHeight - contentText.getHeight());


        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(final Animation animation) {
                clearAnimation();
                animating = false;


                //update listener
                if (stateListener != null) {
                    // Gets !expanded, so listeners receive true when the full text is shown.
                    stateListener.onExpandStateChanged(contentText, !expanded);
                }


            }

            @Override
            public void onAnimationStart(final Animation animation) {
                // The alpha drops to fadeAlpha at the start, and applyTransformation raises it
                // back to 1.
                setViewAlpha(contentText, fadeAlpha);   //set the fade animation to get nicer animation effect

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });

        // the animation here is the custom implementation animation here
        clearAnimation();
        startAnimation(animation);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Returns true only while an animation runs, so children get no touches during it.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // when animating the height, we shouldn't touch the children views and let
        // the parent scrollviews intercept the event.
        // by consuming the event and dropping it, we make sure there is no interruption of the animation...
        return animating;
    }

    /**
     * The full pass runs once per setText, when needsMeasure is set. While GONE it is postponed
     * and needsMeasure stays true. The toggles are hidden and lines unlimited first, so the line
     * count is taken from the whole text.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        //do not show the button at all if the text lines is defined to be smaller than max collapsed lines
        if (!needsMeasure || getVisibility() == GONE) {
            // Measure child views first. This allows contentText set up state before calculating the overall height

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            return;
        }

        needsMeasure = false;
        toggleView.setVisibility(GONE);
        expandText.setVisibility(GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);

        //onMeasure call is good for accurate text lines,after  set text
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits keeps both toggles GONE, so onClick ignores every click for it.
        if (contentText.getLineCount() <= maxCollapsedLines) {
            return;
        }

        //contentText max  Height
        contentHeight = getTextHeight(contentText);

        //now  is  expanded state ,so  contentTextView have no lines limited
        //so  set max lines  to collapse state
        contentText.setMaxLines(maxCollapsedLines);
        NoHttpLog.d("是什么：：："+contentText.getLineCount());

        //now show the indicator
        toggleView.setVisibility(VISIBLE);
        expandText.setVisibility(VISIBLE);
        //measuring needed , finally!
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // extraHeight is posted because getHeight() only reflects this pass after layout. Example:
        // view 300px and contentText 240px give extraHeight 60.
        contentText.post(new Runnable() {
            @Override
            public void run() {

                //init the extraHeight , the button callapsed container height,
                //the actual content height
                extraHeight = getHeight() - contentText.getHeight();
            }
        });

        //only save callapsible height if we know we are expandable
        collapsedHeight = getMeasuredHeight();

        // the saved state shows the full text, so measure again without the line limit
        if (!expanded) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
    /**
     * bind current text be expanded  state, and text position of list View/recyclerView.
     */
    public void bindTextAndState(@Nullable final CharSequence text,
                                 @NonNull final SparseBooleanArray expandedArray, final int textPosition) {
        this.expandStates = expandedArray;
        this.position = textPosition;


        // Positions never toggled default to true, so new rows start folded.
        final boolean expanded = expandedArray.get(textPosition, true);  //default is expanded
        // clear animation here to avoid repeated applyTransformation() calls
        clearAnimation();

        this.expanded = expanded;
        indicator.updateState(expanded);
        setText(text);

    }

    /**
     * set expand state listener.
     *
     * @param stateListener the expand state listener
     */
    public void setOnExpandStateChangeListener(@Nullable final ExpandableTextView.ExpandStateListener stateListener) {
        this.stateListener = stateListener;
    }



    /**
     * expand or fold a expandable ExpandableTextView by layout animation and reset text.
     *
     */
    public void setText(@Nullable final CharSequence text) {
        // Set before the new text so the next onMeasure recomputes line count and heights. Needs
        // layout params, so the view must already have a parent.
        needsMeasure = true;
        contentText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

        //the text height calculation needs to be remeasured
        clearAnimation();
        //reset the layout and maybe reset the text to be able to measure the max possible height.


        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * set default text size , but if user uses richtext, this shall not consistent
     */
    public void setTextSize(final int textSize){
        // The size is read in sp.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
    }

    /**
     * the listener interface for receiving expandState events.
     */
    public interface ExpandStateListener {

        /**
         * On expand state changed.
         *
         * @param textView   the text view that state changed
         * @param isExpanded the is expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * The Class ExpandCollapseAnimation.
     */
    class ExpandAnimation extends Animation {

        /**
         * The base height.
         */
        private final int startHeight;

        /**
         * The delta height.
         */
        private final int endHeight;

        /**
         * The target tv.
         */
        private final View targetView;

        /**
         * Instantiates a new expand collapse animation.
         *
         * @param view       the target textview.  Must not be null.
         * @param startHeight the start height
         * @param endHeight start.   endHeight end.
         */
        public ExpandAnimation(final View view, final int startHeight, final int endHeight) {
            this.targetView = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;

            setDuration(animationDuration);
        }

        /* (non-Javadoc)
         * @see android.view.animation.Animation#applyTransformation(float, android.view.animation.Transformation)
         */
        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
            // Linear interpolation. Example: 300 to 540 at t = 0.5 gives 420, so contentText is
            // capped at 420 - extraHeight.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // action corresponds to shrink/expand depending on what initial view and end view are set to

            contentText.setMaxHeight(newHeight - extraHeight);

            if (Float.compare(fadeAlpha, 1f) != 0) {
                // Alpha ramps from fadeAlpha to 1. Example: 0.7 at t = 0.5 gives 0.85. This is
                // skipped when fadeAlpha is exactly 1.
                setViewAlpha(contentText, fadeAlpha + (interpolatedTime * (1f - fadeAlpha)));
            }

            // The height is written into the layout params, so it stays in effect after the
            // animation ends. setText resets it to WRAP_CONTENT.
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        /* (non-Javadoc)
         * @see android.view.animation.Animation#initialize(int, int, int, int)
         */
        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /* (non-Javadoc)
         * @see android.view.animation.Animation#willChangeBounds()
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }
}
