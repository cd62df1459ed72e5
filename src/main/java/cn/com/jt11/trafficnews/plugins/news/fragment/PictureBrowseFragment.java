/*
 * Shows a single image full screen. onCreateView inflates the layout, and initViews then reads the
 * "imageUrl" argument and has Glide load it into a PhotoView, using an error drawable if the load
 * fails. A tap on the surrounding layout finishes the hosting activity. The arguments must carry
 * that key before the fragment is shown.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import cn.com.jt11.trafficnews.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 图片大图
 */
public class PictureBrowseFragment extends Fragment {
    private View rootView;
    private PhotoView photoView;

    private void initViews() {
        photoView = (PhotoView) rootView.findViewById(R.id.ti);
        Bundle bundle = getArguments();
        // getArguments is not null-checked here, so the fragment must be created with an arguments
        // Bundle.
        String url = bundle.getString("imageUrl");
        ImageView error = (ImageView) rootView.findViewById(R.id.error);
        ProgressBar loading = (ProgressBar) rootView.findViewById(R.id.loading);
        RequestOptions options = new RequestOptions().error(R.drawable.img_error);
        // Glide.with(getActivity()) ties the request to the lifecycle of the hosting activity.
        Glide.with(getActivity()).load(url).apply(options).into(photoView);
        AutoRelativeLayout pic_layout = (AutoRelativeLayout) rootView.findViewById(R.id.layout);
        pic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run after inflation, because every lookup it makes goes through rootView.
        rootView = inflater.inflate(R.layout.fragment_browse_picturres, container, false);
        initViews();
        return rootView;
    }


}
