/*
 * Inflates the video textbook menu layout and binds its RecyclerView through ButterKnife when the
 * view is created, then releases that binding when the view is destroyed. The Unbinder returned by
 * bind in onCreateView is kept in a field so that onDestroyView can clear the bound view, so
 * onCreateView must run before onDestroyView.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;

public class VideoTextbookMenuFragment extends Fragment {
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.video_textbook_menu_recyclerview)
    RecyclerView mRecyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_textbook_menu_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
