/*
 * Shows a text cut to a maximum line count, with a toggle button and a label below it, and
 * animates the view's height between the cut and the full text when either is clicked. setText
 * flags a re-measure, and onMeasure then measures the text without a limit, records its full
 * height, and applies the line limit only when the text is longer. onClick swaps the state, stores
 * it per list position and runs a HeightAnimation that grows or shrinks the content's max height.
 * The ExpandToggle objects keep the button and label in step with the state.
 */
package cn.com.jt11.trafficnews.plugins.safety.view;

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
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 展开文本 TextView
 */
public class MeetingExpandableTextView extends AutoRelativeLayout implements View.OnClickListener {

  private static final String TAG = ExpandableTextView.class.getSimpleName();
  private static final int TOGGLE_TYPE_IMAGE = 0;
  private static final int TOGGLE_TYPE_TEXT = 1;

  private static final int DEFAULT_EXPANDED_STATE = 0;
  private static final int DEFAULT_MAX_LINES = 8;
  private static final int DEFAULT_ANIMATION_DURATION = 300;
  private static final float DEFAULT_ALPHA = 0.7f;

  protected TextView contentView;
  protected View expandCollapseView;

  /**
   * Set by setText and cleared by onMeasure; only while it is true does onMeasure redo the
   * full-text measuring.
   */
  private boolean simaResource;

  private TextView expandTextView;
  /**
   * True means the line-limited display: onMeasure keeps maxLines only in that state, and the
   * listener receives the negation as isExpanded.
   */
  private boolean expanded = true;
  /**
   * True from a click until the animation ends; onInterceptTouchEvent returns it, so children get
   * no touches meanwhile.
   */
  private boolean animating;
  private boolean toggleOnTextClick;
  private int maxLines;
  private int animationDuration;
  private float animationAlpha;
  private ExpandToggle expandToggle;
  private int position;
  /**
   * Supplied by bindText so that a reused list row keeps its state per position; a missing entry
   * reads as true, the line-limited state.
   */
  private SparseBooleanArray expandStates;
  private ExpandableTextView.OnExpandStateChangeListener expandStateListener;

  @IdRes private int textViewId = R.id.expandable_text;
  @IdRes private int expandCollapseId = R.id.expand_collapse;

  /**
   * fullTextHeight is the content's height with no line limit plus its compound padding,
   * extraHeight is what the rest of this layout adds around the content, and expandedHeight is
   * this view's measured height with the line limit applied.
   */
  private int fullTextHeight;
  private int extraHeight;
  private int expandedHeight;

  public MeetingExpandableTextView(Context context) {
    this(context, null);
  }

  public MeetingExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }

  @TargetApi(11)
  public MeetingExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(attrs);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static void setViewAlpha(View v, float alpha) {
    // View.setAlpha does not exist before API 11, so a zero-length AlphaAnimation that fills after
    // holds the alpha instead.
    if (isHoneycombOrLater()) {
      v.setAlpha(alpha);
    } else {
      Animation animation = new AlphaAnimation(alpha, alpha);
      animation.setDuration(0);
      animation.setFillAfter(true);
      v.startAnimation(animation);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    initViews();
  }

  /**
   * Runs after inflation, so the children named by textViewId, expand_expansion and
   * expandCollapseId must be in the inflated layout. The toggle is bound to the button and label
   * before its first updateState.
   */
  private void initViews() {
    contentView = (TextView) findViewById(textViewId);
    if (toggleOnTextClick) {
      contentView.setOnClickListener(this);
    } else {
      contentView.setOnClickListener(null);
    }
    expandTextView = (TextView) findViewById(R.id.expand_expansion);
    expandTextView.setOnClickListener(this);

    expandCollapseView = findViewById(expandCollapseId);
    expandToggle.bindViews(expandCollapseView,expandTextView);
    expandToggle.updateState(expanded);
    expandCollapseView.setOnClickListener(this);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
    final Resources resources = context.getResources();
    if (isLollipopOrLater()) {
      return resources.getDrawable(id, context.getTheme());
    } else {
      return resources.getDrawable(id);
    }
  }

  /**
   * Layout.getLineTop(lineCount) is the bottom of the last line, so adding the compound padding
   * gives the pixel height needed for all lines. It is called only after a measure pass, when
   * getLayout() has a layout.
   */
  private static int getTextHeight(@NonNull TextView textView) {
    return textView.getLayout().getLineTop(textView.getLineCount())
        + textView.getCompoundPaddingTop()
        + textView.getCompoundPaddingBottom();
  }

  /**
   * Reads the styleable values by raw index, falling back to the defaults above. createToggle runs
   * before recycle because it reads from the same TypedArray, and the view starts GONE until
   * setText gives it non-empty text.
   */
  private void readAttributes(AttributeSet attrs) {
    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
    maxLines = a.getInt(8, DEFAULT_MAX_LINES);
    animationDuration = a.getInt(1, DEFAULT_ANIMATION_DURATION);
    animationAlpha = a.getFloat(0, DEFAULT_ALPHA);
    textViewId = a.getResourceId(7, R.id.expandable_text);
    expandCollapseId = a.getResourceId(3, R.id.expand_collapse);
    toggleOnTextClick = a.getBoolean(5, true);
    expandToggle = createToggle(getContext(),a);
    a.recycle();

    setVisibility(GONE);
  }

  private static boolean isHoneycombOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

  private static boolean isLollipopOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  private static ExpandToggle createToggle(@NonNull Context context, TypedArray attributes) {
    ExpandToggle toggle;
    // The toggle type decides how indices 4 and 2 are read: as drawables for the image toggle,
    // with the bundled arrows when absent, or as strings for the text toggle. Any other type
    // throws.
    int expandToggleType = attributes.getInt(6, TOGGLE_TYPE_IMAGE);

    switch (expandToggleType) {
      case TOGGLE_TYPE_IMAGE:
        Drawable imageDrawable = attributes.getDrawable(4);
        Drawable imageAltDrawable = attributes.getDrawable(2);
        imageDrawable = imageDrawable != null ? imageDrawable : getDrawableCompat(context,R.drawable.meeting_down);
        imageAltDrawable = imageAltDrawable != null ? imageAltDrawable : getDrawableCompat(context,R.drawable.meeting_up);
        toggle = new ImageExpandToggle(imageDrawable, imageAltDrawable);
        break;
      case TOGGLE_TYPE_TEXT:
        String expandLabel = attributes.getString(4);
        String collapseLabel = attributes.getString(2);
        toggle = new TextExpandToggle(expandLabel, collapseLabel);
        break;
      default:
        throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, "
            + "one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
    }

    return toggle;
  }

  @Nullable
  public CharSequence getText() {
    if (contentView == null) {
      return "";
    }
    return contentView.getText();
  }

  @Override public void onClick(View v) {
    // Clicks are ignored while the toggle button is hidden, which onMeasure does when the text
    // fits in maxLines.
    if (expandCollapseView.getVisibility() != View.VISIBLE) {
      return;
    }
    // toggle expansion
    expanded = !expanded;
    expandToggle.updateState(expanded);

    // update the expand / collapse states
    if (expandStates != null) {
      expandStates.put(position, expanded);
    }

    animating = true;
    Animation animation;
    // Returning to the limited state animates to the height measured with the limit. Leaving it
    // adds the hidden part of the text: a view 200 tall with a full text of 400 and a cut text of
    // 160 animates to 200 + 400 - 160 = 440.
    if (expanded) {
      animation = new HeightAnimation(this, getHeight(), expandedHeight);
    } else { // collapsing
      animation = new HeightAnimation(this, getHeight(), getHeight() + fullTextHeight - contentView.getHeight());
    }

    // keep it after the transition has finished
    animation.setFillAfter(true);

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        setViewAlpha(contentView, animationAlpha);
      }

      // clearAnimation drops the filled-after state, and resetting animating lets touches reach
      // the children again. The listener gets true once the full text is shown.
      @Override public void onAnimationEnd(Animation animation) {
        clearAnimation();
        animating = false;
        if (expandStateListener != null) {
          expandStateListener.onExpandStateChanged(contentView, !expanded);
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {
        // do nothing
      }
    });

    clearAnimation();
    startAnimation(animation);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While an animation is taking place, intercept all the touch events
    return animating;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only re-measure the text after new text was set and while this view is shown
    if (!simaResource || getVisibility() == GONE) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    // Measuring takes up to three passes. The first has no line limit and both toggle views gone,
    // to find the full line count. The second has the limit and visible toggles, to get the
    // limited height. A third, unlimited pass runs if the state shows the full text.
    simaResource = false;
    expandCollapseView.setVisibility(GONE);
    expandTextView.setVisibility(GONE);
    contentView.setMaxLines(Integer.MAX_VALUE);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // not enough text to need a maxLines toggle
    if (contentView.getLineCount() <= maxLines) {
      return;
    }

    // Must be read while maxLines is still unlimited, before the limit below cuts the layout.
    fullTextHeight = getTextHeight(contentView);
    contentView.setMaxLines(maxLines);
    HttpLogger.d("是什么：：："+contentView.getLineCount());
    expandCollapseView.setVisibility(View.VISIBLE);
    expandTextView.setVisibility(View.VISIBLE);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The final child heights exist only after layout, so extraHeight is read in a posted task.
    // HeightAnimation subtracts it to turn the view's height into the content's max height.
    contentView.post(new Runnable() {
      @Override
      public void run() {
        extraHeight = getHeight() -contentView.getHeight();
      }
    });
    // Taken while the limit is applied, so it is the target height when onClick returns to the
    // limited state.
    expandedHeight = getMeasuredHeight();

    // the saved state shows the full text, so measure again without the line limit
    if (!expanded) {
      contentView.setMaxLines(Integer.MAX_VALUE);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

  }

  /**
   * Binds text and keeps its expand state per position.
   */
  public void bindText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStates,int position) {
    expandStates = collapsedStates;
    this.position = position;
    // A position not yet in the array starts in the line-limited state. expanded is set before
    // setText so that the next onMeasure uses it.
    boolean isShrunk = collapsedStates.get(position, true);
    clearAnimation();
    expanded = isShrunk;
    expandToggle.updateState(isShrunk);
    // requestLayout() is called in setText(), so don't call it here
    setText(text);
  }

  /** Sets a listener which receives updates about this TextView. */
  public void setOnExpandStateChangeListener(@Nullable ExpandableTextView.OnExpandStateChangeListener listener) {
    this.expandStateListener = listener;
  }

  /**
   * Sets a text. This view is hidden while the text is empty.
   */
  public void setText(@Nullable CharSequence text) {
    // Flags the next onMeasure to redo the line counting. The height is reset to WRAP_CONTENT
    // because HeightAnimation leaves a fixed height in the layout params, so the view must already
    // have layout params from a parent.
    simaResource = true;
    contentView.setText(text);
    setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    clearAnimation();
    getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    requestLayout();
  }

  public void setTextSize(int sp){
    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
  }

  /**
   * Interpolates this view's height from start to end over animationDuration and caps the content
   * at the new height minus extraHeight, so text is revealed or cut as the view resizes. From 200
   * to 440 at time 0.5 the height is 320, and with extraHeight 40 the content may be 280 tall.
   */
  class HeightAnimation extends Animation {
    private final int startHeight;
    private final int endHeight;
    private final View view;

    public HeightAnimation(View v, int start, int end) {
      view = v;
      startHeight = start;
      endHeight = end;
      setDuration(animationDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      final int newHeight =
              (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
      contentView.setMaxHeight(newHeight - extraHeight);

      // Alpha animation
      if (Float.compare(animationAlpha, 1.0f) != 0) {

        setViewAlpha(contentView, animationAlpha
                + (interpolatedTime * (1.0f - animationAlpha)));
      }
      // Writing the height into the layout params and requesting layout on every frame is what
      // actually resizes the view; the last frame's height stays in the params.
      view.getLayoutParams().height = newHeight;
      view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
      return true;
    }
  }
  interface ExpandToggle {
    void updateState(boolean expanded);

    void bindViews(View expandCollapse, View expansion);
  }

  /**
   * Swaps the button icon and the label text together. The first icon and the 展开 label show while
   * expanded is true, which is the line-limited state.
   */
  static class ImageExpandToggle implements ExpandToggle {
    private final Drawable expandedIcon;
    private final Drawable collapsedIcon;
    private ImageButton toggleButton;
    private TextView labelView;

    public ImageExpandToggle(Drawable expandedIcon, Drawable collapsedIcon) {
      this.expandedIcon = expandedIcon;
      this.collapsedIcon = collapsedIcon;
    }

    @Override
    public void updateState(boolean expanded) {
      toggleButton.setImageDrawable(expanded ? expandedIcon : collapsedIcon);
      labelView.setText(expanded ? "展开" : "收起");
    }

    @Override
    public void bindViews(View expandCollapse, View expansion) {
      toggleButton = (ImageButton) expandCollapse;
      labelView = (TextView) expansion;
    }
  }

  /**
   * Changes only the button's text between the two labels; the label view is bound but its text is
   * left as it is.
   */
  static class TextExpandToggle implements ExpandToggle {
    private final String expandText;
    private final String collapseText;
    private TextView toggleView;
    private TextView labelView;

    public TextExpandToggle(String expandText, String collapseText) {
      this.expandText = expandText;
      this.collapseText = collapseText;
    }

    @Override
    public void updateState(boolean expanded) {
      toggleView.setText(expanded ? expandText : collapseText);
    }

    @Override
    public void bindViews(View expandCollapse, View expansion) {
      toggleView = (TextView) expandCollapse;
      labelView = (TextView) expansion;
    }
  }

  public interface OnExpandStateChangeListener {
    /**
     * Called when the expand/collapse animation has been finished
     *
     * @param textView - TextView being expanded/collapsed
     * @param isExpanded - true if the TextView has been expanded
     */
    void onExpandStateChanged(TextView textView, boolean isExpanded);
  }
}
