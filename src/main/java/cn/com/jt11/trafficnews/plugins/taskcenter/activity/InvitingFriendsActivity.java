/*
 * Shows the user's invite code, a row of share targets and the list of invited friends, all filled
 * from one server request. onCreate builds the views and calls requestFriendList only when the
 * network is connected; otherwise it shows the MultiStateView error, whose retry button repeats
 * the same check. InvitingFriendsPresenter answers through showInvitingFriends, showMessage or
 * showErrorMessage. On success the page gets the invite code and a share grid, a ShareView poster
 * with a QR code is built, and friends are loaded under a header row. Tapping a share item renders
 * that poster to an image and sends it through ShareAction when the target client is installed.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.module.taskcenter.adapter.InvitingFriendsAdapter;
import cn.com.jt11.trafficnews.module.taskcenter.adapter.InvitingFriendsShareAdapter;
import cn.com.jt11.trafficnews.invitingfriends.presenter.InvitingFriendsPresenter;
import cn.com.jt11.trafficnews.invitingfriends.view.InvitingFriendsView;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.utils.QRCodeUtils;
import cn.com.jt11.trafficnews.plugins.user.utils.ShareView;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitingFriendsActivity extends SlidingActivity implements View.OnClickListener, InvitingFriendsView, InvitingFriendsShareAdapter.OnShareItemClickListener {

    private ImageButton backButton;//返回按钮
    private TextView inviteCodeText;//邀请码
    private TextView copyButton;//复制按钮
    private RecyclerView shareTypeList;//分享列表
    private AutoRelativeLayout ruleLayout;//规则
    private RecyclerView friendsList;//邀请好友列表
    private ImageView emptyView;//数据为空
    private InvitingFriendsAdapter friendsAdapter;//好友列表适配器
    /**
     * Backing list handed to friendsAdapter in initViews; it is filled in place, so
     * notifyDataSetChanged sees the same instance the adapter holds.
     */
    private List<InvitingFriendsBean.DataBean.FriendsBean> friends;//好友列表
    private AutoRelativeLayout loadingLayout;
    private MultiStateView stateView;

    /**
     * Built in showInvitingFriends; onItemClick renders it to a fresh bitmap for every share.
     */
    private ShareView shareView;
    /**
     * Kept from the last successful response so onItemClick can map a tapped position to its code;
     * positions line up because the share adapter is built from the same list.
     */
    private List<InvitingFriendsBean.DataBean.ShareTypeListBean> shareTypes;
    private int totalMoney;
    /**
     * Both URLs come from the response and feed the ShareView poster: the head image directly, the
     * code URL as QR content.
     */
    private String headImageUrl;
    private String qrCodeUrl;

    /**
     * Sends the userId stored for the application context to the invite-friends endpoint; the
     * presenter calls back into the InvitingFriendsView methods of this activity.
     */
    private void requestFriendList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        InvitingFriendsPresenter presenter = new InvitingFriendsPresenter(this);
        presenter.requestData(SharedPrefs.apiUrl + "/jtb/task/getInviteFriends", params);
    }

    private void initViews() {
        loadingLayout = findViewById(R.id.loading);
        stateView = findViewById(R.id.content_null);
        // Retry swaps the error view for the loading layout first, then either refetches or falls
        // back to the same no-network state that onCreate uses.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    requestFriendList();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        shareTypeList = findViewById(R.id.activity_inviting_friends_recycle);

        friendsList = findViewById(R.id.activity_inviting_friends_list_recycle);
        friends = new ArrayList<>();
        // With nested scrolling off, the list does not take scroll gestures as a nested scrolling
        // child.
        friendsList.setNestedScrollingEnabled(false);
        friendsList.setLayoutManager(new LinearLayoutManager(this));
        friendsAdapter = new InvitingFriendsAdapter(this, friends);
        friendsList.setAdapter(friendsAdapter);
        emptyView = findViewById(R.id.activity_inviting_friends_list_recycle_datanull);
        copyButton = findViewById(R.id.activity_inviting_friends_copy);
        inviteCodeText = findViewById(R.id.activity_inviting_friends_invitation_code);
        copyButton.setOnClickListener(this);
        backButton = findViewById(R.id.onfinish);
        backButton.setOnClickListener(this);
        ruleLayout = findViewById(R.id.activity_inviting_friends_rule);
        ruleLayout.setOnClickListener(this);
    }

    @Override
    public void showInvitingFriends(InvitingFriendsBean invitingFriendsBean) {
        // Only result code 1000 fills the page; any other code shows the service-error state with
        // retry, and in both cases the loading layout is hidden at the end.
        if ("1000".equals(invitingFriendsBean.getResultCode())) {
            shareTypes = invitingFriendsBean.getData().getShareTypeList();
            // The span count equals the number of share types, so they all sit in one row; e.g.
            // three types give three equal columns.
            shareTypeList.setLayoutManager(new GridLayoutManager(InvitingFriendsActivity.this, invitingFriendsBean.getData().getShareTypeList().size()));
            InvitingFriendsShareAdapter adapter = new InvitingFriendsShareAdapter(InvitingFriendsActivity.this, invitingFriendsBean.getData().getShareTypeList());
            // Clicks reach onItemClick, which reads shareTypes and shareView; both are assigned
            // within this method, so they are ready before the user can tap an item.
            adapter.setClickListener(this);
            shareTypeList.setAdapter(adapter);
            inviteCodeText.setText(invitingFriendsBean.getData().getInviteCode());
            totalMoney = invitingFriendsBean.getData().getTotalMoney();
            headImageUrl = invitingFriendsBean.getData().getHeadImg();
            qrCodeUrl = invitingFriendsBean.getData().getCodeUrl();

            shareView = new ShareView(InvitingFriendsActivity.this);
            //构造二维码
            shareView.setInfo(invitingFriendsBean.getData().getVirtualTotalMoney() + "元", QRCodeUtils.generateBitmap(qrCodeUrl, 400, 400), headImageUrl);
            // An empty friends list swaps the recycler for the empty image, so the header row is
            // added only when there is at least one friend.
            if (invitingFriendsBean.getData().getFriends().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                friendsList.setVisibility(View.GONE);
            } else {
                friends.addAll(invitingFriendsBean.getData().getFriends());
                // The header is inserted at index 0 after the friends are added, so with 3 friends
                // the adapter holds 4 rows: the 手机号/邀请时间 header, then the friends in server order.
                friends.add(0, new InvitingFriendsBean.DataBean.FriendsBean("手机号", "邀请时间"));
                friendsAdapter.notifyDataSetChanged();
            }
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        loadingLayout.setVisibility(View.GONE);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The tapped item's code picks the target: "1" and "2" go to the WEIXIN and WEIXIN_CIRCLE
        // platforms, "4" goes to QQ. Each shares only when its client is detected; otherwise a
        // toast asks the user to install it.
        if (shareTypes.get(position).getCode().equals("1")) {
            if (Utils.isWeixinAvilible(InvitingFriendsActivity.this)) {
                // Each share renders a new image from shareView, and its compress style is set
                // before the image is attached to the ShareAction.
                UMImage image = new UMImage(InvitingFriendsActivity.this, shareView.createImage());
                image.compressStyle = UMImage. CompressStyle. QUALITY ;
                new ShareAction(InvitingFriendsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("")
                        .withMedia(image)
                        .share();
            } else {
                ToastUtils.showShort("尚未安装微信，请先安装");
            }
        } else if (shareTypes.get(position).getCode().equals("2")) {
            if (Utils.isWeixinAvilible(InvitingFriendsActivity.this)) {
                UMImage image = new UMImage(InvitingFriendsActivity.this, shareView.createImage());
                image.compressStyle = UMImage. CompressStyle. QUALITY ;
                new ShareAction(InvitingFriendsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("")
                        .withMedia(image)
                        .share();
            } else {
                ToastUtils.showShort("尚未安装微信，请先安装");
            }
        } else if (shareTypes.get(position).getCode().equals("3")) {

        } else if (shareTypes.get(position).getCode().equals("4")) {
            if (Utils.isQQClientAvailable(InvitingFriendsActivity.this)) {
                UMImage image = new UMImage(InvitingFriendsActivity.this, shareView.createImage());
                image.compressStyle = UMImage. CompressStyle. QUALITY ;
                new ShareAction(InvitingFriendsActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText("")
                        .withMedia(image)
                        .share();
            } else {
                ToastUtils.showShort("尚未安装QQ，请先安装");
            }
        }

    }

    @Override
    public void showMessage(String message) {
        // Any message is handled as a service error and shows the retry state, whatever its text.
        loadingLayout.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_inviting_friends_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(inviteCodeText.getText());
                ToastUtils.showShort("邀请码已复制到剪切板");
                break;
            case R.id.onfinish:
                finish();
                break;
            case R.id.activity_inviting_friends_rule:
                // Only a title extra is passed to the web view screen.
                Intent loadWeb = new Intent(InvitingFriendsActivity.this, LoadWebViewActivity.class);
                loadWeb.putExtra("topTitle", "交通币使用规则");
                startActivity(loadWeb);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviting_friends);
        // initViews must run first because both branches below use loadingLayout and stateView,
        // which it looks up.
        initViews();
        if (NetworkUtils.isConnected()) {
            requestFriendList();
        } else {
            loadingLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    @Override
    public void showErrorMessage() {
        // Only hides the loading layout; unlike showMessage, it does not show the error state or a
        // retry button.
        loadingLayout.setVisibility(View.GONE);
    }
}
