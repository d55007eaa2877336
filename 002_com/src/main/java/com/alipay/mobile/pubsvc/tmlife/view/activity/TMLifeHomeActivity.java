/*
 * Shows one life account's home page, identified by the publicId and source intent extras: a
 * stretchable header with cover, logo, name, fan count and follow button, a bottom menu bar, a
 * publish button and a list of dynamics cards. initViews reads the extras, builds the header into
 * listView and asks homePresenter to load the cached home info. Results come back through
 * onHomeLoaded, onDataLoaded, onFollowResult, onUnfollowResult and onRpcResult, which fill the
 * views and keep homeInfo as the shared state later handlers read. The activity registers itself
 * as a TM life event listener in initViews and unregisters in onDestroy. listView, titleBar and
 * the other protected views must already be assigned before initViews runs, because it uses them
 * directly.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.beehive.template.view.HeaderStretchRefreshListView;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.chatsdk.api.TMLifeMessage;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.CardCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.CardListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.EmptyListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ActionIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.view.widget.HeaderUnReadView;
import com.alipay.mobile.pubsvc.tmlife.presenter.DynamicsQueryCallback;
import com.alipay.mobile.pubsvc.tmlife.presenter.FollowCallback;
import com.alipay.mobile.pubsvc.tmlife.presenter.HomePresenter;
import com.alipay.mobile.pubsvc.tmlife.presenter.PublishDynamicsPersenter;
import com.alipay.mobile.pubsvc.tmlife.presenter.RpcResultCallback;
import com.alipay.mobile.pubsvc.tmlife.presenter.BasePresenter2;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.view.PubFailHeaderView;
import com.alipay.publiccore.client.tmlife.pb.TmLifeBaseMenuInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicMenuInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeMerchantDynamicsQueryRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TM生活号主页
 */
public class TMLifeHomeActivity extends TMLifeBaseActivity implements FloridListView.TitleBarChangeListener,
        HeaderStretchRefreshListView.RefreshListener, TMLifeEventListener, HomeCallback, CardCallback {
    /**
     * Log tag for this class; the follow, paging and delete methods below log under a separate
     * presenter tag instead.
     */
    private static final String TAG = "PP_TMLifeHomeActivity";
    /** sourceId, 用于请求接口 */
    public String source;
    /** 生活号主页信息 */
    public TmLifeHomeResponse homeInfo;
    /** 生活号id */
    public String publicId;         
    /** 主页业务类 */
    public HomePresenter homePresenter;
    /** 页面标题栏*/
    protected APTitleBar titleBar; 
    /** 信息列表*/
    protected FloridListView listView;		    
    /** 菜单区域之外最外层的布局*/
    protected View menuLayout;	                
    /** 用于显示菜单*/
    protected APLinearLayout menuContainer;	   
    /** 发布按钮 */
    protected APImageButton publishButton;
    /** 当前页面特殊状态的错误提示 */
    protected AUNetErrorView errorView;
    /** 当厂商为品牌类型时的空态布局*/
    protected View emptyDynamicsView;
    /** 未读消息提示 */
    protected HeaderUnReadView unReadView;    
    /** 头顶背景图片 */
    private APImageView coverImage;           
    /** 头顶logo */
    private APImageView logoImage;
    /** 公户名称 */
    private APTextView nameText;
    /** 粉丝数 */
    private APTextView fansNumText; 
    /**  关注按钮，用户未关注时可见 */
    View followButton;    
    /** 关注状态提示 */
    private APTextView followStatusText;	
    /** 头顶进度条，用于在异步关注时提示用户 */
    private APProgressBar followProgress; 
    /** 发布中banner */
    private PubFailHeaderView publishRetryBanner;
    /** 标志下拉刷新是否起效 */
    private boolean refreshing = false;		  
    /** 动态卡片列表adapter */
    private EmptyListAdapter adapter;        
    /** 图片服务 */
    private MultimediaImageService imageService;

    /** 发布动态的业务类 */
    PublishDynamicsPersenter dynamicsPresenter = new PublishDynamicsPersenter(this);

    /**
     * Declared final, so subclasses cannot substitute another presenter for the one these request
     * methods rely on.
     */
    @Override
    protected final BasePresenter2 createPresenter(ChatActivityCallback activity) {
        // The presenter is kept in homePresenter as well as returned, because the follow, paging
        // and delete requests below reach its model directly.
        homePresenter = new HomePresenter(activity);
        return homePresenter;
    }

    /**
     * Reads the extras, wires the header and adapter into listView, starts the cached home-info
     * load and registers for sync events, in that order.
     */
    @SuppressWarnings("deprecation")
    protected final void initViews() {
        Intent intent = getIntent();
        // With no intent, publicId stays null and the empty check below finishes the page.
        if (intent == null) {
            LogCatUtil.warn(TAG, "extractIntent: intent is null!");
        } else {
            // An exception while reading the extras is only logged; the empty check below still
            // decides whether the page can open.
            try {
                publicId = intent.getStringExtra("publicId");
                source = intent.getStringExtra("source");
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        
        // A null or empty publicId finishes the page and returns before any view is wired or any
        // listener registered.
        if (TextUtils.isEmpty(publicId)) {
            LogCatUtil.warn(TAG, "init: publicId is empty and finish activity!");
            finish();
            return;
        }
        
        // Looked up once and reused for the cover, logo and menu icons; the image loads below run
        // only when it is not null.
        imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);

        // Inflated with listView as parent only for layout parameters (attach is false); the
        // header is attached through setHeaderView below.
        APRelativeLayout headerView = (APRelativeLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_tm_life_header, listView, false);
        coverImage = (APImageView) headerView.findViewById(ViewIds.life_cover);
        logoImage = (APImageView) headerView.findViewById(ViewIds.life_logo);
        nameText = (APTextView) headerView.findViewById(ViewIds.life_name);
        fansNumText = (APTextView) headerView.findViewById(ViewIds.fans_num);
        followButton = headerView.findViewById(ViewIds.life_follow_btn);
        followStatusText = (APTextView) headerView.findViewById(ViewIds.life_follow_checkbox);
        followProgress = (APProgressBar) headerView.findViewById(ViewIds.follow_progress);
        unReadView = (HeaderUnReadView) headerView.findViewById(ViewIds.unread_tip_layout);
        publishRetryBanner = (PubFailHeaderView)headerView.findViewById(ViewIds.publish_retry_banner);
        // The list drives the header stretch on coverImage, the title bar background and nameText,
        // and reports title bar changes and pull-to-refresh back to this activity.
        listView.setHeaderView(headerView);        
        listView.setStretchImageView(coverImage);
        listView.setTitleBar(titleBar.getTitlebarBg());
        listView.setTitleBarChangeListener(this);
        listView.setNameView(nameText);
        listView.setRefreshListener(this);

        imageService.optimizeView(listView, null);

        // The adapter gets this activity as its card callback, so card actions such as delete come
        // back to onResult.
        adapter = new EmptyListAdapter(this, listView, this);
        listView.setAdapter(adapter);

        //设置重试点击监控
        publishRetryBanner.setOnClickFailListener(dynamicsPresenter.pubFailClickListener);

        //加载主页信息
        showProgressDialog(null, true, new TMLifeHomeCancelListener(this));
        // The progress dialog opened just before stays up until onHomeLoaded dismisses it,
        // whatever the result.
        homePresenter.loadAndShowHomeInfoCache(publicId, source);

        // 注册同步消息监听器
        PublicPlatformService publicPlatformService = (PublicPlatformService) MicroServiceUtil
                .getExtServiceByInterface(PublicPlatformService.class);
        // Registration is skipped when the service is missing; onDestroy makes the matching
        // unregister call under the same check.
        if (publicPlatformService != null) {
            LogCatUtil.debug(TAG, "init: register sync listener.");
            publicPlatformService.registerTMLifeEventListener(this);
        }
    }

    //********************************* 顶部区域相关 *********************************//

    /**
     * 设置标题栏透明
     */
    public void setTitleBarClear() {
        // White back arrow and settings icon with an empty title; this is the only place the
        // settings button gets its click listener, and setTitleBarPinned keeps it.
        titleBar.getImageBackButton().setImageResource(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white_selector);
        titleBar.getTitleTextView().setText("");
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonIconResource(DrawableIds.selector_life_setting_white);
        titleBar.setGenericButtonListener(new HomeSettingClickListener(this));
    }

    /**
     * 设置标题栏展示蓝色
     */
    public void setTitleBarPinned() {
        // The pinned title reuses nameText, so it shows the account name once onHomeLoaded has set
        // it, and an empty title before that.
        titleBar.getTitlebarBg().setBackgroundResource(DrawableIds.florid_titlebar_pinned_bg);
        titleBar.getImageBackButton().setImageResource(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_selector);
        titleBar.getTitleTextView().setText(nameText.getText());
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonIconResource(DrawableIds.selector_life_setting_blue);
        titleBar.getLeftLine().setVisibility(View.VISIBLE);
    }

    // ////////////
    // 关注
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    public void onclickFollowBtn(View view) {
        // The spinner replaces the status text while the follow request runs; onFollowResult hides
        // the spinner in every branch.
        followProgress.setVisibility(View.VISIBLE);
        followStatusText.setVisibility(View.GONE);

        HomePresenter presenter = homePresenter;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "requestAndRefreshFollowInfo: publicId=" + publicId + ";source=" + source);
        TmLifeDoFollowRequest request = new TmLifeDoFollowRequest();
        // The follow request carries publicId in its appId field together with the source channel.
        request.appId = publicId;
        request.source = source;
        presenter.model.requestFollow(request, new FollowCallback(presenter));
        ChannelTracker.trackBelongSourceClick(this, publicId, source);//关注的埋点
    }

    // ////////////
    // 处理关注结果
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 显示关注成功提示。 如果关注失败，显示关注失败原因。
     * 
     * @param response
     */
    public void onFollowResult(TmLifeDoFollowResponse response) {
        // Spinner hidden first so no branch below leaves it spinning.
        followProgress.setVisibility(View.GONE);
        if (response != null) {
            // On success only the follow button is hidden and the status text stays gone; on
            // failure the status text comes back and the server's resultMsg is shown in a dialog.
            if (PpChatUtils.isTrueValue(response.success)) {
                followButton.setVisibility(View.GONE);
                AUToast.showToastWithSuper(TMLifeHomeActivity.this, R.drawable.toast_ok, getString(StringIds.follow_success_toast), Toast.LENGTH_SHORT);
            } else {
                followStatusText.setVisibility(View.VISIBLE);
                String msg = response.resultMsg;

                AUNoticeDialog dialog = new AUNoticeDialog(this, null,
                        msg, getString(StringIds.follow_failed_confirm),null,false);
                // Not cancelable, so the dialog closes only through its confirm button.
                dialog.setCancelable(false);

                dialog.setPositiveListener(new HomeDialogCloseListener(this, dialog));
                dialog.show();
            }
        } else {
            // A null response counts as failure but shows a generic toast instead of a server
            // message.
            followStatusText.setVisibility(View.VISIBLE);
            AUToast.showToastWithSuper(TMLifeHomeActivity.this, R.drawable.toast_exception, getString(StringIds.follow_failed_toast), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 提示当前不能发布动态
     *
     * @param activity
     */
    static void showPublishForbiddenDialog(TMLifeHomeActivity activity) {
        // Static and package-private; reuses the follow-failed confirm label for its button and
        // closes the same way as the follow-failure dialog.
        String msg = activity.getString(StringIds.publish_forbidden);
        String confirm = activity.getString(StringIds.follow_failed_confirm);
        AUNoticeDialog dialog = new AUNoticeDialog(activity, null, msg, confirm, null, false);
        dialog.setCancelable(false);
        dialog.setPositiveListener(new HomeDialogCloseListener(activity, dialog));
        dialog.show();
    }

    // ////////////
    // 处理取消关注结果
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 显示取消关注成功提示。 如果取消失败，仅记录日志。
     * 
     * @param response
     */
    public void onUnfollowResult(TmLifeDoUnFollowResponse response) {
        LogCatUtil.debug(TAG, "refreshUnFollow: response=" + response);
        // Failure, including a null response, is only logged, and the page stays open.
        if (response != null && PpChatUtils.isTrueValue(response.success)) {
            AUToast.showToastWithSuper(TMLifeHomeActivity.this, R.drawable.toast_ok, getString(StringIds.un_follow_success_toast), Toast.LENGTH_SHORT);
            // HomeFinishRunnable is posted on titleBar to run one second later, after the success
            // toast has appeared.
            titleBar.postDelayed(new HomeFinishRunnable(this), 1000);
        } else {
            LogCatUtil.debug(TAG, "refreshUnFollow: failed");
        }
    }

    // ////////////
    // 显示生活号主页信息
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 显示生活号信息和动态列表
     * 
     * @param info
     */
    public void onHomeLoaded(TmLifeHomeResponse info) {
        // Every call, even with null info, dismisses the progress dialog, ends any pull-to-refresh
        // and clears refreshing, so paging is unblocked again.
        LogCatUtil.debug(TAG, "showHomeInfo: info=" + info);
        dismissProgressDialog();
        FloridListView listView = this.listView;
        listView.finishRefresh();
        refreshing = false;

        if (info != null) {
            // emptyMode is set before the success check, so even a failed response switches the
            // adapter mode; a null info leaves everything else unchanged.
            adapter.emptyMode = PpChatUtils.isTrueValue(info.appBelongCuser);//设置当前页面的状态
            // homeInfo is replaced only on success; a failed response keeps the previous homeInfo
            // and shows resultMsg in a toast.
            if (info.success != null && info.success == true) {
                this.homeInfo = info;
                // An OFFLINE account hides the list and shows the error view with the account name
                // as title and no settings button.
                if (TextUtils.equals(info.appInfo.appStatus, "OFFLINE")) {//此账号被下线
                    listView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    titleBar.setTitleText(info.appInfo.appName);
                    titleBar.setGenericButtonVisiable(false);
                    errorView.getImageView().setImageResource(R.drawable.net_error_warning_simple);
                    errorView.setTips(getString(StringIds.tmlife_offline_tips));
                    errorView.setSubTips(null);
                    // The unfollow action appears only when the user follows the account and
                    // appBelongCuser is not true; otherwise the action button is hidden.
                    if(PpChatUtils.isTrueValue(info.followed) && !PpChatUtils.isTrueValue(info.appBelongCuser)) {
                        errorView.getActionButton().setVisibility(View.VISIBLE);
                        errorView.getActionButton().setBackgroundResource(R.drawable.au_button_bg_for_main);
                        errorView.getActionButton().setTextColor(ContextCompat.getColor(this, R.color.au_button_text_for_main));
                        errorView.getActionButton().setGravity(Gravity.CENTER);
                        errorView.setAction(getString(StringIds.unfollow_life_account_info), new HomeUnFollowClickListener(this));
                    }else {
                        errorView.getActionButton().setVisibility(View.GONE);
                    }
                } else {//正常的生活号主页
                    errorView.setVisibility(View.GONE);

                    LogCatUtil.debug(TAG, "refreshHomeInfo: info=" + info);

                    //刷新顶部内容
                    listView.setVisibility(View.VISIBLE);
                    // Plain color shown as placeholder while the cover image loads, requested at
                    // full screen width.
                    ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, ColorResources.image_default_color));
                    // 直接使用全屏宽度设置
                    int screenWidth = DeviceInfo.getInstance().getScreenWidth();
                    if (imageService != null) {
                        imageService.loadImage(info.appInfo.backgroundUrl, coverImage, drawable, screenWidth, coverImage.getHeight(), "public_platform");
                    }
                    // The logo is requested square at the logo dimension, with a default logo
                    // shown while loading.
                    int logoSize = getResources().getDimensionPixelSize(DimenResources.tm_life_home_logo_size);
                    DisplayImageOptions options;
                    options = new DisplayImageOptions.Builder()
                            .width(logoSize).height(logoSize)
                            .imageScaleType(CutScaleType.SMART_CROP)
                            .showImageOnLoading(ContextCompat.getDrawable(this, DrawableIds.tm_life_default_logo))
                            .setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER)
                            .build();

                    if (imageService != null) {
                        imageService.loadImage(info.appInfo.logoUrl, logoImage, options, null, "public_platform");
                    }
                    nameText.setText(info.appInfo.appName);
                    // The fan count is shown only when appBelongCuser is true and fansNum is
                    // non-null and non-zero; its text is still formatted and set when hidden.
                    boolean showFans = PpChatUtils.isTrueValue(info.appBelongCuser) && info.appInfo.fansNum != null && info.appInfo.fansNum != 0;
                    fansNumText.setVisibility(showFans ? View.VISIBLE : View.GONE);
                    String fans = PubSvcUtil.formatCountWithUnit(info.appInfo.fansNum,getResources().getInteger(
                            ActionIds.action_num_unit_int),
                            getResources().getString(StringIds.action_num_unit));
                    fansNumText.setText(getString(StringIds.tmlife_fans_num, fans));
                    // 显示关注/未关注状态
                    if (PpChatUtils.isTrueValue(info.followed)) {
                        followButton.setVisibility(View.GONE);
                    } else {
                        followButton.setVisibility(View.VISIBLE);
                    }
                    // Reuses the unread count the presenter already holds, so the header tip
                    // matches it right after a reload.
                    onStatusChanged(homePresenter.unreadSysMsgCount);

                    // 刷新菜单
                    renderMenu(info);

                    // The publish button follows dynamicMenuList alone; onClickPublishBtn builds
                    // its popup from that same list.
                    if (PpChatUtils.isEmptyList(info.menuInfo.dynamicMenuList)){
                        publishButton.setVisibility(View.GONE);
                    }else{
                        publishButton.setVisibility(View.VISIBLE);
                    }

                    // HomeRefreshRunnable is queued only when appBelongCuser is true and the
                    // publish presenter has an executor.
                    if (PpChatUtils.isTrueValue(homeInfo.appBelongCuser) && dynamicsPresenter.executor != null){
                        dynamicsPresenter.executor.execute(new HomeRefreshRunnable(this));
                    }
                }
            } else {
                AUToast.showToastWithSuper(TMLifeHomeActivity.this, R.drawable.toast_false, info.resultMsg, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 显示生活号主页动态列表
     * @param isFromTop
     * @param dynamicsList
     * @param hasMore
     * @param fromRemote
     */
    public void onDataLoaded(boolean isFromTop, List dynamicsList, boolean hasMore,
            boolean fromRemote) {
        // Reads homeInfo, so a successful onHomeLoaded must have run first.
        LogCatUtil.debug(TAG, "showDynamics: dynamicsList=" + dynamicsList);

        // Only a load from the top or a final page reaches the adapter; for example
        // isFromTop=false with hasMore=true changes nothing here.
        if (isFromTop || !hasMore) {
            //品牌类型员工厂商，且拉取最新的、有更多的、动态列表内容为空的
            if (PpChatUtils.isTrueValue(homeInfo.appBelongCuser) && isFromTop
                    && hasMore && PpChatUtils.isEmptyList(dynamicsList)){
                emptyDynamicsView.setVisibility(View.VISIBLE);
            }else {
                emptyDynamicsView.setVisibility(View.GONE);
            }
            adapter.refreshData2(isFromTop, dynamicsList, hasMore, fromRemote);
        }
    }

    /**
     * 收到新消息的展示处理
     * @param unreadCount
     */
    public void onStatusChanged(int unreadCount) {
        // A count of 0 hides the tip; the text and a new click listener are set on every call,
        // even when hidden.
        unReadView.setVisibility(unreadCount != 0 ? View.VISIBLE : View.GONE);
        unReadView.setUnReadText(getString(StringIds.new_message_tip, unreadCount));
        unReadView.setUnReadViewListener(new HomeMessageClickListener(this));
    }

    @Override
    public void onStartStretch() {
        // While a stretch is in progress, onRefresh3 refuses to page; onCancel and onHomeLoaded
        // clear the flag.
        refreshing = true;
    }

    @Override
    public void onCancel() {
        refreshing = false;
    }

    @Override
    public void onRefresh() {
        LogCatUtil.debug(TAG, "onRefresh: ");
        // Pull-to-refresh reloads the whole home info, which runs onHomeLoaded again and clears
        // refreshing.
        homePresenter.requestAndShowHomeInfo(publicId, true, source);
    }

    /**
     * 加载更多动态
     */
    public final void onRefresh3() {
        LogCatUtil.debug(TAG, "onRequestMoreMsg: ");
        // Paging is skipped while a pull-to-refresh is under way, so the two requests do not
        // overlap.
        if (refreshing){
            LogCatUtil.warn(TAG, "onRequestMoreMsg: page is refreshing.");
            return;//当page正在刷新时，不再加载更多数据
        }

        // The cast requires the adapter built in initViews to also be a CardListAdapter, whose
        // dataList holds the cards.
        CardListAdapter clAdapter = (CardListAdapter) adapter;
        // An empty list has no last card to page from, so nothing is requested.
        int lastIndex = adapter.getCount() - 1;
        if (lastIndex < 0) {
            LogCatUtil.warn(TAG, "onRequestMoreMsg: current listView count=" + adapter.getCount());
            return;
        }
        // The adapter count is used as an index into the split data; with 5 cards, index 4 is read
        // and its cardId becomes request.lastIndex for the next page.
        BaseCardModelWrapper lastWrapper = (BaseCardModelWrapper) clAdapter.dataList.getSplitData().get(lastIndex);
        String listViewLastMsgId = ((BaseCard)lastWrapper.cardData).cardId;
        HomePresenter presenter = homePresenter;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "requestAndShowDynamics: publicId=" + publicId + ";listViewLastMsgId=" + listViewLastMsgId);
        TmLifeMerchantDynamicsQueryRequest request = new TmLifeMerchantDynamicsQueryRequest();
        request.publicId = publicId;
        request.lastIndex = listViewLastMsgId;
        request.source = source;
        presenter.model.requestDynamics(request, new DynamicsQueryCallback(presenter));
    }
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // 设置接收消息服务回调

    // ////////////
    // 接收关注
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    /*
     * 接收关注消息，如果为当前页面所属publicId，则刷新头部并更新缓存
     */
    @Override
    public void onReceiveRelation(TMLifeAppInfo info) {
        // Events for any other publicId are only logged.
        LogCatUtil.warn(TAG, "onReceiveMessage: receive publicId=" + info.publicId + "; current publicId=" + publicId);
        if (TextUtils.equals(info.publicId, publicId)) {
            // The header change is posted to the UI thread, while the followed flag and the cached
            // home info are updated on the calling thread.
            runOnUiThread(new HomeHideViewRunnable(this));//刷新header
            homeInfo.followed = true;//记录用户已关注该账户
            DaoHelper.getTMLifeHomeInfoDao().update(
                    BeanConverter.convertToHomeInfo(this.homeInfo));//更新缓存
        }
    }

    // ////////////
    // 接收取消关注
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onDeleteRelation(String publicId, String userId) {
        LogCatUtil.warn(TAG, "onDeleteRelation: receive publicId=" + publicId + "; current publicId=" + this.publicId);
        // The page closes only when both the publicId and the current user id match the event.
        if (TextUtils.equals(publicId, this.publicId) && TextUtils.equals(userId, PubSvcUtil.getCurrentUserId())) {
            finish();
        }
    }

    // ////////////
    // 接收提醒
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onReceiveMessage(TMLifeMessage message) {
    }

    /**
     * Entry info changes need no action on this page.
     */
    public void onEntryShowInfoChange(TMLifeEntryInfo info) {
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////

    // ////////////
    // 页面数据加载错误
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    public final void onError(String desc) {
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onResume() {
        super.onResume();
        // The same page id is used in onCreate, onPause and onDestroy, so the tracker sees one
        // page.
        SpmTracker.onPageResume(this, "a138.b3223");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // publicId and source are attached to the pause event under the keys PublicId and
        // SourceId.
        Map<String, String> params = new HashMap<String, String>();
        params.put("PublicId", publicId);
        params.put("SourceId", source);

        //页面pause时打点
        SpmTracker.onPagePause(this, "a138.b3223", "Channels", params);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops sync callbacks from reaching a destroyed
        // page; pending card exposures are flushed at the same time.
        PublicPlatformService publicPlatformService = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(
                        PublicPlatformService.class);
        if (publicPlatformService != null) {
            LogCatUtil.debug(TAG, "onDestroy: unregister sync listener.");
            publicPlatformService.unRegisterTMLifeEventListener(this);
        }

        SpmTracker.onPageDestroy(this);
        ChannelTracker.flushCardExposures(this, true);

        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tracking starts only after super.onCreate has run.
        SpmTracker.onPageCreate(this, "a138.b3223");
    }

    public void onClickPublishBtn(View view) {
        // Menu labels and actions are filled in parallel, so popup position i opens urlList entry
        // i; with menus A and B, tapping the second item uses B's action.
        ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
        final List<String> urlList = new ArrayList<String>();
        for (TmLifeDynamicMenuInfo menuInfo : (List<TmLifeDynamicMenuInfo>) homeInfo.menuInfo.dynamicMenuList) {
            items.add(new PopMenuItem(menuInfo.name));
            urlList.add(menuInfo.action);
        }

        APListPopDialog apopDialog = new APListPopDialog(items, this);
        apopDialog.setOnItemClickListener(new HomePublishItemClickListener(this, urlList));
        apopDialog.show();
    }

    /**
     * 渲染生活号主页的各个菜单按钮
     * @param info
     */
    private void renderMenu(final TmLifeHomeResponse info) {
        // Clearing first keeps repeated home loads from stacking duplicate menu items.
        menuContainer.removeAllViews();
        //都为空，代表无菜单项
        if (PpChatUtils.isEmptyList(info.menuInfo.baseMenuList)
                && PpChatUtils.isEmptyList(info.menuInfo.dynamicMenuList)) {
            // No base menu and no publish menu hides the whole menu area.
            menuLayout.setVisibility(View.GONE);
            return;
        }
        //存在菜单项
        menuLayout.setVisibility(View.VISIBLE);
        //只有发布菜单时，没有基础菜单需要渲染
        if (PpChatUtils.isEmptyList(info.menuInfo.baseMenuList)) {
            // With only publish menus the area stays visible but its container stays empty.
            return;
        }
        // dsize counts the 1 px dividers between items; for a 1080 px screen and 3 menus, dsize is
        // 2 and itemsize is (1080 - 2) / 3 = 359, the integer remainder being dropped.
        int dsize = info.menuInfo.baseMenuList.size() - 1;
        int width = DeviceInfo.getInstance().getScreenWidth();
        int itemsize = (width - dsize)/info.menuInfo.baseMenuList.size();

        for (int i = 0; i < info.menuInfo.baseMenuList.size(); i++) {
            // A divider goes before every item except the first, giving size - 1 dividers in all.
            if(i > 0) {
                //菜单项超一项，需要添加分割线
                View divide = new View(this);
                divide.setBackgroundColor(ContextCompat.getColor(this, ColorResources.life_divider));
                int height = getResources().getDimensionPixelOffset(DimenResources.life_menu_divider_height);
                LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(1, height);
                menuContainer.addView(divide, divParam);
            }

            TmLifeBaseMenuInfo menu = (TmLifeBaseMenuInfo) info.menuInfo.baseMenuList.get(i);
            View menuView = LayoutInflater.from(this).inflate(LayoutIds.layout_item_tm_life_menu, menuContainer, false);
            APImageView imageView = (APImageView) menuView.findViewById(ViewIds.menu_icon_iv);
            APTextView textView = (APTextView) menuView.findViewById(ViewIds.menu_name_tv);

            if (imageService != null) {
                // Icons load with zero width and height arguments, without the size options used
                // for the logo.
                imageService.loadImage(menu.icon, imageView, 0, 0,"public_platform");
            }
            // For appBelongCuser accounts the label gets wrap-content size with a 1 dp left
            // margin.
            if (PpChatUtils.isTrueValue(homeInfo.appBelongCuser)){
                LinearLayout.LayoutParams apTextViewParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                apTextViewParam.leftMargin = DensityUtil.dip2px(this, 1);
                textView.setLayoutParams(apTextViewParam);
            }
            textView.setText(menu.name);
            menuView.setOnClickListener(new HomeMenuClickListener(this, menu));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemsize, LinearLayout.LayoutParams.MATCH_PARENT);
            menuContainer.addView(menuView, params);
        }
    }

    /**
     * 请求删除动态
     * @param msgId
     */
    public final void onResult(String msgId) {
        // Called back with the id of the card to delete; nothing is sent once the presenter's view
        // is detached.
        HomePresenter presenter = homePresenter;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "requestAndShowHomeInfo: msgId=" + msgId);
        if (!presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "requestDeleteDynamic: view has been destroy!");
            return;
        }
        TmLifeDynamicsDeleteRequest request = new TmLifeDynamicsDeleteRequest();
        request.msgId = msgId;
        String userId = PubSvcUtil.getCurrentUserId();
        // The callback keeps msgId and the current user id, so the result can be matched to the
        // card it concerns.
        presenter.model.requestDeleteDynamic(request, new RpcResultCallback(presenter, msgId, userId));
    }

    public void onRpcResult(String msgId,TmLifeCommonRpcResult result){
        // A null result is ignored; success removes the card by msgId, failure shows the server
        // message.
        if(result != null ){
            if(PpChatUtils.isTrueValue(result.success)){
                removeDynamic(msgId);
            }else{
                AUToast.showToastWithSuper(this, R.drawable.toast_false, result.resultMsg, Toast.LENGTH_SHORT);
            }
        }
    }

    public final void removeDynamic(String msgId) {
        // Removal goes by card id, not by list position.
        adapter.removeCardById(msgId);
    }

    /**
     * 展示流式布局
     * @param card
     */
    public final void addCard(BaseCard card) {
        // A newly published card goes to the top of the list and hides the empty view, since the
        // list is no longer empty.
        emptyDynamicsView.setVisibility(View.GONE);
        adapter.prependCard(card);
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // 重试按钮控制
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 控制重试按钮的展示与消失
     * @param visibility
     */
    public void setRetryBannerVisibility(int visibility) {
        // publishRetryBanner is null until initViews assigns it, for example when the page
        // finished early for a missing publicId.
        if (publishRetryBanner != null) {
            publishRetryBanner.setVisibility(visibility);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 100 with RESULT_OK closes this page; every other result is ignored.
        if (requestCode == 100) {
            if(resultCode == Activity.RESULT_OK){
                finish();
            }
        }
    }
}
