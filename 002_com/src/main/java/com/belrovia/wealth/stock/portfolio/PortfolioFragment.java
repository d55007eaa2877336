/*
 * Portfolio screen: a stock list with pull-to-refresh, an index flipper, a trade entry header, a
 * news banner and a placing promotion shown as a floating portal view or a notice dialog.
 * onCreateView builds the view tree once and hands the list, refresh view, loading view and
 * flipper to a PortfolioPresenter, which drives the list. Later lifecycle calls start and stop
 * live updates and request refreshes through the PortfolioDataCenter singleton: resume and pause,
 * hidden changes, launcher pause and resume, and view pager position changes. Whether the trade
 * header shows depends on an RPC result combined with a close flag and login token cached in
 * StockCacheHelper. The placing flow runs checkPlacing, then a handler message, then showPlacing,
 * which runs only while the fragment is selected; its confirm button runs queryTradeUrl, which
 * opens the returned URL.
 */
package com.belrovia.wealth.stock.portfolio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.trade.placingEntry.ItemInfoPB;
import com.alipay.finscbff.trade.placingEntry.PlacingResultPB;
import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.finscbff.trade.profile.TradeUrlResponsePB;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.stock.portfolio.component.AddPortfolioComponent;
import com.belrovia.wealth.stock.portfolio.constants.PortfolioConstants;
import com.belrovia.wealth.stock.portfolio.data.OptionalStockHint;
import com.belrovia.wealth.stock.portfolio.data.PlacingEntryRpc;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.TradeProfileRpc;
import com.belrovia.wealth.stock.StockLauncherLayout.IStockLauncherLayoutListener;
import com.belrovia.wealth.stock.portfolio.model.TradeSwitchModel;
import com.belrovia.wealth.stock.portfolio.stickylistview.StickyListHeadersListView;
import com.belrovia.wealth.stock.portfolio.ui.PortfolioPresenter;
import com.belrovia.wealth.stock.portfolio.ui.SafeHandler;
import com.belrovia.wealth.stock.portfolio.util.StockCacheHelper;
import com.belrovia.wealth.stock.portfolio.widget.PlacingPortalView;
import com.belrovia.wealth.stock.portfolio.widget.PortfolioHeaderView;
import com.belrovia.wealth.stock.portfolio.widget.PortfolioNewsBanner;
import com.belrovia.wealth.stock.portfolio.widget.flipper.StockFlipper;
import com.belrovia.wealth.stockcommon.SpmInterface;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.manager.SpaceCodeManager;
import com.belrovia.wealth.stockcommon.utils.DateUtil;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;
import com.belrovia.wealth.stockcommon.utils.SPSaveObjectUtil;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;
import com.belrovia.wealth.uiwidget.OverViewInterface;
import com.belrovia.wealth.uiwidget.common.ui.view.AFLoadingView;
import com.belrovia.wealth.uiwidget.theme.OnThemeChangedListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PortfolioFragment extends Fragment implements IEventSubscriber, APPullRefreshView.RefreshListener,
        IStockLauncherLayoutListener, PortfolioPresenter.IPortfolioListener, SpmInterface, OnThemeChangedListener {
    private static final String TAG = "PortfolioFragment";
    /**
     * The only message code mSafeHandler acts on; checkPlacing sends it with a Boolean in obj.
     */
    private static final int MSG_SHOW_PLACING = 0;
    private APAdvertisementView mAdView;
    private View portfolioView;
    private StickyListHeadersListView mListView;
    private AUNoticeDialog mNoticeDialog;
    private APPullRefreshView mAPPullRefreshView;
    private AddPortfolioComponent mAddPortfolioComponent;
    private LinearLayout mStockMainLayout;
    private PortfolioPresenter mPortfolioPresenter;
    private PortfolioNewsBanner mNewsBanner;
    private PortfolioHeaderView mPortfolioHeaderView;
    private StockFlipper mIndexFlipper;
    private String mUserId;
    /**
     * Component type passed to every refreshPortfolioListData call and to the presenter; it starts
     * at 0 and is replaced by the cached value in initComponentType or by OnIndexChanged.
     */
    int mType = 0;
    AFLoadingView mAFLoadingView;
    /**
     * Last placing result that passed all of checkPlacing's checks; showPlacing and
     * savePlacingTimestamp read it, and a failed or unavailable check leaves the previous value in
     * place.
     */
    PlacingResultPB placingResultPB;
    /**
     * Set by setSelected; the handler shows placing UI only while this is true.
     */
    boolean isSelected;
    /**
     * Set through setLaunchedByPlacing and cleared by every queryTradeUrl callback, so it takes
     * effect for one resume only.
     */
    boolean isLaunchedByPlacing;
    private APOverView mOverView;
    /**
     * Live updates and list refreshes in onMainLauncherResume and onStockLauncherLayoutChanged run
     * only while this is 0.
     */
    private int mCurrentViewPagerPosition;
    /**
     * Static, so every instance of this fragment shares it; it is written from the current login
     * info in configTradeViewShow and initTradeShow.
     */
    private static String mUserLoginToken = "";
    /**
     * Key under which SPSaveObjectUtil stores the TradeSwitchModel; configTradeViewShow writes it
     * and initTradeShow reads it back.
     */
    private static final String STOCK_SWITCH_CACHE_KEY = "stock_switch_cache_key";
    PlacingPortalView mPortalView;
    /**
     * Prefix of the per-user preference key that holds the timestamp of the last handled placing
     * dialog.
     */
    private static final String SP_KEY_TIMESTAMP = "sp_key_timestamp";
    /**
     * Time of the last accepted portal click, used by the 1000 ms debounce in initPlacingPortal.
     */
    long placingPortalClickTime;
    SafeHandler mSafeHandler;

    public PortfolioFragment() {
        // Shows the placing entry once the placing check succeeds and the fragment is selected
        mSafeHandler = new SafeHandler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SHOW_PLACING:
                        try {
                            if (isSelected) {
                                // msg.obj holds the isLaunchedByPlacing value captured when
                                // checkPlacing ran. isSelected is checked when the message is
                                // handled, not when it was sent.
                                showPlacing(((Boolean) msg.obj));
                            }
                        } catch (Exception ex) {
                            // A failure while building the dialog or portal is logged and
                            // swallowed, so the handler keeps running.
                            LoggerFactory.getTraceLogger().error("PortfolioFragment", ex.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Records that the placing dialog was answered, so showPlacing skips the dialog for the rest
     * of that calendar day. It uses the server timestamp from placingResultPB, not the device
     * clock.
     */
    final void savePlacingTimestamp() {
        LoggerFactory.getTraceLogger().debug("PortfolioFragment", "placing...savePlacingTimestamp");
        APSharedPreferences mPreferences = SharedPreferencesManager.getInstance(
                LauncherApplicationAgent.getInstance().getApplicationContext(), "PortfolioFragment"
        );
        // The suffix makes the key per user: a user id of "42" gives the key sp_key_timestamp_42.
        // With no user id yet, all users share the bare prefix key; showPlacing builds the same
        // key the same way.
        String mFlag = "";
        if (!TextUtils.isEmpty(mUserId)) {
            mFlag = new StringBuilder().append("_").append(mUserId).toString();
        }
        mPreferences.putLong(new StringBuilder().append(SP_KEY_TIMESTAMP).append(mFlag).toString(),
                (placingResultPB == null) ? 0 : placingResultPB.currentTimestamp);
        mPreferences.commit();
    }

    /**
     * Asks the server whether placing is available. A usable result is stored in placingResultPB
     * and handed to the handler rather than shown here, so the isSelected check in the handler
     * decides whether anything appears.
     */
    private void checkPlacing(boolean isLaunchedByPlacing) {
        LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing");
        new PlacingEntryRpc().doPlacingEntryRpc(new RpcSubscriber<PlacingResultPB>() {

            @Override
            protected void onSuccess(PlacingResultPB result) {
                // A null, failed or unavailable result returns early, so placingResultPB keeps
                // whatever an earlier check stored.
                if (result == null) {
                    LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing-onSuccess: result is null, return");
                    return;
                }
                if (!result.success) {
                    LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing-onSuccess: result is failed, return");
                    return;
                }
                if (!result.isPlacingAvailable) {
                    LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing-onSuccess: isPlacingAvailable false, return");
                    return;
                }
                placingResultPB = result;
                if (placingResultPB != null) {
                    if (!placingResultPB.isPlacingAvailable) {
                        LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing-onSuccess: isPlacingAvailable false");
                        return;
                    }
                    // The flag is forwarded as msg.obj so showPlacing knows whether to skip the
                    // dialog and show only the portal.
                    Message message = mSafeHandler.obtainMessage();
                    message.what = MSG_SHOW_PLACING;
                    message.obj = isLaunchedByPlacing;
                    mSafeHandler.sendMessage(message);
                }
            }

            @Override
            protected void onFail(PlacingResultPB result) {
                super.onFail(result);
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing-onFail");
            }

            @Override
            protected void onException(Exception exception, RpcTask rpcTask) {
                super.onException(exception, rpcTask);
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "checkPlacing-onException");
            }
        });
    }

    /**
     * Fetches the trade entry switch from the server, with network error and warning prompts
     * enabled. The result drives the header through configTradeViewShow and is also broadcast on
     * the event bus.
     */
    private void doTradeWhiteListRpc() {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.showNetError = true;
        rpcRunConfig.showWarn = true;
        RpcRunner.run(rpcRunConfig, new PortfolioFragment$QueryConfigRunnable(), new RpcSubscriber<PortfolioTradeResponsePB>() {

            @Override
            protected void onSuccess(PortfolioTradeResponsePB result) {
                super.onSuccess(result);
                // Logs "null" instead of reading the flag when the result is missing;
                // configTradeViewShow then handles the null inside its own try block.
                LoggerFactory.getTraceLogger().info("PortfolioFragment", new StringBuilder().append("[Stock:trade]value isShowTradeEntrance：").append(result == null ? "null" : Boolean.valueOf(result.isShowTradeEntrance)).toString());
                configTradeViewShow(result);
                // Posted under "root_trade_view", while onEvent in this fragment listens for
                // "fragment_trade_view".
                EventBusManager.getInstance().post(result, "root_trade_view");
            }

            @Override
            protected void onFail(PortfolioTradeResponsePB result) {
                super.onFail(result);
            }

            @Override
            protected void onException(Exception exception, RpcTask rpcTask) {
                super.onException(exception, rpcTask);
                // Only an RpcException with this code hides the header; any other exception leaves
                // it as it was.
                if (exception instanceof RpcException && ((RpcException) exception).getCode() == 1002) {
                    hideHeaderView();
                }
            }
        });
    }

    /**
     * Shows or hides the trade header from a server result, honouring the user's cached choice to
     * close it. isShow becomes false only when the cached close token equals the current login
     * token (compared ignoring case) and the cached flag is "true". In that case a server value of
     * true changes nothing, and the header stays in its current state.
     */
    final void configTradeViewShow(PortfolioTradeResponsePB result) {
        UserInfo ui = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        String closeFlag = StockCacheHelper.getString("close_stock_trade");
        String userLoginToken = StockCacheHelper.getString("close_user_login_token");
        boolean isShow = true;
        if (userLoginToken != null && userLoginToken.equalsIgnoreCase(ui.getLoginToken()) && closeFlag != null && "true".equalsIgnoreCase(closeFlag)) {
            LoggerFactory.getTraceLogger().info("PortfolioFragment",
                    new StringBuilder().append("isShow set false").append("closeFlag = ").append(closeFlag).toString());
            isShow = false;
        }
        try {
            if (result.isShowTradeEntrance && isShow) {
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "mPortfolioHeaderView setHeaderViewShow");
                // The switch model and the default account id are cached only when the header view
                // exists, so initTradeShow can rebuild the header on the next view creation.
                if (mPortfolioHeaderView != null) {
                    TradeSwitchModel tradeSwitchModel = new TradeSwitchModel(result, ui.getUserId());
                    mPortfolioHeaderView.setHeaderViewShow(tradeSwitchModel);
                    SPSaveObjectUtil.saveObject(getContext(), STOCK_SWITCH_CACHE_KEY, tradeSwitchModel);
                    StockCacheHelper.setString("default_account_cache_key", tradeSwitchModel.getInstId());
                }
                mUserLoginToken = ui.getLoginToken();
                StockCacheHelper.setString("stock_trade_open_tag", "true");
                // A close flag saved under a different login token is reset: the flag becomes
                // "false" and the token "-1", so a new login starts with the header open.
                if (userLoginToken != null && !userLoginToken.equalsIgnoreCase(ui.getLoginToken())) {
                    StockCacheHelper.setString("close_stock_trade", "false");
                    StockCacheHelper.setString("close_user_login_token", "-1");
                }
            } else if (!result.isShowTradeEntrance) {
                hideHeaderView();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PortfolioFragment", e.toString());
        }
    }

    /**
     * Hides the header if it exists and always writes the "false" open tag, which makes
     * initTradeShow skip restoring the header later.
     */
    final void hideHeaderView() {
        LoggerFactory.getTraceLogger().debug("PortfolioFragment", "mPortfolioHeaderView setHeaderViewHidden");
        if (this.mPortfolioHeaderView != null) {
            this.mPortfolioHeaderView.setHeaderViewHidden();
        }
        StockCacheHelper.setString("stock_trade_open_tag", "false");
    }

    private void initAgreementView() {
        // Applies the hint cached under "cache_optional_tip_info"; it must run after
        // mAddPortfolioComponent is created, because handleAgreementVew uses it.
        OptionalStockHint optionalTipInfo = (OptionalStockHint) StockCacheHelper.getObject("cache_optional_tip_info", OptionalStockHint.class);
        handleAgreementVew(optionalTipInfo);
    }

    private void initComponentType() {
        String cache = StockCacheHelper.getString("stock_component_type_tag");
        // An absent or empty cache leaves mType at its current value.
        if (cache != null && !TextUtils.isEmpty(cache)) {
            this.mType = Integer.parseInt(cache);
        }
    }

    private void initFlipperView() {
        this.mIndexFlipper = (StockFlipper) this.portfolioView.findViewById(R.id.index_flipper);
        // The flipper advances every 5000 ms and starts on its own.
        this.mIndexFlipper.setFlipInterval(5000);
        this.mIndexFlipper.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), R.color.stock_portfolio_index_bak_color));
        this.mIndexFlipper.setAutoStart(true);
    }

    private void initListView() {
        // The pull-to-refresh view sends onRefresh to this fragment; canRefresh decides whether a
        // pull may start.
        this.mAPPullRefreshView = (APPullRefreshView) this.portfolioView.findViewById(R.id.stock_portfolio_pullrefreshview);
        this.mAPPullRefreshView.setBackgroundResource(0);
        this.mAPPullRefreshView.setVisibility(View.VISIBLE);
        this.mAPPullRefreshView.setEnablePull(true);
        this.mAPPullRefreshView.setRefreshListener(this);
        this.mListView = (StickyListHeadersListView) this.portfolioView.findViewById(R.id.stock_portfolio_list_view);
        this.mListView.setDividerHeight(0);
        this.mListView.setAreHeadersSticky(true);
        this.mListView.setVerticalScrollBarEnabled(false);
        this.mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Retry puts the loading view back into its loading state and asks the data center for the
        // list of the current type again.
        this.mAFLoadingView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAFLoadingView != null) {
                    mAFLoadingView.showState(3);
                }
                PortfolioDataCenter.getInstence().refreshPortfolioListData(mType);
            }
        });
        // The footer component is created once and reused, so it survives repeated calls without a
        // duplicate instance.
        if (this.mAddPortfolioComponent == null) {
            this.mAddPortfolioComponent = new AddPortfolioComponent(getContext());
        }
        this.mListView.addFooterView(this.mAddPortfolioComponent);
        // These three steps need the footer component and the header view, both set up earlier in
        // onCreateView and in this method.
        initAgreementView();
        initTradeShow();
        initPlacingPortal();
    }

    private void initPlacingPortal() {
        // The portal opens the trade URL when tapped; showPlacing sets its text and shows it.
        this.mPortalView = new PlacingPortalView();
        this.mPortalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before the debounce, so every tap is logged even when it is
                // ignored.
                SpmTracker.click(PortfolioFragment.this, "SJS64.b1896.c12241.d22352", Constants.MONITOR_BIZ_CODE);
                long now = System.currentTimeMillis();
                // Taps at 0 ms and 600 ms: the second is dropped, since 600 is under 1000. A tap
                // at 1200 ms is accepted, since 1200 - 0 = 1200. Only accepted taps move
                // placingPortalClickTime.
                if (now - placingPortalClickTime < 1000L) {
                    LoggerFactory.getTraceLogger().debug("PortfolioFragment", "click too quick, less than 1000ms");
                    return;
                }
                placingPortalClickTime = now;
                queryTradeUrl();
            }
        });
    }

    /**
     * True unless the user closed the trade entry under the current login, the exact inverse of
     * the isShow test in configTradeViewShow. With no user info, the token is compared with an
     * empty string.
     */
    private boolean initShowStockTrade() {
        String closeFlag = StockCacheHelper.getString("close_stock_trade");
        String userLoginToken = StockCacheHelper.getString("close_user_login_token");
        UserInfo ui = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        return userLoginToken == null || !userLoginToken.equalsIgnoreCase(ui != null ? ui.getLoginToken() : "") || closeFlag == null || !"true".equalsIgnoreCase(closeFlag);
    }

    /**
     * Restores the trade header from cache at view creation without waiting for the RPC. This
     * happens only when the open tag is "true" and the user has not closed the entry.
     */
    private void initTradeShow() {
        String tag = StockCacheHelper.getString("stock_trade_open_tag");
        if (tag == null || tag.length() == 0 || !"true".equals(tag) || !initShowStockTrade()) {
            return;
        }
        UserInfo ui = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        if (ui != null) {
            mUserLoginToken = ui.getLoginToken();
            LoggerFactory.getTraceLogger().debug("PortfolioFragment", "login token loaded");
        }
        if (this.mPortfolioHeaderView != null) {
            TradeSwitchModel switchModel = (TradeSwitchModel) SPSaveObjectUtil.readObject(getContext(), STOCK_SWITCH_CACHE_KEY);
            // A cached model is shown only for the user who saved it; a null model is passed
            // through as is.
            if (switchModel == null || (ui != null && ui.getUserId().equals(switchModel.userid))) {
                this.mPortfolioHeaderView.setHeaderViewShow(switchModel);
            }
        }
    }

    /**
     * Compares year, month and day in the device's default time zone and calendar; either date
     * being null gives false.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        }
        return false;
    }

    /**
     * Chooses between three outcomes: showing only the portal, showing the daily notice dialog, or
     * nothing when no available result exists. The dialog shows only if the call was not launched
     * by placing, the result carries pop-up info, and the stored timestamp falls on a different
     * day from the server's current timestamp.
     */
    final void showPlacing(boolean isLaunchedByPlacing) {
        LoggerFactory.getTraceLogger().debug("PortfolioFragment", "showPlacing");
        if (placingResultPB == null) {
            LoggerFactory.getTraceLogger().debug("PortfolioFragment", "showPlacing->placingResultPB is null");
            return;
        }
        if (!placingResultPB.isPlacingAvailable) {
            LoggerFactory.getTraceLogger().debug("PortfolioFragment", "showPlacing->isPlacingAvailable false");
            return;
        }
        APSharedPreferences mPreferences = SharedPreferencesManager.getInstance(
                LauncherApplicationAgent.getInstance().getApplicationContext(), "PortfolioFragment"
        );
        // When launched by placing, the dialog is skipped and the portal shows at once, with the
        // server text or a fixed default label.
        if (isLaunchedByPlacing) {
            if (mPortalView != null) {
                if (!TextUtils.isEmpty(placingResultPB.placingCircleText)) {
                    mPortalView.setText(placingResultPB.placingCircleText);
                } else {
                    mPortalView.setText("配售");
                }
                mPortalView.show();
                return;
            }
            return;
        }
        // Without pop-up info only the portal is shown, and its text is changed only when the
        // server sends one.
        if (placingResultPB.placingPopWindowInfo == null) {
            if (mPortalView != null) {
                if (!TextUtils.isEmpty(placingResultPB.placingCircleText)) {
                    mPortalView.setText(placingResultPB.placingCircleText);
                }
                mPortalView.show();
                return;
            }
            return;
        }
        String mFlag = "";
        if (!TextUtils.isEmpty(mUserId)) {
            mFlag = new StringBuilder().append("_").append(mUserId).toString();
        }
        // This is the same per-user key that savePlacingTimestamp writes; 0 is returned when
        // nothing is stored yet.
        long lastTimestamp = mPreferences.getLong(new StringBuilder().append(SP_KEY_TIMESTAMP).append(mFlag).toString(), 0);
        // A missing server timestamp becomes 0. With no stored value, both dates are then the
        // epoch, so the same-day branch shows only the portal.
        if (placingResultPB.currentTimestamp == null) {
            placingResultPB.currentTimestamp = 0L;
        }
        // The dialog was already answered on this server day, so only the portal appears.
        if (isSameDay(new Date(placingResultPB.currentTimestamp), new Date(lastTimestamp))) {
            if (mPortalView != null) {
                if (!TextUtils.isEmpty(placingResultPB.placingCircleText)) {
                    mPortalView.setText(placingResultPB.placingCircleText);
                }
                mPortalView.show();
                return;
            }
            return;
        }
        // Built-in title, used unless the server sends its own.
        String title = "配售提醒";
        SpannableStringBuilder message = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(placingResultPB.placingPopWindowInfo.title)) {
            title = placingResultPB.placingPopWindowInfo.title;
        }
        if (!TextUtils.isEmpty(placingResultPB.placingPopWindowInfo.subTitle)) {
            message.append(placingResultPB.placingPopWindowInfo.subTitle);
        }
        // The newline is appended even with no subtitle, so the item lines always start after it;
        // index marks where the first item begins.
        message.append("\n");
        int index = message.length();
        int i = 0;
        if (placingResultPB.placingPopWindowInfo.itemInfoList != null) {
            int length = placingResultPB.placingPopWindowInfo.itemInfoList.size();
            // Each item becomes one "key value" line, with its key coloured gray. A failure while
            // parsing any item drops the whole dialog.
            while (true) {
                int i2 = i;
                if (i2 >= length) {
                    break;
                }
                try {
                    ItemInfoPB eachItem = placingResultPB.placingPopWindowInfo.itemInfoList.get(i2);
                    if (eachItem != null) {
                        int stockNameLength = TextUtils.isEmpty(eachItem.key) ? 0 : eachItem.key.length();
                        int perPriceLength = TextUtils.isEmpty(eachItem.value) ? 0 : eachItem.value.length();
                        message.append(eachItem.key).append(" ").append(eachItem.value).append("\n");
                        // The span covers the key plus the following space. Example: key "AB" and
                        // value "10" at index 10 give the span 10..13 and index 15. The next item
                        // starts at 16, and adding i2 (1) supplies the newline that the index step
                        // leaves out.
                        message.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.stock_placing_color_gray)), index + i2, index + stockNameLength + i2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        index += stockNameLength + perPriceLength + 1;
                    }
                } catch (Exception ex) {
                    LoggerFactory.getTraceLogger().error("PortfolioFragment", new StringBuilder().append("parse data error,  ").append(ex.getMessage()).toString());
                    return;
                }
                i = i2 + 1;
            }
        }
        String positiveText = "去配售";
        String negativeText = "取消";
        if (!TextUtils.isEmpty(placingResultPB.placingPopWindowInfo.confirmBtnText)) {
            positiveText = placingResultPB.placingPopWindowInfo.confirmBtnText;
        }
        if (!TextUtils.isEmpty(placingResultPB.placingPopWindowInfo.cancelBtnText)) {
            negativeText = placingResultPB.placingPopWindowInfo.cancelBtnText;
        }
        // Any earlier dialog is dismissed before a new one replaces the field, so at most one
        // stays open.
        if (mNoticeDialog != null) {
            this.mNoticeDialog.dismiss();
        }
        this.mNoticeDialog = new AUNoticeDialog(getContext(), title, message, positiveText, negativeText);
        // Cancelling also saves the timestamp, so a dismissed dialog does not return that day, and
        // the portal is left visible as a way back.
        this.mNoticeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "placing...onCancel");
                SpmTracker.click(PortfolioFragment.this, "SJS64.b1896.c12240.d22350", Constants.MONITOR_BIZ_CODE);
                savePlacingTimestamp();
                if (mPortalView != null) {
                    mPortalView.show();
                }
            }
        });
        // Confirming saves the timestamp, shows the portal and opens the trade page through
        // queryTradeUrl.
        this.mNoticeDialog.setPositiveListener(new OnClickPositiveListener() {

            @Override
            public void onClick() {
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "placing...onPositive");
                SpmTracker.click(PortfolioFragment.this, "SJS64.b1896.c12240.d22351", Constants.MONITOR_BIZ_CODE);
                savePlacingTimestamp();
                if (mPortalView != null) {
                    mPortalView.show();
                }
                queryTradeUrl();
            }
        });
        this.mNoticeDialog.show();
        // The title is made bold only after show(), with null checks on both the title and its
        // paint.
        if (this.mNoticeDialog.getTitle() != null && this.mNoticeDialog.getTitle().getPaint() != null) {
            this.mNoticeDialog.getTitle().getPaint().setFakeBoldText(true);
        }
        // Both buttons are reported as exposed once per shown dialog.
        SpmTracker.expose(this, "SJS64.b1896.c12240.d22350", Constants.MONITOR_BIZ_CODE);
        SpmTracker.expose(this, "SJS64.b1896.c12240.d22351", Constants.MONITOR_BIZ_CODE);
    }

    /**
     * Requests the trade page URL while blocking the UI with a loading indicator. Each callback
     * clears isLaunchedByPlacing, so a placing launch triggers this at most once.
     */
    final void queryTradeUrl() {
        new TradeProfileRpc().doQueryTradeUrlRpc(new RpcSubscriber<TradeUrlResponsePB>(this) {
            @Override
            protected void onSuccess(TradeUrlResponsePB result) {
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "onSuccess");
                isLaunchedByPlacing = false;
                if (result == null) {
                    LoggerFactory.getTraceLogger().debug("PortfolioFragment", "onSuccess->result is null");
                    return;
                }
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", new StringBuilder().append("onSuccess->success ").append(result.success).toString());
                // A server-side failure shows a generic retry toast; an empty URL is only logged;
                // otherwise the URL is passed to JumpHelper.processSchema.
                if (!result.success) {
                    Toast.makeText(PortfolioFragment.this.getContext(), "抱歉，系统异常，请点击重试", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(result.gotoUrl)) {
                    LoggerFactory.getTraceLogger().debug("PortfolioFragment", "onSuccess->gotoUrl is empty");
                } else {
                    JumpHelper.processSchema(result.gotoUrl);
                }
            }

            @Override
            protected void onFail(TradeUrlResponsePB result) {
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "onFail");
                isLaunchedByPlacing = false;
                // The server's resultView text is shown when present, else the generic retry
                // toast.
                if (result == null || TextUtils.isEmpty(result.resultView)) {
                    Toast.makeText(PortfolioFragment.this.getContext(), "抱歉，系统异常，请点击重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PortfolioFragment.this.getContext(), result.resultView, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onException(Exception e, RpcTask task) {
                LoggerFactory.getTraceLogger().debug("PortfolioFragment", "onException");
                isLaunchedByPlacing = false;
            }

            @Override
            protected void onFinishEnd() {
                super.onFinishEnd();
                isLaunchedByPlacing = false;
            }
        }, LoadingMode.BLOCK_LOADING);
    }

    /**
     * Creates the presenter from views built earlier in onCreateView, so it must run after
     * initListView and initFlipperView. The component type is read from cache first.
     */
    private void showWhatType() {
        initComponentType();
        this.mPortfolioPresenter = new PortfolioPresenter(getContext(), getActivity(), this.mAFLoadingView, this.mListView, this.mType, this.mAPPullRefreshView, this.mIndexFlipper);
        this.mPortfolioPresenter.setmOverView(this.mOverView);
        this.mPortfolioPresenter.setmAddPortfolioComponent(this.mAddPortfolioComponent);
        this.mPortfolioPresenter.setPortfolioListener(this);
    }

    /**
     * Only stores the type; the next refresh uses it.
     */
    public void OnIndexChanged(int type) {
        this.mType = type;
    }

    /**
     * A pull may start only once the presenter exists and reports its list scrolled to the top.
     */
    public boolean canRefresh() {
        return this.mPortfolioPresenter != null && this.mPortfolioPresenter.hasListViewScrollTop();
    }

    /**
     * Inflates a new pull header on each call and keeps it in mOverView, which the presenter and
     * the time and theme updates use. The layout depends on StockCompat.isAlipay().
     */
    public APOverView getOverView() {
        int layoutID;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (StockCompat.isAlipay()) {
            layoutID = com.belrovia.wealth.stockcommon.R.layout.pull_to_refresh_header_vertical_local_alipay;
        } else {
            layoutID = com.belrovia.wealth.stockcommon.R.layout.pull_to_refresh_header_vertical_local_wealth;
        }
        this.mOverView = (APOverView) inflater.inflate(layoutID, null);
        return this.mOverView;
    }

    public void handleAgreementVew(OptionalStockHint agreement) {
        // Nothing changes unless isShowHint is exactly "true"; any other value keeps the agreement
        // view as it was.
        if (agreement != null && agreement.isShowHint != null && "true".equals(agreement.isShowHint)) {
            if (!TextUtils.isEmpty(agreement.stockHintName) && !TextUtils.isEmpty(agreement.stockHintUrl)) {
                this.mAddPortfolioComponent.showAgreementView(agreement.stockHintName, agreement.stockHintUrl);
            } else if (TextUtils.isEmpty(agreement.stockHintName) && !TextUtils.isEmpty(agreement.stockHintUrl)) {
                this.mAddPortfolioComponent.showAgreementView("点击查看《行情使用声明》,\"延\"表示延时15分钟", agreement.stockHintUrl);
            } else {
                this.mAddPortfolioComponent.hideAgreementView();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page tracking starts only when the fragment was created with arguments.
        if (getArguments() != null) {
            SpmTracker.onPageCreate(this, "SJS64.b1896");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built only once and kept in portfolioView. A later onCreateView returns
        // the same instance, so presenter and listeners are not set up twice.
        if (this.portfolioView == null) {
            this.portfolioView = inflater.inflate(R.layout.stock_portfolio_main_view, null);
            this.mAdView = (APAdvertisementView) this.portfolioView.findViewById(R.id.adbannerview);
            this.mStockMainLayout = (LinearLayout) this.portfolioView.findViewById(R.id.stock_portfolio_main_layout);
            this.mPortfolioHeaderView = (PortfolioHeaderView) this.portfolioView.findViewById(R.id.stock_trade_btn);
            this.mNewsBanner = (PortfolioNewsBanner) this.portfolioView.findViewById(R.id.portflio_news_banner);
            this.mStockMainLayout.setBackgroundResource(0);
            this.mAFLoadingView = (AFLoadingView) this.portfolioView.findViewById(R.id.portfolio_loading_view);
            // The empty listener makes the loading view clickable, so taps on it are consumed
            // rather than passed to views below.
            this.mAFLoadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (ThemeManager.getInstance().isNightTheme()) {
                this.mAFLoadingView.toggleToNight();
            }
            // Starts in the same loading state that retry and a user switch use, until data
            // arrives.
            this.mAFLoadingView.showState(3);
            // Order matters: initListView needs mAFLoadingView and mPortfolioHeaderView, and
            // showWhatType needs the list and the flipper.
            initListView();
            initFlipperView();
            showWhatType();
        }
        this.portfolioView.setBackgroundResource(0);
        return this.portfolioView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpmTracker.onPageDestroy(this);
        // The data center is a singleton, so its event map is cleared here rather than left
        // holding entries after the fragment is gone.
        if (PortfolioDataCenter.getInstence().getEventListMap() != null) {
            PortfolioDataCenter.getInstence().getEventListMap().clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the portal and the dialog so neither outlives the view.
        if (mPortalView != null) {
            mPortalView.close();
        }
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
        }
    }

    @Override
    public void onEvent(String event, Object param) {
        if (TextUtils.equals(event, "post_optional_tip_info")) {
            if ((param instanceof OptionalStockHint) && mPortfolioPresenter != null) {
                handleAgreementVew((OptionalStockHint) param);
            }
        } else if (TextUtils.equals(event, "fragment_trade_view")) {
            // The header is reconfigured only when the server flag and the header's current
            // visibility disagree, avoiding redundant updates.
            if ((param instanceof PortfolioTradeResponsePB) && param != null && mPortfolioHeaderView != null
                    && ((((PortfolioTradeResponsePB) param).isShowTradeEntrance && !mPortfolioHeaderView.isShow())
                    || (!((PortfolioTradeResponsePB) param).isShowTradeEntrance && mPortfolioHeaderView.isShow()))) {
                configTradeViewShow((PortfolioTradeResponsePB) param);
            }
        } else if (TextUtils.equals(event, "ALREADYGOEDIT_KEY") && mPortfolioPresenter != null) {
            mPortfolioPresenter.resetData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When StockCompat.isAlipay() is true, hiding and showing are forwarded to onPause and
        // onResume, so updates and events follow visibility.
        if (StockCompat.isAlipay()) {
            if (!hidden) {
                onResume();
            } else {
                onPause();
            }
        }
    }

    /**
     * Stops live updates and unregisters all quote engine subscriptions, but only once the
     * presenter exists.
     */
    public void onMainLauncherPause() {
        LoggerFactory.getTraceLogger().error("stockdev", ".......PortfolioFragment...onMainLauncherPause");
        if (this.mPortfolioPresenter != null) {
            this.mPortfolioPresenter.stopStockUpdate();
            LoggerFactory.getTraceLogger().error("stockdev", "onMainLauncherPause->stopStockUpdate");
            QEngineServer.getInstance().unRegisterAll();
            LoggerFactory.getTraceLogger().error("stockdev", ".......PortfolioFragment...unRegisterAllData");
        }
    }

    public void onMainLauncherResume() {
        LoggerFactory.getTraceLogger().error("stockdev", ".......PortfolioFragment...onMainLauncherResume");
        // Runs only while this page is at view pager position 0; at other positions nothing
        // restarts.
        if (this.mCurrentViewPagerPosition == 0) {
            if (this.mAdView != null) {
                this.mAdView.updateSpaceCode(SpaceCodeManager.getPortfolioSpaceCode());
            }
            if (this.mOverView != null) {
                // Stamps the pull header with the current time as month-day and
                // hours:minutes:seconds.
                String replyDate = DateUtil.DateToString(new Date(), "MM-dd HH:mm:ss", Locale.CHINA);
                if (this.mOverView instanceof OverViewInterface) {
                    ((OverViewInterface) this.mOverView).setTime(replyDate);
                }
            }
            PortfolioDataCenter.getInstence().refreshPortfolioListData(this.mType);
            if (this.mPortfolioPresenter != null) {
                this.mPortfolioPresenter.restartStockUpdate();
                LoggerFactory.getTraceLogger().error("stockdev", ".......PortfolioFragment...onMainLauncherResume->restartStockUpdate");
            }
        }
    }

    public void onPagePause() {
        SpmTracker.onPagePause(this, "SJS64.b1896", PortfolioConstants.MONITOR_BIZ_CODE, null);
    }

    /**
     * Sends the list exposure only when the default stock list is non-empty. The presenter's
     * change type is mapped to a state label, and any unlisted type gets the default label.
     */
    public void onPageResume() {
        if (PortfolioDataCenter.getInstence().getDefaultStockList().size() > 0) {
            Map<String, String> map = new HashMap();
            if (this.mPortfolioPresenter != null) {
                switch (this.mPortfolioPresenter.getmQChangeType()) {
                    case 258:
                        map.put("state", "Chg");
                        break;
                    case 259:
                        map.put("state", "change");
                        break;
                    case 260:
                        map.put("state", "turnover");
                        break;
                    default:
                        map.put("state", "defalut");
                        break;
                }
                SpmTracker.expose(this, "SJS64.b1896.c3848.d6082", Constants.MONITOR_BIZ_CODE, map);
            }
        }
        // The exposure flags are cleared first, so exposeFooterView reports the footer again on
        // every resume.
        if (this.mPortfolioPresenter != null) {
            this.mPortfolioPresenter.setmAddViewHasExpose(false);
            this.mPortfolioPresenter.setmAgreementHasExpose(false);
            this.mPortfolioPresenter.exposeFooterView();
        }
        SpmTracker.onPageResume(this, "SJS64.b1896");
    }

    @Override
    public void onPause() {
        super.onPause();
        LoggerFactory.getTraceLogger().info("PortfolioFragment", "PortfolioFragment...onPause");
        // Events, updates, launcher pause and page tracking stop here only when
        // StockCompat.isAlipay() is true. The portal and the dialog close on every pause.
        if (StockCompat.isAlipay()) {
            LoggerFactory.getTraceLogger().info("PortfolioFragment", "PortfolioFragment...ALIPAY_onPause");
            if (this.mPortfolioPresenter != null) {
                this.mPortfolioPresenter.onPause();
            }
            EventBusManager.getInstance().unregister(this, new String[]{"post_optional_tip_info"});
            EventBusManager.getInstance().unregister(this, new String[]{"fragment_trade_view"});
            onMainLauncherPause();
            onPagePause();
            if (this.mNewsBanner != null) {
                this.mNewsBanner.onPause();
            }
        }
        if (mPortalView != null) {
            mPortalView.hide();
        }
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
        }
    }

    public void onPortfolioListChanged(ArrayList stockList) {
    }

    /**
     * A pull refresh checks the news, reloads the list with a toast, and checks placing with
     * false, so a pull never takes the launched-by-placing path.
     */
    public void onRefresh() {
        if (this.mNewsBanner != null) {
            this.mNewsBanner.checkNewsInfo();
        }
        PortfolioDataCenter.getInstence().setShowToast();
        PortfolioDataCenter.getInstence().refreshPortfolioListData(this.mType);
        checkPlacing(false);
        if (this.mPortfolioPresenter != null) {
            this.mPortfolioPresenter.setRefreshingView(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerFactory.getTraceLogger().debug("PortfolioFragment", "PortfolioFragment...onResume");
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        // A changed user id clears the presenter and data center data and returns to the loading
        // state. The first resume only records the id, and with no user info the stored id is
        // kept.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(this.mUserId)) {
                if (!TextUtils.equals(this.mUserId, userInfo.getUserId())) {
                    this.mAFLoadingView.showState(3);
                    if (this.mPortfolioPresenter != null) {
                        this.mPortfolioPresenter.resetData();
                        this.mPortfolioPresenter.clearAllData();
                        PortfolioDataCenter.getInstence().clear();
                    }
                    this.mUserId = userInfo.getUserId();
                }
            } else {
                this.mUserId = userInfo.getUserId();
            }
        }
        // Events and live updates resume only when StockCompat.isAlipay() is true and the fragment
        // is not hidden, matching onHiddenChanged.
        if (StockCompat.isAlipay() && !isHidden()) {
            registerEvent();
            LoggerFactory.getTraceLogger().info("PortfolioFragment", "PortfolioFragment...ALIPAY_onResume");
            onMainLauncherResume();
            if (this.mPortfolioPresenter != null) {
                this.mPortfolioPresenter.onResume();
                this.mPortfolioPresenter.refreshFromCache();
                if (!(this.mPortfolioPresenter.getmPortfolioUIController() == null || this.mPortfolioPresenter.getmPortfolioUIController().getPortfolioOperationView() == null)) {
                    this.mPortfolioPresenter.getmPortfolioUIController().getPortfolioOperationView().clearExposeStatus();
                }
            }
            onPageResume();
        }
        // The trade switch and the placing check run on every resume. A placing launch also opens
        // the trade URL directly, and queryTradeUrl's callbacks then clear the flag.
        doTradeWhiteListRpc();
        checkPlacing(isLaunchedByPlacing);
        if (isLaunchedByPlacing) {
            queryTradeUrl();
        }
        // The banner resumes when present; otherwise the missing banner is only logged.
        if (this.mNewsBanner != null) {
            LoggerFactory.getTraceLogger().info("PortfolioNewsBanner", "请求checkNewsInfo");
            this.mNewsBanner.onResume();
            return;
        }
        LoggerFactory.getTraceLogger().info("PortfolioNewsBanner", "初始化mNewBanner为空，不请求checkNewsInfo");
    }

    /**
     * Registered on the UI thread and removed again in onPause.
     */
    private void registerEvent() {
        EventBusManager.getInstance().register(this, ThreadMode.UI, "fragment_trade_view");
        EventBusManager.getInstance().register(this, ThreadMode.UI, "post_optional_tip_info");
    }

    public void onStockLauncherLayoutChanged(int viewPagerPostion) {
        LoggerFactory.getTraceLogger().error("stockdev", ".......PortfolioFragment...onStockLauncherLayoutChanged()");
        this.mCurrentViewPagerPosition = viewPagerPostion;
        // Leaving position 0 stops live updates. Returning to it reports the exposure, updates the
        // ad and pull header time, refreshes the list and restarts updates.
        if (this.mCurrentViewPagerPosition != 0) {
            if (this.mPortfolioPresenter != null) {
                this.mPortfolioPresenter.stopStockUpdate();
            }
            return;
        }
        SpmTracker.expose(this, "SJS64.b1896.c3848.d5851", Constants.MONITOR_BIZ_CODE);
        if (this.mAdView != null) {
            this.mAdView.updateSpaceCode(SpaceCodeManager.getPortfolioSpaceCode());
        }
        if (this.mOverView != null) {
            String replyDate = DateUtil.DateToString(new Date(), "MM-dd HH:mm:ss", Locale.CHINA);
            if (this.mOverView instanceof OverViewInterface) {
                ((OverViewInterface) this.mOverView).setTime(replyDate);
            }
        }
        PortfolioDataCenter.getInstence().refreshPortfolioListData(this.mType);
        if (this.mPortfolioPresenter != null) {
            LoggerFactory.getTraceLogger().error("stockdev", ".......PortfolioFragment...onStockLauncherLayoutChanged()->restartStockUpdate");
            this.mPortfolioPresenter.restartStockUpdate();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggerFactory.getTraceLogger().error("stockdev", "PortfolioFragment...onStop");
        // Header exposure is cleared and presenter data saved only when the presenter exists;
        // forceSaveAll runs in every case.
        if (this.mPortfolioPresenter != null) {
            if (this.mPortfolioHeaderView != null) {
                this.mPortfolioHeaderView.clearTradeExpose();
            }
            this.mPortfolioPresenter.onStop();
            this.mPortfolioPresenter.stopStockUpdate();
            this.mPortfolioPresenter.saveDefaultData();
            LoggerFactory.getTraceLogger().error("stockdev", "onStop->stopStockUpdate");
        }
        PortfolioDataCenter.getInstence().forceSaveAll(true);
        LoggerFactory.getTraceLogger().debug("database", ".......forceSaveAll");
        LoggerFactory.getTraceLogger().debug("stockdev", ".......PortfolioFragment onStop finish");
    }

    /**
     * Each themed part updates only if it exists; the loading view switches to night or day from
     * the current theme.
     */
    public void onThemeChanged(int skinIndex) {
        if (this.mPortfolioPresenter != null) {
            if (this.mListView != null) {
                this.mListView.setChangeSkin(true);
            }
            this.mPortfolioPresenter.OnOperationUpdateView();
        }
        if (this.mAddPortfolioComponent != null) {
            this.mAddPortfolioComponent.checkThemeColor();
        }
        if (this.mAFLoadingView != null) {
            if (ThemeManager.getInstance().isNightTheme()) {
                this.mAFLoadingView.toggleToNight();
            } else {
                this.mAFLoadingView.toggleToDay();
            }
        }
        if (this.mOverView != null && (this.mOverView instanceof OverViewInterface)) {
            ((OverViewInterface) this.mOverView).changeThemeColor();
        }
    }

    /**
     * Read by the next onResume, which checks placing with it and opens the trade URL when true.
     */
    public void setLaunchedByPlacing(boolean isLaunchedByPlacing) {
        this.isLaunchedByPlacing = isLaunchedByPlacing;
    }

    public void setNewsBannerHidden(boolean hidden) {
        if (this.mNewsBanner != null) {
            if (hidden) {
                this.mNewsBanner.hidden();
            } else {
                this.mNewsBanner.show();
            }
        }
    }

    /**
     * Deselecting hides the portal and dismisses the dialog; selecting only sets the flag, and the
     * next checkPlacing result shows the placing UI again.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        if (!selected) {
            if (mPortalView != null) {
                mPortalView.hide();
            }
            if (mNoticeDialog != null) {
                mNoticeDialog.dismiss();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes start or stop page tracking, independent of onResume and onPause.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onPageResume();
        } else {
            onPagePause();
        }
    }

    /**
     * A call made before onCreateView is ignored, since there is no view to change.
     */
    public void setVisibility(int visibility) {
        if (this.portfolioView != null) {
            // A showing dialog is closed only when the view goes fully gone, not when it becomes
            // INVISIBLE.
            if (visibility == View.GONE && this.mNoticeDialog != null && this.mNoticeDialog.isShowing()) {
                this.mNoticeDialog.dismiss();
            }
            this.portfolioView.setVisibility(visibility);
        }
    }

    public void smoothScrollToTop() {
        if (this.mListView != null) {
            this.mListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Starts the refresh animation, then calls onRefresh directly to run the same data requests as
     * a manual pull; nothing happens when the refresh view does not exist yet.
     */
    public void startRefreshingWithAnim() {
        if (this.mAPPullRefreshView != null) {
            this.mAPPullRefreshView.autoRefresh();
            onRefresh();
        }
    }
}
