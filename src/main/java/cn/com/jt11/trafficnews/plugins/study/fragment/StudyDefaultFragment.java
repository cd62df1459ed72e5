package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageNumRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageNumView;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.MessageActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习 - 默认页面
 */

public class StudyDefaultFragment extends Fragment {

    @BindView(R.id.study_default_fragment_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.study_default_fragment_fragment)
    FrameLayout mFragment;
    @BindView(R.id.study_default_fragment_help)
    AutoLinearLayout mHelp;
    @BindView(R.id.study_default_fragment_customer)
    AutoLinearLayout mCustomer;
    @BindView(R.id.study_default_fragment_message)
    AutoRelativeLayout mMessage;
    @BindView(R.id.study_default_fragment_message_point)
    TextView mMessagePoint;

    Unbinder mUnbinder;
    NewPrimevalStudyColumnFragment mColumnFragment;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;

    /**
     * 获取消息数量
     */
    private void loadMessagePoint() {
        if (!TextUtils.isEmpty(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
            if (NetworkUtils.isConnected()) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));

                MessageNumRequest messageNumRequest = new MessageNumRequest(new MessageNumView() {
                    @Override
                    public void showMessageNum(MessageNumBean bean) {
                        if ("1000".equals(bean.getResultCode())) {
                            if (bean.getData().getMsgAmount() > 0) {
                                mMessagePoint.setVisibility(View.VISIBLE);
                            } else {
                                mMessagePoint.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void showError(String error) {

                    }

                    @Override
                    public void showErrorMessage() {

                    }
                });
                messageNumRequest.load(SharedPrefs.uc_news + "/msg/api/message/status", map);
            }
        }
    }

    private void initFragment() {
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mColumnFragment = new NewPrimevalStudyColumnFragment();
        mFragmentTransaction.add(R.id.study_default_fragment_fragment, mColumnFragment);
        mFragmentTransaction.commit();
    }

    @OnClick({R.id.study_default_fragment_customer, R.id.study_default_fragment_help, R.id.study_default_fragment_message})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.study_default_fragment_customer:
                intent = new Intent(getActivity(),LoadWebViewActivity.class);
                intent.putExtra("topTitle","联系我们");
                startActivity(intent);
                break;
            case R.id.study_default_fragment_help:
                intent = new Intent(getActivity(),LoadWebViewActivity.class);
                intent.putExtra("topTitle","帮助");
                startActivity(intent);
                break;
            case R.id.study_default_fragment_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                mMessagePoint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_default_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        initFragment();
        loadMessagePoint();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().post("ForciblyLogOutRefreshPage");
        }
    }
}
