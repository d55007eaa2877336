/*
 * Shows a community's settings page and handles the actions on it. initData reads the launch
 * intent and takes the community response from CardDataCache. It then fills the header, the
 * share/complain menu, the shortcut entry and the merchant row. Last, buildConfigItems turns the
 * server's configItems into rows whose listeners call back into the activity. Setting changes go
 * through saveConfigItem, which calls the RPC and writes the new value back into the cached
 * communityInfo. Nickname edits run through a dialog and NickNameEditor, which report back through
 * the ExitCommunityView callbacks. finish hands the nickname and the topic red-point flag back to
 * the caller.
 */
package com.alipay.mobile.group.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.template.view.TipPopView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.proguard.presenter.NickNameEditor;
import com.alipay.mobile.group.proguard.f.ExitCommunityView;
import com.alipay.mobile.group.util.CardDataCache;
import com.alipay.mobile.group.util.ClearAndCancelListener;
import com.alipay.mobile.group.util.DialogBackKeyListener;
import com.alipay.mobile.group.util.DialogConfirmClickListener;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.WordLimitWatcher;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.model.ConfigItem;
import com.alipay.mobilecommunity.common.service.rpc.model.Dict;
import com.alipay.mobilecommunity.common.service.rpc.req.SaveConfigReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.SaveConfigResp;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GroupSettingActivity extends BaseActivity implements ExitCommunityView {

    private static final String LOG_TAG = "GroupSettingActivity";

    /**
     * Grouping pattern used only for member counts, for example 1234567 is shown as "1,234,567"
     * and 980 as "980".
     */
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat(",###,##0");

    /**
     * initData reads these views (header, logo, title, summary, container, footer, shortcut text)
     * without null checks except for shortcutText, so they must be bound before initData runs.
     */
    APTitleBar titleBar;
    APLinearLayout headerLayout;
    APImageView logoView;
    APTextView titleText;
    APTextView summaryText;
    APLinearLayout itemContainer;
    APTextView footerText;
    APTextView shortcutText;

    /**
     * Despite its name, this row holds merchant data: bindMerchantInfo fills it with the
     * personal-account label or the merchant name, or hides it.
     */
    AUSingleTitleListItem nickNameItem;

    /**
     * Cached community response that drives the page. saveConfigItem and onExitFailed change it in
     * place and then call invalidCachedSerializedSize, and finish reads its nickName.
     */
    QueryCommunityResp communityInfo;
    /**
     * community is communityInfo.baseInfo, and this field communityId is copied from it; initData
     * also has a local communityId taken from the intent that shadows this field.
     */
    Community community;
    String communityId;
    /**
     * Starts as the server logo URL; previewLogo strips the size suffix and writes the result back
     * here.
     */
    private String logoUrl;
    private String sourceId;
    /**
     * The editNickname config item found by buildConfigItems, kept so onExitFailed can store the
     * new nickname in it; stays null when the list has no such item.
     */
    private ConfigItem editingConfigItem = null;

    /**
     * Created in initData only after the GroupApp check; saveConfigItem uses its executor for the
     * "disturb" key.
     */
    NickNameEditor presenter;
    /**
     * PB RPC proxy used by saveConfigItem; initData finishes the page when it is null, except in
     * nickname edit mode without base info, where it is never looked up.
     */
    private CommunityHybridPbRpc hybridRpc;

    /**
     * Row built for the editNickname item; onExitFailed updates its right-hand text.
     */
    private APTableView nickNameTableItem;
    private boolean nickNameEditMode = false;
    APPopMenu moreMenu;
    /**
     * Filled in initData with a share entry (type 1) followed by a complain entry (type 0) and
     * handed to moreMenu.
     */
    final ArrayList<PopMenuItem> popMenuItems = new ArrayList<>();
    /**
     * Created only when shortcutText exists; onWindowFocusChanged checks it for null before
     * showing the tip.
     */
    TipPopView tipPopView;
    BadgeView dmBadgeView;
    BadgeView topicBadgeView;
    /**
     * 0 or 1, set by createSwitchItem for the dmPreference row and zeroed by resetBadgeCount.
     */
    int badgeCount = 0;
    /**
     * Read from the intent; when true, the topicManage row gets a point badge. finish returns the
     * current value as a result extra.
     */
    boolean topicRedPoint;

    /**
     * 读取启动参数并初始化页面
     */
    final void initData() {
        // The presenter below needs mApp cast to GroupApp, so any other app type closes the page
        // before anything is read.
        if (!(mApp instanceof GroupApp)) {//如果当前mApp不是GroupApp对象，返回关闭Activity
            LogCatUtil.error(LOG_TAG, "current mApp is not GroupApp, so finish");
            finish();
            return;
        }
        presenter = new NickNameEditor(this, this, (GroupApp) mApp);
        Intent intent = getIntent();
        if (null == intent) {
            finish();
        }
        // Use the "communityId" extra first and fall back to "groupId", which is the key used by
        // the shortcut and share links built in this class.
        String communityId = intent.getStringExtra("communityId");
        if (TextUtils.isEmpty(communityId)) {
            communityId = intent.getStringExtra("groupId");
        }
        if (!TextUtils.isEmpty(communityId)) {
            // Data comes only from the cache; a cache miss leaves communityInfo null, which later
            // closes the page unless nickname edit mode returns first.
            communityInfo = CardDataCache.getCommunityResp(communityId);
        }
        String nickName = intent.getStringExtra("nickName");
        String oldInvitedName = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        // Overwrites the field's initial true, so the shortcut tip in onWindowFocusChanged shows
        // only when the intent asks for it.
        showTitleRedPoint = intent.getBooleanExtra("titleBarRedPoint", false);
        topicRedPoint = intent.getBooleanExtra("titleBarTopicRedPoint", false);

        sourceId = intent.getStringExtra("sourceId");
        // Edit mode is chosen only when the "path" extra equals "nickNameEdit"; it opens the
        // nickname dialog right away.
        nickNameEditMode = "nickNameEdit".equals(intent.getStringExtra("path"));
        if (nickNameEditMode) {
            desc = getNicknameOrNotice(desc);
            // Runnable handed to the dialog's back-key and cancel listeners.
            FinishRunnable2 runnable = new FinishRunnable2(this);
            showEditNickDialog(communityId, oldInvitedName, nickName, desc, runnable);
            // In edit mode without base info, the header parts are hidden and setup stops here, so
            // the dialog is the only UI and hybridRpc stays null.
            if (communityInfo == null || communityInfo.baseInfo == null) {
                headerLayout.setVisibility(View.GONE);
                footerText.setVisibility(View.GONE);
                logoView.setVisibility(View.GONE);
                return;
            }
        }

        Class<CommunityHybridPbRpc> rpcClazz = CommunityHybridPbRpc.class;
        hybridRpc = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName())).getPBRpcProxy(rpcClazz);

        // Any missing base info or RPC proxy at this point closes the page instead of showing a
        // partial one.
        if (null == communityInfo || null == communityInfo.baseInfo || hybridRpc == null) {
            finish();
            return;
        }

        community = communityInfo.baseInfo;
        this.communityId = community.communityId;
        logoUrl = community.logoUrl;
        String title = community.title;

        // The settings list shows only when hasJoined is Boolean true; a null value counts as not
        // joined.
        itemContainer.setVisibility(null != communityInfo.hasJoined && communityInfo.hasJoined ? View.VISIBLE
                : View.GONE);

        summaryText.setText(community.summary == null ? "" : community.summary);

        // The more button stays hidden unless the menu below is built without error.
        titleBar.setGenericButtonVisiable(false);

        // Asks for a 160x160 image and uses the default group logo as placeholder and fallback.
        final int logoSize = 160;
        final MultimediaImageService mmImageSrvice = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        mmImageSrvice.loadImage(logoUrl, logoView, getResources().getDrawable(DrawableRes.group_default_logo), logoSize,
                logoSize, "wallet_group");

        titleText.setText(title);

        // Boolean.TRUE.equals treats null as false, so only joined or subscribed users get the
        // share/complain menu.
        if (Boolean.TRUE.equals(communityInfo.hasJoined) || Boolean.TRUE.equals(communityInfo.subscribed)) {
            try {
                PopMenuItem item = new PopMenuItem(getString(GroupStringIds.share_message), DrawableRes.share);
                item.setType(1);
                popMenuItems.add(item);
                item = new PopMenuItem(getString(GroupStringIds.complain_to_alipay), DrawableRes.report_menu);
                item.setType(0);
                popMenuItems.add(item);

                // If building the menu throws, the error is logged and the title bar button stays
                // hidden, because it is only shown after the menu exists.
                moreMenu = new APPopMenu(this, popMenuItems);
                moreMenu.setOnItemClickListener(new PopMenuItemClickListener(this));
                titleBar.setGenericButtonVisiable(true);
                titleBar.setGenericButtonIconResource(DrawableRes.more_btn_selector);
                titleBar.setGenericButtonListener(new PopMenuToggleListener(this));
            } catch (Throwable e) {
                LogCatLog.e(LOG_TAG, e);
            }
        }

        if (this.shortcutText != null) {
            // Colors the text from character index 7 to the end, so the first seven characters
            // keep the default color.
            SpannableString ss = new SpannableString(getResources().getString(GroupStringIds.short_cut));
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#108EE9")), 7, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.shortcutText.setText(ss);
            this.shortcutText.setOnClickListener(new AddShortCutClickListener(this));
            tipPopView = new TipPopView(this);
            tipPopView.setTipClickedListener(new ShortCutTipClickListener(this));
            // 快捷方式入口曝光埋点
            try {
                Behavor behavor = new Behavor();
                behavor.setSeedID("a24.b409.c1040.d13692");
                behavor.setUserCaseID("quanzi88888");
                behavor.setBehaviourPro("Group");
                behavor.addExtParam("community_id", this.communityId);
                LoggerFactory.getBehavorLogger().event("exposure", behavor);
            } catch (Throwable e) {
                LogCatUtil.error("TrackIntegrator", e);
            }
        }

        // Both calls must run after communityInfo and community are set; buildConfigItems reads
        // the communityInfo field, not only its argument.
        bindMerchantInfo(communityInfo);

        buildConfigItems(communityInfo);

        // 页面打开埋点
        try {
            Behavor behavor = new Behavor();
            behavor.setSeedID("a24.b409");
            behavor.setUserCaseID("quanzi88888");
            behavor.setBehaviourPro("Group");
            behavor.setParam1(communityId);
            behavor.setParam2(sourceId);
            LoggerFactory.getBehavorLogger().openPage(behavor);
        } catch (Throwable e) {
            LogCatUtil.error("TrackIntegrator", e);
        }
    }

    /**
     * desc为空时取群昵称提示文案，没有则返回null
     */
    final String getNicknameOrNotice(String desc) {
        // Only an empty desc is replaced: for example desc "" with notice text "X" gives "X", and
        // with no notice text gives null, which lets showEditNickDialog fall back to its default
        // tip.
        if (TextUtils.isEmpty(desc)) {
            if (communityInfo != null && communityInfo.baseInfo != null
                    && !TextUtils.isEmpty(communityInfo.baseInfo.nicknameNoticeText)) {
                desc = communityInfo.baseInfo.nicknameNoticeText;
            } else {
                desc = null;
            }
        }
        return desc;
    }

    /**
     * 开启帮助页
     */
    static void openHelpPage() {
        // Opens the help page through JumpUtil; any failure is only logged.
        String url = "https://render.alipay.com/p/f/fd-iw4yohvv/index.html";
        try {
            JumpUtil.startH5OrActivty(url);
        } catch (Throwable e) {
            LogCatLog.e(LOG_TAG, e);
        }
    }

    /**
     * 用群头像添加桌面快捷方式
     */
    static void installShortcut(GroupSettingActivity activity) {
        // Builds a home-screen shortcut keyed by communityId. Its icon is the drawable currently
        // shown in logoView, so the logo must have loaded and have a positive intrinsic width and
        // height, since createBitmap rejects zero or negative sizes.
        ShortCutService shortCutService = (ShortCutService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ShortCutService.class.getName());
        ShortCutService.SCInfo info = new ShortCutService.SCInfo();
        info.shortcutType = 1;
        info.shortcutUniqueId = activity.communityId;
        info.appId = "20000943";
        info.title = activity.community.title;
        info.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        Drawable drawable = activity.logoView.getDrawable();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Non-opaque logos get ARGB_8888 so transparent areas survive; opaque ones use the smaller
        // RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        info.iconBitmap = bitmap;
        Map<String, String> params = new HashMap<>();
        // These params match what initData reads: path homepage, the community under "groupId",
        // and "shortCut" as sourceId.
        params.put("path", "homepage");
        params.put("groupId", activity.communityId);
        params.put("sourceId", "shortCut");
        info.params = params;
        // No confirm dialog is shown; result toasts are left to the shortcut service, and the
        // outcome goes to ShortCutResultCallback.
        info.needConfirmDialog = false;
        info.needTipToasts = true;
        try {
            shortCutService.installShortcut(info, new ShortCutResultCallback(activity));
        } catch (Exception e) {
            LogCatLog.e(LOG_TAG, e);
        }
    }

    /**
     * 打开投诉页
     */
    static void openComplainPage(GroupSettingActivity activity) {
        // MessageFormat puts communityId into the {0} slot of the complaint URL; the pattern has
        // no quotes, so nothing else is changed.
        JumpUtil.startH5OrActivty(MessageFormat.format(
                "https://securityassistant.alipay.com/flow/enterFlow.htm?flowId=complain_QUANZI&complainScene=complain&complainSubScene=QUANZI&complainTargetId={0}",
                activity.communityId));
    }

    /**
     * 分享群组（含吱口令信息）
     */
    static void shareGroup(GroupSettingActivity activity) {
        // Stays empty when nobody is logged in, so the token link then ends with "fromUserId=" and
        // no value.
        String userId = "";
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        if (authService.isLogin() && authService.getUserInfo() != null) {
            userId = authService.getUserInfo().getUserId();
        }
        CommonShareService shareService = (CommonShareService) MicroServiceUtil.getExtServiceByInterface(CommonShareService.class);
        // Without a share service the call returns silently and nothing is logged.
        if (shareService == null) {
            return;
        }
        ShareContent content = new ShareContent();
        content.setContent(activity.community.summary);
        content.setContentType("url");
        content.setTitle(activity.community.title);
        content.setImgUrl(activity.community.logoUrl);
        // Fills the four %s slots in order, giving "path=homepage&groupId=<communityId>" in the
        // shared link.
        content.setUrl(String.format(
                "alipays://platformapi/startapp?appId=20000943&%s=%s&%s=%s&startMultApp=YES&appClearTop=false",
                "path", "homepage", "groupId", activity.community.communityId));
        // Data for the share-token dialog: btn1 cancels with an empty action, and btn2 opens the
        // token link tagged with sourceId=shareToken.
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("bizType", "MY_CIRCLES");
        extraInfo.put("shareTitle", activity.getString(GroupStringIds.share_token_title));
        extraInfo.put("title", activity.community.title);
        extraInfo.put("desc", activity.getString(GroupStringIds.share_token_desc));
        extraInfo.put("icon", activity.community.logoUrl);
        extraInfo.put("btn1", activity.getString(GroupStringIds.share_token_cancel));
        extraInfo.put("btn1A", "");
        extraInfo.put("btn2", activity.getString(GroupStringIds.share_token_ok));
        String tokenUrl = "alipays://platformapi/startapp?appId=20000943&path=homepage&groupId="
                + activity.communityId + "&fromUserId=" + userId;
        extraInfo.put("btn2A", tokenUrl + "&sourceId=shareToken");
        try {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (context != null) {
                // Chooses preContent from remote config. Null uses the built-in text plus the
                // title. An empty value or "0" adds neither preContent nor endContent. Any other
                // value is used after each "Group_Name" is replaced, for example "Join Group_Name"
                // with title "Runners" becomes "Join Runners".
                String config = ((ConfigService) context.getExtServiceByInterface(ConfigService.class.getName()))
                        .getConfig("club_custom_sharetoken_precontent");
                if (config == null) {
                    extraInfo.put("preContent",
                            "#\u5431\u53e3\u4ee4#\u957f\u6309\u590d\u5236\u6b64\u6761\u6d88\u606f\uff0c\u6253\u5f00\u652f\u4ed8\u5b9d\u52a0\u5165"
                                    + activity.community.title);
                    extraInfo.put("endContent", "");
                } else if (!config.isEmpty() && !config.equals("0")) {
                    if (config.contains("Group_Name")) {
                        config = config.replace("Group_Name", activity.community.title);
                    }
                    extraInfo.put("preContent", config);
                    extraInfo.put("endContent", "");
                }
            }
        } catch (Exception e) {
            LogCatLog.e(LOG_TAG, e);
        }
        content.setExtraInfo(extraInfo);
        // The share panel is anchored to the title bar's generic button.
        shareService.share(activity, activity.titleBar.getGenericButton(), null, content, "20000943_share_group", null);
        // 埋点
        try {
            String groupId = activity.communityId;
            try {
                Behavor behavor = new Behavor();
                behavor.setSeedID("a24.b83.c217.d274");
                behavor.setUserCaseID("quanzi88888");
                behavor.setBehaviourPro("Group");
                behavor.setParam1(groupId);
                LoggerFactory.getBehavorLogger().click(behavor);
            } catch (Throwable e) {
                LogCatUtil.error("TrackIntegrator", e);
            }
        } catch (Throwable e) {
            LogCatLog.e(LOG_TAG, e);
        }
    }

    /**
     * 得到默认昵称 从当前user得到
     */
    private static String getDefaultNickName() {
        // Prefers the user's nick and falls back to the show name; returns null when there is no
        // auth service or user info.
        String defaultNick = null;
        AuthService authService = (AuthService) MicroServiceUtil.getExtServiceByInterface(AuthService.class);
        if (authService != null && authService.getUserInfo() != null) {
            defaultNick = authService.getUserInfo().getNick();
            if (StringUtils.isEmpty(defaultNick)) {
                defaultNick = authService.getUserInfo().getShowName();
            }
        }
        return defaultNick;
    }

    static String getNicknameNotice(GroupSettingActivity activity) {
        // Passing null forces the fallback branch, so this returns the server notice text or null.
        return activity.getNicknameOrNotice(null);
    }

    static int resetBadgeCount(GroupSettingActivity activity) {
        // Returns the new value so callers can assign or test it in one expression.
        activity.badgeCount = 0;
        return 0;
    }

    static boolean clearTopicRedPoint(GroupSettingActivity activity) {
        activity.topicRedPoint = false;
        return false;
    }

    /***
     退出后发送退出广播
     *********/
    public void onExitStarted() {
        // Tells local listeners that the community was left: first a removal broadcast, then a
        // quit notification that carries communityId.
        LocalBroadcastManager.getInstance(GroupSettingActivity.this).sendBroadcast(
                new Intent("com.alipay.mobile.android.main.publichome.remove"));

        Intent intent = new Intent("NEBULANOTIFY_QuitClubNotification");
        intent.putExtra("communityId", communityId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        dismissProgressDialog();

        // finish runs before the app is destroyed, so the result extras are set while the activity
        // still exists.
        finish();
        Bundle bundle = new Bundle();
        mApp.destroy(bundle);// 结束app
    }

    /**
     * 退出后
     * @param message 当前通知
     */
    @Override
    public void onCommunityExited(ExitCommunityResp message) {
        // Shows the server memo; message must not be null.
        toast(message.memo, Toast.LENGTH_SHORT);
    }

    public void runTask(Runnable runnable) {
        // Runs the task at once on the calling thread; no thread switch happens.
        runnable.run();
    }

    /**
     * 昵称保存后更新显示
     */
    @Override
    public void onExitFailed(String currentEditNickName) {
        // Stores the edited nickname in the config item and in communityInfo, with an empty value
        // falling back to the user's default nick. It then refreshes the row, and any error is
        // only logged, such as a null nickNameTableItem when no editNickname row was built.
        try {
            dismissProgressDialog();
            if (editingConfigItem != null && currentEditNickName != null) {
                editingConfigItem.value = currentEditNickName;
            }
            communityInfo.nickName = TextUtils.isEmpty(currentEditNickName) ? getDefaultNickName() : currentEditNickName;
            // Clears the cached serialized size so the changed response is not measured with its
            // old size.
            GroupUtil.invalidCachedSerializedSize(communityInfo);
            nickNameTableItem.setRightText(communityInfo.nickName);
        } catch (Throwable e) {
            LogCatLog.e(LOG_TAG, e);
        }
    }

    /**
     * 保存配置项；保存失败或出错时执行 onSucceed
     */
    void saveConfigItem(String key, String value, final Runnable onSucceed) {
        // Calls saveConfig directly and reads the response it returns; the thread is the caller's
        // choice.
        SaveConfigReq req = new SaveConfigReq();
        req.key = key;
        req.value = value;
        req.communityId = communityId;
        try {
            SaveConfigResp result = hybridRpc.saveConfig(req);
            // A null response returns at once: no toast, no runnable and no local update.
            if (result == null) {
                return;
            }
            // Only resultStatus "100" counts as success; for example "101" shows the memo, runs
            // onSucceed and returns without changing local data.
            boolean isOk = "100".equals(result.resultStatus);
            if (!isOk) {
                toast(result.memo, Toast.LENGTH_SHORT);
            }
            if ((!isOk) && (onSucceed != null)) {
                runTask(onSucceed);
            }
            if (!isOk) {
                return;
            }
            // 埋点
            if (key != null && communityId != null) {
                try {
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("a24.b409.c1043");
                    behavor.setUserCaseID("quanzi88888");
                    behavor.setBehaviourPro("Group");
                    behavor.setParam1(communityId);
                    behavor.setParam2(key);
                    behavor.setParam3(value);
                    LoggerFactory.getBehavorLogger().click(behavor);
                } catch (Throwable e) {
                    LogCatUtil.error("TrackIntegrator", e);
                }
            }

            // Updates the first cached item with the same key so a later rebuild shows the saved
            // value; other items with that key keep their old value.
            if (null != communityInfo && communityInfo.configItems != null) {
                for (ConfigItem item : (Iterable<ConfigItem>) communityInfo.configItems) {
                    if (TextUtils.equals(item.key, key)) {
                        item.value = value;
                        break;
                    }
                }
                GroupUtil.invalidCachedSerializedSize(communityInfo);
            }
            // For the "disturb" key, the new value is also passed to NotifySettingRunnable on the
            // presenter's executor.
            if ("disturb".equals(key) && null != this.presenter) {
                this.presenter.getExecutor().execute(new NotifySettingRunnable(this, value));
            }
        } catch (Throwable e) {
            // On any exception onSucceed still runs and the exception is then rethrown, so the
            // caller must handle it.
            if (onSucceed != null) {
                runTask(onSucceed);
            }
            throw e;
        }
    }

    public GroupSettingActivity() {
        super();
        badgeCount = 0;
        // Starting value only; initData replaces it with the intent's "titleBarRedPoint" extra.
        showTitleRedPoint = true;
    }

    /**
     * 显示昵称编辑框
     */
    final void showEditNickDialog(final String communityId, String title, String currentNick, String tip,
            final Runnable finishSettingActivity) {
        // Empty arguments fall back: a default title, the cached nickname, then a default tip.
        if (TextUtils.isEmpty(title)) {
            title = getString(GroupStringIds.group_edit_nick_title);
        }
        if (TextUtils.isEmpty(currentNick)) {
            if (communityInfo != null) {
                currentNick = communityInfo.nickName;
            }
        }
        if (TextUtils.isEmpty(tip)) {
            tip = getString(GroupStringIds.group_edit_nick_tip);
        }
        try {
            // Submit handling is bound to the communityId passed in, which may differ from the
            // field.
            final NickNameSubmitListener nickNameSubmitListener = new NickNameSubmitListener(this, communityId);
            // Pattern passed to WordLimitWatcher, which checks input as the user types.
            Pattern ex = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            // The dialog is shown first and gets its content view through its window afterwards.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();

            View dialogView = LayoutInflater.from(GroupSettingActivity.this).inflate(GroupLayoutIds.layout_group_dialog,
                    null);
            View rl_whole = dialogView.findViewById(IdRes.rl_whole);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_whole.getLayoutParams();
            // With a tip the dialog box is fixed at 280x220 dp; without one the layout keeps its
            // own size.
            if (!TextUtils.isEmpty(tip)) {
                lp.width = DensityUtil.dip2px(this, 280);
                lp.height = DensityUtil.dip2px(this, 220);
            }
            rl_whole.setLayoutParams(lp);

            dialog.getWindow().setContentView(dialogView);

            Button cancel = (Button) dialogView.findViewById(IdRes.cancel);
            TextView title_view = (TextView) dialogView.findViewById(IdRes.title);
            title_view.setText(title);

            final EditText inputEditText = (EditText) dialogView.findViewById(IdRes.et_input);
            inputEditText.requestFocus();
            // Asks for the keyboard both through the window mode and through a direct toggle, so
            // it opens with the focused input.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager inputManager = (InputMethodManager) GroupSettingActivity.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            TextView inputTipView = (TextView) dialogView.findViewById(IdRes.input_tip);
            if (!TextUtils.isEmpty(tip)) {
                inputTipView.setText(tip);
                inputTipView.setVisibility(View.VISIBLE);
            } else {
                inputTipView.setVisibility(View.GONE);
            }

            final TextView leftWordCount = (TextView) dialogView.findViewById(IdRes.tv_left_count);

            // LengthFilter caps input at 28 characters; the counter starts at 27 (maxCount - 1)
            // and is hidden until the watcher changes it.
            int maxCount = 28;
            InputFilter[] inputFilter = new InputFilter[1];
            inputFilter[0] = new InputFilter.LengthFilter(maxCount);
            inputEditText.setFilters(inputFilter);
            leftWordCount.setText("" + (maxCount - 1));
            leftWordCount.setVisibility(View.GONE);

            if (currentNick != null) {
                inputEditText.setText(currentNick);
                // The cursor goes to the end of the nickname, limited to 28, e.g. a 10-character
                // nickname puts it at 10.
                int length = currentNick.length() > maxCount ? maxCount : currentNick.length();
                inputEditText.setSelection(length);
            }

            // Outside taps never close the dialog; the back key is handled only when a finish
            // runnable is given.
            dialog.setCanceledOnTouchOutside(false);
            if (finishSettingActivity != null) {
                dialog.setOnKeyListener(new DialogBackKeyListener(dialog, finishSettingActivity));
            }

            final TextWatcher mTextWatcher = new WordLimitWatcher(ex, inputEditText, leftWordCount);

            inputEditText.addTextChangedListener(mTextWatcher);
            // Cancel clears the input, closes the dialog and gets the finish runnable; confirm
            // sends the text to nickNameSubmitListener.
            cancel.setOnClickListener(new ClearAndCancelListener(this, inputEditText, dialog, finishSettingActivity));
            Button confirm = (Button) dialogView.findViewById(IdRes.confirm);

            confirm.setOnClickListener(new DialogConfirmClickListener(
                    nickNameSubmitListener,
                    inputEditText,
                    dialog,
                    GroupSettingActivity.this));

            // Click log for opening the nickname dialog.
            GroupTracker.trackParamClick("a24.b83.c217.d275", communityId);

        } catch (Throwable e) {
            // Any failure while building the dialog is only logged; a dialog already shown stays
            // open.
            LogCatLog.e(LOG_TAG, e);
        }
    }

    @Override
    public void onExitConfirmed(String currentEditNickName) {
        // Closes the progress dialog and toasts the given text when it is not empty.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(currentEditNickName)) {
            toast(currentEditNickName, Toast.LENGTH_SHORT);
        }
    }

    final void previewLogo() {
        // Opens a full-screen preview of the logo with a save option on long press.
        final int logoSize = 160;
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhotoService.class.getName());
        // An empty logoUrl means no preview opens.
        if (!TextUtils.isEmpty(logoUrl)) {
            // Strips every "_160X160" part to ask for the full-size image; calling this again is
            // harmless because the result is written back.
            logoUrl = logoUrl.replaceAll("_160X160", "");
            PhotoInfo info = new PhotoInfo(logoUrl);
            info.setThumbHeight(logoSize);
            info.setThumbWidth(logoSize);
            // The image already shown is used as the 160x160 thumbnail while the full image loads.
            info.setThumb(logoView.getDrawable());
            List<PhotoInfo> photos = new ArrayList<>(1);
            photos.add(info);
            Bundle options = new Bundle();
            List<PhotoMenu> longClickMenu = new ArrayList<PhotoMenu>();
            PhotoMenu m = new PhotoMenu(getString(GroupStringIds.group_save_photo), "save");
            longClickMenu.add(m);
            options.putSerializable("longClickMenu", (Serializable) longClickMenu);
            options.putBoolean("previewClickExit", true);
            options.putBoolean("forceFullScreenPreview", true);
            photoService.browsePhoto(mApp, photos, options, null);
        }
    }

    final void openMemberList() {
        // Needs community and baseInfo, so it only works after initData has finished; it passes
        // the user's nickname and the member limit text along.
        Intent intent = new Intent(GroupSettingActivity.this, GroupMemberActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("sceneName", community.title);
        intent.putExtra("MY_SCENE_NAME", this.communityInfo.nickName);
        intent.putExtra("memberLimitText", this.communityInfo.baseInfo.memberLimitText);
        intent.putExtra("logoUrl", this.communityInfo.baseInfo.logoUrl);
        mMicroApplicationContext.startActivity(mApp, intent);

        //统计
        GroupTracker.trackParamClick("a24.b83.c217.d497", communityId);
    }

    final void openQrCode() {
        // Opens the QR code page with the community id, name and logo; needs community to be set.
        Intent intent = new Intent(GroupSettingActivity.this, GroupQrCodeActivity_.class);
        intent.putExtra("key_group_id", communityId);
        intent.putExtra("key_group_name", community.title);
        intent.putExtra("key_group_icon", community.logoUrl);
        mMicroApplicationContext.startActivity(mApp, intent);
        GroupTracker.trackParamClick("a24.b83.c217.d276", communityId);
    }

    /**
     * 重写finish方法。
     * 1. 在finish时设置返回结果。{@link Activity#setResult(int, Intent)}
     */
    @Override
    public void finish() {
        // The result is set only when community data was loaded, so an early finish in initData
        // returns no extras.
        if (null != communityInfo) {
            Intent data = new Intent();
            data.putExtra("NICK_NAME_IN_GROUP", communityInfo.nickName);
            data.putExtra("titleBarTopicRedPoint", topicRedPoint);
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }

    /**
     * 创建带箭头的表格项
     * @param config 配置项
     * @return APTableView
     */
    private APTableView createTableItem(ConfigItem config, View.OnClickListener clickListener) {

        // Plain row with the left title and right value; a null title or value is shown as an
        // empty string.
        APTableView item = new APTableView(this);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        item.setLeftText(config.title == null ? "" : config.title);//左边
        if ("editNickname".equals(config.key)) {
            // An empty nickname value shows the user's default nick instead of a blank.
            item.setRightText(TextUtils.isEmpty(config.value) ? getDefaultNickName() : config.value);//右边
        } else {
            item.setRightText(config.value == null ? "" : config.value);//右边
        }
        // Every table row shows its arrow; applyEditableClick may hide the arrow later.
        item.setArrowImageVisibility(View.VISIBLE);
        item.setOnClickListener(clickListener);

        return item;
    }

    /***
     * 根据编辑模式，添加事件
     * @param view View
     * @param config ConfigItem
     */
    private static void applyEditableClick(final View view, final ConfigItem config) {
        // "1" makes the row clickable with an arrow, and "0" makes it not clickable without an
        // arrow. A null or other value keeps the state from createTableItem.
        if ((null == view) || (null == config)) {
            return;
        }
        try {
            if (config.editable == null) {
                return;
            }
            if ("1".equals(config.editable)) {
                view.setClickable(true);
                if (view instanceof APTableView) {
                    ((APTableView) view).setArrowImageVisibility(View.VISIBLE);
                }
            } else if ("0".equals(config.editable)) {
                view.setClickable(false);
                if (view instanceof APTableView) {
                    ((APTableView) view).setArrowImageVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            LogCatLog.e(LOG_TAG, e);
        }
    }

    private static void applySwitchEditable(final AUSwitchListItem item, ConfigItem config) {
        // Same rule for switches: "1" enables the switch, "0" disables it, and other values leave
        // it as it is.
        if ((null == item) || (null == config)) {
            return;
        }
        try {
            if (config.editable == null) {
                return;
            }
            if ("1".equals(config.editable)) {
                item.setSwitchEnabled(true);
            } else if ("0".equals(config.editable)) {
                item.setSwitchEnabled(false);
            }
        } catch (Throwable e) {
            LogCatLog.e(LOG_TAG, e);
        }
    }

    private void bindMerchantInfo(QueryCommunityResp info) {
        // A null response returns before nickNameItem is touched, leaving it as laid out.
        if (null == info) {
            return;
        }
        List<Dict> extDict = info.extDict;
        String merchantType = null;
        String merchantName = null;
        if (null != extDict) {
            // Scans every entry, so if a key repeats the last one wins.
            for (Dict d : extDict) {
                if ("merchantType".equals(d.key)) {
                    merchantType = d.value;
                } else if ("merchantName".equals(d.key)) {
                    merchantName = d.value;
                }
            }
        }
        // "0" shows the personal-account label. "1" shows the merchant name, or hides the row when
        // the name is empty. Any other type, including a missing one, hides the row.
        if ("0".equals(merchantType)) {
            nickNameItem.setRightText(getString(GroupStringIds.account_personal));
        } else if ("1".equals(merchantType)) {
            if (!TextUtils.isEmpty(merchantName)) {
                nickNameItem.setRightText(merchantName);
            } else {
                nickNameItem.setVisibility(View.GONE);
            }
        } else {
            nickNameItem.setVisibility(View.GONE);
        }
    }

    /**
     * 创建开关项
     * @param config 配置项
     * @return AUSwitchListItem
     */
    private AUSwitchListItem createSwitchItem(ConfigItem config) {
        // Fixed 48 dp height; position style 16 is passed to the widget unchanged.
        AUSwitchListItem item = new AUSwitchListItem(this);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 48)));
        item.setItemPositionStyle(16);

        item.setLeftText(config.title == null ? "" : config.title);

        // For dmPreference, a stored "1" for the user means no badge (count 0); any other value
        // shows a point badge (count 1) and marks the flag for that user id.
        if ("dmPreference".equals(config.key)) {
            String userId = GroupUtil.getLoginUserId();
            String disturbEntery = GroupUtil.getStringPref(userId);
            this.badgeCount = "1".equals(disturbEntery) ? 0 : 1;
            this.dmBadgeView = new BadgeView(this);
            this.dmBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, badgeCount);
            item.attachFlagToArrow(this.dmBadgeView);
            if (this.badgeCount > 0) {
                GroupUtil.markPrefFlag(userId);
            }
        }

        // Only "1" turns the switch on; "0", null and any other value leave it off.
        boolean switch_status = false;
        if ("0".equals(config.value)) {
            switch_status = false;
        } else if ("1".equals(config.value)) {
            switch_status = true;
        }

        item.setVisibility(View.VISIBLE);
        item.setSwitchStatus(switch_status);
        return item;
    }

    /**
     * 根据配置项构建设置列表，出错时停止构建
     */
    private void buildConfigItems(QueryCommunityResp info) {
        // Rebuilds the list from communityInfo. Old rows are removed first, so calling it again
        // does not duplicate them, and an empty list leaves the container empty.
        try {
            String communityId = communityInfo.baseInfo.communityId;
            this.itemContainer.removeAllViews();
            if (null == info || communityInfo.configItems == null || communityInfo.configItems.isEmpty()) {
                return;
            }
            // The previous loop result, read by a following divider; it is set to null after a
            // divider or an unknown item, so two dividers in a row add only one margin.
            View prevView = null;
            ConfigItem config;
            for (int i = 0, size = communityInfo.configItems.size(); i < size; i++) {
                View view = null;
                config = (ConfigItem) communityInfo.configItems.get(i);
                // Null entries are skipped and leave prevView unchanged.
                if (null == config) {
                    continue;
                }
                if ("native".equals(config.type)) {//如果config的type是native（原生应用）
                    // Each native key gets its own row type; an unknown native key produces no
                    // view.
                    if ("memberList".equals(config.key)) {//如果是成员列表
                        view = createTableItem(config, new ActionClickListener(this));
                        APTableView tableItem = (APTableView) view;
                        try {
                            String memberCount = config.value;
                            // Counts are formatted with grouping, for example "1234" becomes
                            // "1,234". 0, -1 or an empty value hides the text. A non-number
                            // throws, is logged, and the row keeps the raw value.
                            if (!TextUtils.isEmpty(memberCount)) {
                                int count = Integer.parseInt(memberCount);
                                if (count != 0 && count != -1) {
                                    tableItem.setRightText(NUMBER_FORMAT.format(count));
                                } else {
                                    tableItem.getRightTextView().setVisibility(View.INVISIBLE);
                                }
                            } else {
                                tableItem.getRightTextView().setVisibility(View.INVISIBLE);
                            }
                        } catch (Throwable e) {
                            LogCatLog.e(LOG_TAG, e);
                        }
                        applyEditableClick(view, config);
                    } else if ("editNickname".equals(config.key)) {
                        //编辑昵称
                        this.editingConfigItem = config;
                        view = createTableItem(config, new EditNickNameClickListener(this, communityId));
                        this.nickNameTableItem = (APTableView) view;
                        applyEditableClick(view, config);
                    } else if ("qrCode".equals(config.key)) {
                        view = createTableItem(config, new ToggleClickListener(this));
                        applyEditableClick(view, config);
                    } else if ("stick".equals(config.key)) {
                        // The switch state comes from the local GroupBox top flag, not from
                        // config.value.
                        GroupBoxManager manager = GroupBoxManager.getInstance();
                        GroupBox box = manager.getBox(this.communityId);
                        boolean isStick = box != null && box.top;
                        AUSwitchListItem item = createSwitchItem(config);
                        item.setSwitchStatus(isStick);
                        item.setVisibility(View.VISIBLE);
                        view = item;
                        applySwitchEditable(item, config);
                        item.setOnSwitchListener(new CheckedChangeListener(this));
                    } else if ("quitCommunity".equals(config.key)) {
                        // Inflated with attachToRoot false so the container's layout params apply
                        // and addView below adds it once.
                        view = LayoutInflater.from(this).inflate(GroupLayoutIds.quit_community_btn,
                                itemContainer, false);
                        final APButton button = (APButton) view;
                        if (!TextUtils.isEmpty(config.title)) {
                            button.setText(config.title);
                        }
                        button.setOnClickListener(new DeleteGroupClickListener(this));
                        applyEditableClick(view, config);
                    }
                } else if ("divider".equals(config.type)) {
                    // 分隔符：给上一项加底部间距
                    if (prevView != null) {
                        // A divider adds no view of its own; it gives the previous row a 20 dp
                        // bottom margin.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) prevView.getLayoutParams();
                        if (lp != null) {
                            lp.bottomMargin = DensityUtil.dip2px(this, 20);
                            prevView.setLayoutParams(lp);
                        }
                    }
                } else if ("switch".equals(config.type)) {
                    // Generic switches save through ConfigSwitchListener, which gets the config
                    // item.
                    AUSwitchListItem item = createSwitchItem(config);
                    item.setOnSwitchListener(new ConfigSwitchListener(this, config));
                    view = item;
                    applySwitchEditable(item, config);
                } else if ("link".equals(config.type)) {
                    if ("topicManage".equals(config.key)) {
                        TopicManageClickListener clickListener = new TopicManageClickListener(this, config,
                                communityId);
                        // topicManage rows use a two-title item, get a point badge when
                        // topicRedPoint is set, and log an exposure event.
                        view = new AUDoubleTitleListItem(this);
                        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        ((AUDoubleTitleListItem) view).setLeftText(config.title == null ? "" : config.title);//左边
                        ((AUDoubleTitleListItem) view).setRightText(config.value == null ? "" : config.value);//右边
                        if ("topicManage".equals(config.key) && this.topicRedPoint) {
                            this.topicBadgeView = new BadgeView(this);
                            this.topicBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                            ((AUDoubleTitleListItem) view).attachFlagToArrow(this.topicBadgeView);
                        }
                        ((AUDoubleTitleListItem) view).setOnClickListener(clickListener);
                        try {
                            Behavor behavor = new Behavor();
                            behavor.setSeedID("a24.b5605.c12268");
                            behavor.setUserCaseID("quanzi88888");
                            behavor.setBehaviourPro("Group");
                            behavor.addExtParam("community_id", communityId);
                            LoggerFactory.getBehavorLogger().event("exposure", behavor);
                        } catch (Throwable e) {
                            LogCatUtil.error("TrackIntegrator", e);
                        }
                    } else {
                        // Any other link key opens through ConfigItemClickListener with its config
                        // item.
                        view = createTableItem(config, new ConfigItemClickListener(this, config));
                        applyEditableClick(view, config);
                    }
                }

                // Only the item at index 0 gets a 20 dp top margin; if that entry is a divider,
                // null or unknown, no row gets one.
                if ((i == 0) && (view != null)) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    if (lp != null) {
                        lp.topMargin = DensityUtil.dip2px(this, 20);
                        view.setLayoutParams(lp);
                    }
                }

                if (view != null) {
                    itemContainer.addView(view);
                }

                prevView = view;
            }
        } catch (Throwable e) {
            // Any error stops the build; rows added before it stay shown.
            LogCatLog.e(LOG_TAG, e);
        }
    }

    /**
     * 页面结束埋点
     */
    @Override
    protected void onPause() {
        // Logs page end with the community id; it pairs with the page-start log in onResume.
        super.onPause();
        String groupId = this.communityId;
        HashMap<String, String> params = new HashMap<>();
        params.put("community_id", groupId);
        TrackIntegrator.getInstance().logPageEndWithSpmId("a24.b5605", this, "Group", params);
    }

    /**
     * 页面开始埋点
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page timing that onPause ends.
        TrackIntegrator.getInstance().logPageStartWithSpmId("a24.b5605", this);
    }

    /**
     * True by the initializer and the constructor until initData sets it from the intent; cleared
     * on the first focus gain, so the tip shows at most once per activity.
     */
    private boolean showTitleRedPoint = true;

    /**
     * 在Activity获得或者失去焦点时调用。
     * @param hasFocus 表示是否获得焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a focus gain is handled; a focus loss leaves the flag unchanged.
        if (hasFocus) {//如果是转换为获得焦点的话
            if (showTitleRedPoint && !this.isFinishing()) {
                SpannableString ss = new SpannableString(getResources().getString(GroupStringIds.short_cut_tips));
                // Colors the tip from character index 16 to the end.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#108EE9")), 16, ss.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (null != tipPopView) {
                    tipPopView.showTipView(titleText, 3, ss);
                }
                // Marks the flag under a key made of the login user id followed by communityId, so
                // each user and community pair has its own key.
                String key = GroupUtil.getLoginUserId() + communityId;
                GroupUtil.markPrefFlag(key);
            }
            // Cleared on every focus gain, even when no tip was shown because the page was
            // finishing.
            showTitleRedPoint = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
