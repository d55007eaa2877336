/*
 * Renders a template card for a personal discount offer, with a "new" badge and a row showing the
 * current user's name and avatar. init inflates the template, looks up tagged child views and
 * hands the model and report key to the QuanSwitcher. It must run before updateView, whose calls
 * rely on those lookups. updateView reads the persisted badge flag and the JSON style type, runs
 * the model's resolver, binds the template, then rebuilds the user row and the accessibility
 * description. onVipDiscountViewClick reports the click using the flags stored by the last update,
 * and hides and persists the badge once it has been seen.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgVipDiscount;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper.OnDispayDrawableListener;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class VipDiscountView extends TemplateView {
    /**
     * Key in the "VipDiscountIsShown" cache that holds the badge flag; a missing entry reads as
     * false.
     */
    private static String ISNEW = "isNew";
    private static final String VOICE = "专属优惠";
    /**
     * One static delegate is shared by every instance, so screen readers announce VOICE for the
     * card whatever text its children show.
     */
    private static View.AccessibilityDelegate ACCESS_DELEGATE = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setContentDescription(VOICE);
        }
    };
    private String mUserStyle;
    QuanSwitcher mVipDiscountQuanView;
    private View mVipNew;
    View mVipUserNameDisplay;
    View mVipUserNameLogo;
    private SharedCacheHelper sharedCacheHelper;
    private boolean isNew = false;
    private boolean isNewUser = false;

    public VipDiscountView(Context context) {
        super(context);
    }

    public VipDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TemplateModel model, String reportKey) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set before the template is
        // built.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        super.init(model);
        // Tag lookups run after super.init(model); any tag no child carries leaves its field null,
        // which is why later code null-checks or instanceof-checks these views.
        initTagView();
        if (mVipDiscountQuanView != null) {
            mVipDiscountQuanView.setSwitchView(reportKey, model, this);
        }
        if (mVipNew instanceof ImageView) {
            ((ImageView) mVipNew).setImageDrawable(getResources().getDrawable(R.drawable.vip_discount_new));
        }
        SpmMonitorWrap.setViewSpmTag("a13.b42.c76", getView());
    }

    private void initTagView() {
        mVipDiscountQuanView = (QuanSwitcher) findViewWithTag("vip_discount_quan_view");
        mVipNew = findViewWithTag("vipDiscountNew");
        mVipUserNameLogo = findViewWithTag("vip_name_logo");
        mVipUserNameDisplay = findViewWithTag("vip_name_display");
    }

    /**
     * Null data changes nothing, not even the badge. Otherwise isNew is refreshed inside
     * updateTemplateView before the badge visibility below reads it.
     */
    public void updateView(RouteMsgVipDiscount vipDiscountRecommendData) {
        if (vipDiscountRecommendData != null) {
            updateTemplateView(vipDiscountRecommendData.reserveDiscountData);
            if (mVipNew != null) {
                mVipNew.setVisibility(this.isNew ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void updateTemplateView(JSONObject vipDiscountRecommendData) {
        getCacheNewTag();
        isNewUser = getNewUserStyle(vipDiscountRecommendData);
        mUserStyle = getUserStyle(vipDiscountRecommendData);
        // With null reserve data, resolve and bind are skipped, isNewUser becomes false and
        // mUserStyle null, but the user row and accessibility setup still refresh.
        if (vipDiscountRecommendData != null) {
            prepareResolve(vipDiscountRecommendData);
            bind(vipDiscountRecommendData);
        }
        bindVipDataView();
        initVoiceOver();
    }

    protected Actor getActor() {
        // The actor ignores env, view and eventData and clicks whatever child the switcher
        // currently shows, so that child's own click handling decides the outcome.
        return new Actor(model) {
            public void onClick(Env env, ViewDelegate view, Object eventData) {
                if (mVipDiscountQuanView != null) {
                    View child = mVipDiscountQuanView.getCurrentView();
                    if (child != null) {
                        child.performClick();
                    }
                }
            }
        };
    }

    /**
     * Adds the 4dp gap only when the name text is showing beside a circular avatar; the cast
     * assumes the logo's parent supplies MarginLayoutParams.
     */
    final void addImageMargin() {
        if (!(mVipUserNameDisplay instanceof APTextView) || mVipUserNameDisplay.getVisibility() == View.GONE
                || !(mVipUserNameLogo instanceof APCircleImageView)) {
            return;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mVipUserNameLogo.getLayoutParams();
        layoutParams.rightMargin = CommonUtils.dp2Px(4f);
        mVipUserNameLogo.setLayoutParams(layoutParams);
    }

    /**
     * Fallback slogan, used when there is no nick or avatar, or when the avatar download fails
     * while the name is hidden.
     */
    final void setDefaultText() {
        if (mVipUserNameDisplay instanceof APTextView) {
            mVipUserNameDisplay.setVisibility(View.VISIBLE);
            ((APTextView) mVipUserNameDisplay).setText("专属于你惠更好");
        }
    }

    /**
     * Starts from a reset state with both views GONE and no margin. A user counts as present if
     * either nick or avatar is non-empty. Example: empty nick but an avatar URL gives the name
     * style, the name stays GONE and the avatar appears later from the async load.
     */
    private void bindVipDataView() {
        setViewDefaultLayout();
        UserInfo currentUser = AlipayUtils.getUserInfo();
        boolean isUserInfoNull = true;
        if (currentUser != null && (!TextUtils.isEmpty(currentUser.getNick()) || !TextUtils
                .isEmpty(currentUser.getUserAvatar()))) {
            isUserInfoNull = false;
        }
        if (isUserInfoNull) {
            changeToDefaultTextView();
            setDefaultText();
        } else {
            changeToNameTextView();
            if (mVipUserNameDisplay instanceof APTextView && !TextUtils
                    .isEmpty(currentUser.getNick())) {
                mVipUserNameDisplay.setVisibility(View.VISIBLE);
                ((APTextView) mVipUserNameDisplay).setText(currentUser.getNick());
            }
            if (mVipUserNameLogo instanceof APCircleImageView) {
                bindVipUserPic();
            }
        }
    }

    private void setViewDefaultLayout() {
        if (mVipUserNameDisplay instanceof APTextView) {
            mVipUserNameDisplay.setVisibility(View.GONE);
        }
        if (mVipUserNameLogo instanceof APCircleImageView) {
            mVipUserNameLogo.setVisibility(View.GONE);
        }
        deleteImageMargin();
    }

    /**
     * Slogan style: 11dp red text, versus the 13dp black style used for the user's name.
     */
    final void changeToDefaultTextView() {
        if (mVipUserNameDisplay instanceof APTextView) {
            ((APTextView) mVipUserNameDisplay).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            ((APTextView) mVipUserNameDisplay).setTextColor(Color.parseColor("#FB6165"));
        }
    }

    private void changeToNameTextView() {
        if (mVipUserNameDisplay instanceof APTextView) {
            ((APTextView) mVipUserNameDisplay).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            ((APTextView) mVipUserNameDisplay).setTextColor(Color.parseColor("#000000"));
        }
    }

    private void bindVipUserPic() {
        UserInfo currentUser = AlipayUtils.getUserInfo();
        if (currentUser != null) {
            final String headPic = currentUser.getUserAvatar();
            // Placeholder id 0 and a 14dp square target size; an empty avatar string is passed as
            // "" instead of null.
            int placeHolderId = 0;
            ImageBrowserHelper.getInstance().bindImage(mVipUserNameLogo, TextUtils.isEmpty(headPic) ? "" : headPic,
                    placeHolderId,
                    CommonUtils.dp2Px(14f), CommonUtils.dp2Px(14f),
                    new OnDispayDrawableListener() {
                        @Override
                        public void displayDrawable(Drawable drawable) {
                            // Runs asynchronously after binding, so the view type is checked again
                            // before casting.
                            if (!(mVipUserNameLogo instanceof APCircleImageView)) {
                                return;
                            }
                            // The avatar becomes visible only once a drawable arrives;
                            // addImageMargin then adds the gap only if the name is also visible.
                            if (drawable != null) {
                                mVipUserNameLogo.setVisibility(View.VISIBLE);
                                ((APCircleImageView) mVipUserNameLogo).setImageDrawable(drawable);
                                addImageMargin();
                            }
                        }
                    }, new APImageDownLoadCallback() {
                        @Override
                        public void onProcess(String s, int i) {
                        }

                        @Override
                        public void onSucc(APImageDownloadRsp result) {
                        }

                        @Override
                        public void onError(APImageDownloadRsp result, Exception e) {
                            // Fall back to the default text when neither name nor avatar is shown
                            if (mVipUserNameDisplay instanceof APTextView && mVipUserNameDisplay
                                    .getVisibility() == View.GONE) {
                                changeToDefaultTextView();
                                setDefaultText();
                            }
                        }
                    }, "O2O_common");
        }
    }

    /**
     * index is zero-based while the spm suffix is one-based, e.g. index 0 reports "a13.b42.c76.1".
     * The red, newUser and styleType values come from the last updateView call.
     */
    public void onVipDiscountViewClick(int index) {
        Map<String, String> args = new HashMap<>();
        args.put("red", isNew ? "1" : "0");
        args.put("newUser", isNewUser ? "1" : "0");
        args.put("styleType", mUserStyle != null ? mUserStyle : "");
        SpmMonitorWrap.behaviorClick(getContext(), "a13.b42.c76." + (index + 1), args);
        // isShown also requires every ancestor to be visible. The badge is hidden and false is
        // persisted, so the next getCacheNewTag keeps it hidden.
        if (null != mVipNew && mVipNew.isShown()) {
            mVipNew.setVisibility(View.GONE);
            setCacheNewTag(false);
        }
    }

    /**
     * The helper is created lazily and shared with setCacheNewTag, so both read and write the same
     * "VipDiscountIsShown" store.
     */
    private void getCacheNewTag() {
        if (sharedCacheHelper == null) {
            sharedCacheHelper = new SharedCacheHelper("VipDiscountIsShown");
        }
        isNew = sharedCacheHelper.getBoolean(ISNEW, false);
    }

    private void setCacheNewTag(boolean isShown) {
        if (sharedCacheHelper == null) {
            sharedCacheHelper = new SharedCacheHelper("VipDiscountIsShown");
        }
        sharedCacheHelper.setBoolean(ISNEW, isShown);
    }

    /**
     * True only for an exact "newUser" styleType; a missing key gives null from getString and so
     * false.
     */
    private boolean getNewUserStyle(JSONObject jsonObject) {
        if (jsonObject != null) {
            if ("newUser".equals(jsonObject.getString("styleType"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the raw styleType, or null for null JSON; onVipDiscountViewClick maps null to "".
     */
    private String getUserStyle(JSONObject jsonObject) {
        if (jsonObject != null) {
            return jsonObject.getString("styleType");
        }
        return null;
    }

    private void initVoiceOver() {
        // mView is made focusable, including in touch mode, so accessibility focus lands on the
        // whole card and reads the shared description.
        if (null != mView) {
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.setAccessibilityDelegate(ACCESS_DELEGATE);
        }
    }

    /**
     * Does nothing when the model is null or provides no IResolver. The method is found by name at
     * runtime, so any resolver class with a public prepareResolve(JSONObject) is called. A missing
     * method or a failing call is only logged, and binding still continues.
     */
    public void prepareResolve(JSONObject jsonObject) {
        if (model == null) {
            return;
        }
        IResolver iResolver = (IResolver) model.getClassInstance(IResolver.class);
        if (iResolver != null) {
            try {
                // The resolver's prepareResolve is looked up by reflection
                Method method = iResolver.getClass().getMethod("prepareResolve", JSONObject.class);
                method.invoke(iResolver, jsonObject);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("VipDiscountView", "prepareResolve error", e);
            }
        }
    }

    /**
     * Resets the right margin to 0 before each rebind, so a gap added for a previous user doesn't
     * remain once the name is hidden.
     */
    private void deleteImageMargin() {
        if (!(mVipUserNameLogo instanceof APCircleImageView)) {
            return;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mVipUserNameLogo.getLayoutParams();
        layoutParams.rightMargin = 0;
        mVipUserNameLogo.setLayoutParams(layoutParams);
    }
}
