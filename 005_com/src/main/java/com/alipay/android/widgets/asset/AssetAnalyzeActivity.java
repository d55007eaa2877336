/*
 * Shows a user's asset analysis: a pie chart of asset shares, a legend built at run time, totals,
 * stock and financial figures, and an insurance card that may raise a purchase guide dialog.
 * onCreate binds the views and services, paints any cached analysis for the user at once, then
 * starts an AnalyzeLoader. updateUI turns a WealthAnalysisResult into view state. A successful
 * payment reported back from the guide dialog restarts the loader with "refresh". openUrl is a
 * static helper that sends a link either to the scheme service or to the H5 container.
 */
package com.alipay.android.widgets.asset;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.listener.PayResultListener;
import com.alipay.android.widgets.asset.piechart.PieChart;
import com.alipay.android.widgets.asset.piechart.PieChartAdapter;
import com.alipay.android.widgets.asset.piechart.PieChartAdapterImpl;
import com.alipay.android.widgets.asset.piechart.PieChartSector;
import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.asset.common.view.StockAnalyzeView;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APAutoResizeTextView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobilewealth.biz.service.gw.model.home.AccSecurInsureInfo;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthAnalysisItem;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

import java.util.List;

public class AssetAnalyzeActivity extends BaseFragmentActivity implements PayResultListener {
    private APRelativeLayout guideLayout;
    private APAutoResizeTextView financialAssetsText;
    private APTextView insuranceButton;

    APTitleBar titleBar;
    private APTextView insuranceTitleText;
    private APTextView insuranceDetailText;
    private APTextView totalAssetsText;
    private APTextView totalAssetsDescText;
    private APRelativeLayout insuranceLayout;
    private StockAnalyzeView stockAnalyzeView;
    private View contentView;

    PieChart pieChart;
    private PieChartAdapterImpl pieChartAdapter;
    private AuthService authService;
    /**
     * Analysis read from AssetCacheHelper for the current user in onCreate; stays null when there
     * is no user id or no cached entry.
     */
    WealthAnalysisResult cachedResult;
    /**
     * Created in onCreate; onPayResult calls start("refresh") on it, so a payment can only be
     * handled after onCreate.
     */
    private AnalyzeLoader loader;

    /**
     * Makes the content visible and fills every section from result. Passing after2Minutes as true
     * suppresses the insurance guide dialog, and onCreate passes true for cached data, so the
     * dialog is never raised from cache. Relies on onCreate having created pieChartAdapter and
     * looked up authService first.
     */
    final void updateUI(final WealthAnalysisResult result, final boolean after2Minutes) {
        contentView.setVisibility(View.VISIBLE);
        List<WealthAnalysisItem> analyzeItems = result.items;
        // When items is null the adapter is not cleared, so the chart keeps its earlier sectors.
        if (analyzeItems != null) {
            pieChartAdapter.clear();
            for (int i = 0; i < analyzeItems.size(); i++) {
                WealthAnalysisItem item = analyzeItems.get(i);

                // Only positive shares become sectors, and the id is the item index, so ids can
                // skip: percents 50, 0, 50 give sectors "0" and "2".
                if (Float.compare(item.percent, 0) > 0) {
                    PieChartSector sector = new PieChartSector();
                    sector.setId(String.valueOf(i));
                    sector.setValue(item.percent);
                    int pieColor = Color.parseColor("#00000000");
                    try {
                        pieColor = Color.parseColor(item.pieColor);
                    } catch (Exception e) {
                        // If pieColor is missing or unparseable, the color at the same index in
                        // R.array.c is used; past the end of that array the sector stays fully
                        // transparent.
                        if (i < getResources().getStringArray(R.array.c).length) {
                            pieColor = Color.parseColor(getResources().getStringArray(R.array.c)[i]);
                        }
                    }
                    sector.setColor(pieColor);
                    pieChartAdapter.addSector(sector);
                }
            }
            // 小于最小角度的扇形补足到最小角度, 其余扇形按比例缩小以腾出空间
            int count = pieChartAdapter.getCount();
            float sum = 0;
            for (int j = 0; j < count; j++) {
                sum += pieChartAdapter.getSector(j).getValue();
            }

            // Angles are value / sum * 360, so the raw percents need not add up to 100.
            float sectorNum = sum;
            float normalAngle = 0;
            float padding = 0;
            // First pass: padding collects the degrees the small sectors must gain to reach the
            // minimum, normalAngle the degrees held by all other sectors.
            for (int i = 0; i < count; ++i) {
                float angle = pieChartAdapter.getSector(i).getValue() / sectorNum * 360;
                if (angle < PieChartAdapter.MIN_SECTOR_ANGLE) {
                    padding += PieChartAdapter.MIN_SECTOR_ANGLE - angle;
                } else {
                    normalAngle += angle;
                }
            }
            // scale shrinks the large sectors by exactly padding degrees in total, so the circle
            // still sums to 360. Assuming a minimum of 10: raw 90, 9, 1 give angles 324, 32.4,
            // 3.6; padding 6.4, normalAngle 356.4, scale about 0.982, new values 318.18, 31.82,
            // 10.
            float scale = (normalAngle - padding) / normalAngle;

            int maxIndex = 0;
            float maxValue = 0;
            // Sector values are now degrees; this pass also finds the largest sector, keeping the
            // first one on ties.
            for (int i = 0; i < count; ++i) {
                float fraction = pieChartAdapter.getSector(i).getValue() / sectorNum * 360;
                if (fraction < PieChartAdapter.MIN_SECTOR_ANGLE) {
                    pieChartAdapter.getSector(i).setValue(PieChartAdapter.MIN_SECTOR_ANGLE);
                } else {
                    pieChartAdapter.getSector(i).setValue(fraction * scale);
                }
                if (pieChartAdapter.getSector(i).getValue() > maxValue) {
                    maxValue = pieChartAdapter.getSector(i).getValue();
                    maxIndex = i;
                }
            }

            // Every other sector gains one degree and the largest loses count - 1, so the total
            // stays 360; the example above becomes 316.18, 32.82, 11.
            for (int i = 0; i < count; ++i) {
                if (i == maxIndex) {
                    pieChartAdapter.getSector(i).setValue(maxValue - count + 1);
                } else {
                    pieChartAdapter.getSector(i).setValue(pieChartAdapter.getSector(i).getValue() + 1);
                }
            }

            pieChart.initRender(1.0f, 2);
        }

        // Empty strings leave these texts as they were, either the layout default or an earlier
        // result.
        if (!TextUtils.isEmpty(result.totalAssets)) {
            totalAssetsText.setText(result.totalAssets);
        }
        if (!TextUtils.isEmpty(result.totalAssetsDesc)) {
            totalAssetsDescText.setText(result.totalAssetsDesc);
        }
        // The stock view is hidden whenever the result carries no stock asset.
        if (result.stockAsset != null) {
            stockAnalyzeView.setVisibility(View.VISIBLE);
            stockAnalyzeView.setStockFundValue(result.stockAsset);
        } else {
            stockAnalyzeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.financialAssets)) {
            financialAssetsText.setText(result.financialAssets);
            financialAssetsText.setAutoTextSize(getResources().getDimensionPixelSize(R.dimen.d));
        }
        List<WealthAnalysisItem> items = result.items;
        APRelativeLayout view = (APRelativeLayout) findViewById(R.id.e);
        // The legend is rebuilt on each call and, unlike the chart, lists every item, zero percent
        // included.
        view.removeAllViews();
        if (items != null) {
            TypedArray typedArray = getResources().obtainTypedArray(R.array.a);
            for (int i = 0; i < items.size(); i++) {
                WealthAnalysisItem item = items.get(i);
                View itemView = LayoutInflater.from(this).inflate(R.layout.d, null);
                // Each row takes its id from R.array.a at the same index so the next row can be
                // placed below it and left-aligned to it; the first row is only centered
                // horizontally, later rows also get a top margin. An index past the array gives id
                // 0.
                itemView.setId(typedArray.getResourceId(i, 0));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.c), 0, 0);
                }
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                if (i > 0) {
                    params.addRule(RelativeLayout.BELOW, typedArray.getResourceId(i - 1, 0));
                    params.addRule(RelativeLayout.ALIGN_LEFT, typedArray.getResourceId(i - 1, 0));
                }
                String name = item.name;
                if (name != null && name.length() == 2) {
                    name = name.charAt(0) + "　" + name.charAt(1);
                }
                ((APTextView) itemView.findViewById(R.id.h)).setText(name);
                // A missing value shows the placeholder string R.string.k instead.
                if (TextUtils.isEmpty(item.value)) {
                    ((APTextView) itemView.findViewById(R.id.f)).setText(getString(R.string.k));
                } else {
                    ((APTextView) itemView.findViewById(R.id.f)).setText(item.value);
                }
                // The dot takes item.color; if that fails, it takes R.array.b at index i, but only
                // while i is below the length of R.array.c.
                try {
                    ((GradientDrawable) itemView.findViewById(R.id.g).getBackground()).setColor(Color.parseColor(item.color));
                } catch (Exception e) {
                    if (i < getResources().getStringArray(R.array.c).length) {
                        int colorId = Color.parseColor(getResources().getStringArray(R.array.b)[i]);
                        ((GradientDrawable) itemView.findViewById(R.id.g).getBackground()).setColor(colorId);
                    }
                }
                view.addView(itemView, params);
            }
            // Released after the loop; it is only obtained when items is non-null.
            typedArray.recycle();
        }
        AccSecurInsureInfo infoItm = result.insureInfo;
        // The card is styled by hasOpen: an opened policy shows its end time, otherwise R.string.s
        // is formatted with compensation and payAmount. Without insureInfo the card keeps its
        // previous content.
        if (infoItm != null) {
            insuranceTitleText.setText(infoItm.title);
            if (infoItm.hasOpen) {
                insuranceButton.setText(R.string.t);
                insuranceButton.setBackgroundResource(R.drawable.f);
                insuranceButton.setTextColor(getResources().getColor(R.color.e));
                insuranceDetailText.setText(infoItm.effectEndTime);
            } else {
                insuranceButton.setText(R.string.q);
                insuranceButton.setBackgroundResource(R.drawable.j);
                insuranceButton.setTextColor(getResources().getColor(R.color.d));
                insuranceDetailText.setText(getString(R.string.s,
                    new Object[]{infoItm.compensation, infoItm.payAmount}));
            }
        }
        final UserInfo userInfo = authService.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            // Holds the showGuide value last saved for this user, and it is compared by equality
            // below, not counted.
            final int showNum = AssetCacheHelper.getInstance().getGuideShowCount(userInfo.getUserId());
            LogCatLog.d("AssetAnalyzeActivity", "showNum:" + showNum);

            // Raised only for fresh data with an unopened policy, a nonzero showGuide, and a
            // showGuide that differs from the saved one. The value is saved before showing, so the
            // same showGuide raises the dialog at most once per user until the server sends a new
            // value.
            if (!after2Minutes && result.insureInfo != null && !result.insureInfo.hasOpen && result.insureInfo.showGuide != 0 && (showNum != result.insureInfo.showGuide)) {
                final int guideInt = result.insureInfo.showGuide;
                AssetCacheHelper.getInstance().saveGuideShowCount(userInfo.getUserId(), guideInt);
                InsuranceDialogFragment dialog = new InsuranceDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", result.insureInfo.title); // 标题
                bundle.putString("bg_image", result.insureInfo.bkPicUrl); // 背景
                bundle.putString("compensation", result.insureInfo.compensation); // 保障
                bundle.putString("pay_amount", result.insureInfo.payAmount); // 金额
                bundle.putString("protocol_url", result.insureInfo.protocolUrl); // 协议url
                dialog.setArguments(bundle);
                // The dialog reports payment back to onPayResult, which reloads on success.
                dialog.setPayResultListener(this);
                // Any exception from show is logged and swallowed; the guide-show event below is
                // logged either way.
                try {
                    dialog.show(getSupportFragmentManager(), "insurance");
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn("AssetAnalyzeActivity", "Exception occurs in updateUI");
                }
                LogAgentUtil.logInsuranceGuideShow();
            }
        }
    }

    // 非 http(s) 链接交给 SchemeService 处理, 否则用 H5 容器打开
    static void openUrl(String url) {
        // An empty or null url does nothing. Since "https" also starts with "http", the first test
        // alone decides; any other scheme goes to SchemeService.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(url));
                return;
            }
            // "u" carries the page address; "st" and "sb" are fixed flags for the H5 page.
            Bundle params = new Bundle();
            params.putString("u", url);
            params.putString("st", "YES");
            params.putString("sb", "NO");
            H5Bundle h5Bundle = new H5Bundle();
            h5Bundle.setParams(params);
            H5Service h5Service = (H5Service) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
            // Without an H5 service the link is dropped silently.
            if (h5Service != null) {
                h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext()
                        .findTopRunningApp(), h5Bundle);
            }
        }
    }

    @Override
    public final void onPayResult(boolean success) {
        // A failed payment leaves the screen unchanged.
        if (success) {
            loader.start("refresh");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every view, the adapter and authService must be set up before the cached updateUI call
        // further down uses them.
        setContentView(R.layout.c);
        contentView = findViewById(R.id.m);
        titleBar = (APTitleBar) findViewById(R.id.Y);
        titleBar.setTitleText(getString(R.string.g));
        insuranceTitleText = (APTextView) findViewById(R.id.w);
        insuranceDetailText = (APTextView) findViewById(R.id.q);
        insuranceLayout = (APRelativeLayout) findViewById(R.id.x);
        insuranceLayout.setOnClickListener(new InsuranceLayoutClickListener(this));
        guideLayout = (APRelativeLayout) findViewById(R.id.F);
        guideLayout.setOnClickListener(new GuideClickListener(this));
        totalAssetsText = (APTextView) findViewById(R.id.ac);
        totalAssetsDescText = (APTextView) findViewById(R.id.ab);
        stockAnalyzeView = (StockAnalyzeView) findViewById(R.id.S);
        financialAssetsText = (APAutoResizeTextView) findViewById(R.id.o);
        authService = (AuthService) AlipayApplication
                .getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        pieChartAdapter = new PieChartAdapterImpl();
        pieChart = (PieChart) findViewById(R.id.H);
        pieChart.setRotateSpeed(0.4f);
        pieChart.setLongClickable(false);
        pieChart.setAdapter(pieChartAdapter);
        pieChart.setOnRenderFinishListener(new RenderFinishListener(this));
        insuranceButton = (APTextView) findViewById(R.id.d);
        // The title bar button appears only when this config value is non-empty, and its listener
        // gets that value as the target.
        final String electronicVoucherUrl = SwitchConfigUtils.getConfigValue("wealth_electronic_voucher");
        if (!TextUtils.isEmpty(electronicVoucherUrl)) {
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(getString(R.string.m));
            titleBar.setGenericButtonListener(new ElectronicVoucherListener(this, electronicVoucherUrl));
        }
        // Hidden until updateUI runs, from cache here or later.
        contentView.setVisibility(View.GONE);
        boolean needLoad = true;
        UserInfo userInfo = UserInfoHelper
                .getInstance()
                .getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        // The cache is only consulted when a user id is known.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            cachedResult = AssetCacheHelper.getInstance().getAnalysisResult(userInfo.getUserId());
            if (cachedResult != null) {
                updateUI(cachedResult, true);
                needLoad = false;
            }
        }
        // The loader is always started; needLoad is false when cached data was already painted,
        // and that flag is passed to it.
        loader = new AnalyzeLoader(this, needLoad);
        loader.start();
    }
}
