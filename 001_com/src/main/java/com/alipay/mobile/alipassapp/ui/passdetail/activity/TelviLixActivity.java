/*
 * Shows the detail page for one pass, which it loads either from a serialized result handed over
 * in the intent or through a cache task or a location-tagged detail RPC. On success the result is
 * wrapped in mAlipassInfo, a view controller class is picked from the pass type and created by
 * reflection, and the title bar gets either a menu button or a delete button. mAlipassInfo,
 * mABControl, hasCacheData and isInValid are shared by loading, display, the menu actions (share,
 * present, complaint, delete) and the present result handlers. The helper objects built here
 * (CacheLoadTask, LocationRpcCallback, QueryPassInfoCallback, PresentCallbackAdapter and others)
 * each receive this activity. Methods such as startRpc, doPresent and performanceMonitorLogEnd are
 * not called within this class, so they are entry points for those helpers.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.FileInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.biz.request.PassInfoRequestCopy;
import com.alipay.mobile.alipassapp.biz.rpc.ExchangeModel;
import com.alipay.mobile.alipassapp.biz.rpc.PassDeleteModel;
import com.alipay.mobile.alipassapp.biz.rpc.PassDetailModel;
import com.alipay.mobile.alipassapp.ui.GetPresentActivityF;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.common.PassDialogs;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.alipassapp.ui.common.StatusResources;
import com.alipay.mobile.alipassapp.ui.list.PassShareManager;
import com.alipay.mobile.alipassapp.ui.list.ShareInfo2;
import com.alipay.mobile.alipassapp.ui.passdetail.PassColors;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.BoardingPassTicket2ViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.BoardingPassViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.CouponViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.EventTicketViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.LifeViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.MovieViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.PassDetailController;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.RedPocketViewControl;
import com.alipay.mobile.alipassapp.util.BehaviorTracker;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@EActivity(resName = "kb_alipass_detail")
public class TelviLixActivity extends AlipassBaseActivity implements OnCancelListener, OnClickListener {
    /**
     * Intent key for a serialized PassInfoResult, which init reads only when the page is opened
     * from the present list.
     */
    public static final String EXTRA_ALIPASS_DETAIL = "extra_alipass_detail";
    public static final String EXTRA_COME_FROM_PRENT = "extra_come_from_present";

    /**
     * Intent requestCode
     */
    private static final int SHOW_PRESENT_DELETE = 1;
    /**
     * Also used as the page name when the appear log is committed.
     */
    static final String TAG = TelviLixActivity.class.getSimpleName();
    @ViewById(resName = "titlebar")
    protected APTitleBar mAPTitleBar;
    @ViewById(resName = "detail_scroll_view")
    protected APScrollView detailScroll;
    @ViewById(resName = "alipass_access_deny")
    protected APTextView accessDenyTV;

    /**
     * Sent to the detail RPC as request.enabled.
     */
    private boolean mFromList;
    /**
     * Guards performanceMonitorLogEnd so the link record and the appear log are committed at most
     * once per activity.
     */
    private boolean hasMonitor;
    /**
     * Set in onDestroy and checked by startRpc, so that a request started after a late callback is
     * dropped.
     */
    private boolean isDestroyed;
    /**
     * Defaults to true; it chooses the CacheLoadTask path in queryPassInfo and is sent as
     * request.checked.
     */
    private boolean mIsCacheable;
    private boolean mIsFromPresentList;
    /**
     * Type string from the pass base info; it selects the controller class and hides the title bar
     * button for red packets.
     */
    private String baseInfoType;
    private String mPartnerId;
    private String mSerialNumber;
    private long startTime;
    /**
     * Becomes true once updateDetailCache has scheduled a save. It is passed to PassDetailModel,
     * and it switches off title bar loading in queryPassInfo.
     */
    boolean hasCacheData;
    /**
     * Rebuilt on every showMenuWindow call, so it only refers to the most recent menu.
     */
    private APPopMenu moreDialog;
    private UEOPageAppearLog mPageAppearLog;
    private String dtLogMonitor;
    /**
     * Partner id from the last successful result; startTaxiApp logs it as the publisher id.
     */
    String pid;
    /**
     * Read from the "is_invalid" extra, and also set to true by displayContainer for unusable,
     * non-presenting passes. Nothing in this class sets it back to false.
     */
    public boolean isInValid;
    /**
     * Created once by initController. After the first display the controller class stays fixed,
     * even if a later result has a different type.
     */
    PassDetailController mABControl;
    AlipassInfo mAlipassInfo;
    /**
     * The "COUPON" default only survives when the intent has no extras, because initParams
     * overwrites it with the "b" extra even when that extra is absent.
     */
    String mPassBizType;
    String mPassId;

    private OnClickListener mBtnDeleteAlipassListener;

    public TelviLixActivity() {
        this.isInValid = false;
        this.mPageAppearLog = new UEOPageAppearLog();
        this.mPassBizType = "COUPON";
        this.mIsCacheable = true;
        this.hasCacheData = false;
        this.mIsFromPresentList = false;
        this.dtLogMonitor = "";
        // One listener instance is reused as the delete button handler every time the title bar is
        // rebuilt.
        this.mBtnDeleteAlipassListener = new DeleteClickListener(this);
        this.hasMonitor = false;
        this.isDestroyed = false;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void closeMoreDialog() {
        if (this.moreDialog != null) {
            this.moreDialog.dismiss();
        }
    }

    /**
     * Checks connectivity first, so without a network the user gets a toast and no page is opened.
     */
    final void doComplaint(String complaintUrl) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            PassUtils.openWebPage(complaintUrl, true);
        } else {
            SimpleToast.makeToast(this, R.string.alipass_nonetwork_toast, 0).show();
        }
    }

    /**
     * Does nothing when no pass has been loaded yet. The pass id travels in the logo field with
     * share type 4. The outcome comes back through PresentCallbackAdapter, which receives this
     * activity.
     */
    final void doPresent() {
        if (this.mAlipassInfo != null && this.mAlipassInfo.getPassBaseInfo() != null) {
            AliPassBaseInfo passBaseInfo = this.mAlipassInfo.getPassBaseInfo();
            ShareInfo2 shareInfo = new ShareInfo2();
            shareInfo.passKey = null;
            shareInfo.logo = this.mPassId;
            shareInfo.type = 4;
            String str;
            shareInfo.thumb = passBaseInfo.getDisplayInfo().getLogo();
            shareInfo.title = getString(R.string.alipass_present_coupon);
            shareInfo.subTitle = passBaseInfo.getLogoText();
            // Life coupons describe themselves by discount content and other passes by their
            // second logo text.
            if (passBaseInfo.isLifeCoupon()) {
                str = passBaseInfo.getDiscountContent();
            } else {
                str = passBaseInfo.getSecondLogoText();
            }
            shareInfo.description = str;
            shareInfo.showExtraWord = true;
            PassShareManager.getInstance().share(this, shareInfo, new PresentCallbackAdapter(this));
        }
    }

    /**
     * Maps the loaded pass to a controller class name. A life coupon wins over any type string,
     * and the type strings are compared case-insensitively. For example, type "BOARDINGPASS" with
     * child type "Ticket2" yields BoardingPassTicket2ViewControl. Any type not listed falls back
     * to CouponViewControl. mAlipassInfo and its base info must be non-null, which
     * displayContainer checks before calling this.
     */
    private String getAlipassType() {
        String moreAlipassViewControl = CouponViewControl.class.getName();
        if (this.mAlipassInfo.getPassBaseInfo().isLifeCoupon()) {
            return LifeViewControl.class.getName();
        }
        if (StringUtils.equalsIgnoreCase(this.baseInfoType, "coupon")) {
            return CouponViewControl.class.getName();
        }
        if (StringUtils.equalsIgnoreCase(this.baseInfoType, "eventTicket")) {
            return EventTicketViewControl.class.getName();
        }
        if (StringUtils.equalsIgnoreCase(this.baseInfoType, "boardingPass")) {
            if (StringUtils.equalsIgnoreCase(this.mAlipassInfo.getPassBaseInfo().getChildType(), "ticket2")) {
                return BoardingPassTicket2ViewControl.class.getName();
            }
            return BoardingPassViewControl.class.getName();
        } else if (StringUtils.equalsIgnoreCase(this.baseInfoType, "eventTicket2")) {
            return MovieViewControl.class.getName();
        } else {
            if (StringUtils.equalsIgnoreCase(this.baseInfoType, "redPacket")) {
                return RedPocketViewControl.class.getName();
            }
            return moreAlipassViewControl;
        }
    }

    /**
     * Returns a fixed fallback colour when no Resources object is available.
     */
    private int getColorWithId(int colorId) {
        Resources resources = getResources();
        if (resources == null) {
            return 16777215;
        }
        return resources.getColor(colorId);
    }

    private RpcResultListener getDetailResultRpcListener() {
        return new QueryPassInfoCallback(this);
    }

    /**
     * Builds the menu in the order share, present, complaint, delete, and each of the first three
     * is added only when its flag equals "1". Delete is left out for passes being presented and
     * for red packets. The position of each item therefore depends on the flags, which is why
     * setPopMenuViewTag and the click listener work from this same list.
     */
    private ArrayList<PopMenuItem> getMenuList(AliPassBaseInfo aliPassBaseInfo) {
        ArrayList<PopMenuItem> contentList = new ArrayList<>();
        if ("1".equals(this.mAlipassInfo.getShareSuport())) {
            contentList.add(new PopMenuItem(getString(R.string.kb_detail_share),
                    com.alipay.mobile.ui.R.drawable.float_share));
        }
        if (StringUtils.equals("1", this.mAlipassInfo.getPresentSuport())) {
            contentList.add(new PopMenuItem(getString(R.string.kb_detail_present),
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present));
        }
        if (StringUtils.equals("1", this.mAlipassInfo.getComplaintSupport())) {
            contentList.add(new PopMenuItem(getString(R.string.kb_detail_complaint),
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit));
        }
        if (!(aliPassBaseInfo.isPresenting() || aliPassBaseInfo.isRedPacket())) {
            contentList.add(new PopMenuItem(getString(R.string.kb_detail_del),
                    com.alipay.mobile.ui.R.drawable.float_delete));
        }
        return contentList;
    }

    /**
     * On success the raw pass info is wrapped, given the biz type from the intent, displayed, and
     * the load time is logged. Code 1504 shows the server's text in the access-deny view, and 1509
     * shows an update notice. Any other unsuccessful code changes nothing here, so the title bar
     * progress keeps running.
     */
    private void handlePassInfoResult(PassInfoResult result) {
        if (result.success) {
            this.accessDenyTV.setVisibility(View.GONE);
            this.mAlipassInfo = new AlipassInfo(result.passInfo);
            this.mAlipassInfo.setBizType(this.mPassBizType);
            if (this.mAlipassInfo.getPassBaseInfo() != null) {
                this.baseInfoType = this.mAlipassInfo.getPassBaseInfo().getType();
            }
            // The raw result is checked again because the partner id is read from it directly
            // rather than from the wrapper.
            if (hasPassBaseInfo(result)) {
                this.pid = result.passInfo.passBaseInfo.partnerId;
                AliPassBaseInfo baseInfo = this.mAlipassInfo.getPassBaseInfo();
                // Only for format version "1" with an empty operation list: a "stamp" operation
                // carrying the pass status is added so the controller has one operation to render.
                if (this.mAlipassInfo.getOperation().isEmpty() && "1".equals(baseInfo.getFormatVersion())) {
                    this.mAlipassInfo.getOperation().add(new OperationString("", "stamp", "", baseInfo.getStatus()));
                }
            }
            displayContainer();
            this.mAPTitleBar.stopProgressBar();
            // Measured from startTime, which only init sets. For example, startTime 1000 and now
            // 1350 gives "350". A refresh from onResume therefore logs the time since the page was
            // first opened.
            String telviLixLoadTime = String.valueOf(System.currentTimeMillis() - this.startTime);
            LoggerFactory.getTraceLogger().debug("", new StringBuilder("打开").append("perf_open_passinfodetail")
                    .append("耗时：").append(telviLixLoadTime).toString());
            BehaviorTracker.logBehavior(3, "", "perf_open_passinfodetail", telviLixLoadTime, null);
        } else if ("1504".equals(result.resultCode)) {
            this.accessDenyTV.setVisibility(View.VISIBLE);
            this.accessDenyTV.setText(result.resultView);
            this.mAPTitleBar.stopProgressBar();
        } else if ("1509".equals(result.resultCode)) {
            PassDialogs.showUpdateNotice(this, result.resultView);
            this.mAPTitleBar.stopProgressBar();
        }
    }

    /**
     * Null-safe check along the chain result, passInfo, passBaseInfo.
     */
    private boolean hasPassBaseInfo(PassInfoResult result) {
        return (result == null || result.passInfo == null || result.passInfo.passBaseInfo == null) ? false : true;
    }

    /**
     * Instantiates the controller by its no-arg constructor. Any failure is logged and leaves the
     * field null, and the user then sees an unsupported toast. When the field is already set the
     * method does nothing.
     */
    private void initController(String className) {
        if (this.mABControl == null) {
            try {
                this.mABControl = (PassDetailController) Class.forName(className).newInstance();
            } catch (InstantiationException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } catch (IllegalAccessException e2) {
                LoggerFactory.getTraceLogger().error("StackTrace", e2);
            } catch (ClassNotFoundException e3) {
                LoggerFactory.getTraceLogger().error("StackTrace", e3);
            }
            if (this.mABControl != null) {
                this.mABControl.initView(this, this.detailScroll, this.mApp);
                return;
            }
            dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
        }
    }

    /**
     * Copies the launch extras into fields. Missing strings become null, is_invalid defaults to
     * false, and the cacheable flag defaults to true.
     */
    private void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.dtLogMonitor = bundle.getString("dtLogMonitor");
                this.mPassId = bundle.getString("p");
                this.mPartnerId = bundle.getString("partnerId");
                this.mSerialNumber = bundle.getString("serialNumber");
                this.mFromList = bundle.getBoolean("pass_from_list", false);
                this.mPassBizType = bundle.getString("b");
                this.mIsCacheable = bundle.getBoolean("pass_is_cacheable", true);
                this.isInValid = bundle.getBoolean("is_invalid");
                this.mIsFromPresentList = intent.getBooleanExtra(EXTRA_COME_FROM_PRENT, false);
                // The short codes expand, so "t" becomes "TRAVEL", "c" becomes "COUPON" and "d"
                // becomes "DISCOUNT". Any other value, null included, is kept as it is.
                if (StringUtils.equals("t", this.mPassBizType)) {
                    this.mPassBizType = "TRAVEL";
                } else if (StringUtils.equals("c", this.mPassBizType)) {
                    this.mPassBizType = "COUPON";
                } else if (StringUtils.equals("d", this.mPassBizType)) {
                    this.mPassBizType = "DISCOUNT";
                }
            }
        }
    }

    /**
     * The title comes from the pass for life coupons, a fixed red packet title for red packets,
     * and a travel detail title otherwise. The right button is chosen in this order: none for the
     * redPacket type, then the more menu, then none while presenting, otherwise a delete button.
     * The colours are applied after the button, because refreshTitleBar may rebuild the generic
     * button.
     */
    private void initTitleBar(AliPassBaseInfo aliPassBaseInfo) {
        String title = getString(R.string.title_travel_detail);
        if (aliPassBaseInfo.isLifeCoupon()) {
            title = aliPassBaseInfo.displayTitle;
        } else if (aliPassBaseInfo.isRedPacket()) {
            title = getString(R.string.title_red_packet_detail);
        }
        // This checks the raw type string, whereas the title above uses isRedPacket, so the two
        // can disagree.
        if (StringUtils.equalsIgnoreCase(this.baseInfoType, "redPacket")) {
            refreshTitleBar(title, 0, null, null);
        } else if (isMoreBtnVisible()) {
            refreshTitleBar(title, com.alipay.mobile.ui.R.drawable.titlebar_more_normal_white, null, this);
        } else if (this.mAlipassInfo.getPassBaseInfo().isPresenting()) {
            refreshTitleBar(title, 0, null, null);
        } else {
            refreshTitleBar(title, com.alipay.mobile.ui.R.drawable.titlebar_del_normal_white, null,
                    this.mBtnDeleteAlipassListener);
        }
        this.mAPTitleBar.getTitlebarBg().setBackgroundColor(PassColors.getBackgroundColor(aliPassBaseInfo));
        this.mAPTitleBar.getLeftLine().setBackgroundColor(getColorWithId(R.color.kb_pass_detail_titlebar_leftline));
        this.mAPTitleBar.getImageBackButton().setBackgroundResource(R.drawable.titlebar_btn);
        this.mAPTitleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white);
        this.mAPTitleBar.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);
        this.mAPTitleBar.getTitleTextView().setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * True only when a pass is loaded and at least one of the share, present or complaint flags is
     * "1". Delete is not counted, so a pass offering only delete gets the direct delete button
     * instead of a menu.
     */
    private boolean isMoreBtnVisible() {
        return (this.mAlipassInfo == null || (!"1".equals(this.mAlipassInfo.getShareSuport()) && !"1".equals(this.mAlipassInfo.getPresentSuport()) && !"1".equals(this.mAlipassInfo.getComplaintSupport()))) ? false : true;
    }

    /**
     * 1527 shows the reason and closes the page. 1528 broadcasts a delete, opens
     * GetPresentActivityF with show_delete and request code 1, then closes. 1526, 1529, 1530 and
     * 1534 show the reason, force a list refresh and reload the detail. Every code, including
     * unlisted ones, is then reported to the business monitor with the message and the code.
     */
    final void onPresentResponseFailed(String resultCode, String resultMsg, String reasonMsg) {
        if (StringUtils.equals(resultCode, "1527")) {
            SimpleToast.makeToast(this, 0, reasonMsg, 1).show();
            finish();
        } else if (StringUtils.equals(resultCode, "1528")) {
            PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.mPassId);
            dismissProgressDialog();
            Intent intent = new Intent(this, GetPresentActivityF.class);
            intent.putExtra("show_delete", true);
            // The literal 1 matches SHOW_PRESENT_DELETE.
            AlipayUtils.startActivityForResult(this.mApp, intent, 1);
            finish();
        } else if (StringUtils.equals(resultCode, "1526") || StringUtils.equals(resultCode, "1529") || StringUtils.equals(resultCode, "1530") || StringUtils.equals(resultCode, "1534")) {
            toast(reasonMsg, 1);
            refreshListWhenBack(true);
            onRetry();
        }
        Map<String, String> params = new HashMap<>();
        params.put("REASON_MSG", resultMsg);
        params.put("REASON_CODE", resultCode);
        params.put("PAGE", "ALIPASS_DETAIL");
        params.put("passId", this.mPassId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED", ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, params);
    }

    /**
     * Updates the local model first. When the page stays open, the redisplay then shows the pass
     * as presenting, and the present item and delete option disappear from the menu. After a
     * received present the page closes instead of redrawing.
     */
    final void onPresentResponseSuccess(boolean isGetPresent) {
        this.mAlipassInfo.getPassBaseInfo().setPresentStatus("presenting");
        this.mAlipassInfo.setPresentSuport("0");
        if (isGetPresent) {
            PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT", this.mPassId);
            toast(getString(R.string.alipass_present_success), 1);
            finish();
            return;
        }
        PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.PRESENT", this.mPassId);
        toast(getString(R.string.alipass_present_success), 1);
        displayContainer();
    }

    /**
     * Card types 1 to 3 map to a tracking page; any other type logs a null page. The click is
     * logged even when no pass has loaded yet. An open menu is dismissed before a new one is
     * built, so only one is shown at a time.
     */
    private void onTitleRightBtnClick() {
        String curPage = null;
        String bizType = this.mPassBizType;
        switch (BehaviorTracker.getCardType(bizType)) {
            case 1:
                curPage = "UC-DZJ-08";
                break;
            case 2:
                curPage = "UC-LX-06";
                break;
            case 3:
                curPage = "UC-HYK-10";
                break;
        }
        BehaviorTracker.logBehavior(1, curPage, "operate");
        if (this.mAlipassInfo == null) {
            return;
        }
        if (this.moreDialog != null && this.moreDialog.getPopWindow().isShowing()) {
            this.moreDialog.dismiss();
        }
        showMenuWindow();
    }

    /**
     * Ends the phase that performanceMonitorLogStart began in onCreate and commits the whole link,
     * but only on the first call.
     */
    final void performanceMonitorLogEnd(boolean result) {
        if (!this.hasMonitor) {
            this.hasMonitor = true;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_DETAIL");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_ALIPASS");
            this.mPageAppearLog.commitLog(TAG, result);
        }
    }

    private void performanceMonitorLogStart() {
        this.mPageAppearLog.onCreatePage();
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_DETAIL");
    }

    /**
     * WarmUpRunnable runs on the AndroidAnnotations background executor, off the UI thread.
     */
    private void refreshListWhenBack(boolean isForceRefresh) {
        BackgroundExecutor.execute(new WarmUpRunnable(this, isForceRefresh));
    }

    /**
     * Tags are matched by drawable id rather than by position, because the menu's order and length
     * change with the pass flags.
     */
    private void setPopMenuViewTag(APPopMenu dialog, ArrayList<PopMenuItem> contentList) {
        for (int i = 0; i < contentList.size(); i++) {
            int resId = contentList.get(i).getResId();
            if (resId == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present) {
                SpmMonitorWrap.setViewSpmTagForAPPopMenu(dialog, i, "a5.b14.c17.d18");
            } else if (resId != com.alipay.mobile.ui.R.drawable.float_share) {
                // the share item gets no spm tag
                if (resId == com.alipay.mobile.ui.R.drawable.float_delete) {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(dialog, i, "a5.b14.c17.d20");
                } else if (resId == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit) {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(dialog, i, "a5.b14.c17.d19");
                }
            }
        }
    }

    /**
     * The click listener receives the same list the menu was built from, so a clicked position
     * maps back to its item.
     */
    private void showMenuWindow() {
        if (this.mAlipassInfo != null && this.mAlipassInfo.getPassBaseInfo() != null) {
            ArrayList<PopMenuItem> contentList = getMenuList(this.mAlipassInfo.getPassBaseInfo());
            this.moreDialog = new APPopMenu(this, contentList);
            this.moreDialog.showAsDropDownRight(this.mAPTitleBar.getGenericButton());
            this.moreDialog.setOnItemClickListener(new MoreMenuItemClickListener(this, contentList));
            setPopMenuViewTag(this.moreDialog, contentList);
        }
    }

    /**
     * Skips the request once the activity is destroyed or finishing, since location callbacks can
     * arrive late. The intent fields are copied into the generic request slots: the biz type goes
     * in text, from-list in enabled and cacheable in checked. The loading mode is either title bar
     * loading or silent.
     */
    final void startRpc(boolean showProgressDialog, String longitude, String latitude) {
        if (this.isDestroyed || isFinishing()) {
            return;
        }
        PassInfoRequestCopy request = new PassInfoRequestCopy();
        request.passId = this.mPassId;
        request.isPreOper = false;
        request.longitude = longitude;
        request.latitude = latitude;
        request.partnerId = this.mPartnerId;
        request.serialNumber = this.mSerialNumber;
        request.text = this.mPassBizType;
        request.enabled = this.mFromList;
        request.checked = this.mIsCacheable;
        request.dtLogMonitor = this.dtLogMonitor;
        RpcExecutor executor = new RpcExecutor(new PassDetailModel(request, showProgressDialog ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT, this.hasCacheData), this);
        executor.setListener(getDetailResultRpcListener());
        executor.run();
    }

    /**
     * The flag is set before the background save runs, so any query started meanwhile already
     * counts as having cached data.
     */
    private void updateDetailCache(PassInfoResult passInfoResult) {
        this.hasCacheData = true;
        BackgroundExecutor.execute(new PassInfoCacheSaver(this, passInfoResult));
    }

    /**
     * Runs the delete RPC behind a cancelable loading dialog, and DeletePassCallback receives the
     * pass id.
     */
    void deletePass(String passId, boolean localOnly) {
        RpcExecutor executor = new RpcExecutor(new PassDeleteModel(passId, LoadingMode.CANCELABLE_LOADING, getString(R.string.alipass_detail_deleting)), this);
        executor.setListener(new DeletePassCallback(this, passId));
        executor.run();
    }

    @Background
    void deletePassWhenNoExist(String passId) {
        PassCacheManager.getInstance().removePassInfo(passId);
        PassCacheManager.getInstance().deleteListPass(passId);
        PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.mPassId);
    }

    @UiThread
    public void displayContainer() {
        dismissProgressDialog();
        if (this.mAlipassInfo.getPassBaseInfo() == null) {
            return;
        }
        // A pass that is being presented keeps its valid state even when its status is not usable.
        if (!StatusResources.isUsableStatus(this.mAlipassInfo.getPassBaseInfo().getStatus()) && !this.mAlipassInfo.getPassBaseInfo().isPresenting()) {
            this.isInValid = true;
        }
        this.detailScroll.setVisibility(View.VISIBLE);
        initController(getAlipassType());
        this.mABControl.showPassInfo(this.mAlipassInfo);
        initTitleBar(this.mAlipassInfo.getPassBaseInfo());
    }

    /**
     * Only sends the exchange request when the base info has a non-empty pass id;
     * ExchangePassCallback handles the reply.
     */
    public void doExchange() {
        AliPassBaseInfo aliPassBaseInfo = this.mAlipassInfo.getPassBaseInfo();
        if (aliPassBaseInfo != null && !StringUtils.isEmpty(aliPassBaseInfo.getPassId())) {
            ExchangeReq request = new ExchangeReq();
            request.passId = aliPassBaseInfo.getPassId();
            RpcExecutor executor = new RpcExecutor(new ExchangeModel(request), this);
            executor.setListener(new ExchangePassCallback(this));
            executor.run();
        }
    }

    /**
     * A null result only dismisses the progress dialog. Codes 1501, 1502 and 1534 remove the pass
     * from the local caches in the background and close the page. Any other result goes through
     * handlePassInfoResult.
     */
    @UiThread
    public void finishQueryPassInfo(PassInfoResult passInfoResult) {
        dismissProgressDialog();
        if (passInfoResult == null) {
            return;
        }
        if (StringUtils.equals(passInfoResult.resultCode, "1501") || StringUtils.equals(passInfoResult.resultCode, "1502") || StringUtils.equals(passInfoResult.resultCode, "1534")) {
            deletePassWhenNoExist(this.mPassId);
            finish();
            return;
        }
        handlePassInfoResult(passInfoResult);
    }

    public ActivityApplication getApp() {
        return this.mApp;
    }

    /**
     * Contains "passid" only when a pass id is known; otherwise the map is empty.
     */
    @Override
    public HashMap<String, String> getExtParam() {
        HashMap<String, String> extParam = new HashMap<>();
        if (StringUtils.isNotEmpty(this.mPassId)) {
            extParam.put("passid", this.mPassId);
        }
        return extParam;
    }

    /**
     * The popup menu's tracking tags in setPopMenuViewTag extend this page id.
     */
    public String getPageSpmId() {
        return "a5.b14";
    }

    /**
     * With no intent nothing loads. From the present list, a serialized result is cached and shown
     * without any RPC, and the regular query runs only when that result is missing.
     */
    @AfterViews
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            this.startTime = System.currentTimeMillis();
            initParams();
            if (this.mIsFromPresentList) {
                PassInfoResult passInfoResult = (PassInfoResult) intent.getSerializableExtra(EXTRA_ALIPASS_DETAIL);
                if (passInfoResult != null) {
                    updateDetailCache(passInfoResult);
                    finishQueryPassInfo(passInfoResult);
                    return;
                }
                queryPassInfo();
                return;
            }
            queryPassInfo();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The progress dialog is dismissed after super.onBackPressed, which normally starts
        // finishing the activity.
        dismissProgressDialog();
    }

    public void onCancel(DialogInterface dialogInterface) {
        finish();
    }

    /**
     * Only the generic button is handled; initTitleBar registers this activity on it when the more
     * menu is shown.
     */
    @Override
    public void onClick(View v) {
        if (v == this.mAPTitleBar.getGenericButton()) {
            onTitleRightBtnClick();
        }
    }

    /**
     * Does nothing until a pass is loaded, and it expects the base info to be present. The
     * tracking page depends on the card type and on whether the pass is still valid. For example,
     * card type 1 with isInValid false logs "UC-DZJ-15" and "del". The deletion itself only
     * happens through DeletePassConfirmListener when the user confirms.
     */
    public void onClickDelete() {
        String curPage = null;
        if (this.mAlipassInfo != null) {
            closeMoreDialog();
            AliPassBaseInfo baseInfo = this.mAlipassInfo.getPassBaseInfo();
            boolean isInpass = !this.isInValid;
            String bizType = this.mPassBizType;
            String mPassId = this.mPassId;
            String partnerId = baseInfo.getPartnerId();
            String curId = null;
            switch (BehaviorTracker.getCardType(bizType)) {
                case 1:
                    if (isInpass) {
                        curPage = "UC-DZJ-15";
                        curId = "del";
                        break;
                    }
                    curPage = "UC-DZJ-29";
                    curId = "delCoupon";
                    break;
                case 2:
                    curPage = "UC-LX-04";
                    curId = "delTrave";
                    break;
                case 3:
                    if (isInpass) {
                        curPage = "UC-HYK-15";
                        curId = "del";
                        break;
                    }
                    curPage = "UC-HYK-19";
                    curId = "del";
                    break;
            }
            BehaviorTracker.logBehavior(1, curPage, curId, mPassId, partnerId);
            APNoticePopDialog popDialog = new APNoticePopDialog(this, "", getString(R.string.alipass_delete_message), getString(R.string.alipass_ok), getString(R.string.alipass_cancel));
            popDialog.setPositiveListener(new DeletePassConfirmListener(this));
            popDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate so that the measured phase covers the whole creation.
        performanceMonitorLogStart();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        this.isDestroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mABControl != null) {
            this.mABControl.onPause();
        }
    }

    /**
     * After resuming, the controller can ask for a reload. The title bar progress is started here,
     * and the query then runs with title bar loading switched off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.mABControl != null) {
            this.mABControl.onResume();
            if (this.mABControl.needRefresh) {
                this.mAPTitleBar.startProgressBar();
                queryBizPassInfo(false);
            }
        }
    }

    /**
     * Repeats the full query path, including the cache step when it is enabled.
     */
    @Override
    public void onRetry() {
        queryPassInfo();
    }

    /**
     * Asks for a location under the "telviLix" tag, and LocationRpcCallback receives the loading
     * flag to use for the request.
     */
    public void queryBizPassInfo(boolean useTitlebarLoading) {
        LocationHelper.getInstance().requestLocation(this, new LocationRpcCallback(this, useTitlebarLoading), "telviLix");
    }

    /**
     * Without a pass id nothing is queried. A cacheable pass goes through CacheLoadTask first.
     * Otherwise location and RPC follow directly, with title bar loading only while no cached data
     * is shown.
     */
    public void queryPassInfo() {
        if (this.mPassId != null) {
            if (this.mIsCacheable) {
                BackgroundExecutor.execute(new CacheLoadTask(this));
            } else {
                queryBizPassInfo(!this.hasCacheData);
            }
        }
    }

    /**
     * Logs the tap, with card types 1 and 2 mapped to pages. A taxi schema URL with a non-empty
     * scheme is handed to the scheme service. Otherwise a fixed app is started with fixed business
     * parameters. The local variable url first holds the biz type and is later reused for the
     * schema URL.
     */
    @UiThread
    public void startTaxiApp() {
        if (this.mAlipassInfo != null) {
            String curPage = null;
            String url = this.mPassBizType;
            String passId = this.mPassId;
            String publisherId = this.pid;
            switch (BehaviorTracker.getCardType(url)) {
                case 1:
                    curPage = "UC-DZJ-13";
                    break;
                case 2:
                    curPage = "UC-LX-11";
                    break;
            }
            BehaviorTracker.logBehavior(1, curPage, "dache", passId, publisherId);
            FileInfo fileInfo = this.mAlipassInfo.getFileInfo();
            if (fileInfo != null) {
                url = fileInfo.getTaxiSchemaUrl();
                if (StringUtils.isNotEmpty(url)) {
                    String scheme = Uri.parse(url).getScheme();
                    if (StringUtils.isNotEmpty(scheme)) {
                        ServiceLocator.getSchemeService().process(Uri.parse(url));
                        return;
                    }
                }
            }
            Bundle bizParams = new Bundle();
            bizParams.putBoolean("sb", false);
            bizParams.putString("bizid", "260");
            bizParams.putString("channel", "71332");
            PassUtils.startApp2("20000030", "20000778", bizParams);
        }
    }
}
