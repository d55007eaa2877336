/*
 * Shows one line of descriptive text in a child cell, following the same load, refresh and
 * callback flow as IndexChildCell. A cached StockMarketDescResult is read in onCreate, and every
 * resume or refresh sends a new IndexDescRequest. Data counts as missing only when no result
 * object is held, so a result with an empty desc keeps the row but hides the text.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.market.result.lego.StockMarketDescResult;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockplate.request.IndexDescRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;

import java.util.Map;

public class IndexDescChildCell extends BaseChildCell implements ResponseCallBack {
    private static final String LOG_TAG = "IndexDescChildCell";
    /**
     * Gets the template id and cell id appended in onCreate, giving each cell instance its own
     * cache entry.
     */
    private String cacheKey = "index_desc_cache_key";
    private IndexDescRequest request;
    private StockMarketDescResult result;
    private boolean dataLoaded;

    @Override
    public void onCreate(Context context, CellBasicInfo baseInfo, Map cellParam) {
        super.onCreate(context, baseInfo, cellParam);
        mTag = LOG_TAG;
        cacheKey += "_" + TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId() + "_" + mCellId;
        // Null when nothing is cached; the row then still counts as one item until a response
        // arrives.
        result = (StockMarketDescResult) StockDiskCacheManager.INSTANCE.get(cacheKey, StockMarketDescResult.class);
    }

    @Override
    public void onDestroy() {
        cancelRequest();
    }

    @Override
    public View onDisplay(View convertView, int position) {
        AntPlateChildCellTitleHolder holder;
        // Reuse depends on the recycled view having this layout's root id; otherwise a new view
        // and holder are made.
        if (convertView == null || convertView.getId() != R.id.index_desc_root_container) {
            holder = new AntPlateChildCellTitleHolder();
            convertView = mLayoutInflater.inflate(R.layout.stockplate_cell_index_desc_view, null);
            holder.titleView = (StockTextView) convertView.findViewById(R.id.index_desc_tips);
            convertView.setTag(holder);
        } else {
            holder = (AntPlateChildCellTitleHolder) convertView.getTag();
        }

        // The color is looked up on every display, so a theme change is applied to reused views.
        holder.titleView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_hk_pull_refresh));

        // With no result the text view is left unchanged; a null or empty desc hides it, and
        // otherwise the desc is trimmed, so "  Open  " shows as "Open".
        if (!isResultEmpty()) {
            if (TextUtils.isEmpty(result.desc)) {
                holder.titleView.setText("");
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(result.desc.trim());
                holder.titleView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        cancelRequest();
        mTransformerRefreshManager.registerRefresh(mCellId);
        request = new IndexDescRequest(mCellId, TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId(), mRequestPara);
        request.setResultCallBack(this);
        request.send();
    }

    @Override
    public int getChildCellItemCount() {
        // Reports no row only once a response has come back and still no result is held.
        return dataLoaded && isResultEmpty() ? 0 : 1;
    }

    @Override
    public final void onSuccess(Object response) {
        dataLoaded = true;
        StockMarketDescResult temp = (StockMarketDescResult) response;
        if (temp != null) {
            // The group is made visible only when the first result arrives while none was held; a
            // later result just replaces it.
            if (result == null) {
                setGroupVisibility(dataLoaded);
            }
            result = temp;
            StockDiskCacheManager.INSTANCE.put(cacheKey, result);
        }
        mTransformerRefreshManager.dataReceived(mCellId);
        // Unlike IndexChildCell, the redraw here is requested even while scrolling.
        mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override
    public final void onFail(Object response) {
        dataLoaded = true;
        updateViewState();
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        dataLoaded = true;
        updateViewState();
    }

    private boolean isResultEmpty() {
        return result == null;
    }

    /**
     * When a result is already held, a failure leaves the view as it is and reports nothing to the
     * refresh manager.
     */
    private void updateViewState() {
        if (isResultEmpty()) {
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            setGroupVisibility(false);
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    private void cancelRequest() {
        if (request != null) {
            request.clear();
            request = null;
        }
    }
}
