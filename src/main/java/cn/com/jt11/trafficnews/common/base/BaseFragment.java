package cn.com.jt11.trafficnews.common.base;

import androidx.fragment.app.Fragment;

/** The base of the tab and page fragments. */
public class BaseFragment extends Fragment {
}
