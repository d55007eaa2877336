/*
 * Shows an index's company information as a single child cell of key/value lines, loaded by RPC
 * and cached on disk under a key built from market and stock code. onCreate reads the cache,
 * resolves margins and colours, and inflates the root layout through cancelRequest. onDisplay
 * reuses that root or re-inflates and renders, then updates the loading view. onSuccess stores a
 * non-null result, caches it and rebuilds the lines with renderInfo. While nothing is held,
 * onException and onFail hand refreshTask to StockDetailRpcLazyLoader and ask for a data-set
 * refresh.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.finscbff.stock.indexInfo.IndexInfoCompanyItemPB;
import com.alipay.finscbff.stock.indexInfo.IndexInfoCompanyResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailIndexInfoRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

/**
 * Separately showing the index info
 * Lazy loading for rpc
 */
public class AFWStockDetailIndexInfoView extends StockDetailBaseChildCell
        implements AFModuleLoadingView.OnLoadingIndicatorClickListener {

    /**
     * Re-found on every inflate and given an IndexInfoClickListener each time.
     */
    LinearLayout viewMoreContainer;
    private int sideMargin;
    private int topMargin;
    private int valueLeftMargin;
    /**
     * Text size in dip, used for both the key and the value text views.
     */
    private int textSize = 14;
    /**
     * Base prefix; onCreate appends the market and then the code.
     */
    private String cacheKey = "AFWStockDetailIndexInfoView";
    private boolean nightTheme;
    private int backgroundColor;

    /**
     * These view fields are all replaced together by each inflate in cancelRequest; renderInfo and
     * showLoadingState act on whichever inflate ran last.
     */
    private LinearLayout companyInfoLayout;
    private RelativeLayout containerLayout;
    private AFModuleLoadingView loadingView;
    private View rootView;

    StockDetailsDataBase stockDetailsData;
    IndexInfoCompanyResultPB companyInfoResult;

    public AFWStockDetailIndexInfoView(StockDetailsDataBase stockDetailsData) {
        super();
        this.stockDetailsData = stockDetailsData;
    }

    /**
     * Builds the key column. A null or empty key becomes "--", and keys shorter than five
     * characters are padded with four spaces per missing character, so "PE" gets 3 × 4 = 12
     * spaces. Keys of five or more characters are left as they are, because the loop count is then
     * zero or negative.
     */
    private TextView createInfoTextView(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "--";
        }

        LinearLayout.LayoutParams textViewLp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLp.topMargin = topMargin;
        textViewLp.leftMargin = sideMargin;
        int length = text.length();
        int emptyLength = 5 - length;
        TextView textView = new TextView(context);
        for (int i = 0; i < emptyLength; i++) {
            //add the emptyspace
            text += "    ";
        }
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Colour comes from the nightTheme snapshot taken in onCreate, not the live theme.
        textView.setTextColor(mContext.getResources().getColor(
                nightTheme ? R.color.jn_stockdetail_finance_body_text_color_night : R.color.jn_stockdetail_finance_body_text_color));
        textView.setGravity(Gravity.START);
        textView.setMaxLines(1);
        textView.setLayoutParams(textViewLp);

        return textView;
    }

    private void renderInfo(IndexInfoCompanyResultPB indexInfoCompanyResultPB) {
        // The argument is stored even when null, so a later showLoadingState sees the same value.
        companyInfoResult = indexInfoCompanyResultPB;
        if (isInfoEmpty()) {
            showLoadingState();
        } else if (companyInfoResult.companyItemList.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showState(3);
            loadingView.setEmptyText("暂无数据");
        } else {
            // Clearing earlier lines first keeps a repeated render from stacking a second copy of
            // every line.
            loadingView.setVisibility(View.GONE);
            if (companyInfoLayout.getChildCount() > 0) {
                companyInfoLayout.removeAllViews();
            }

			LinearLayout companyInfo = new LinearLayout(mContext);
			companyInfo.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lineParams = null;
            int count = companyInfoResult.companyItemList.size();

            // Each item becomes one horizontal line holding a padded key view and a value view
            // with a 15 dp right margin.
            for (int i = 0; i < count; i++) {
                lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout line = new LinearLayout(mContext);
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.setLayoutParams(lineParams);

                String title = ((IndexInfoCompanyItemPB) companyInfoResult.companyItemList.get(i)).key;
                String content = ((IndexInfoCompanyItemPB) companyInfoResult.companyItemList.get(i)).value;
                TextView titleTextView = createInfoTextView(mContext, title);

                LinearLayout.LayoutParams infoTextViewLp =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                infoTextViewLp.topMargin = topMargin;
                infoTextViewLp.leftMargin = valueLeftMargin;
                infoTextViewLp.rightMargin = StockGraphicsUtils.dpToPx(mContext, 15.0F);

                TextView contentTextView = new TextView(mContext, null);
                contentTextView.setText(content);
                contentTextView.setLineSpacing(0, 1.3f);
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                contentTextView.setTextColor(mContext.getResources().getColor(
                        nightTheme ? R.color.jn_stockdetail_info_value_text_color_night : R.color.jn_stockdetail_info_value_text_color));
                // Only the second item (i == 1) may wrap to four lines and gets the pre-draw
                // ellipsis listener; every other value is held to one line.
                if (i == 1) {
                    contentTextView.setMaxLines(4);
                    contentTextView
                            .getViewTreeObserver()
                            .addOnPreDrawListener(new EllipsisPreDrawListener(this, contentTextView));
                } else {
                    contentTextView.setMaxLines(1);
                }
                // valueOf("END") resolves to TruncateAt.END; a different constant name would throw
                // IllegalArgumentException.
                contentTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                contentTextView.setGravity(Gravity.LEFT);
                contentTextView.setLayoutParams(infoTextViewLp);

				line.addView(titleTextView);
				line.addView(contentTextView);

				companyInfo.addView(line);
			}

            lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            companyInfoLayout.addView(companyInfo,lineParams);
        }
    }

    /**
     * Inflates a fresh root and rebinds every view field. It must run before renderInfo or
     * showLoadingState, which dereference loadingView and companyInfoLayout; onCreate calls it so
     * that these fields exist before the first display.
     */
    private void cancelRequest() {

        rootView = mLayoutInflater.inflate(R.layout.stockdetail_index_info_view, null);
        containerLayout = (RelativeLayout) rootView.findViewById(R.id.index_info_container);
        companyInfoLayout = (LinearLayout) rootView.findViewById(R.id.index_info_layout);
        containerLayout.setBackgroundColor(backgroundColor);
        loadingView = (AFModuleLoadingView) rootView.findViewById(R.id.index_info_loading);
        loadingView.setOnLoadingIndicatorClickListener(this);
        // The day or night toggle reads the live theme, while the view-more background below uses
        // the nightTheme snapshot.
        if (ThemeManager.getInstance().isNightTheme()) {
            loadingView.toggleToNight();
        } else {
            loadingView.toggleToDay();
        }
        loadingView.setBackgroundColor(backgroundColor);

        viewMoreContainer = (LinearLayout)rootView.findViewById(R.id.view_more_container);
        viewMoreContainer.setBackgroundResource(nightTheme?R.drawable.stock_detail_cell_news_bg_night:R.drawable.stock_detail_cell_news_bg);
        viewMoreContainer.setOnClickListener(new IndexInfoClickListener(this));

    }

    /**
     * Does nothing when items exist. Otherwise it shows the empty state once the request has
     * succeeded, state 1 after an unsuccessful finish, and state 0 while the request is pending.
     */
    private void showLoadingState() {
        if (isInfoEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            if (isRequestSucceeded()) {
                loadingView.showState(3);
                loadingView.setEmptyText("暂无数据");
            } else if (isRequestFinished()) {
                loadingView.showState(1);
            } else {
                loadingView.showState(0);
            }
        }
    }

    /**
     * True for a null result, a null list or a zero-length list.
     */
    private boolean isInfoEmpty() {
        return companyInfoResult == null
                || companyInfoResult.companyItemList == null
                || companyInfoResult.companyItemList.size() == 0;
    }

    /**
     * Acts only when nothing is held, so a failure after cached data keeps that data on screen.
     */
    private void refreshIfEmpty() {
        if (isInfoEmpty()) {
            StockDetailRpcLazyLoader.getInstance();
            StockDetailRpcLazyLoader.runIfNeeded(refreshTask, mParentType, isSelected);
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        refreshIfEmpty();
    }

    @Override
    public final void onSuccess(Object rpcResult) {
        // rpcResult must be an IndexInfoCompanyResultPB or null, otherwise the cast throws.
        IndexInfoCompanyResultPB indexInfoCompanyResultPB = (IndexInfoCompanyResultPB) rpcResult;
        super.onSuccess(indexInfoCompanyResultPB);
        if (indexInfoCompanyResultPB != null) {
            companyInfoResult = indexInfoCompanyResultPB;
            StockDiskCacheManager.INSTANCE.put(cacheKey, companyInfoResult);
        }
        // A null result keeps the held companyInfoResult in memory, and the disk cache keeps the
        // last value.
        renderInfo(companyInfoResult);
    }

    @Override
    public final void onFail(Object rpcResult) {
        super.onFail((IndexInfoCompanyResultPB) rpcResult);
        refreshIfEmpty();
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailIndexInfoRequest(stockDetailsData.stockCode);
    }

    /**
     * Created at field initialisation, wrapping this cell, and reused for every retry handed to
     * the loader.
     */
    private Runnable refreshTask = new IndexInfoNotifyRunnable(this);

    @Override
    public void doExposure(int index) {
        super.doExposure(index);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + index);
    }

    @Override
    public int getChildCellItemCount() {
        // Always a single row; the whole key/value block lives inside one view.
        return 1;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);
        sideMargin = StockGraphicsUtils.dpToPx(mContext, 15.0F);
        topMargin = StockGraphicsUtils.dpToPx(mContext, 12.0F);
        valueLeftMargin = StockGraphicsUtils.dpToPx(mContext, 20.0F);
        // Dereferences stockDetailsData directly, so it must be non-null here. For example, market
        // "SH" and code "X1" give the key "AFWStockDetailIndexInfoViewSHX1".
        cacheKey += stockDetailsData.stockMarket + stockDetailsData.stockCode;
        companyInfoResult = (IndexInfoCompanyResultPB) StockDiskCacheManager.INSTANCE.get(cacheKey, IndexInfoCompanyResultPB.class);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        // The colour is resolved through the night-variant resource id, and the same value is
        // applied to both the container and the loading view.
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_info_background_color));
        cancelRequest();
    }

    @Override
    public View onDisplay(View itemView, int position) {
        // A view whose id matches is adopted as rootView without rebinding loadingView or
        // companyInfoLayout, which still point at the last inflate.
        if (itemView != null && itemView.getId() == R.id.index_info_container) {
            rootView = itemView;
        } else {
            // Any other view triggers a fresh inflate, followed by a render of whatever result is
            // currently held.
            cancelRequest();
            renderInfo(companyInfoResult);
        }
        showLoadingState();

        return rootView;
    }

    @Override
    public void onIndicatorClick() {
        onRefresh();
    }
}
