/*
 * Activity that loads one pass (looked up by passId, or by partnerId plus serialNumber), shows its
 * detail and offers share, present, complaint and delete actions. resolvePageSpmId starts a load,
 * either from a background cache task or through a location request that ends in
 * requestPassDetail; the result returns through handlePassInfoResult. That method fills passInfo
 * and calls bindPassDetail. bindPassDetail picks a BasePassDetailPresenter for the pass type and
 * styles the title bar. Title-bar and popup menu clicks are routed by drawable resource id into
 * handleMenuAction. The static helpers take the activity explicitly and work on its
 * package-visible fields, so state such as passId, passInfo and viewControl is shared across all
 * of them.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.FileInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.biz.rpc.runnable.PassDetailRpcRunnable;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPassDetailRequest;
import com.alipay.mobile.alipassapp.logging.BehaviorLogger;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.GetPresentActivityF;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.common.NoticeDialogs;
import com.alipay.mobile.alipassapp.ui.common.PassStatusMapper;
import com.alipay.mobile.alipassapp.ui.list.PresentHelper;
import com.alipay.mobile.alipassapp.ui.list.PresentParam;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassGiftFromView;
import com.alipay.mobile.alipassapp.ui.passdetail.PassColors;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.v2.PassDetailRouter;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.BasePassDetailPresenter;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.BoardingPassTicket2ViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.BoardingPassViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.CouponViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.EventTicketViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.LifeViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.MovieViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.RedPocketViewControl;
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
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TelviLixActivity extends AlipassBaseActivity implements View.OnClickListener,
    DialogInterface.OnCancelListener {

    TagLogger logger = TagLogger.forClass(TelviLixActivity.class);

    protected APTitleBar    titleBar2;                // 标题栏
    protected APScrollView  contentScrollView;        // 详情容器
    /**
     * A load is started only when passId is set, or when partnerId and serialNumber are both
     * non-empty; if passId is empty it is filled in from the first result that carries one.
     */
    String                  passId;
    String                  partnerId;
    String                  serialNumber;
    /**
     * Replaced by a new AlipassInfo on every successful result, so controllers and menus always
     * read the latest server data.
     */
    public AlipassInfo      passInfo;
    boolean                 isFromList;                  // 从列表带过来的
    /**
     * Copied into every detail request and into AlipassInfo. It is also mapped by
     * BehaviorLogger.resolveProductType to the numeric product type that selects behavior-log
     * seeds.
     */
    String                  passBizType      = "COUPON"; // 默认是卡包的，用于埋点
    /**
     * When true, resolvePageSpmId loads through CachedDetailTask on a background thread; when
     * false, it goes straight to a location request and RPC.
     */
    boolean                 isSupportCache   = true;    // 是否支持缓存
    String                  voucherPartnerId;             // 服务提供商ID
    /**
     * Set to true in bindPassDetail when the status is not usable and the pass is not being
     * presented; the delete log in handleMenuAction reads it to choose its seed.
     */
    public boolean          passUnavailable  = false;   // 标记：该卡券不可用
    /**
     * Base time for the open-duration value that is logged after a successful bind.
     */
    long                    startTime;
    /**
     * Pass type from the last successful result; it selects the presenter class and whether the
     * red-packet title-bar style is used.
     */
    private String          passType;                // 当前票券正式类型
    String                  dtLogMonitor     = "";

    /**
     * A new popup is created on each click of the title-bar generic button, and this field holds
     * the latest one so dismissMoreMenu and the next click can close it.
     */
    private APPopMenu       moreMenu;              // 更多按钮点击弹出小菜单

    /**
     * Created on the first bind and kept afterwards, so later binds (refresh on resume, present
     * success) reuse the first controller chosen even if passType changes.
     */
    BasePassDetailPresenter viewControl;

    /**
     * 免费送：来自朋友时，前面的提示
     */
    protected ViewStub      giftViewStub;
    /**
     * Handed back into updateGiftFrom on each bind so the inflated gift view can be reused.
     */
    private PassGiftFromView giftView;

    /** 提示信息 */
    protected APTextView    errorText;

    /**
     * When false, the first non-cached load shows a title-bar loading indicator; the flag is also
     * passed to PassDetailRpcRunnable.
     */
    boolean                 loadingDisabled  = false;

    // 页面打开的链路记录只提交一次
    boolean                 linkRecordCommitted = false;

    /**
     * Set at the start of onDestroy; requestPassDetail checks it so no RPC is started for a dead
     * activity.
     */
    boolean                 isDestroyed      = false;

    /**
     * Entry point for loading the pass detail: it does nothing unless an identifier is available.
     * Because && binds tighter than ||, the test reads passId != null || (partnerId and
     * serialNumber both non-empty).
     */
    public final void resolvePageSpmId() {
        if ((passId != null || !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(serialNumber))) {

            // A cached load runs off the main thread. Otherwise the location is requested first,
            // and the loading indicator is shown only when loadingDisabled is false.
            if (isSupportCache) {
                BackgroundExecutor.execute(new CachedDetailTask(this));
            } else {
                loadWithLocation(!loadingDisabled);
            }
        }
    }

    /**
     * Handles a detail RPC result. It closes the progress dialog, gives PassDetailRouter a chance
     * to open a different detail page (finishing this one), and fills a missing passId from the
     * result. Then it branches on the result: 1501, 1502 and 1534 remove the pass locally and
     * finish; success rebuilds passInfo and binds it; 1504 shows resultView inline; 1509 shows an
     * update notice. Any other failing code only closes the dialog.
     */
    public void handlePassInfoResult(PassInfoResult passInfoResult) {

        dismissProgressDialog();

        if (passInfoResult == null) {
            return;
        }

        // 定向跳转，跳转完即finish了
        boolean isRedDetail = PassDetailRouter.routeToPassDetail(this, "voucher", passId, serialNumber, partnerId,
            passInfoResult.voucherInfoNew);
        // When the router took over, this activity has nothing left to show, so it finishes before
        // any field is touched.
        if (isRedDetail) {
            finish();
            return;
        }

        // Cards opened by partnerId and serialNumber have no passId yet. Taking it from the result
        // lets later actions (delete, present, log params) use it.
        if (TextUtils.isEmpty(this.passId)) {
            if (passInfoResult != null && passInfoResult.passInfo != null && passInfoResult.passInfo.passBaseInfo != null
                && !TextUtils.isEmpty(passInfoResult.passInfo.passBaseInfo.passId)) {
                this.passId = passInfoResult.passInfo.passBaseInfo.passId;
                logger.debug("Set passId to " + passId);
            }
        }

        // 返回1501、1502或1534时卡券已不存在，清除本地缓存
        if (StringUtils.equals(passInfoResult.resultCode, "1501") || StringUtils.equals(passInfoResult.resultCode, "1502")
            || StringUtils.equals(passInfoResult.resultCode, "1534")) {
            // deletePass runs after the passId fill-in above, so a pass opened only by serial
            // number can still be removed from cache.
            deletePass(passId);
            finish();
        } else if (passInfoResult.success) {
            errorText.setVisibility(View.GONE);

            // The success path hides any earlier inline error, wraps the raw result, and records
            // the type used by bindPassDetail.
            passInfo = new AlipassInfo(passInfoResult.passInfo);
            passInfo.setBizType(passBizType);
            passType = passInfo.getPassBaseInfo().getType();

            if (passInfoResult != null && passInfoResult.passInfo != null && passInfoResult.passInfo.passBaseInfo != null) {
                voucherPartnerId = passInfoResult.passInfo.passBaseInfo.partnerId;

                AliPassBaseInfo baseInfo = passInfo.getPassBaseInfo();
                // 使用印戳,规则:operation为空,且版本是1
                if (passInfo.getOperation().isEmpty() && "1".equals(baseInfo.getFormatVersion())) {
                    // A format-version-1 pass with no operations gets a synthetic stamp operation
                    // carrying the pass status, so the presenter has something to render; passes
                    // that already have operations are left untouched.
                    OperationString op = new OperationString("", "stamp", "", baseInfo.getStatus());
                    List operaList = passInfo.getOperation();
                    operaList.add(op);
                }
            }

            // 绑定详情
            bindPassDetail();

            titleBar2.stopProgressBar();

            // Elapsed time since startTime, for example 1200 ms, is logged both as a trace line
            // and as the memo of a behavior log.
            long spentTime = System.currentTimeMillis() - startTime;
            String bizType = "perf_open_" + "passinfodetail";
            String memo = String.valueOf(spentTime);
            LoggerFactory.getTraceLogger().debug("", "打开" + bizType + "耗时：" + memo);
            BehaviorLogger.logBehaviorWithParams(3, "", bizType, memo, null);

        } else if ("1504".equals(passInfoResult.resultCode)) {

            // 显示错误信息
            errorText.setVisibility(View.VISIBLE);
            // Error 1504 keeps the page open and shows the server's resultView text in errorText
            // instead of the detail.
            errorText.setText(passInfoResult.resultView);

            // 停止进度条
            titleBar2.stopProgressBar();

        } else if ("1509".equals(passInfoResult.resultCode)) {
            // Error 1509 shows an update notice with the server message; the page itself stays
            // open.
            NoticeDialogs.showUpdateNotice(this, passInfoResult.resultView);
            titleBar2.stopProgressBar();
        }
    }

    /**
     * 删除一张卡
     *
     * @param passId
     */
    void deletePass(String passId) {
        // Clears both the cached detail and the stored pass, then broadcasts a delete action with
        // this.passId so other screens can drop the pass.
        PassCache.getInstance().removePassInfo(passId);
        PassCache.getInstance().deletePass(passId);
        PassUtils.sendPassBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
    }

    // 定位：
    public final void loadWithLocation(final boolean showLoading) {
        // The listener gets this activity and the showLoading flag, so the detail request can be
        // sent with location data once a fix arrives.
        LocationHelper.getInstance().requestLocation(
            this,
            new LocationUpdateListener(this, showLoading),
            "alipass");
    }

    /**
     * Renders passInfo into the scroll view. It marks unusable passes, creates the presenter on
     * first call, binds data and builds the title bar: a single action becomes a text button,
     * several become a "more" icon whose click opens the popup in onClick. It also applies the
     * pass colors and updates the gift-from header. Nothing happens when the pass has no base
     * info.
     */
    public void bindPassDetail() {
        dismissProgressDialog();
        if (passInfo.getPassBaseInfo() != null) {
            // A pass in the middle of being presented is not flagged unavailable, even when its
            // status is not usable.
            if (!PassStatusMapper.isUsable(passInfo.getPassBaseInfo().getStatus())
                && !passInfo.getPassBaseInfo().isPresenting()) {
                passUnavailable = true;
            }

            // 显示详情容器
            contentScrollView.setVisibility(View.VISIBLE);

            // 根据接口返回的类型选择viewControl
            String viewControlClsName = CouponViewControl.class.getName();
            // Life coupons take priority over passType. boardingPass splits on childType
            // "ticket2". Unknown types keep the CouponViewControl default.
            if (passInfo.getPassBaseInfo().isLifeCoupon()) {
                viewControlClsName = LifeViewControl.class.getName();
            } else if (StringUtils.equalsIgnoreCase(passType, "coupon")) {
                viewControlClsName = CouponViewControl.class.getName();
            } else if (StringUtils.equalsIgnoreCase(passType, "eventTicket")) {
                viewControlClsName = EventTicketViewControl.class.getName();
            } else if (StringUtils.equalsIgnoreCase(passType, "boardingPass")) {
                if (!StringUtils.equalsIgnoreCase(passInfo.getPassBaseInfo().getChildType(), "ticket2")) {
                    viewControlClsName = BoardingPassViewControl.class.getName();
                } else{
                    viewControlClsName = BoardingPassTicket2ViewControl.class.getName();
                }

            } else if (StringUtils.equalsIgnoreCase(passType, "eventTicket2")) {
                viewControlClsName = MovieViewControl.class.getName();
            } else if (StringUtils.equalsIgnoreCase(passType, "redPacket")){
                viewControlClsName = RedPocketViewControl.class.getName();
            }

            // 实例化控制器
            if (viewControl == null) {
                // The presenter is instantiated reflectively from the chosen class name, so it
                // needs a public no-argument constructor; each failure is only logged.
                try {
                    viewControl = (BasePassDetailPresenter) Class.forName(viewControlClsName).newInstance();
                } catch (InstantiationException e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                } catch (IllegalAccessException e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                } catch (ClassNotFoundException e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                }

                // On failure the user sees an "unsupported" toast. On success the presenter is
                // attached to this activity, the scroll view and mApp before any data is bound.
                if (viewControl == null) {
                    dismissProgressDialog();
                    SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
                } else {
                    viewControl.attach(this, contentScrollView, mApp);
                }
            }

            // 绑定详细数据到卡券详情中
            viewControl.bindPassInfo(passInfo);

            // 标题：
            AliPassBaseInfo baseInfo = passInfo.getPassBaseInfo();
            // Title defaults to the travel-detail string; life coupons use their own displayTitle
            // and red packets a dedicated string.
            String text = getString(R.string.title_travel_detail);
            if (baseInfo.isLifeCoupon()) {
                text = baseInfo.displayTitle;
            } else if (baseInfo.isRedPacket()) {
                text = getString(R.string.title_red_packet_detail);
            }

            // The labeled block lets the empty-menu case break out early and skip all the
            // title-bar color changes below.
            titleBarStyle:
            {
                if (StringUtils.equalsIgnoreCase(passType, "redPacket")){
                    setupTitleBar(text, 0, null, null);
                }else {
                    // Built in the same order as the popup in onClick (share, present, complaint,
                    // delete), where each item is included when its server flag is "1". For
                    // example, share "1" with delete enabled gives two entries and thus the "more"
                    // icon.
                    List<Pair<Integer, String>> menuList = null;
                    if (this.passInfo != null) {
                        menuList = new LinkedList<Pair<Integer, String>>();
                        // 分享
                        if ("1".equals(passInfo.getShareSuport())) {
                            menuList.add(new Pair<Integer, String>(com.alipay.mobile.ui.R.drawable.float_share, getString(R.string.kb_detail_share)));
                        }

                        // 转赠
                        if ("1".equals(passInfo.getPresentSuport())) {
                            menuList.add(new Pair<Integer, String>(com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present, getString(R.string.kb_detail_present)));
                        }

                        //投诉
                        if ("1".equals(passInfo.getComplaintSupport())) {
                            String complaintText = getComplaintText();
                            menuList.add(new Pair<Integer, String>(com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit, complaintText));
                        }

                        // 删除
                        boolean supportDelete = passInfo != null && passInfo.isSupportDelete;

                        // The title-bar list takes delete from isSupportDelete. The popup in
                        // onClick instead decides it from presenting and red-packet state.
                        if (supportDelete) {
                            menuList.add(new Pair<Integer, String>(com.alipay.mobile.ui.R.drawable.float_delete, getString(R.string.kb_detail_del)));
                        }
                    }
                    // With no actions the title bar only gets its text, and the styling below is
                    // skipped.
                    if (menuList == null || menuList.isEmpty()) {
                        setupTitleBar(text, 0, null, null);
                        // 没有菜单时不修改标题栏样式
                        break titleBarStyle;
                    }
                    titleBar2.setGenericButtonVisiable(true);
                    titleBar2.getGenericButton().setBackgroundDrawable(null);
                    titleBar2.getGenericButton().setText(null);

                    // Two or more items give the "more" icon with this activity as click listener.
                    // One item is hidden while presenting, otherwise it becomes a text button that
                    // runs that item's action directly.
                    if (menuList.size() > 1) {
                        // 多个菜单项，弹出一个菜单：
                        setupTitleBar(text, com.alipay.mobile.ui.R.drawable.titlebar_more_normal, null, this);
                    } else if (passInfo.getPassBaseInfo().isPresenting()) {
                        // 转赠中不显示按钮
                        setupTitleBar(text, 0, null, null);
                    } else {
                        // The single entry's label becomes the button text, and its drawable id is
                        // what MenuItemViewClickListener hands on as the action key.
                        String textKey = menuList.get(0).second;
                        View.OnClickListener listener = new MenuItemViewClickListener(this, menuList.get(0).first);
                        setupTitleBar(text, 0, textKey, listener);
                    }
                }
                // title bar 的颜色
                int backgroudColor = PassColors.getBackgroundColor2(baseInfo);
                // Title-bar background follows the pass colors; the back button, generic button
                // and title text are switched to white-on-color resources to match.
                titleBar2.getTitlebarBg().setBackgroundColor(backgroudColor);
                View leftLine = titleBar2.getLeftLine();
                Resources resources = getResources();
                int leftLineColor;
                // Fallback color for the left divider when no Resources object is available.
                if (resources == null) {
                    leftLineColor = 0xFFFFFF;
                } else {
                    leftLineColor = resources.getColor(R.color.kb_pass_detail_titlebar_leftline);
                }
                leftLine.setBackgroundColor(leftLineColor);
                titleBar2.getImageBackButton().setBackgroundResource(R.drawable.titlebar_btn);
                titleBar2.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white);
                titleBar2.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);
                titleBar2.getTitleTextView().setTextColor(getResources().getColor(R.color.white));
            }
            // 免费送，来自朋友
            giftView = PassGiftFromView.updateGiftFrom(passInfo.presentInfo, giftViewStub, giftView, true);
        }

    }

    /**
     * Only closes the latest popup; it is safe to call before any popup was created.
     */
    final void dismissMoreMenu() {

        if (moreMenu != null) {
            moreMenu.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewControl != null) {
            viewControl.onAttached();
            // The presenter is told it is attached again. Once it has been initialized by a first
            // bind, returning to the page refreshes the detail silently, with only the title-bar
            // progress bar shown.
            if (viewControl.initialized) {
                // 刷新票券资源
                titleBar2.startProgressBar();
                loadWithLocation(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewControl != null) {
            // Pairs with onAttached in onResume so the presenter can pause its own work while the
            // page is hidden.
            viewControl.onDetached();
        }
    }

    /**
     * Logs a taxi behavior with a seed chosen by product type; other product types leave the seed
     * null. If the pass file carries a taxi URL with a scheme, that URI is handed to the scheme
     * service. Otherwise the fixed app with the bundle parameters below is started. Nothing
     * happens when passInfo is still null.
     */
    public void openTaxiService() {
        if (passInfo != null) {

            String seed = null;
            switch (BehaviorLogger.resolveProductType(passBizType)) {
                case 1:
                    seed = "UC-DZJ-13";
                    break;
                case 2:
                    seed = "UC-LX-11";
                    break;
                default:
                    break;
            }
            BehaviorLogger.logBehaviorWithParams(1, seed, "dache", passId, voucherPartnerId);

            FileInfo fileInfo = passInfo.getFileInfo();
            if (fileInfo != null) {
                String taxiSchemaUrl = fileInfo.getTaxiSchemaUrl();
                // Both checks are needed: an empty string, or a string that parses without a
                // scheme, falls through to the app launch below.
                if (StringUtils.isNotEmpty(taxiSchemaUrl) && StringUtils.isNotEmpty(Uri.parse(taxiSchemaUrl).getScheme())) {
                    ServiceLocator.getSchemeService().process(Uri.parse(taxiSchemaUrl));
                    return;
                }
            }

            Bundle param = new Bundle();
            param.putBoolean("sb", false);
            param.putString("bizid", "260");
            param.putString("channel", "71332");
            PassUtils.startApp3("20000030", "20000778", param);
        }
    }

    UEOPageAppearLog        pageAppearLog    = new UEOPageAppearLog();

    /**
     * Extra page-log parameters: the map holds passid only when passId is non-empty, and is empty
     * otherwise.
     */
    @Override
    public HashMap getExtParam() {
        HashMap paramsMap = new HashMap();
        if (StringUtils.isNotEmpty(passId)) {
            paramsMap.put("passid", passId);
        }
        return paramsMap;
    }

    /**
     * Fixed page id for this detail page; the menu spm tags below all start with it.
     */
    public String getPageSpmId() {
        return "a5.b14";
    }

    @Override
    public void onBackPressed() {
        // The progress dialog is closed after the default back handling so it does not outlive the
        // page.
        super.onBackPressed();

        dismissProgressDialog();
    }

    public void onCancel(DialogInterface dialog) {
        // Cancelling a dialog that uses this activity as its cancel listener closes the whole
        // page.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page-appear log and link phase start before super.onCreate, so the measured span
        // also covers the base class's creation; commitPageAppear closes them.
        pageAppearLog.onCreatePage();
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_DETAIL");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy so that any pending request callback checking it
        // during teardown already sees the activity as gone.
        this.isDestroyed = true;
        super.onDestroy();
    }

    /**
     * Tags popup items by their index in the list, so the tag for position i must match the order
     * in which onClick added the items. Present, delete and complaint get ids; share and any other
     * item get none.
     */
    private static void setPopMenuSpmTags(APPopMenu moreMenu, ArrayList<PopMenuItem> popMenuItemList) {
        String spmId;
        for (int i = 0; i < popMenuItemList.size(); i++) {
            PopMenuItem item = popMenuItemList.get(i);
            spmId = null;

            if (item.getResId() == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present) {

                spmId = "a5.b14.c17.d18";
            } else if (item.getResId() == com.alipay.mobile.ui.R.drawable.float_delete) {

                spmId = "a5.b14.c17.d20";
            } else if (item.getResId() == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit) {

                spmId = "a5.b14.c17.d19";
            }

            if (!TextUtils.isEmpty(spmId)) {
                SpmMonitorWrap.setViewSpmTagForAPPopMenu(moreMenu, i, spmId);
            }
        }
    }

    // 菜单项点击响应
    static void handleMenuAction(TelviLixActivity activity, int resId) {
        // Dispatches a menu action by drawable resource id. The same ids are used by both the
        // title-bar button and the popup items, so the ids act as action keys. Present opens the
        // present flow with a PresentCallback, share delegates to the presenter, delete asks for
        // confirmation, and complaint opens the complaint URL.
        if (resId == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b14.c17.d18");
            if (activity.passInfo != null && activity.passInfo.getPassBaseInfo() != null) {
                AliPassBaseInfo baseInfo = activity.passInfo.getPassBaseInfo();
                PresentParam param = new PresentParam();
                param.presentId = null;
                param.passId = activity.passId;
                param.presentType = 4;
                // The present dialog shows the pass logo and logo text. Its discount line comes
                // from the discount content for life coupons and from the second logo text
                // otherwise.
                param.logo = baseInfo.getDisplayInfo().getLogo();
                param.title = activity.getString(R.string.alipass_present_coupon);
                param.logoText = baseInfo.getLogoText();
                if (baseInfo.isLifeCoupon()) {
                    param.discountText = baseInfo.getDiscountContent();
                } else {
                    param.discountText = baseInfo.getSecondLogoText();
                }
                param.fromDetail = true;
                PresentHelper.getInstance().startPresent(activity, param, new PresentCallback(activity));
            }
        } else if (resId == com.alipay.mobile.ui.R.drawable.float_share) {
            BehaviorLogger.logShareClick(activity.passBizType, activity.passId, activity.voucherPartnerId);
            activity.dismissMoreMenu();
            // Sharing is done by the current presenter, which owns the rendered detail.
            activity.viewControl.share();
        } else if (resId == com.alipay.mobile.ui.R.drawable.float_delete) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b14.c17.d20");
            if (activity.passInfo != null) {
                activity.dismissMoreMenu();
                AliPassBaseInfo baseInfo = activity.passInfo.getPassBaseInfo();
                // Delete log seed and action depend on product type and usability. For example,
                // type 1 and usable gives the first seed with action "del", and type 1 and
                // unusable gives the second seed with "delCoupon". Unknown types log null for
                // both.
                boolean usable = !activity.passUnavailable;
                String seed = null;
                String action;
                switch (BehaviorLogger.resolveProductType(activity.passBizType)) {
                    case 1:
                        seed = usable ? "UC-DZJ-15" : "UC-DZJ-29";
                        action = usable ? "del" : "delCoupon";
                        break;
                    case 2:
                        seed = "UC-LX-04";
                        action = "delTrave";
                        break;
                    case 3:
                        seed = usable ? "UC-HYK-15" : "UC-HYK-19";
                        action = "del";
                        break;
                    default:
                        action = null;
                        break;
                }
                BehaviorLogger.logBehaviorWithParams(1, seed, action, activity.passId, baseInfo.getPartnerId());
                String message = activity.getString(R.string.alipass_delete_message);
                String ok = activity.getString(R.string.alipass_ok);
                String cancel = activity.getString(R.string.alipass_cancel);
                // Deletion only happens after the user confirms; DeleteConfirmListener receives
                // the activity to carry it out.
                APNoticePopDialog dialog = new APNoticePopDialog(activity, "", message, ok, cancel);
                dialog.setPositiveListener(new DeleteConfirmListener(activity));
                dialog.show();
            }
        } else if (resId == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b14.c17.d19");
            String complaintUrl = activity.passInfo.getComplaintUrl();
            // Without a network the complaint page is not opened and a toast is shown instead.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                SimpleToast.makeToast(activity, R.string.alipass_nonetwork_toast, 0).show();
            } else {
                PassUtils.openUrl(complaintUrl, true);
            }
        }
    }

    // 转赠失败处理
    static void handlePresentFailure(TelviLixActivity activity, String resultCode, String resultDesc,
                                     String resultView) {
        // Handles a failed present by result code. 1527 toasts and finishes. 1528 broadcasts a
        // delete, opens the received-present page and finishes. 1526, 1529, 1530 and 1534 toast,
        // run PresentFailedTask in the background and reload the detail. Any other code only
        // reaches the monitor log below.
        if (StringUtils.equals(resultCode, "1527")) {
            SimpleToast.makeToast(activity, 0, resultView, 1).show();
            activity.finish();
        } else if (StringUtils.equals(resultCode, "1528")) {
            // The delete broadcast goes out before finishing so list screens drop the pass, and
            // GetPresentActivityF is started with show_delete set.
            PassUtils.sendPassBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", activity.passId);
            activity.dismissProgressDialog();
            Intent intent = new Intent(activity, GetPresentActivityF.class);
            intent.putExtra("show_delete", true);
            AlipayUtils.startActivityForResult(activity.mApp, intent, 1);
            activity.finish();
        } else if (StringUtils.equals(resultCode, "1526") || StringUtils.equals(resultCode, "1529")
            || StringUtils.equals(resultCode, "1530") || StringUtils.equals(resultCode, "1534")) {
            // Besides the background task, resolvePageSpmId reloads the pass so the page reflects
            // its state after the failed present.
            activity.toast(resultView, 1);
            BackgroundExecutor.execute(new PresentFailedTask(activity));
            activity.resolvePageSpmId();
        }
        // Runs for every result code, including unhandled ones, recording the reason, code, page
        // and passId with the present-failure monitor code.
        Map<String, String> map = new HashMap<String, String>();
        map.put("REASON_MSG", resultDesc);
        map.put("REASON_CODE", resultCode);
        map.put("PAGE", "ALIPASS_DETAIL");
        map.put("passId", activity.passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
            O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, map);
    }

    // 请求卡券详情
    static void requestPassDetail(TelviLixActivity activity, boolean showLoading, String longitude,
                                  String latitude) {
        // Skips the RPC once the activity is destroyed or finishing, since a location callback can
        // arrive after the user leaves.
        if (!activity.isDestroyed && !activity.isFinishing()) {
            AlipassPassDetailRequest request = new AlipassPassDetailRequest();
            request.passId = activity.passId;
            request.isPreOper = false;
            request.longitude = longitude;
            request.latitude = latitude;
            request.partnerId = activity.partnerId;
            request.serialNumber = activity.serialNumber;
            request.passBizType = activity.passBizType;
            request.isFromList = activity.isFromList;
            request.isSupportCache = activity.isSupportCache;
            request.dtLogMonitor = activity.dtLogMonitor;
            LoadingMode mode;
            // A visible load shows progress in the title bar; refreshes such as the one from
            // onResume run silently.
            if (showLoading) {
                mode = LoadingMode.TITLEBAR_LOADING;
            } else {
                mode = LoadingMode.SILENT;
            }
            // The request carries the activity's identifiers, location and flags. The result is
            // delivered to PassDetailRpcListener, which holds this activity.
            PassDetailRpcRunnable runnable = new PassDetailRpcRunnable(request, mode, activity.loadingDisabled);
            RpcExecutor executor = new RpcExecutor(runnable, activity);
            executor.setListener(new PassDetailRpcListener(activity));
            executor.run();
        }
    }

    // 提交页面打开的链路记录
    static void commitPageAppear(TelviLixActivity activity, boolean success) {
        // The flag makes the link phase end, the link commit and the page-appear log happen once
        // per activity, even when several loads report back.
        if (!activity.linkRecordCommitted) {
            activity.linkRecordCommitted = true;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_DETAIL");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_ALIPASS");
            activity.pageAppearLog.commitLog("TelviLixActivity", success);
        }
    }

    // 转赠成功处理
    static void onPresentSuccess(TelviLixActivity activity, boolean finishAfter) {
        // The pass is marked as presenting and presenting is switched off, so a later bind hides
        // the present entry and the single-item button.
        activity.passInfo.getPassBaseInfo().setPresentStatus("presenting");
        activity.passInfo.setPresentSuport("0");
        // When finishing, a new-present broadcast is sent and the page closes. Otherwise a present
        // broadcast is sent and bindPassDetail redraws the page with the updated state.
        if (finishAfter) {
            PassUtils.sendPassBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT",
                activity.passId);
            activity.toast(activity.getString(R.string.alipass_present_success), 1);
            activity.finish();
        } else {
            PassUtils.sendPassBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.PRESENT",
                activity.passId);
            activity.toast(activity.getString(R.string.alipass_present_success), 1);
            activity.bindPassDetail();
        }
    }

    /**
     * Returns the server's complaint label when passInfo has a non-empty complainText, and
     * otherwise the default complaint string.
     */
    private String getComplaintText() {

        String ret = "";

        if (passInfo == null) {

            ret = getString(R.string.kb_detail_complaint);

        } else {

            if (TextUtils.isEmpty(passInfo.complainText)) {
                ret = getString(R.string.kb_detail_complaint);
            } else {
                ret = passInfo.complainText;
            }

        }
        return ret;

    }

    public void onClick(View v) {
        // Only the title-bar generic button is handled. It is the "more" button when
        // bindPassDetail set this activity as its listener.
        if (v == titleBar2.getGenericButton()) {
            // 行为日志
            String seed = null;
            // Seed by product type, for example type 2 gives the life-coupon seed; unknown types
            // log a null seed with action "operate".
            switch (BehaviorLogger.resolveProductType(passBizType)) {
                case 1: // 抵值券
                    seed = "UC-DZJ-08";
                    break;
                case 2: // 生活券
                    seed = "UC-LX-06";
                    break;
                case 3: // 会员卡
                    seed = "UC-HYK-10";
                    break;
                default:
                    break;
            }
            BehaviorLogger.logBehavior(1, seed, "operate");
            if (passInfo != null) {

                // A popup still showing from an earlier click is closed before a new one is built
                // in its place.
                if (moreMenu != null && moreMenu.getPopWindow().isShowing()) {
                    moreMenu.dismiss();
                }
                if (passInfo != null && passInfo.getPassBaseInfo() != null) {

                    AliPassBaseInfo base = passInfo.getPassBaseInfo();

                    // Items are added in the same order as the title-bar list, and
                    // setPopMenuSpmTags depends on this order for its index-based tags.
                    ArrayList<PopMenuItem> moreMenuItems = new ArrayList<PopMenuItem>();
                    if ("1".equals(passInfo.getShareSuport())) {
                        moreMenuItems
                                .add(new PopMenuItem(
                                        getString(R.string.kb_detail_share),
                                        com.alipay.mobile.ui.R.drawable.float_share));
                    }
                    if (StringUtils.equals("1", passInfo.getPresentSuport())) {
                        moreMenuItems.add(new PopMenuItem(
                                getString(R.string.kb_detail_present),
                                com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present));
                    }
                    if (StringUtils.equals("1", passInfo.getComplaintSupport())) {
                        String complaintText = getComplaintText();
                        moreMenuItems.add(new PopMenuItem(complaintText,
                                com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit));
                    }

                    //检查是否正在转赠中,注意判断顺序
                    if (!base.isPresenting() && !base.isRedPacket()) {
                        // Delete is offered whenever the pass is neither being presented nor a red
                        // packet.
                        moreMenuItems
                                .add(new PopMenuItem(
                                        getString(R.string.kb_detail_del),
                                        com.alipay.mobile.ui.R.drawable.float_delete));
                    }
                    moreMenu = new APPopMenu(this,
                            moreMenuItems);
                    moreMenu.showAsDropDownRight(titleBar2.getGenericButton());
                    // The click listener receives the same item list as the popup, so it can map a
                    // clicked position back to its drawable id.
                    moreMenu.setOnItemClickListener(new MenuItemClickListener(this, moreMenuItems));

                    setPopMenuSpmTags(moreMenu, moreMenuItems);
                }
            }
        }
    }
}
