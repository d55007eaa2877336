/*
 * Shows a dismissible trading banner at the top of the portfolio, driven by a TradeSwitchModel.
 * init inflates the layout into this view, caches the child views, starts hidden and wires two
 * click handlers. setHeaderViewShow hides the banner for a model that belongs to another user;
 * otherwise it stores the model, fills in the title, description and icon, and shows the banner,
 * logging exposure once until clearTradeExpose is called. The close button hides the banner and
 * writes a dismissal flag and the login token to the stock cache. A tap on the banner opens either
 * a broker sign page or the account manager through a schema URL built from the stored model.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.model.TradeSwitchModel;
import com.belrovia.wealth.stock.portfolio.util.ImageUtil;
import com.belrovia.wealth.stock.portfolio.util.StockCacheHelper;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.HashMap;
import java.util.Map;

public class PortfolioHeaderView extends StockRelativeLayout {

    private static final String TAG = "PortfolioHeaderView";

    private Context mContext;

    /**
     * Inflating into this returns this, so mRootView is the header view itself, and hiding it
     * hides the whole header.
     */
    View mRootView;
    private StockRelativeLayout mSlipView;
    private ImageView tradeIcon;
    private TextView tradeTitle;
    private TextView tradeDesc;
    private ImageView mCloseBtn;
    /**
     * Limits the two exposure logs in setHeaderViewShow to one round; clearTradeExpose resets it
     * so the next show logs again.
     */
    private boolean mTradeHasExposed = false;
    /**
     * Last model shown with a non-null tradeTitle, read by both click handlers; null until such a
     * model is shown.
     */
    TradeSwitchModel mTradeSwitchModel;

    public PortfolioHeaderView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PortfolioHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Reapplies the themed backgrounds and title color; tradeDesc keeps its color, which
     * setHeaderViewShow picks based on which description it shows.
     */
    public void checkThemeColor() {
        if (mRootView != null) {
            mRootView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_tab_background));
        }
        if (tradeTitle != null) {
            tradeTitle.setTextColor(ThemeUtils.getThemeColor(mContext, R.color.stock_add_account_text_color));
        }
        if(mSlipView != null){
            mSlipView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_background_base));
        }

    }

    public void clearTradeExpose() {
        mTradeHasExposed = false;
    }

    /**
     * Returns GONE when there is no root view.
     */
    public int getViewVisible() {
        int view = View.GONE;
        if (mRootView != null) {
            view = mRootView.getVisibility();
        }
        return view;
    }

    public TradeSwitchModel getmTradeSwitchModel() {
        return mTradeSwitchModel;
    }

    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_header_view, this);
        mRootView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_tab_background));
        mCloseBtn = (ImageView) mRootView.findViewById(R.id.stock_close_btn);
        mSlipView = (StockRelativeLayout) mRootView.findViewById(R.id.stock_portfolio_trade_slip_view);
        tradeIcon = (ImageView) mRootView.findViewById(R.id.stock_portfolio_headerview_icon);
        tradeTitle = (TextView) mRootView.findViewById(R.id.open_account_text);
        tradeDesc = (TextView) mRootView.findViewById(R.id.trade_desc_txt);
        // Starts hidden; only setHeaderViewShow makes it visible.
        setHeaderViewHidden();
        initClickListener();
    }

    private void initClickListener() {
        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggerFactory.getTraceLogger().info(TAG, "[Stock:trade]user close view");
                if (mRootView != null) {
                    mRootView.setVisibility(View.GONE);
                }
                // Records the dismissal together with the current login token, or an empty string
                // when no user info is available.
                UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
                StockCacheHelper.setString("close_stock_trade", "true");
                StockCacheHelper.setString("close_user_login_token", userInfo != null ? userInfo.getLoginToken() : "");
                Map<String, String> params = new HashMap<String, String>();
                // PSstat is 1 when a placing description is present and 0 otherwise, including
                // when no model has been shown yet; every log in this class uses the same rule.
                if (mTradeSwitchModel != null && !TextUtils.isEmpty(mTradeSwitchModel.placingDesc)) {
                    params.put("PSstat", "1");
                } else {
                    params.put("PSstat", "0");
                }
                SpmTracker.click(this, "SJS64.b1896.c10091.d18407", Constants.MONITOR_BIZ_CODE, params);
            }
        });

        mRootView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ob_type", "trader");
                String goTo;
                // With a default broker the jump goes to that broker's sign page by instId;
                // otherwise, or when no model has been shown, it goes to the account manager's
                // open-type check.
                if (mTradeSwitchModel != null && mTradeSwitchModel.isShowDefaultBroker) {
                    goTo = getSchemaHeader() + "://platformapi/startapp?appId=20001089&action=sign_url&type=home&instId=" + mTradeSwitchModel.instId;
                    params.put("ob_id", mTradeSwitchModel.instId);
                } else {
                    goTo = getSchemaHeader() + "://platformapi/startapp?appId=20001089&action=stock_account_manager_activity&account_manager_flag=open_type_check";
                    params.put("ob_id", "");
                }
                if (mTradeSwitchModel != null && !TextUtils.isEmpty(mTradeSwitchModel.placingDesc)) {
                    params.put("PSstat", "1");
                } else {
                    params.put("PSstat", "0");
                }
                SpmTracker.click(this, "SJS64.b1896.c10091.d18406", Constants.MONITOR_BIZ_CODE, params);
                JumpHelper.processSchema(goTo);
            }
        });
    }

    /**
     * Scheme for the jump URLs, chosen by whether StockCompat reports the Alipay host app.
     */
    public static String getSchemaHeader() {
        String schemaHeader = "afwealth";
        if (StockCompat.isAlipay()) {
            schemaHeader = "alipays";
        }
        return schemaHeader;
    }

    public boolean isShow() {
        boolean isShow = false;
        if (mRootView != null && mRootView.getVisibility() == View.VISIBLE) {
            isShow = true;
        }
        return isShow;
    }

    public void setHeaderViewHidden() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored when there is no root view. A model whose user id differs from the logged-in user's
     * hides the header without storing the model; the check is skipped when either the model or
     * the user info is null.
     */
    public void setHeaderViewShow(TradeSwitchModel aTradeSwitchModel) {
        if (mRootView != null) {
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (aTradeSwitchModel != null && userInfo != null) {
                if (!aTradeSwitchModel.getUserid().equals(userInfo.getUserId())) {
                    setHeaderViewHidden();
                    return;
                }
            }
            // A null model, or one with no tradeTitle, changes nothing, so the header keeps its
            // previous visibility and text.
            if (aTradeSwitchModel != null && aTradeSwitchModel.tradeTitle != null) {
                mTradeSwitchModel = aTradeSwitchModel;
                // The banner exposure and the close-button exposure are logged together, and only
                // once until clearTradeExpose.
                if (!mTradeHasExposed) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("ob_type", "trader");
                    if (mTradeSwitchModel != null && mTradeSwitchModel.isShowDefaultBroker) {
                        params.put("ob_id", mTradeSwitchModel.instId);
                    } else {
                        params.put("ob_id", "");
                    }
                    if (mTradeSwitchModel != null && !TextUtils.isEmpty(mTradeSwitchModel.placingDesc)) {
                        params.put("PSstat", "1");
                    } else {
                        params.put("PSstat", "0");
                    }

                    SpmTracker.expose(this, "SJS64.b1896.c10091.d18406", Constants.MONITOR_BIZ_CODE, params);
                    Map<String, String> params2 = new HashMap<String, String>();
                    if (mTradeSwitchModel != null && !TextUtils.isEmpty(mTradeSwitchModel.placingDesc)) {
                        params2.put("PSstat", "1");
                    } else {
                        params2.put("PSstat", "0");
                    }
                    SpmTracker.expose(this, "SJS64.b1896.c10091.d18407", Constants.MONITOR_BIZ_CODE, params2);
                    mTradeHasExposed = true;
                }
                tradeTitle.setText(aTradeSwitchModel.getTradeTitle());
                String desc = aTradeSwitchModel.getPlacingDesc();
                // A placing description wins and shows in blue; otherwise tradeDesc shows in the
                // default color. With both empty, tradeDesc keeps its previous text and color.
                if (!TextUtils.isEmpty(desc)) {
                    tradeDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_placing_color_blue));
                    tradeDesc.setText(desc);
                } else {
                    desc = aTradeSwitchModel.getTradeDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        tradeDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_placing_color_desc_default));
                        tradeDesc.setText(desc);
                    }
                }
                // Icon is loaded into a 25 dp square.
                ImageUtil.showImageNotGone(tradeIcon, aTradeSwitchModel.getTradeIcon(), MobileUtil
                    .dpToPx(25f), MobileUtil.dpToPx(25f));
                mRootView.setVisibility(View.VISIBLE);
            }
        }
    }
}
