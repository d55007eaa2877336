/*
 * Base for a popup profile card. The constructor reads the target's ids and source from a Bundle,
 * takes and clears the contact service's picker callback, and lets the subclass read its own keys
 * through parseArguments. It then inflates the layout into a full-screen focusable PopupWindow,
 * wires the SimpleView and calls initResources. showPopup shows the window over the activity, and
 * the static popupEnabled gate allows only one card until enablePopup runs. Static helpers fetch a
 * simple profile by RPC and merge it into a ContactAccount, and the open methods start other apps
 * with this card's user id.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ProfileSimplePickerCallbackOp;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.R;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.personalbase.view.SimpleView;
import com.alipay.mobile.personalbase.view.SimpleView.SimpleViewClickListener;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationQueryService;
import com.alipay.mobilerelation.rpc.protobuf.ReqRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

public abstract class PerSimpleBaseView {
    /**
     * Names of the Bundle keys under which callers put the card's arguments.
     */
    public static String initKey = "init";
    public static String actionTypeKey = "actionType";
    public static String userIdKey = "userId";
    public static String loginIdKey = "loginId";
    public static String sourceKey = "source";
    public static String groupUserNameKey = "groupUserName";
    public static String bizIdKey = "bizId";
    /**
     * Shared by all instances. It is cleared when a popup is shown and set again only by
     * enablePopup, so one popup at a time.
     */
    static boolean popupEnabled = true;
    private View contentView;
    protected String actionType;
    protected UserInfo userInfo;
    protected String userId;
    protected String loginId;
    protected String source;
    protected String groupUserName;
    protected Bundle arguments = null;
    /**
     * Subclasses set this when the card shows the logged-in user; the campus view compares userId
     * with userInfo.
     */
    protected boolean isSelf = false;
    protected ProfileSimplePickerCallbackOp pickerCallback;
    protected SimpleView simpleView;
    private SimpleViewClickListener viewClickListener;
    private OnDismissListener dismissListener = new ViewDismissListener(this);
    /**
     * Package-visible so that clearPopupWindow can null it; showPopup and dismissPopup both check
     * it for null first.
     */
    PopupWindow popupWindow;
    private MultimediaImageService imageService;
    protected Activity activity;
    protected Handler handler;
    /**
     * Null until findAccount fetches it on first use.
     */
    protected AliAccountDaoOp accountDao;
    protected TraceLogger logger = LoggerFactory.getTraceLogger();

    /**
     * With a null bundle only the field initialisers and the click listener run, so activity,
     * popupWindow and simpleView stay null and showPopup does nothing.
     */
    public PerSimpleBaseView(Activity activity, Bundle bundle, View iconView) {
        this.viewClickListener = new SimpleOperationClickListener(this);
        this.arguments = bundle;
        if (this.arguments != null) {
            SocialSdkContactService contactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            // The callback is taken once here and the service's copy is cleared right after, so a
            // card built later gets null unless a new callback is registered.
            this.pickerCallback = contactService.getProfileSimplePickerCallbackOp();
            contactService.clearProfileSimplePickerCallbackOp();
            this.actionType = this.arguments.getString(actionTypeKey);
            this.userId = this.arguments.getString(userIdKey);
            this.loginId = this.arguments.getString(loginIdKey);
            this.source = this.arguments.getString(sourceKey);
            this.groupUserName = this.arguments.getString(groupUserNameKey);
            // parseArguments runs before activity, layout and popup are set, so a subclass can
            // only use the arguments and the id fields read above.
            boolean bl = this.parseArguments();
            // Missing ids or a failed subclass parse are only logged at debug level; construction
            // goes on and the popup is still built.
            if (TextUtils.isEmpty((CharSequence)this.actionType) || TextUtils.isEmpty((CharSequence)this.userId) || TextUtils.isEmpty((CharSequence)this.loginId) || TextUtils.isEmpty((CharSequence)this.source) || !bl) {
                TraceLogger traceLogger = this.logger;
                StringBuilder stringBuilder = new StringBuilder("PerSimpleBaseView \u521d\u59cb\u5316\u53c2\u6570\u4e3anull \u68c0\u67e5uid\u7b49\u4fe1\u606f type=");
                stringBuilder.append(this.actionType).append(";uid=").append(this.userId).append(";account=").append(this.loginId).append(";source=").append(this.source).append(";status=").append(bl);
                traceLogger.debug("SocialSdk_Sdk", stringBuilder.toString());
            }
            this.activity = activity;
            this.contentView = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.per_simple_add_layout, null);
            this.imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            this.handler = new Handler();
            this.userInfo = BaseHelperUtil.obtainUserInfo();
            // A focusable popup; the dismiss listener is attached right away, so any later
            // dismissal reaches ViewDismissListener.
            this.popupWindow = new PopupWindow(this.contentView, -1, -1, true);
            this.popupWindow.setOnDismissListener(this.dismissListener);
            this.simpleView = (SimpleView)this.contentView.findViewById(R.id.perview_simpleView);
            this.simpleView.initViews(this.activity, this.imageService, this.viewClickListener, iconView);
            // Called last, once simpleView, userInfo and handler exist, so subclasses can read
            // them.
            this.initResources();
        }
    }

    /**
     * Nulls the given card's popup reference and always returns null.
     */
    static PopupWindow clearPopupWindow(PerSimpleBaseView view) {
        view.popupWindow = null;
        return null;
    }

    /**
     * Reopens the gate that showPopup closes and always returns true.
     */
    static boolean enablePopup() {
        popupEnabled = true;
        return true;
    }

    /**
     * Builds a request record from the target user id and account, wraps it with the source type
     * and business id, and calls getSimpleProfile on an RPC proxy for AlipayRelationQueryService
     * taken from RpcService. The result is returned directly, so the caller waits for the RPC.
     */
    public static SimpleProfileResult querySimpleProfile(String tUserId, String alipayAccount, String source, String bizId) {
        ReqRecord record = new ReqRecord();
        record.targetUserId = tUserId;
        record.alipayAccount = alipayAccount;
        SimpleProfileReq req = new SimpleProfileReq();
        req.sourceType = source;
        req.bizId = bizId;
        req.record = record;
        return ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(AlipayRelationQueryService.class).getSimpleProfile(req);
    }

    /**
     * Copies the profile record onto the given account, or onto a new one when that is null, and
     * returns it. With no result or no record, the account passed in is returned as it is, null
     * included.
     */
    public static ContactAccount mergeProfile(SimpleProfileResult simpleProfileResult, ContactAccount contactAccount) {
        if (simpleProfileResult == null || simpleProfileResult.record == null) {
            if (contactAccount == null) {
                contactAccount = null;
            }
            return contactAccount;
        }
        SimpleProfileRecord profileRecord = simpleProfileResult.record;
        if (contactAccount == null) {
            contactAccount = new ContactAccount();
        }
        contactAccount.userId = profileRecord.userId;
        contactAccount.account = profileRecord.alipayAccount;
        contactAccount.gender = profileRecord.gender;
        contactAccount.headImageUrl = profileRecord.headImg;
        contactAccount.area = profileRecord.area;
        contactAccount.province = profileRecord.province;
        contactAccount.nickName = profileRecord.nickName;
        // realFriend gives 1; otherwise stranger gives 0; a record that is neither gives 2. For
        // example, realFriend=false and stranger=false yields 2. realFriend wins when both are
        // true.
        int n = profileRecord.realFriend ? 1 : (profileRecord.stranger ? 0 : 2);
        contactAccount.friendStatus = n;
        return contactAccount;
    }

    public abstract void onSimpleAction(int n, String string);

    /**
     * The card shows only when a popup exists, is not already showing, the shared gate is open,
     * and the activity is present and not finishing.
     */
    public void showPopup() {
        Activity activity = this.activity;
        if (this.popupWindow != null && !this.popupWindow.isShowing() && popupEnabled && activity != null && !activity.isFinishing()) {
            try {
                // A background drawable is needed so that setOutsideTouchable can close the popup
                // on older platform versions.
                this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                this.popupWindow.setOutsideTouchable(true);
                this.popupWindow.setFocusable(true);
                // Anchored on the first child of the ViewGroup found under that id; if the lookup
                // or the show throws, the exception is logged and nothing is shown.
                this.popupWindow.showAtLocation(((ViewGroup)activity.findViewById(16908290)).getChildAt(0), 17, 0, 0);
                // The gate closes only after showAtLocation returns, so a failed show leaves it
                // open for the next try.
                popupEnabled = false;
                if (this.popupWindow != null) {
                    this.popupWindow.setContentView(this.contentView);
                    this.popupWindow.update();
                }
                return;
            }
            catch (Exception e) {
                this.logger.error("SocialSdk_Sdk", e);
                return;
            }
        }
    }

    /**
     * Returns null for a null id without touching the DAO. Otherwise it looks the id up through
     * AliAccountDaoOp, taking the DAO from UserIndependentCache on the first call.
     */
    public final ContactAccount findAccount(String objectId) {
        ContactAccount contactAccount = null;
        if (objectId == null) return contactAccount;
        if (this.accountDao == null) {
            this.accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        }
        contactAccount = this.accountDao.getAccountById(objectId);
        return contactAccount;
    }

    /**
     * Subclass hook that reads extra keys from the non-null arguments; a false result is only
     * logged, never fatal.
     */
    public abstract boolean parseArguments();
    public abstract void initResources();

    /**
     * Does nothing for a null account. Otherwise it starts an app with this card's userId and
     * loginId, not the account's, and with a privateMsg action type.
     */
    public final void openPrivateMessage(ContactAccount contactAccount) {
        if (contactAccount != null) {
            Bundle bundle = new Bundle();
            bundle.putString("tUserId", this.userId);
            bundle.putString("actionType", "privateMsg");
            bundle.putString("tLoginId", this.loginId);
            MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microAppContext.startApp((String)null, "20000167", bundle);
        }
    }

    /**
     * userType is "1" when the account is a friend and "5" otherwise; the id sent is this card's
     * userId.
     */
    public final void openProfile(ContactAccount contactAccount) {
        if (contactAccount != null) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", this.userId);
            bundle.putString("userType", contactAccount.isMyFriend() ? "1" : "5");
            MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microAppContext.startApp((String)null, "20000256", bundle);
        }
    }

    /**
     * Starts the same app id as openPrivateMessage, but with user type "1" and target app "back"
     * instead of the login id and action type.
     */
    public final void openTargetApp(ContactAccount contactAccount) {
        if (contactAccount != null) {
            Bundle bundle = new Bundle();
            bundle.putString("tUserId", this.userId);
            bundle.putString("tUserType", "1");
            bundle.putString("targetAppId", "back");
            MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microAppContext.startApp((String)null, "20000167", bundle);
        }
    }

    /**
     * Only dismisses the window; the shared gate is reopened by enablePopup, not here.
     */
    public final void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Relies on simpleView, which exists only when the card was built with a non-null bundle.
     */
    public final View getDisplayView() {
        return this.simpleView.getDisplayView();
    }

    /**
     * Shows a progress dialog with an empty message through whichever of the three activity base
     * classes matches, checked in this order; any other activity gets no dialog.
     */
    protected final void showProgress() {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.activity instanceof SocialBaseActivity) {
                ((SocialBaseActivity)this.activity).showProgressDialog("");
            } else if (this.activity instanceof BaseActivity) {
                ((BaseActivity)this.activity).showProgressDialog("");
            } else if (this.activity instanceof SocialBaseFragmentActivity) {
                ((SocialBaseFragmentActivity)this.activity).showProgressDialog("");
            }
        }
    }

    /**
     * Mirrors showProgress: dismisses the dialog through the first matching base class, and does
     * nothing for a missing or finishing activity.
     */
    protected final void hideProgress() {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.activity instanceof SocialBaseActivity) {
                ((SocialBaseActivity)this.activity).dismissProgressDialog();
            } else if (this.activity instanceof BaseActivity) {
                ((BaseActivity)this.activity).dismissProgressDialog();
            } else if (this.activity instanceof SocialBaseFragmentActivity) {
                ((SocialBaseFragmentActivity)this.activity).dismissProgressDialog();
            }
        }
    }

}
