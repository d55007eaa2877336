/*
 * Popup card that shows a community member's profile over an activity. The constructor inflates
 * the layout, loads the avatar and name, and picks the buttons depending on whether the target is
 * the signed-in user. loadProfile then sends a profile RPC; ProfileRpcSubscriber fills in the
 * remaining views and finally calls showAtLocation. Each show method starts an animator from 1.0
 * to dimAlpha, and dismiss runs the reverse animation through AlphaUpdateListener. The static
 * loading flag blocks a second request while one is pending; the subscriber clears it, as does the
 * catch in loadProfile when the request cannot be set up.
 */
package com.alipay.mobile.group.view.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QuerySimpleProfileReq;

import java.util.HashMap;

/**
 * 个人主页Popup弹窗
 */
public final class ProfilePopupWindow extends PopupWindow {
    /** 是否在加载 **/
    static boolean loading;
    /** 弹窗的Activity **/
    Activity activity;
    /** 关闭按钮 **/
    private AUIconView closeIcon;
    /** 头像 **/
    private AURoundImageView logoView;
    /** 昵称 **/
    private AUTextView nameView;
    /** 位置 **/
    AUTextView locationView;
    /** 性别图标 **/
    AUImageView genderIcon;
    /** 获赞文案 **/
    AUTextView praiseView;
    /** 最佳文案 **/
    AUTextView bestView;
    /** 私信按钮 **/
    Button letterButton;
    /** Ta的动态按钮 **/
    Button feedButton;
    /** 分隔线 **/
    View divider;
    /** 用户昵称 **/
    String userName;
    /** 用户头像 **/
    private String logoUrl;
    /** 目标用户的ID **/
    String targetUserId;
    /** 社区ID **/
    String communityId;
    /** 用户标签 **/
    String tag;
    /**
     * Kept here rather than only in the superclass, so setOutsideTouchable can install or remove
     * it; it stays null until set or until outside touch is first enabled.
     */
    private Drawable background;
    /**
     * The show animator runs from 1.0 down to 0.40 over 360 ms; dismiss runs from 0.40 back to 1.0
     * over 320 ms, and AlphaUpdateListener writes that value into the window alpha.
     */
    private float dimAlpha = 0.40f;
    /**
     * Handed to RpcRunner with each request; its isSuccess accepts only a non-null response whose
     * resultStatus is "100".
     */
    private BaseRpcResultProcessor resultProcessor = new ProfileResultProcessor(this);
    /**
     * Set in the constructor when the target id matches the logged-in user's id; onSuccess then
     * skips the messaging and feed-permission handling that applies to other users.
     */
    boolean isSelf = false;

    /**
     * Only stores fields and builds views; nothing is requested from the server until loadProfile
     * is called.
     */
    public ProfilePopupWindow(Activity contentActivity, String communityId, String username,
            String logoUrl, String targetUserId, String tag) {
        super();
        this.activity = contentActivity;
        this.targetUserId = targetUserId;
        this.tag = tag;
        this.userName = username;
        this.logoUrl = logoUrl;
        this.communityId = communityId;
        setAnimationStyle(16973826);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Width is fixed at 274 dp converted to pixels for the activity's density; the height
        // follows the content.
        setWidth(DensityUtil.dip2px(activity, 274));
        // Because this is the overriding method, the call also installs a transparent
        // ColorDrawable background, since background is still null at this point.
        setOutsideTouchable(true);

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(GroupLayoutIds.profile_window_layout, null);
        // The overriding setContentView measures the view and attaches KeyDismissListener, so the
        // back key closes the popup.
        setContentView(view);
        // Focusable so that the popup window receives key events such as back.
        setFocusable(true);
        closeIcon = (AUIconView) view.findViewById(IdRes.profile_close);
        logoView = (AURoundImageView) view.findViewById(IdRes.profile_logo);
        nameView = (AUTextView) view.findViewById(IdRes.profile_name);
        locationView = (AUTextView) view.findViewById(IdRes.profile_location);
        praiseView = (AUTextView) view.findViewById(IdRes.profile_praise);
        bestView = (AUTextView) view.findViewById(IdRes.profile_best);
        letterButton = (Button) view.findViewById(IdRes.letter_or_complain);
        feedButton = (Button) view.findViewById(IdRes.search_feed);
        divider = view.findViewById(IdRes.profile_divider_vertical);
        genderIcon = (AUImageView) view.findViewById(IdRes.profile_icon);
        // set data
        try {
            // Everything that touches services or resources is inside this try; a failure is only
            // logged, and the popup can still be shown with whatever views were already set.
            MultimediaImageService multimediaImageService = (MultimediaImageService) MicroServiceUtil
                    .getExtServiceByInterface(MultimediaImageService.class);
            Drawable defaultAvatar = ContextCompat.getDrawable(activity, DrawableRes.default_account_icon);
            multimediaImageService.loadImage(this.logoUrl, this.logoView, defaultAvatar, 0, 0,
                    "group_profile");
            nameView.setText(this.userName);
            UserInfo userInfo = GroupUtil.getLoginUserInfo();
            // TextUtils.equals treats two nulls as equal. On the own profile, a single my-feed
            // button wired to FeedClickListener is shown, the letter button and divider are
            // hidden, and an exposure is logged.
            if (null != userInfo && TextUtils.equals(this.targetUserId, userInfo.getUserId())) {
                feedButton.setText(this.activity.getString(GroupStringIds.profile_my_feed));
                feedButton.setVisibility(View.VISIBLE);
                letterButton.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                isSelf = true;
                feedButton.setOnClickListener(new FeedClickListener(this));
                GroupTracker.trackCommunityExposure("a24.b3671.c8582", this.communityId);
            } else {
                // For another user, both buttons and the divider are shown without click handlers;
                // the subscriber attaches those after the user's settings arrive.
                feedButton.setText(this.activity.getString(GroupStringIds.profile_he_feed));
                letterButton.setText(this.activity.getString(GroupStringIds.profile_private_letter));
                feedButton.setVisibility(View.VISIBLE);
                letterButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }
            // pop close listener
            closeIcon.setOnClickListener(new CloseClickListener(this));
        } catch (Throwable e) {
            LogCatUtil.error("ProfilePopupWindow", e);
        }
    }

    /**
     * 加载个人信息
     */
    public final void loadProfile(){
        // The flag is static, so a call from this or any other popup is ignored until the
        // subscriber or the catch below resets it.
        if (!loading) {
            loading = true;
            // With a null activity nothing is requested and loading is left true.
            if (null != activity) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showProgressDialog("");
                }
                try {
                    RpcService rpcService = AlipayApplication.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(RpcService.class.getName());
                    CommunityPbRpc rpc = rpcService.getRpcProxy(CommunityPbRpc.class);
                    RpcRunConfig config = new RpcRunConfig();
                    config.loadingMode = LoadingMode.SILENT;
                    config.showFlowTipOnEmpty = false;
                    QuerySimpleProfileReq profileReq = new QuerySimpleProfileReq();
                    profileReq.targetUserId = targetUserId;
                    profileReq.communityId = communityId;
                    // The runner performs querySimpleProfile with profileReq, the processor judges
                    // the response, and the subscriber updates the views and shows the popup.
                    ProfileRpcRunner profileRpcRunner = new ProfileRpcRunner(this,rpc);
                    ProfileRpcSubscriber subscriber = new ProfileRpcSubscriber(this);
                    RpcRunner.runWithProcessor(config, profileRpcRunner, subscriber, resultProcessor, profileReq);
                } catch (Throwable e) {
                    // Setting up or starting the request failed, so the flag and the progress
                    // dialog are reset here to let a later call try again.
                    LogCatUtil.error("ProfilePopupWindow", e);
                    loading = false;
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }
                }
            }
        }
    }
    
    /**
     * Collapses the buttons to a single confirm button wired to DismissClickListener. The
     * subscriber calls it when another user allows neither messages nor posts, or when the own
     * profile has showPost set to "false".
     */
    final void showConfirmOnly() {
        // Each of these views comes from findViewById in the constructor, so all three are checked
        // before use.
        if (letterButton != null && feedButton != null && divider != null) {
            feedButton.setText(activity.getString(GroupStringIds.confirm));
            feedButton.setVisibility(View.VISIBLE);
            letterButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            feedButton.setOnClickListener(new DismissClickListener(this));
        }
    }
    
    /**
     * A new animator is built for each show call, running from 1.0 to dimAlpha over 360 ms through
     * PopupAlphaUpdateListener; the caller must start it.
     */
    private ValueAnimator createFadeAnimator() {
        ValueAnimator anim = ValueAnimator.ofFloat(1.0F, dimAlpha);
        anim.addUpdateListener(new PopupAlphaUpdateListener(this));
        anim.setDuration(360L);
        return anim;
    }
    
    @Override
    public final void dismiss() {
        // The popup window closes first, then the animator from dimAlpha to 1.0 lets
        // AlphaUpdateListener restore the activity window and clear dim-behind once the value
        // reaches 1.
        super.dismiss();
        ValueAnimator anim = ValueAnimator.ofFloat(dimAlpha, 1.0F);
        anim.addUpdateListener(new AlphaUpdateListener(this));
        anim.setDuration(320L);
        anim.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("community_id", this.communityId);
        // Ends the page-tracking span, tagged with the community id; only showAtLocation starts
        // one, and the showAsDropDown paths do not.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a24.b3671", this, "Group", map);
    }
    
    @Override
    public final void setBackgroundDrawable(Drawable background) {
        this.background = background;
        setOutsideTouchable(isOutsideTouchable());
    }
    
    @Override
    public final void setContentView(View contentView) {
        // A null view is ignored entirely. measure(0, 0) passes unspecified measure specs, so the
        // content's natural size is known before the window is shown.
        if (contentView != null) {
            contentView.measure(0, 0);
            super.setContentView(contentView);
            if (contentView != null) {
                // The content view must be able to take focus, even in touch mode, so that
                // KeyDismissListener receives the back key.
                contentView.setFocusable(true);
                contentView.setFocusableInTouchMode(true);
                contentView.setOnKeyListener(new KeyDismissListener(this));
            }
        }
    }
    
    @Override
    public final void setOutsideTouchable(boolean touchable) {
        // Background and outside touch change together: enabling installs the stored drawable, or
        // a fully transparent ColorDrawable when none is stored; disabling removes the background.
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (background == null) {
                background = new ColorDrawable(0x00000000);
            }
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(null);
        }
    }
    
    @Override
    public final void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Every show overload starts a new fade animator after the window has been shown.
        createFadeAnimator().start();
    }
    
    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createFadeAnimator().start();
    }
    
    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createFadeAnimator().start();
    }
    
    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // ProfileRpcSubscriber uses this overload to center the popup on the activity's decor
        // view.
        super.showAtLocation(parent, gravity, x, y);
        createFadeAnimator().start();
        // Only this overload begins page tracking; dismiss logs the matching page end.
        TrackIntegrator.getInstance().logPageStartWithSpmId("a24.b3671", this);
    }
}
