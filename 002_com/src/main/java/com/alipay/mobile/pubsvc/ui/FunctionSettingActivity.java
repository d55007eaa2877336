/*
 * Shows one public account's settings page: avatar, name, description, follow status and an
 * accept-messages switch, with follow and unfollow buttons. init reads the public id from the
 * intent, picks a PublicAccountManager for it and calls loadSettings, which registers this
 * activity as the AccountSetListener. onRefreshStarted then shows progress, and onResultReceived
 * stores the result and binds it through bindSetInfo. requestFollow calls addFollow or
 * removeFollow and passes the result to handleToggleResult, which updates isFollowing and the
 * buttons. saveAcceptMsg writes the accept flag to the set bean and the follow record through the
 * DAOs. titleBar must be set before init runs, and the other views before a result arrives.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcSetBean;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.AccountSetListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.model.OfficialAccountSetInfo;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.OfficialAccountSetResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.sql.SQLException;

/**
 * 功能管理页
 *
 */
@SuppressWarnings({"deprecation", "unused"})
public class FunctionSettingActivity extends BaseActivity implements AccountSetListener {

    //标题栏
    APTitleBar titleBar;

    APImageView avatarView = null;
    APTextView nameView;
    APTextView statusView;
    APTextView descView;

    private String publicName = null;

    // Keeps the last non-empty desc; an empty desc hides descView but leaves this value as it was.
    private String description = null;
    APLinearLayout acceptMsgPanel;

    APTextView followNameView;

    CheckedTextView acceptMsgCheck;

    APTextView tipView;

    APButton followButton;

    APButton unfollowButton;

    APFlowTipView flowTipView;

    APImageView statusIcon;
    //展示数据
    OfficialAccountSetResult setResult;
    // Taken from isFollow == "1" when data is bound and flipped by successful toggles.
    // requestFollow uses it to choose between add and remove.
    boolean isFollowing = false;
    private OfficialAccountSetInfo setInfo;
    // When true, bindSetInfo and handleToggleResult return at once.
    private boolean stopped = false;
    // acceptMsg mirrors the bound setting and the last saveAcceptMsg call; handler is bound to the
    // main looper.
    private boolean acceptMsg = false;Handler handler = new Handler(Looper.getMainLooper());
    String publicId;
    String followType;
    boolean showTitleBar;
    boolean showToolBar;
    PublicAccountManager followService;
    protected MultimediaImageService imageService;
    Drawable defaultIcon;
    int imageSize;
    View.OnClickListener clickListener = new FunctionSettingClickListener(this);
    final AcceptMsgTask dataListener = new AcceptMsgSwitchTask(this);
    
    // Once a setResult exists, a toast replaces the dialog. bindSetInfo only calls this with
    // setResult set, so its alerts always become toasts. Without a result, and unless the activity
    // is finishing, a confirm dialog is shown with a FinishOnConfirmListener.
    private void showAlert(String tip) {
        if(setResult != null){//已经保存好setresult对象了
        	toast(getString(StringIds.FunctionSettingActivity_440), 0);
        	return;
        }
        if(!isFinishing()){
            PubSvcUtil.showConfirmDialog(this, tip, new FinishOnConfirmListener(this));
        }
    }

    final void init(){
        imageService = (MultimediaImageService) mMicroApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName());
        defaultIcon = getResources().getDrawable(DrawableIds.public_platform_default_icon);
        imageSize = getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
        // Missing extras give showTitleBar true and showToolBar false. A null intent or a read
        // failure leaves unread fields at their Java defaults, so showTitleBar is then false.
        Intent intent = getIntent();
        if(intent != null){
            try {
                publicId = intent.getStringExtra("publicId");
                followType = intent.getStringExtra("followType");
                publicName = intent.getStringExtra("publicName");
                showTitleBar = intent.getBooleanExtra("showTitleBar", true);
                showToolBar = intent.getBooleanExtra("showToolBar", false);
            } catch (Exception e) {
                LogCatUtil.error("publicPlatform", e);
            }
        }
        // The manager is chosen per publicId, so publicId must be read before this line.
        followService = PublicAccountManager.forPublicId(publicId);
        titleBar.setTitleText(getString(StringIds.function_setting_title_bar));
        loadSettings();
    }

    // The target state passed on is !isFollowing: when following it calls removeFollow with the
    // current user id, otherwise addFollow. An RpcException closes the progress dialog and is
    // rethrown, so the caller has to handle it.
    void requestFollow(){
        FollowReq request = new FollowReq();
        request.followObjectId = publicId;
        request.followType = followType;
        try {
            PublicResult r;
            if(this.isFollowing){
                r = followService.removeFollow(PpChatUtils.getCurrentUserId(), request);
                handleToggleResult(r, !this.isFollowing);
            }else{
                r = followService.addFollow(request);
                handleToggleResult(r, !this.isFollowing);
            }
        } catch (RpcException e) {
            dismissProgressDialog();
            throw e;
        }
    }

    // The acceptMsg parameter carries the target follow state and is assigned to isFollowing on
    // success. Nothing happens when the activity is finishing, when stopped is set, or when r is
    // null.
    void handleToggleResult(PublicResult r, boolean acceptMsg){
        if(isFinishing() || stopped){
            return;
        }
        dismissProgressDialog();
        if(r != null){
            if(r.resultCode == 200){
                //follow success!
                if(setResult != null && setResult.officialAccountSetInfo != null){
                    // A successful toggle marks messages as accepted in the cached set info, which
                    // applyAcceptMsgState then shows as a checked switch.
                    setResult.officialAccountSetInfo.acceptMsg = true;
                }
                isFollowing = acceptMsg;
                // The local follow status is updated with the new state before the UI changes.
                followService.updateFollowStatusSwapped(isFollowing, publicId, PpChatUtils.getCurrentUserId());
                updateSwitchState(isFollowing);
                if(isFollowing){
                    applyAcceptMsgState();
                    unfollowButton.setVisibility(View.VISIBLE);
                    followButton.setVisibility(View.GONE);
                }else{
                    hideAcceptMsgPanel();
                    unfollowButton.setVisibility(View.GONE);
                    followButton.setVisibility(View.VISIBLE);
                }
            }else{
                // Failures are shown only for a follow attempt (isFollowing still false) with code
                // 400 or 410, using the server's resultMsg. Other codes and failed unfollows stay
                // silent.
                if(!isFollowing){
                    if(r.resultCode == 400 || r.resultCode == 410){
                        this.alert("", r.resultMsg, getString(StringIds.pub_confirm), new NoopDialogClickListener(this), null, null);
                    }
                }
            }
        }
    }

    // The parameter shadows the field. False shows the follow button with off styling; true shows
    // the unfollow button with on styling.
    private void updateSwitchState(boolean isFollowing) {
        //打开，关闭文字及颜色，switch打开关闭状态，跟随状态
        if(!isFollowing){//close
            unfollowButton.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);

            statusIcon.setImageDrawable(getResources().getDrawable(DrawableIds.function_setting_status_off));
            statusView.setText(getResources().getString(StringIds.function_setting_function_not_on));
            statusView.setTextColor(getResources().getColor(ColorResources.function_setting_function_off));
        }else{
            unfollowButton.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);

            statusIcon.setImageDrawable(getResources().getDrawable(DrawableIds.function_setting_status_on));
            statusView.setText(getResources().getString(StringIds.ui_function_setting_function_on));
            statusView.setTextColor(getResources().getColor(ColorResources.function_setting_function_on));
        }
    }

    @Override
    public final void onRefreshStarted() {
        // Progress is shown through runOnUiThread, so this callback works from any thread.
        runOnUiThread(new ShowProgressRunnable(this));
    }

    @Override
    public final void onResultReceived(OfficialAccountSetResult result) {
        // bindSetInfo touches views directly, so this callback has to arrive on the UI thread.
        this.setResult = result;
        bindSetInfo();
    }
    void loadSettings(){
        //load setting
        try {
            // Only RpcException is caught here; it is reported on the UI thread through
            // NetworkErrorRunnable.
            this.followService.loadAccountSetWithListener(this);
        } catch (RpcException e) {
            this.runOnUiThread(new NetworkErrorRunnable(this, e));
        }
    }
    void bindSetInfo(){
        // Progress is dismissed first. After that, a null result does nothing more, and a null set
        // info shows the retry alert. When set info is present, the follow and accept flags are
        // taken from it before the result code is checked.
        if(isFinishing() || stopped){
            return;
        }
        dismissProgressDialog();
        if(setResult == null){
            //do nothing;
        }else if(setResult.officialAccountSetInfo == null){
            showAlert(getString(StringIds.pub_net_error_retry_tip));
        }else if(setResult != null && setResult.officialAccountSetInfo != null){
            setInfo = setResult.officialAccountSetInfo;
            // Only the exact string "1" counts as following; null or any other value means not
            // following.
            isFollowing = TextUtils.equals(setInfo.isFollow, "1");
            acceptMsg = setInfo.acceptMsg;
            // Code 200 binds the page. Code 400 shows the service-not-in-use dialog and still
            // falls through to the panel update below. Any other code alerts and returns before
            // that update.
            if(setResult.resultCode == 200){
                OfficialAccountSetInfo info = setInfo;
                //do bind
                if(TextUtils.isEmpty(info.desc)){
                    descView.setVisibility(View.GONE);
                }else{
                    descView.setVisibility(View.VISIBLE);
                    description = info.desc;
                }

                publicName = info.name;
                acceptMsgCheck.setChecked(acceptMsg);
                nameView.setText(publicName);
                followNameView.setText(publicName);
                descView.setText(description);
                followNameView.setOnClickListener(new OpenPublicChatListener(this, info));

                //图片处理
                avatarView.setTag(ViewIds.image_round_tag, true);
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(TextUtils.isEmpty(info.name) ? "" : info.name);
                String hurl = setResult.officialAccountSetInfo.avatar;
                // An empty avatar URL skips loading, so the view keeps whatever it already shows.
                if (!TextUtils.isEmpty(hurl)) {
                    imageService.loadImage(hurl, avatarView, defaultIcon, imageSize, imageSize, "public_platform");
                }
                //数据绑定完成
                flowTipView.setVisibility(View.GONE);
                acceptMsgPanel.setVisibility(View.VISIBLE);
                //状态
                updateSwitchState(isFollowing);
                //bind button listener
                DeleteMenuClickListener listener = new DeleteMenuClickListener(this);
                followButton.setOnClickListener(listener);
                unfollowButton.setOnClickListener(listener);
            }else if(setResult.resultCode == 400){
                //此服务暂未开通
                PubSvcUtil.showConfirmDialog(this, this.getString(StringIds.service_not_in_use), new LeaveConfirmListener(this));
            }else{
                //其他错误，重试
                showAlert(getString(StringIds.pub_net_error_retry_tip));
                return;
            }

            // Reached for codes 200 and 400. Following shows the panel with the stored accept
            // flag; otherwise the panel is hidden.
            if(isFollowing){
                applyAcceptMsgState();

            }else{
                hideAcceptMsgPanel();
            }
        }

    }

    private void applyAcceptMsgState() {
        // Does nothing without bound set info, leaving the panel as it is.
        if(setResult != null && setResult.officialAccountSetInfo != null){
            OfficialAccountSetInfo info = setResult.officialAccountSetInfo;
            acceptMsgCheck.setChecked(info.acceptMsg);
            acceptMsgPanel.setVisibility(View.VISIBLE);
        }
    }

    private void hideAcceptMsgPanel() {
        acceptMsgPanel.setVisibility(View.GONE);
    }

    void saveAcceptMsg(boolean accept, boolean sync){
        // accept is stored in both cases. With sync false, the checkbox is set to the opposite of
        // accept and nothing is persisted. With sync true, the PubSvcSetBean and the
        // FollowAccountBaseInfo for this publicId and the current user are each updated only if
        // they exist, and the checkbox is left alone.
        this.acceptMsg = accept;
        if(!sync){
            acceptMsgCheck.setChecked(!accept);
            return;
        }
        //sync to db
        String userId = PpChatUtils.getCurrentUserId();
        PubSvcSetBean bean = DaoHelper.getPpchatDaoInstance().queryPubSvcSetBean(publicId, userId);
        if(bean != null && bean.officialAccountSetInfo != null){
            bean.officialAccountSetInfo.acceptMsg = accept;
            DaoHelper.getPpchatDaoInstance().updatePubSvcSetBean(bean, publicId, userId);
        }
        // A SQLException on the follow record is only logged; the set bean update above has
        // already been written by then.
        try {
            FollowAccountBaseInfo info = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, publicId);
            if(info != null){
                info.acceptMsg = accept;
                DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(userId, info);
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("updatePubsvcSetBeanSwitch", e);
        }
    }

}
