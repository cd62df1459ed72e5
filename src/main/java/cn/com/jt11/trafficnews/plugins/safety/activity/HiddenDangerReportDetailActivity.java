/*
 * Loads one hidden-danger report by the "id" intent extra and shows its details, status and grade
 * badges, cover image, attached files and rectification photos. initViews must run before
 * loadDetail, because the server callback refills the lists that the adapters created there
 * already hold and then calls notifyDataSetChanged. A failed or offline load shows the multi-state
 * error view, whose button retries loadDetail. Tapping a file opens a picture viewer, a downloaded
 * document or the browser, depending on its type. Tapping a photo or the cover opens the picture
 * browser.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportDetailBinding;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean;
import cn.com.jt11.trafficnews.safety.adapter.HiddenDangerPhotoAdapter;
import cn.com.jt11.trafficnews.safety.adapter.MeetingAnnexAdapter;
import cn.com.jt11.trafficnews.utils.DocumentOpener;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐患排查-上报-明细
 */
public class HiddenDangerReportDetailActivity extends MainBaseActivity {
    private HiddenDangerReportDetailBinding binding;
    /**
     * Types are matched by exact string, so case variants that are not listed, such as "Jpg", fall
     * through to the browser branch of the file click handler.
     */
    private String[] imageSuffixes = {"jpg", "JPG", "jpeg", "JPEG", "png", "PNG"};
    private String[] documentSuffixes = {"pdf", "PDF", "doc", "DOC", "docx", "DOCX", "ppt",
            "PPT", "pptx", "PPTX", "xls", "XLS", "xlsx", "XLSX", "txt", "TXT"};

    /**
     * The same list instance is passed to fileAdapter and refilled in place by showData;
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<FileVOListBean> fileList;
    private MeetingAnnexAdapter fileAdapter;

    private List<HiddenDangerReportDetailBean.DataBean.RectifyImgVOListBean> rectifyImages;
    private HiddenDangerPhotoAdapter imageAdapter;
    /**
     * Shared by photo-grid clicks and cover clicks, and cleared before each use so only the
     * current gallery's URLs are sent.
     */
    private ArrayList<String> imageUrls;

    /**
     * Cover URL from the latest successful load; it stays null until one arrives.
     */
    private String fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hidden_danger_report_detail);

        //初始化Views
        initViews();
        //加载数据
        loadDetail();
    }

    private void initViews() {
        binding.multiStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareIcon is made visible while a retry runs, and each outcome (success,
                // failure, finish or offline) hides it again.
                binding.shareIcon.setVisibility(View.VISIBLE);
                binding.multiStateView.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    loadDetail();
                } else {
                    binding.shareIcon.setVisibility(View.GONE);
                    binding.multiStateView.setVisibility(View.VISIBLE);
                    binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });


        binding.fileRecyclerView.setNestedScrollingEnabled(false);
        binding.fileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileList = new ArrayList<>();
        fileAdapter = new MeetingAnnexAdapter(this, fileList);
        binding.fileRecyclerView.setAdapter(fileAdapter);
        fileAdapter.setListener(new MeetingAnnexAdapter.OnAnnexClickListener() {
            @Override
            public void onItemClick(int position) {
                // The file type is compared without a leading dot against the suffix arrays.
                String type = fileList.get(position).getFileType();
                //判断是否是图像类型
                if (Arrays.asList(imageSuffixes).contains(type)) {
                    HttpLogger.d("有没有：：：");
                    // Only the tapped file is passed, so the viewer opens a one-image list at
                    // index 0.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(fileList.get(position).getFileUrl());
                    Intent intent = new Intent(HiddenDangerReportDetailActivity.this, BrowsePicturesActivity.class);
                    intent.putExtra("list", urls);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    //判断是否是文档类型
                } else if (Arrays.asList(documentSuffixes).contains(type)) {
                    HttpLogger.d("有没有2：：：");
                    // A dot is prepended to form the extension; for example, type "pdf" becomes
                    // ".pdf".
                    DocumentOpener.downloadAndOpen(fileList.get(position).getFileUrl(), "." + type, HiddenDangerReportDetailActivity.this);
                    //否则直接用浏览器打开
                } else {
                    ToastUtils.showLong("不支持文件类型，已用浏览器打开");
                    Intent intent = new Intent();
                    // Unrecognised types are handed to whatever app handles ACTION_VIEW for the
                    // file URL.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(fileList.get(position).getFileUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });


        imageUrls = new ArrayList<>();

        binding.annexList.setNestedScrollingEnabled(false);
        // Rectification photos are laid out five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.annexList.setLayoutManager(layoutManager);
        rectifyImages = new ArrayList<>();
        imageAdapter = new HiddenDangerPhotoAdapter(this, rectifyImages);
        binding.annexList.setAdapter(imageAdapter);
        imageAdapter.setListener(new HiddenDangerPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onItemClick(int position) {
                imageUrls.clear();
                // Rebuilds the full URL list so the viewer can page through every photo, starting
                // at the tapped one; for example, tapping the third of five sends five URLs and
                // position 2.
                for (int i = 0; i < rectifyImages.size(); i++) {
                    imageUrls.add(rectifyImages.get(i).getFileUrl());
                }
                Intent intent = new Intent(HiddenDangerReportDetailActivity.this, BrowsePicturesActivity.class);
                intent.putExtra("list", imageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

    }


    private void loadDetail() {
        // Checked here as well because onCreate calls this directly, not only through the retry
        // button.
        if (NetworkUtils.isNetworkAvailable()) {
            // The request carries only the report id; the response is parsed into
            // HiddenDangerReportDetailBean and delivered to the callbacks below.
            Map<String, Object> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("id"));

            //请求服务器  HiddenDangerReportDetailBean
            new DataPresenter<>(new BaseView<HiddenDangerReportDetailBean>() {
                @Override
                public void showData(HiddenDangerReportDetailBean data) {
                    // An exception from a missing field, such as a null data object, is caught and
                    // printed instead of escaping the callback.
                    try {
                        binding.shareIcon.setVisibility(View.GONE);
                        binding.multiStateView.setVisibility(View.GONE);
                        // Only "1000" counts as success; any other code shows the service error
                        // view with a reload button.
                        if ("1000".equals(data.getResultCode())) {

                            binding.setData(data.getData());


                            // Status 1 to 4 selects the pending-review, issued, reject or complete
                            // badge drawable; any other value leaves the badge unchanged.
                            if (data.getData().getStatus() == 1){
                                binding.moreIcon.setImageResource(R.drawable.hidden_danger_report_pending_review);
                            }else if (data.getData().getStatus() == 2) {
                                binding.moreIcon.setImageResource(R.drawable.hidden_danger_report_issued);
                            }else if (data.getData().getStatus() == 3) {
                                binding.moreIcon.setImageResource(R.drawable.hidden_danger_report_reject);
                            }else if (data.getData().getStatus() == 4) {
                                binding.moreIcon.setImageResource(R.drawable.hidden_danger_report_complete);
                            }


                            // Grade order runs opposite to the drawable names: grade 1 shows the
                            // grade4 icon and grade 4 shows the grade1 icon.
                            if (data.getData().getGrade() == 1){
                                binding.statusIcon.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade4);
                            } else if (data.getData().getGrade() == 2) {
                                binding.statusIcon.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade3);
                            } else if (data.getData().getGrade() == 3) {
                                binding.statusIcon.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade2);
                            } else if (data.getData().getGrade() == 4) {
                                binding.statusIcon.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade1);
                            }


                            // Saved so a later cover tap can open the same URL in the picture
                            // browser.
                            fileUrl = data.getData().getFileUrl();
                            //文件封面
                            Glide.with(HiddenDangerReportDetailActivity.this).load(data.getData().getFileUrl())
                                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500)
                                            .setCrossFadeEnabled(true).build())).into(binding.coverImage);

                            fileList.clear();
                            // Filled in place because fileAdapter holds this same list instance.
                            fileList.addAll(data.getData().getRectificationFileForAppVOList());
                            fileAdapter.notifyDataSetChanged();

                            // With no files, the list is hidden and hazardText is shown in its
                            // place.
                            if (fileList.size() == 0) {
                                binding.fileRecyclerView.setVisibility(View.GONE);
                                binding.hazardText.setVisibility(View.VISIBLE);
                            }

                            rectifyImages.clear();
                            rectifyImages.addAll(data.getData().getRectifyImgVOList());
                            imageAdapter.notifyDataSetChanged();

                            // With no photos, the grid is hidden and contentText is shown instead.
                            if (rectifyImages.size() == 0) {
                                binding.annexList.setVisibility(View.GONE);
                                binding.contentText.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A non-success result code shows the same retry view as a failed
                            // request.
                            binding.multiStateView.setVisibility(View.VISIBLE);
                            binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String resultMsg) {
                    try {
                        binding.shareIcon.setVisibility(View.GONE);
                        binding.multiStateView.setVisibility(View.VISIBLE);
                        binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        // Runs after the request ends, so the retry indicator is cleared whatever
                        // the outcome.
                        binding.shareIcon.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/hiddenSubmit/getHiddenSubmitDetails",
                    map, false, HiddenDangerReportDetailBean.class);
        } else {

            // Offline path: a toast plus the network-error view, whose button calls loadDetail
            // again.
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            binding.shareIcon.setVisibility(View.GONE);
            binding.multiStateView.setVisibility(View.VISIBLE);
            binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }


    public void onClick(View v) {
        // Clicks are dispatched by view id; ids other than the back button and the cover are
        // ignored.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
        //图片
        else if (v.getId() == binding.coverImage.getId()) {
            imageUrls.clear();
            // fileUrl is still null if the cover is tapped before the load has finished.
            imageUrls.add(fileUrl);
            Intent intent = new Intent(HiddenDangerReportDetailActivity.this, BrowsePicturesActivity.class);
            intent.putExtra("list", imageUrls);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }
}
