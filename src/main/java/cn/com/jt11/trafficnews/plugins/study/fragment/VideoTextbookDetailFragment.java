/*
 * Inflates the video textbook detail layout, binds its title and content text views, and releases
 * the bindings when the view is destroyed; nothing here sets their text.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;

/**
 * 视频教材详情
 */
public class VideoTextbookDetailFragment extends Fragment {
    private View rootView;
    @BindView(R.id.video_textbook_detail_title)
    TextView mTitle;
    @BindView(R.id.video_textbook_detail_content)
    TextView mContent;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_textbook_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbind runs, mTitle and mContent are null, so they must not be used after the view
        // is gone.
        unbinder.unbind();
    }
}
