/*
 * Shows one record fetched by the id from the launching Intent and lets the user delete it or view
 * its images full screen. onCreate runs initView, which reads the id and wires the views, and then
 * loadDetail requests the record. loadDetail fills the bound layout, a comma-joined list of person
 * names, the content list and two signature images. signUrl and reviewSignUrl are stored by
 * loadDetail and read by onClick to open BrowsePicturesActivity. After a confirmed delete,
 * deleteItem posts addSupervisedSubmit on EventBus and closes the screen.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SupervisedCheckDetailActivityBinding;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.SupervisedCheckDetailAdapter;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐患上报详情
 */
public class SupervisedCheckDetailActivity extends MainBaseActivity implements View.OnClickListener {
    private SupervisedCheckDetailActivityBinding binding;
    /**
     * Set from the "id" Intent extra in initView and sent as the id parameter for both loading and
     * deleting.
     */
    private String detailId = "";

    /**
     * Passed to contentAdapter and refilled in place on each successful load; image taps index
     * into it by adapter position.
     */
    private List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> contentItems;
    private SupervisedCheckDetailAdapter contentAdapter;
    private QMUITipDialog loadingDialog;
    /**
     * Stored in a field so the button listeners built inside the dialog can dismiss it.
     */
    private CheckInformationDialog confirmDialog;

    /**
     * Set only when a load returns a non-empty URL; the image click handlers open the viewer only
     * when the value is non-empty.
     */
    private String signUrl;
    private String reviewSignUrl;

    private void loadDetail() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("id", detailId);
            DataPresenter<SupervisedCheckDetailBean> dataPresenter = new DataPresenter<>(new BaseView<SupervisedCheckDetailBean>() {
                @Override
                public void showData(SupervisedCheckDetailBean detailBean) {
                    // arrowImage acts as the loading indicator here: the retry button shows it and
                    // every outcome hides it.
                    binding.arrowImage.setVisibility(View.GONE);
                    binding.stateView.setVisibility(View.GONE);
                    if ("1000".equals(detailBean.getResultCode())) {
                        // Pushes the whole data object into the binding for the layout's
                        // expressions.
                        binding.setData(detailBean.getData());
                        // Names are joined with commas into contentText, so names A, B and C
                        // become "A,B,C"; clearing first keeps a reload from adding to the old
                        // text.
                        binding.contentText.setText("");
                        for (int i = 0; i < detailBean.getData().getHsupervisionCheckPersonVOList().size(); i++) {
                            if (i == 0) {
                                binding.contentText.append(detailBean.getData().getHsupervisionCheckPersonVOList().get(i).getRealName());
                            } else {
                                binding.contentText.append("," + detailBean.getData().getHsupervisionCheckPersonVOList().get(i).getRealName());
                            }
                        }
                        // The content list is replaced in place rather than extended, so a reload
                        // shows only the latest items.
                        contentItems.clear();
                        contentItems.addAll(detailBean.getData().getHsupervisionCheckContentVOList());
                        contentAdapter.notifyDataSetChanged();
                        // Each signature image loads its URL when one is present; otherwise it
                        // shows the default drawable, centred.
                        if (!TextUtils.isEmpty(detailBean.getData().getSignUrl())) {
                            signUrl = detailBean.getData().getSignUrl();
                            loadImage(signUrl, binding.avatarImage);
                        } else {
                            binding.avatarImage.setScaleType(ImageView.ScaleType.CENTER);
                            binding.avatarImage.setImageResource(R.drawable.car_log_detail_img_default_line);
                        }
                        if (!TextUtils.isEmpty(detailBean.getData().getReviewSignUrl())) {
                            reviewSignUrl = detailBean.getData().getReviewSignUrl();
                            loadImage(reviewSignUrl, binding.bannerImage);
                        } else {
                            binding.bannerImage.setScaleType(ImageView.ScaleType.CENTER);
                            binding.bannerImage.setImageResource(R.drawable.car_log_detail_img_default_line);
                        }
                    } else {
                        // Any result code other than "1000" shows the server-error state; data
                        // bound by an earlier success stays as it was.
                        binding.stateView.setVisibility(View.VISIBLE);
                        binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    try {
                        binding.arrowImage.setVisibility(View.GONE);
                        binding.stateView.setVisibility(View.VISIBLE);
                        binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        binding.arrowImage.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/supervisionCheck/getDetails", params, false, SupervisedCheckDetailBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            binding.arrowImage.setVisibility(View.GONE);
            binding.stateView.setVisibility(View.VISIBLE);
            binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }


    /**
     * Deletes the record with the same id; the loading dialog is shown before the request and
     * dismissed by whichever callback runs.
     */
    private void deleteItem() {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("id", detailId);
            DataPresenter<SupervisedCheckDetailBean> dataPresenter = new DataPresenter<>(new BaseView<SupervisedCheckDetailBean>() {
                @Override
                public void showData(SupervisedCheckDetailBean detailBean) {
                    loadingDialog.dismiss();
                    // Any other result code only dismisses the dialog, with no message, and leaves
                    // the screen open.
                    if ("1000".equals(detailBean.getResultCode())) {
                        ToastUtils.showLong("删除成功");
                        // SupervisedCheckActivity's cutover receives this and selects its record
                        // tab; any other String subscriber receives it too.
                        EventBus.getDefault().post("addSupervisedSubmit");
                        finish();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // Shows the message text passed to the failure callback.
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/supervisionCheck/deleteById", params, false, SupervisedCheckDetailBean.class);
        } else {
            // When offline nothing is sent and the dialog is never shown.
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    private void initView() {
        // Created once and reused by every delete attempt.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Must be read before loadDetail runs, which onCreate ensures by calling initView first.
        detailId = getIntent().getStringExtra("id");
        binding.backButton.setOnClickListener(this::onClick);
        // Tapping titleText starts the delete confirmation in onClick.
        binding.titleText.setOnClickListener(this::onClick);
        binding.avatarImage.setOnClickListener(this::onClick);
        binding.bannerImage.setOnClickListener(this::onClick);
        // The retry button shows the arrow indicator, hides the state view and re-checks
        // connectivity before calling loadDetail.
        binding.stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.arrowImage.setVisibility(View.VISIBLE);
                binding.stateView.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadDetail();
                } else {
                    binding.arrowImage.setVisibility(View.GONE);
                    binding.stateView.setVisibility(View.VISIBLE);
                    binding.stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        contentItems = new ArrayList<>();
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new SupervisedCheckDetailAdapter(this, contentItems);
        binding.recyclerView.setAdapter(contentAdapter);
        contentAdapter.setListener(new SupervisedCheckDetailAdapter.DetailContentClickListener() {
            @Override
            public void onImageClick(int position) {
                // Only items with a picture URL open the viewer, which receives a one-element list
                // and starts at index 0.
                if (!TextUtils.isEmpty(contentItems.get(position).getPicUrl())) {
                    List<String> urls = new ArrayList<>();
                    urls.add(contentItems.get(position).getPicUrl());
                    Intent i = new Intent(SupervisedCheckDetailActivity.this, BrowsePicturesActivity.class);
                    i.putExtra("list", (ArrayList) urls);
                    i.putExtra("position", 0);
                    startActivity(i);
                }
            }
        });
    }

    //加载图片
    private void loadImage(String url, ImageView imageView) {
        // Fades the image in over 500 ms; with cross-fade enabled, the previous drawable fades out
        // as the new one appears.
        Glide.with(this).load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                .into(imageView);
    }


    /**
     * One handler serves four views, told apart by view id; initView routes all of them here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.titleText.getId()) {
            // Deleting needs confirmation: the right button dismisses the dialog and calls
            // deleteItem, the left button only dismisses, and the close icon is hidden.
            confirmDialog = new CheckInformationDialog.DialogBuilder(SupervisedCheckDetailActivity.this)
                    .setMainTitle("系统提示")
                    .setTitle2("确定删除该内容吗？")
                    .setCloseVisible(false)
                    .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            confirmDialog.dismiss();
                        }
                    })
                    .setRightButton("确定", new CheckInformationDialog.ButtonListener() {
                        @Override
                        public void onClick2() {
                            confirmDialog.dismiss();
                            deleteItem();
                        }
                    })
                    .build();
            confirmDialog.show();
        } else if (v.getId() == binding.avatarImage.getId()) {
            // Opens the stored signature URL full screen only if loadDetail found one.
            if (!TextUtils.isEmpty(signUrl)) {
                List<String> urls = new ArrayList<>();
                urls.add(signUrl);
                Intent i = new Intent(SupervisedCheckDetailActivity.this, BrowsePicturesActivity.class);
                i.putExtra("list", (ArrayList) urls);
                i.putExtra("position", 0);
                startActivity(i);
            }
        } else if (v.getId() == binding.bannerImage.getId()) {
            if (!TextUtils.isEmpty(reviewSignUrl)) {
                List<String> urls = new ArrayList<>();
                urls.add(reviewSignUrl);
                Intent i = new Intent(SupervisedCheckDetailActivity.this, BrowsePicturesActivity.class);
                i.putExtra("list", (ArrayList) urls);
                i.putExtra("position", 0);
                startActivity(i);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervised_check_detail);
        // The binding is created before initView and loadDetail, both of which depend on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_supervised_check_detail);
        initView();
        loadDetail();
    }
}
