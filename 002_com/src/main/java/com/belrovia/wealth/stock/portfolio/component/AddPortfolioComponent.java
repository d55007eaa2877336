/*
 * Inflates a view holding an add-stock text, a tip text and a content box, and wires their clicks.
 * On Alipay, a click on the add text records an SPM click and jumps to search; otherwise
 * onTitleBarSearchClicked records the same click and launches a search app with a bundle.
 * showAgreementView and hideAgreementView toggle the content box, whose click opens an H5 page
 * through startH5PageByUrl. checkThemeColor reapplies theme colors to all three views.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

public class AddPortfolioComponent extends RelativeLayout {
    /**
     * Context given to the constructor, used for inflating, resource strings and theme lookups.
     */
    private Context mContext;
    private TextView mStockAddText;
    private View agreementContentView;
    private TextView providerTip;
    /**
     * mTip and mURL start empty so showAgreementView can call equals on them without a null check.
     */
    private String mTip="";
    private String mURL="";


    public AddPortfolioComponent(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public AddPortfolioComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children, which the findViewById calls
        // below depend on.
        LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_item_add_view, this);
        // The add_stock_item view must be a StockTextView, or this cast throws.
        mStockAddText = (StockTextView) findViewById(R.id.add_stock_item);
        agreementContentView = findViewById(R.id.content_box);
        agreementContentView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext,
                R.color.stock_portfolio_background_base));
        providerTip = (TextView) findViewById(R.id.stock_tip);
        // Draws the tip at half opacity.
        providerTip.setAlpha(0.5f);

        mStockAddText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches record the same SPM click id; only the Alipay branch jumps
                // straight to search.
                if(StockCompat.isAlipay()){
                    //添加全局监控点 SPM
                    SpmTracker.click(this, "SJS64.b1896.c3848.d5861",Constants.MONITOR_BIZ_CODE);
                    JumpHelper.jumpToSearch("jubao_stock_portfolio_bottom");
                }else{
                    onTitleBarSearchClicked();
                }
            }
        });

    }

    /**
     * Records the click, then launches the app with an empty first argument and a bundle carrying
     * actionSrc and a solidHint read from plate_query_hint.
     */
    final void onTitleBarSearchClicked()
    {
        //添加全局监控点 SPM
        SpmTracker.click(this, "SJS64.b1896.c3848.d5861",Constants.MONITOR_BIZ_CODE);

        final Bundle bundleOut = new Bundle();
        bundleOut.putString("actionSrc", "source_financial_index"); //传了对应的范围
        bundleOut.putString("solidHint", mContext.getResources().
                getString(R.string.plate_query_hint));

        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("",
                "20001003", bundleOut);
    }


    /**
     * 自选背景板h5页面跳转
     * @param url
     * @param title
     */
    final void startH5PageByUrl(String url, String title){
        Bundle bundleOut = new Bundle();
        // dt is added only for a non-empty title; sb, st, readTitle and u are always set.
        if (!TextUtils.isEmpty(title)) {
            bundleOut.putString("dt", title);
        }
        bundleOut.putBoolean("sb", false);
        bundleOut.putBoolean("st", true);
        bundleOut.putBoolean("readTitle", false);
        bundleOut.putString("u", url);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000134",
                "20000067", bundleOut);
    }

    /**
     * Reapplies theme colors to the three views; the null checks skip any view not yet assigned.
     */
    public void checkThemeColor() {
        if(mStockAddText != null) {
            mStockAddText.setTextColor(ThemeUtils.getThemeColor(mContext,
                    R.color.stock_protfolio_add_stock_text));
            mStockAddText.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext,
                    R.color.stock_portfolio_background));
        }
        if(providerTip != null) {
            providerTip.setTextColor(ThemeUtils.getThemeColor(mContext,
                    R.color.stock_agreement_text));
        }
        if(agreementContentView != null) {
            agreementContentView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext,
                    R.color.stock_portfolio_background_base));
        }
    }

    public void hideAgreementView() {
        // Only a visible box is changed; GONE also removes it from layout.
        if(agreementContentView.getVisibility() == View.VISIBLE) {
            agreementContentView.setVisibility(View.GONE);
        }
    }
    public View getAgreementContentView() {
        return agreementContentView;
    }

    public void showAgreementView(String tip,final String url) {
        // Skips all work when both tip and url equal the stored mTip and mURL; a null tip never
        // equals them, so it proceeds. An already visible box only gets its text replaced.
        if(!mTip.equals(tip) || !mURL.equals(url)) {
            if(agreementContentView.getVisibility() == View.GONE) {
                agreementContentView.setVisibility(View.VISIBLE);
                LoggerFactory.getTraceLogger().error("portfolio", "agreementContentView show");
            }
            providerTip.setText(tip);
            // An empty url leaves any listener set by an earlier call in place.
            if(!TextUtils.isEmpty(url)) {
                agreementContentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the page first, then records the SPM click.
                        startH5PageByUrl(url, "行情使用说明");
                        //添加全局监控点 SPM
                        SpmTracker.click(this, "SJS64.b1896.c3848.d5862",Constants.MONITOR_BIZ_CODE);
                    }
                });
            }
        }
    }
}
