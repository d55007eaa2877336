/*
 * Shows an account summary card with an amount, insurance state, avatar, name rows and entry
 * buttons. The constructor inflates the layout once, keeps references to the child views and
 * routes their taps to this view's onClick. setAccountInfoList stores a module list, and its first
 * element drives the amount text, the insurance icon and color, the secondary text and the
 * widget's message flag. setAmountHidden re-runs that bind with the stored list. refreshUserData
 * fills the avatar, name rows and logon id from the current user, loading the avatar
 * asynchronously and applying it on the main thread. Until a list has been set, every tap shows a
 * data-not-ready toast.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.listener.ShowAmountClickListener;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.android.widgets.asset.widget.WidgetMsgFlagManager;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.image.ImageFetchListener;
import com.alipay.mobile.commonbiz.image.ImageRequest;
import com.alipay.mobile.commonbiz.image.ImageWorker;
import com.alipay.mobile.commonui.widget.APAutoResizeTextView;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.BadgeMsg;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.BadgeViewListener;

import java.util.List;

public class AccountInfoView extends APFrameLayout implements View.OnClickListener {

    /**
     * Looked up from the micro application context in initViews. onClick uses it to open the
     * scheme URIs of the module entry, user feeds and service entry.
     */
    private SchemeService schemeService;

    /**
     * Created once per view in initViews. It loads the avatar at 160 by 160 in refreshUserData.
     */
    private ImageWorker imageWorker;

    /**
     * May be null. onClick only forwards an amount-toggle tap when a listener has been set.
     */
    private ShowAmountClickListener showAmountListener;

    /**
     * The last list passed to setAccountInfoList, kept even when null. Null makes every click show
     * the toast, and only element 0 is ever read.
     */
    private List<WealthHomeModule> accountInfoList;

    /**
     * The flag view currently placed in widgetFlagContainer. It is compared by identity so that
     * binding the same flag again does not rebuild the container.
     */
    private WealthWidgetMsgFlag widgetMsgFlag;

    private View moduleEntryView;

    APImageView avatarImage;

    private APTextView mainInfoText;

    private APTextView secondaryInfoText;

    private APTextView logonIdText;

    private RightTextFirstLayout rightTextLayout;

    private APImageView insuranceIcon;

    private APFrameLayout widgetFlagContainer;

    /**
     * Filled by bindAvatarFlagView. The badge listener in initViews decides whether it is shown.
     */
    private APFrameLayout avatarFlagContainer;

    private APImageView amountToggleIcon;

    private View userFeedsView;

    private View serviceEntryView;

    private View balanceEntryView;

    /**
     * Every constructor calls initViews, so the child view fields are set before any other method
     * runs.
     */
    public AccountInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The layout is inflated with attachToRoot true, so its children are added straight into this
     * frame layout and findViewById can locate them here. Setting this view as the click listener
     * sends every tap through onClick.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.account_info_view, this, true);

        moduleEntryView = findViewById(R.id.module_entry);
        moduleEntryView.setOnClickListener(this);
        mainInfoText = (APTextView) this.findViewById(R.id.main_info_text);
        secondaryInfoText = (APTextView) this.findViewById(R.id.secondary_info_text);
        insuranceIcon = (APImageView) this.findViewById(R.id.insurance_icon);
        widgetFlagContainer = (APFrameLayout) this.findViewById(R.id.widget_flag_container);
        amountToggleIcon = (APImageView) this.findViewById(R.id.amount_toggle_icon);
        amountToggleIcon.setOnClickListener(this);

        balanceEntryView = this.findViewById(R.id.balance_entry);
        balanceEntryView.setOnClickListener(this);
        this.avatarImage = (APImageView) this.findViewById(R.id.avatar_image);
        rightTextLayout = (RightTextFirstLayout) this.findViewById(R.id.right_text_layout);
        logonIdText = (APTextView) this.findViewById(R.id.logon_id_text);
        avatarFlagContainer = (APFrameLayout) this.findViewById(R.id.avatar_flag_container);
        BadgeView badgeView = (BadgeView) this.findViewById(R.id.badge_view);
        // A null badge message hides the avatar flag container; any other message shows it.
        badgeView.setOnBadgeChangeListener(new BadgeViewListener() {

            @Override
            public void onBadgeChanged(Object badgeKey, View badgeView, BadgeMsg badgeMsg) {
                if (badgeMsg == null) {
                    avatarFlagContainer.setVisibility(View.GONE);
                } else {
                    avatarFlagContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Registers the badge view with the shared BadgeManager so that badge changes reach the
        // listener above.
        BadgeManager.getInstance(context).registerBadgeView(badgeView);
        imageWorker = new ImageWorker(context);

        // The user feeds and service entries reuse one layout with the same entry_icon and
        // entry_text ids, so each entry gets its own icon and text here.
        userFeedsView = this.findViewById(R.id.user_feeds_entry);
        ((APImageView) userFeedsView.findViewById(R.id.entry_icon)).setImageResource(R.drawable.icon_user_feeds);
        ((APTextView) userFeedsView.findViewById(R.id.entry_text)).setText(R.string.user_feeds_title);

        serviceEntryView = this.findViewById(R.id.service_entry);
        ((APImageView) serviceEntryView.findViewById(R.id.entry_icon)).setImageResource(R.drawable.icon_service_entry);
        ((APTextView) serviceEntryView.findViewById(R.id.entry_text)).setText(R.string.service_entry_title);

        userFeedsView.setOnClickListener(this);
        serviceEntryView.setOnClickListener(this);

        // The service is found by its interface name. onClick calls it without a null check, so
        // the lookup has to succeed.
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        schemeService = (SchemeService) microApplicationContext.findServiceByInterface(SchemeService.class.getName());

    }

    /**
     * Image callbacks may arrive off the main thread, so the avatar is set on the main looper.
     */
    private void setAvatarDrawable(final Drawable drawable) {
        // A null drawable is ignored, so a failed fetch leaves the default avatar that
        // refreshUserData set before loading.
        if (drawable != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // On the main thread the image is set directly and the method returns. From any other
            // thread the call is posted to the main looper, because views may only be changed
            // there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                avatarImage.setImageDrawable(drawable);
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    avatarImage.setImageDrawable(drawable);
                }
            });
        }
    }

    /**
     * Clears the container first so it never holds more than one flag. Android's addView throws if
     * the given view already has a parent, so the flag must be detached beforehand.
     */
    public void bindAvatarFlagView(WealthWidgetMsgFlag avatarFlag) {
        avatarFlagContainer.removeAllViews();
        avatarFlagContainer.addView(avatarFlag);
    }

    @Override
    public void onClick(View v) {
        // With no list yet, every tap shows the toast, including the amount toggle.
        if (accountInfoList == null) {
            int errorResId = R.string.data_not_ready;
            AlipayApplication.getInstance().getMicroApplicationContext().Toast(getResources().getString(errorResId), 0);
        } else {
            // Taps are matched by identity against the stored child views. A view that matches
            // none of them does nothing.
            if (v == balanceEntryView) {
                // The balance entry starts a micro app directly by its ids rather than going
                // through the scheme service.
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000004", "20000247", null);
            } else if (v == moduleEntryView) {
                // Only element 0 is used. Its schema is opened when present; a null element or an
                // empty schema shows the toast instead. The click is logged whenever the element
                // is non-null, even when no schema was opened.
                WealthHomeModule assetCar = accountInfoList.get(0);

                if (assetCar != null && !TextUtils.isEmpty(assetCar.getSchema())) {
                    schemeService.process(Uri.parse(assetCar.getSchema()));
                } else {
                    int errorResId = R.string.data_not_ready;
                    AlipayApplication.getInstance().getMicroApplicationContext()
                            .Toast(getResources().getString(errorResId), 0);
                }
                if (assetCar != null) {
                    LogAgentUtil.logWidgetClick(assetCar.getWidgetId());
                }
            } else if (v == userFeedsView) {
                UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(
                        AlipayApplication.getInstance().getMicroApplicationContext());
                if (userInfo != null) {
                    String stringBuilder = "alipays://platformapi/startapp?appId=20000261"+ "&actionType=userFeeds" + "&uid="+ userInfo.getUserId() + "&lid=" + Uri.encode(userInfo.getLogonId()) ;
                    schemeService.process(Uri.parse(stringBuilder));
                }
            } else if (v == serviceEntryView) {
                schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000245"));
            } else if (v == amountToggleIcon) {
                // The tap only notifies the listener. The icon and the amount text change only
                // when setAmountHidden and updateAmountHiddenState are called.
                if (showAmountListener != null) {
                    showAmountListener.onShowAmountClick();
                }
            }
        }
    }

    public void refreshUserData() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(
                AlipayApplication.getInstance().getMicroApplicationContext());
        LoggerFactory.getTraceLogger().debug("AccountInfoView", "refreshUserData");
        // Returns before touching any view, so with no user the previously shown avatar, names and
        // logon id stay.
        if (userInfo == null) {
            LoggerFactory.getTraceLogger().debug("AccountInfoView", "userinfo is null");
            return;
        }

        String customerType = userInfo == null ? "" : userInfo.getCustomerType();
        String nick = userInfo == null ? "" : userInfo.getNick();
        String userName = userInfo == null ? "" : userInfo.getShowName();
        String avatarUrl = userInfo == null ? "" : userInfo.getUserAvatar();
        String logonId = userInfo == null ? "" : userInfo.getLogonId();

        LoggerFactory.getTraceLogger().print("AccountInfoView",
                "refreshUserData----userInfo = [showAvatar:]" + avatarUrl + "],[showLogonId:]" + logonId + "]");
        LoggerFactory.getTraceLogger().print("AccountInfoView",
                "refreshUserData----userName = [showName:" + userName + "],[showNick:]" + nick + "],[showcustomerType:]"
                        + customerType + "]");

        // The default avatar is set before the asynchronous load, so an earlier image does not
        // stay on screen while the new one loads. setAvatarDrawable then replaces it.
        avatarImage.setImageResource(R.drawable.default_avatar);

        if (!TextUtils.isEmpty(avatarUrl)) {
            imageWorker.loadImage(avatarUrl, new ImageFetchListener() {
                @Override
                public void onImageFetched(String uri, boolean success, Drawable drawable) {
                    setAvatarDrawable(drawable);
                }

                @Override
                public void onImageLoadProgress(String uri, double progress) {
                }

                @Override
                public void onImageFetchStatusChanged(ImageRequest request) {

                }
            }, 160, 160);
        } else {
            avatarImage.setImageResource(R.drawable.default_avatar);
        }

        // the first argument of setNewText is a view visibility
        if (!TextUtils.isEmpty(customerType)) {
            // For type "1", the name goes into the slot chosen by true and the slot chosen by
            // false is hidden. For type "2", the true slot shows the name or is hidden when the
            // name is empty, and the false slot is hidden when a nick exists or shows the no-nick
            // tip otherwise. Any other type leaves the layout unchanged.
            if (customerType.equals("1")) {
                rightTextLayout.setNewText(View.VISIBLE, userName, true);
                rightTextLayout.setNewText(View.GONE, null, false);
            } else if (customerType.equals("2")) {
                if (!TextUtils.isEmpty(userName)) {
                    rightTextLayout.setNewText(View.VISIBLE, userName, true);
                } else {
                    rightTextLayout.setNewText(View.GONE, null, true);
                }
                if (!TextUtils.isEmpty(nick)) {
                    rightTextLayout.setNewText(View.GONE, null, false);
                } else {
                    int rightTextId = R.string.no_nick_tip;
                    rightTextLayout.setNewText(View.VISIBLE, getResources().getString(rightTextId), false);
                }
            }
        }

        // An empty logon id leaves the previously shown text in place.
        if (!TextUtils.isEmpty(logonId)) {
            logonIdText.setText(logonId);
        }

    }

    public void reset() {
    }

    /**
     * Only element 0 of the list is read. The list is stored before the null check, so clicks and
     * setAmountHidden see the null as well.
     */
    public void setAccountInfoList(List<WealthHomeModule> list, boolean isHideAmount) {
        this.accountInfoList = list;
        if (accountInfoList == null) {
            // reset has no body, so a null list leaves the last shown texts, icon and flag on
            // screen.
            reset();
            return;
        }
        WealthHomeModule account = accountInfoList.get(0);
        // The hidden state takes precedence: the hidden text replaces the amount whatever mainInfo
        // holds. Otherwise a null element or an empty mainInfo shows the default text.
        if (isHideAmount) {
            int hideResId = R.string.amount_hidden_text;
            mainInfoText.setText(getResources().getString(hideResId));
        } else {
            if (account == null || TextUtils.isEmpty(account.getMainInfo())) {
                mainInfoText.setText(getResources().getText(R.string.default_main_info));
            } else {
                mainInfoText.setText(account.getMainInfo());
            }
        }
        ((APAutoResizeTextView) mainInfoText).setAutoTextSize(getResources().getDimensionPixelSize(R.dimen.main_info_text_size));
        
        // When element 0 is null, the secondary text, insurance icon and flag keep their previous
        // state.
        if (account != null) {
            // Boolean.parseBoolean counts only "true", ignoring case, as open, so a value such as
            // "1" shows the closed color and icon. A missing or empty value makes the icon
            // INVISIBLE, which keeps its layout space, and leaves the text color as it was.
            if (account.getExtInfos() != null
                    && !TextUtils.isEmpty((CharSequence) account.getExtInfos().get("isInsuOpen"))) {
                if (Boolean.parseBoolean((String) account.getExtInfos().get("isInsuOpen"))) {
                    int fontColor = R.color.insurance_open_color;
                    secondaryInfoText.setTextColor(getResources().getColor(fontColor));
                    int insuIcon = R.drawable.icon_insurance_open;
                    insuranceIcon.setImageResource(insuIcon);
                } else {
                    secondaryInfoText.setTextColor(getResources().getColor(R.color.insurance_closed_color));
                    insuranceIcon.setImageResource(R.drawable.icon_insurance_closed);
                }
                insuranceIcon.setVisibility(View.VISIBLE);
            } else {
                insuranceIcon.setVisibility(View.INVISIBLE);
            }

            // A null secondary info clears the text, so an earlier value is not left behind.
            if (account.getSecondaryInfo() != null) {
                secondaryInfoText.setText(account.getSecondaryInfo());
            } else {
                secondaryInfoText.setText("");
            }

            // A different non-null flag replaces the bound one. A null flag empties the container
            // and clears widgetMsgFlag.
            WealthWidgetMsgFlag widgetFlagView = WidgetMsgFlagManager.getInstance(getContext()).getWidgetFlagView(account.getWidgetId());
            if (widgetFlagView != null && widgetMsgFlag != widgetFlagView) {
                widgetMsgFlag = widgetFlagView;
                LoggerFactory.getTraceLogger().debug("AccountInfoView", "bindWidgetFlagView, widgetId");
                // A view can have only one parent, so the flag is removed from any other container
                // before it is added here.
                if (widgetFlagView.getParent() instanceof ViewGroup
                        && widgetFlagView.getParent() != widgetFlagContainer) {
                    ((ViewGroup) widgetFlagView.getParent()).removeView(widgetFlagView);
                }
                widgetFlagContainer.removeAllViews();
                widgetFlagContainer.addView(widgetFlagView);
            } else if (widgetFlagView == null) {
                widgetMsgFlag = null;
                widgetFlagContainer.removeAllViews();
            }
        }

    }

    /**
     * Binds the stored list again with the new hidden state. With no stored list this ends in the
     * empty reset.
     */
    public void setAmountHidden(boolean hidden) {
        setAccountInfoList(accountInfoList, hidden);
    }

    public void setShowAmountClickListener(ShowAmountClickListener showAmountClickListener) {
        this.showAmountListener = showAmountClickListener;

    }

    /**
     * Only the toggle icon changes here. The hidden state is read per user id from
     * AssetCacheHelper. With no user or an empty id, the icon stays as it was.
     */
    public void updateAmountHiddenState() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(
                AlipayApplication.getInstance().getMicroApplicationContext());
        if (userInfo != null) {
            String currentUserId = userInfo.getUserId();
            if (!TextUtils.isEmpty(currentUserId)) {
                boolean isAmountHidden = AssetCacheHelper.getInstance().isAmountHidden(currentUserId);
                if (!isAmountHidden) {
                    amountToggleIcon.setImageResource(R.drawable.icon_amount_visible);
                } else {
                    amountToggleIcon.setImageResource(R.drawable.icon_amount_hidden);
                }
            }
        }
    }
}
