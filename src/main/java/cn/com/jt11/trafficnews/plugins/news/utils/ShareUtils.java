/*
 * Builds the bottom sheets around a news item and posts the share count. showShareDialog wraps the
 * page in a UMWeb with a thumbnail, title and description, then offers share targets tagged 0, 3,
 * 1 and 5, plus an optional report item tagged 4. Taps go to ShareItemClickListener, which calls
 * back into showReportDialog for tag 4. The platform share listeners call addShareNum after a
 * completed share.
 */
package cn.com.jt11.trafficnews.plugins.news.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrule.ReadRulePresenter;
import cn.com.jt11.trafficnews.news.specialtrack.presenter.SpecialTrackPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrule.ReadRuleView;
import cn.com.jt11.trafficnews.plugins.news.adapter.ReportAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUtils {
    public static void showReportDialog(Context context, final String newsId) {
        // Inflated without a parent so it can serve as the sheet's header; its RecyclerView is
        // found and filled after the sheet is shown.
        View view = View.inflate(context, R.layout.report_layout, null);

        final com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context)
                .addHeaderView(view)
                .build();
        dialog.show();

        // ReportAdapter is given this list, and the click position indexes it directly, so
        // position 2 sends the third entry as the reason.
        final List<String> reasons = new ArrayList<>();
        reasons.add("低俗色情");
        reasons.add("过时新闻");
        reasons.add("标题党");
        reasons.add("广告");
        reasons.add("事实不符");
        reasons.add("虚假编造");
        reasons.add("涉嫌违法犯罪");
        reasons.add("侵权（抄袭、侵犯名誉等）");
        reasons.add("其他问题");


        RecyclerView reportRecycler = view.findViewById(R.id.report_layout_recycler);
        reportRecycler.setLayoutManager(new LinearLayoutManager(context));
        ReportAdapter reportAdapter = new ReportAdapter(context, reasons);
        reportRecycler.setAdapter(reportAdapter);
        reportAdapter.setListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The request body carries the news id and the chosen reason's text.
                Map<String, String> map = new HashMap<>();
                map.put("newsId", newsId);
                map.put("reason", reasons.get(position));


                // Only a successful response gives feedback, a toast with its result description;
                // failure and error produce nothing visible.
                ReadRulePresenter readRulePresenter = new ReadRulePresenter(new ReadRuleView() {
                    @Override
                    public void showReadRule(ReadRuleBean readRuleBean) {
                        ToastUtils.showLongOnMainThread(readRuleBean.getResultDesc());
                    }

                    @Override
                    public void showReadRuleFailure(String message) {

                    }

                    @Override
                    public void showReadRuleError() {

                    }
                });
                readRulePresenter.loadData(SharedPrefs.apiUrl + "/v1/cms/upload/accusation", map);
                // Closed right after loadData is called, without waiting for the response.
                dialog.dismiss();
            }
        });

    }


    public static void showShareDialog(final Activity activity, final String webUrl, String title, final String description, String thumbUrl,
                                       final String newsId, final String type
    ) {
        // A null or empty thumbUrl falls back to the bundled icon resource.
        UMImage thumb = null;
        if (thumbUrl != null && !thumbUrl.equals("")) {
            thumb = new UMImage(activity, thumbUrl);
        } else {
            thumb = new UMImage(activity, R.mipmap.icon);
        }

        UMWeb web = new UMWeb(webUrl);
        // A null or empty title is replaced by a string of spaces, so the UMWeb title is never
        // empty.
        if (TextUtils.isEmpty(title)) {
            web.setTitle("        ");
        } else {
            web.setTitle(title);
        }

        web.setThumb(thumb);
        web.setDescription(description);

        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder(activity);

        // The third argument is the tag that ShareItemClickListener reads back; the display order
        // (0, 3, 1, 5) differs from the tag order.
        builder.addItem(R.drawable.share_wechat, "微信好友", 0, 0);
        builder.addItem(R.drawable.share_moment, "朋友圈", 3, 0);
        builder.addItem(R.drawable.share_qq, "QQ", 1, 0);
        builder.addItem(R.drawable.share_link, "复制链接", 5, 0);

        // The report entry appears only when type is non-empty and not "study".
        if (!TextUtils.isEmpty(type) && !"study".equals(type)) {
            builder.addItem(R.drawable.report_icon, "举报", 4, 1);
        }
        // webUrl goes in twice: inside the UMWeb for sharing, and as the plain url for the
        // copy-link item.
        builder.setAddCancelBtn(true).setCancelText("取消")
                .setOnSheetItemClickListener(new ShareItemClickListener(activity, web, newsId, type ,webUrl))
                .build()
                .show();
    }


    /**
     * Called by the three share listeners from onResult; id and type are sent as the request
     * parameters.
     */
    static void addShareNum(String targetId, String targetType) {

        Map<String, String> params = new HashMap<>();
        params.put("id", targetId);
        params.put("type", targetType);

        // A fresh presenter is created on each call, and no response is examined here.
        SpecialTrackPresenter specialTrackPresenter = new SpecialTrackPresenter();
        specialTrackPresenter.loadSpecialTrack(SharedPrefs.apiUrl + "/v1/cms/share/addShareNum", params);


    }
}
