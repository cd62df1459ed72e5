/*
 * Lists topics page by page, with pull and load-more gestures, and lets a logged-in user follow or
 * unfollow each topic. onCreateView binds the views and runs initViews, which sets up the adapter,
 * listeners and EventBus registration; it then calls loadSpecialList, which fetches page
 * currentPage and appends successful pages to specialList. Follow taps go through followSpecial,
 * which updates the flag of the item at the tapped position. EventBus events for text size and
 * follow changes update the same list. The registration is undone in onDestroyView.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.event.FollowEvent;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallistpage.SpecialListPagePresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallist.SpecialListPresenter;
import cn.com.jt11.trafficnews.speciallist.SpecialListCallback;
import cn.com.jt11.trafficnews.feature.news.mvp.view.speciallist.SpecialListView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.SpecialAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialFragment extends Fragment {
    @BindView(R.id.classified_news_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.classified_news_springview)
    SpringView mSpringView;
    @BindView(R.id.loading)
    AutoRelativeLayout loading;
    @BindView(R.id.content_null)
    MultiStateView contentnull;
    private View rootView;
    Unbinder unbinder;
    private SpecialAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initViews. It is only cleared and
     * refilled, never replaced, so notifyDataSetChanged shows every change.
     */
    private List<SpecialBean.DataBean.SpecialInfosBean> specialList;
    private SharedPrefs preferenceHelper;

    private QMUITipDialog loadingDialog;
    /**
     * One-based number of the next page to request. It rises after each page that adds items and
     * is reset to 1 by the a() listener.
     */
    private int currentPage = 1;

    /**
     * Requests page currentPage with 15 items. Without a network connection it shows the reload
     * state and makes no request.
     */
    private void loadSpecialList() {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", "15");
            new SpecialListPresenter(new SpecialListView() {
                @Override
                public void showSpecialList(SpecialBean data) {
                    // Catches any exception from the UI updates, for example when unbind has
                    // already nulled the bound views, and only prints it.
                    try {
                        loading.setVisibility(View.GONE);
                        mSpringView.E();
                        // "1000" is treated as success. Any other result code shows the
                        // service-error state with a reload button.
                        if ("1000".equals(data.getResultCode())) {
                            // Page 1 replaces the list contents, so reloading from the start does
                            // not duplicate items.
                            if (currentPage == 1) {
                                specialList.clear();
                            }
                            // Items are appended only while fewer than totalCount are held.
                            // Example with totalCount 20: page 1 adds 15 and currentPage becomes
                            // 2; page 2 adds 5 and it becomes 3; a third call finds 20 not below
                            // 20 and adds nothing. The empty state appears only when nothing has
                            // been held at all.
                            if (specialList.size() < data.getData().getTotalCount()) {
                                contentnull.setVisibility(View.GONE);
                                specialList.addAll(data.getData().getSpecialInfos());
                                adapter.notifyDataSetChanged();
                                currentPage++;
                            } else {
                                if (specialList.size() == 0) {
                                    contentnull.setVisibility(View.VISIBLE);
                                    contentnull.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                    contentnull.setButtonVisibility(View.GONE);
                                }
                            }
                        } else {
                            contentnull.setVisibility(View.VISIBLE);
                            // The reload button's click handler is set in initViews via
                            // contentnull.ButtonClick.
                            contentnull.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showSpecialListFailure(String error) {
                    try {
                        mSpringView.E();
                        loading.setVisibility(View.GONE);
                        contentnull.setVisibility(View.VISIBLE);
                        contentnull.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showErrorMessage() {
                    try {
                        mSpringView.E();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).loadData(SharedPrefs.apiUrl + "/v1/cms/special/listAccidentForPage", params);
        } else {
            try {
                loading.setVisibility(View.GONE);
                contentnull.setVisibility(View.VISIBLE);
                contentnull.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the follow request with the topic id and followFlag, "1" to follow and "0" to
     * unfollow. The position is passed through the presenter and returned as position1, so the
     * callback updates the right item.
     */
    private void followSpecial(String speicalid, int speicalpostion, final String followFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("id", speicalid);
        params.put("followFlag", followFlag);
        new SpecialListPagePresenter(new SpecialListCallback() {
            @Override
            public void onRequestStart() {
                loadingDialog.dismiss();
            }

            @Override
            public void onItemLoaded(SpecialBean data, int position1) {
                // The loading dialog shown in onTrackClick is dismissed on both the loaded and the
                // failure path.
                loadingDialog.dismiss();
                if ("1000".equals(data.getResultCode())) {
                    // The item's flag is set to the requested value only when the result code is
                    // "1000"; otherwise the list is left as it was.
                    if (followFlag.equals("1")) {
                        specialList.get(position1).setFollowFlag("1");
                        adapter.notifyDataSetChanged();
                    } else {
                        specialList.get(position1).setFollowFlag("0");
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                // A toast is shown only when the error string is exactly "1".
                if ("1".equals(error)) {
                    ToastUtils.showShort("请求失败");
                }
            }


        }).loadPage(SharedPrefs.apiUrl + "/v1/cms/special/follow", params, speicalpostion);
    }

    private void initViews() {
        // Registered here and unregistered in onDestroyView. Since initViews runs once per
        // onCreateView, each view creation is paired with one destruction.
        EventBus.getDefault().register(this);
        preferenceHelper = SharedPrefs.init(BaseApplication.getInstance());
        specialList = new ArrayList<>();
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mSpringView.setHeader(new RefreshHeader(getActivity()));
        mSpringView.setFooter(new LoadMoreFooter(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SpecialAdapter(getActivity(), specialList, 1);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new SpecialAdapter.OnSpecialClickListener() {
            @Override
            public void onTrackClick(View v, int position) {
                // A stored "islogin" of 1 counts as logged in. Otherwise PasswordActivity is
                // opened and no request is sent.
                if (preferenceHelper.getIntOrMinusOne("islogin") == 1) {
                    loadingDialog.show();
                    // Toggles the flag: "0" requests "1", and any other value requests "0".
                    if ("0".equals(specialList.get(position).getFollowFlag())) {
                        followSpecial(specialList.get(position).getId(), position, "1");
                    } else {
                        followSpecial(specialList.get(position).getId(), position, "0");
                    }
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }

            @Override
            public void onItemClick(View v, int position) {
                // Opens the detail screen with the topic id, its list position and a source value
                // of 1.
                Intent intent = new Intent(getActivity(), SpecialDetailsActivity.class);
                intent.putExtra("specialid", specialList.get(position).getId());
                intent.putExtra("specialpostion", position);
                intent.putExtra("specialsource", 1);
                startActivity(intent);
            }
        });
        // Applies the saved "TextSize" value unless it reads 0.
        if (preferenceHelper.getIntOrMinusOne("TextSize") != 0) {
            adapter.setDisplayMode(preferenceHelper.getIntOrMinusOne("TextSize"));
            adapter.notifyDataSetChanged();
        }
        contentnull.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading view again and re-requests currentPage unchanged; the page
                // number is not reset here.
                loading.setVisibility(View.VISIBLE);
                contentnull.setVisibility(View.GONE);
                loadSpecialList();
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {
                // Resetting to page 1 makes the next response clear and refill the list.
                currentPage = 1;
                loadSpecialList();
            }

            @Override
            public void b() {

                // Requests currentPage as it stands, which is the page after the last one that
                // added items.
                loadSpecialList();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        // Binding must come before initViews, which uses the bound fields right away.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        loadSpecialList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind nulls the bound views, so network callbacks that arrive later fall into their
        // try/catch blocks.
        unbinder.unbind();
    }

    @Subscribe
    public void serTextSize(Integer index) {
        if (adapter != null) {
            if (index == 17 || index == 21 || index == 25) {
                adapter.setDisplayMode(index);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void setPage(FollowEvent event) {
        if (event.getFollowFlag() == 1) {
            specialList.get(event.getPosition()).setFollowFlag("1");
            adapter.notifyDataSetChanged();
        } else {
            specialList.get(event.getPosition()).setFollowFlag("0");
            adapter.notifyDataSetChanged();
        }
    }
}
