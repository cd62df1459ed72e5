/*
 * Inflates multi_state_view into this layout and keeps its caption, image and button. Callers then
 * set the image, caption and button text, the button's click listener, its background and its
 * visibility.
 */
package cn.com.jt11.trafficnews.plugins.user.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class MultiStateView extends AutoRelativeLayout {

    private TextView caption;
    private ImageView coverImage;
    private Button button;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true adds the children to this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.multi_state_view, this, true);
        caption = (TextView) findViewById(R.id.multi_state_view_caption);
        coverImage = (ImageView) findViewById(R.id.multi_state_view_img);
        button = (Button) findViewById(R.id.multi_state_view_button);
    }

    public void ButtonClick(OnClickListener onClickListener) {
        button.setOnClickListener(onClickListener);
    }

    /**
     * The caught exception is only printed; if, say, the image id is not a valid resource, the
     * caption is already set but the button text is skipped and the call still returns.
     */
    public void setView(int id, String captionText, String buttonText) {
        try {
            caption.setText(captionText);
            coverImage.setImageResource(id);
            button.setText(buttonText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** As setView, with the button's background (a drawable or colour resource) too. */
    public void setView(int id, String captionText, String buttonText, int buttonBackground) {
        // Outside the try, so a bad background resource throws to the caller.
        setView(id, captionText, buttonText);
        button.setBackgroundResource(buttonBackground);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setButtonVisibility(int visibility){
        button.setVisibility(visibility);
    }
}
