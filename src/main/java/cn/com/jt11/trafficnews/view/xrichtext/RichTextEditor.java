package cn.com.jt11.trafficnews.view.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The article editor: a scrolling column of text fields and pictures. Its first child is the
 * column; each text block is an EditText and each picture an ImageView tagged with its address.
 */
public class RichTextEditor extends ScrollView {

    /** One block of the article: its text, or the address of its picture. */
    public static class ContentItem {
        public String text;
        public String imagePath;
    }

    private final LinearLayout column;
    private boolean editable = true;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        insertText(0, "");
    }

    /** The index after the last block, where new blocks are added. */
    public int getLastIndex() {
        return column.getChildCount();
    }

    public void insertText(int index, String text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.setText(text);
        edit.setEnabled(editable);
        column.addView(edit, Math.min(index, column.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds a picture, shown from the bitmap when given, else loaded from its address. */
    public void insertImage(int index, Bitmap bitmap, String imagePath) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(imagePath);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            Glide.with(getContext()).load(imagePath).into(image);
        }
        column.addView(image, Math.min(index, column.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds a picture at the end, with an empty text block after it to type on in. */
    public void appendImage(Bitmap bitmap, String imagePath) {
        insertImage(getLastIndex(), bitmap, imagePath);
        insertText(getLastIndex(), "");
    }

    /** Removes every block. */
    public void clearEditor() {
        column.removeAllViews();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof EditText) {
                child.setEnabled(editable);
            }
        }
    }

    /** The blocks in order. */
    public List<ContentItem> getContentItems() {
        List<ContentItem> items = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            ContentItem item = new ContentItem();
            if (child instanceof EditText) {
                item.text = ((EditText) child).getText().toString();
            } else {
                item.imagePath = (String) child.getTag();
            }
            items.add(item);
        }
        return items;
    }
}
