/*
 * Shows a one-row landscape quote header for one stock, with name, price, an amount or volume
 * figure, trade time and an icon wired to CloseClickListener, fed by the quote engine. onCreate
 * inflates the single container view, builds the holder and restores the last SDQLandscapeModel
 * from disk under a key ending in the stock code. onResume registers that key for data type 4 and
 * onPause unregisters the same key and type, so onCreate must run before either. Each onSuccess
 * copies the quote into landscapeModel, redraws through refreshViews and writes the model back to
 * disk. refreshViews also posts the stock status and market state to other cells as an
 * ACTION_TRANSFER_DATA event.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineQuotationModel;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.CAS;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.autofit.AutofitTextView;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDQLandscapeModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTextUtil;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stock.stockdetail.util.StringUtils;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AFWStockDetailQZoneViewHorizontal extends BaseChildCell implements QEngineDataCallback {
    /**
     * Holds only the prefix until onCreate appends the stock code. The full key names both the
     * disk cache entry and the quote engine registration, so onRefresh and onPause must see the
     * same value.
     */
    private String cacheKey = "AFWStockDetailQZoneViewLandscape";
  
    private View containerView;

    private QuoteViewHolder viewHolder;
    private StockDetailsDataBase dataBase;
    private SDQLandscapeModel landscapeModel;
    /**
     * Reused by every refreshViews call, and extras are only ever added. A stock_status or
     * market_state from an earlier refresh therefore stays in the posted intent when a later model
     * lacks it.
     */
    private Intent intent;

    public AFWStockDetailQZoneViewHorizontal(StockDetailsDataBase dataBase) {
        this.dataBase = dataBase;
        intent = new Intent();
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int column) {
        return 0;
    }

    @Override
    public void onAction(String cellId, TransformerCellEvent event) {

        // Only custom events carry a show_type; all other events are ignored.
        if(event == null || !event.action.equals(TransformerCellEvent.Action.ACTION_CUSTOM))
        {
        return;
        }

        // Any non-empty show_type triggers a redraw, but only AMOUNT and VOLUME change the label.
        // Other values keep the current label.
        String showType = event.getEventData().getStringExtra("show_type");
        if(!TextUtils.isEmpty(showType)){
            if(TextUtils.equals("AMOUNT",showType)){
                if(viewHolder != null && viewHolder.changeText != null){
                    viewHolder.changeText.setText("成交额");
                }
            }else if(TextUtils.equals("VOLUME",showType)){
                if(viewHolder != null && viewHolder.changeText != null){
                    viewHolder.changeText.setText("成交量");
                }
            }
            // The value follows the new label.
            refreshViews();
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map globalMap) {
        super.onCreate(context, cellBasicInfo, globalMap);

        // Inflated once per cell; onDisplay hands out this same view whenever it cannot reuse the
        // one it is given.
        containerView = mLayoutInflater.inflate(R.layout.stockdetail_horizontal_qzone_container_view, null);

        viewHolder = new QuoteViewHolder();
        viewHolder.nameText = (AutofitTextView) containerView.findViewById(R.id.horizontal_graphics_quotezone_stockname);
        viewHolder.icon = (ImageView) containerView.findViewById(R.id.horizontal_graphics_finish);

        viewHolder.priceText = (AutofitTextView) containerView.findViewById(R.id.stock_condition_price_tv);
        viewHolder.changeText = (TextView) containerView.findViewById(R.id.stock_condition_trade_num_title);
        viewHolder.rateText = (TextView) containerView.findViewById(R.id.stock_condition_trade_num);
        viewHolder.timeText = (TextView) containerView.findViewById(R.id.stock_condition_time);


        // The first label depends on stock type and market: the amount label when isMriHk holds,
        // the volume label otherwise. refreshViews reads this text back to choose which figure to
        // show.
        if(QuotationTypeUtil.isMriHk(dataBase.stockType, dataBase.stockMarket)){
            viewHolder.changeText.setText("成交额");
        }else{
            viewHolder.changeText.setText("成交量");
        }
        viewHolder.icon.setOnClickListener(new CloseClickListener(this));
        
        viewHolder.nameText.setTextColor(ThemeUtils.getThemedColor(getContext(), R.color.qzone_cell_value_color));
    
        cacheKey += dataBase.stockCode;
        // A model cached by an earlier visit lets the first onDisplay show data before the quote
        // engine answers. The empty fallback keeps refreshViews away from a null model.
        landscapeModel = (SDQLandscapeModel) StockDiskCacheManager.INSTANCE.get(cacheKey, SDQLandscapeModel.class);
        if (landscapeModel == null) {
            landscapeModel = new SDQLandscapeModel();
        }

    }

    @Override
    public void onException(int request, Exception ex, int emergency) {

        // On error the view is redrawn from whatever landscapeModel already holds, whether cached
        // or from an earlier success.
        Logger.logError("AFWStockDetailQZoneViewLandscape", "[stock_detail_info]", "ex: " + String.valueOf(ex));
        refreshViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }
    @Override
    public void onRefresh() {

        List<String> stocks = new ArrayList<>();
        stocks.add(dataBase.stockCode);

        // Quote request for the one stock code. Data type 4 set below is the type onSuccess
        // accepts and onPause unregisters.
        QEngineSingleStrategy strategy = new QEngineSingleStrategy();
        strategy.setRefreshType(3);

        // The enduring type is left unset for stocks where isEsHk holds.
        if (!QuotationTypeUtil.isEsHk(dataBase.stockType, dataBase.stockMarket)) {
            strategy.setEnduringType(4);
        }
        strategy.setDataType(4);

       QEngineServer.getInstance().registerBatchData(stocks, cacheKey, strategy, this);

    }

    @Override
    public View onDisplay(View convertView, int column) {
        // A convertView whose id is not the container's is replaced by the cell's own view and
        // redrawn. A matching one is reused as is, its holder taken from the tag, without a
        // redraw.
        if (convertView == null || convertView.getId() != R.id.stockdetail_qzone_container) {
            containerView.setTag(viewHolder);
            convertView = containerView;
            refreshViews();
        } else {
            viewHolder = (QuoteViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private void refreshViews() {
        if(dataBase !=null && landscapeModel != null) {
            dataBase = dataBase;
            landscapeModel = landscapeModel;

            // The value shown here must agree with the label currently shown, as set in onCreate
            // or by a custom show_type event.
            if(TextUtils.equals("成交额", viewHolder.changeText.getText())) {
                CAS.setTextIfChanged(viewHolder.rateText,landscapeModel.amount);
            }else {
                CAS.setTextIfChanged(viewHolder.rateText,landscapeModel.volume);
            }

            // A missing or empty name shows as --.
            if(landscapeModel.stockName != null && !landscapeModel.stockName.equals("")) {
                CAS.setTextIfChanged(viewHolder.nameText, landscapeModel.stockName);
            }else {
                CAS.setTextIfChanged(viewHolder.nameText,"--");
            }

            // A stockState of "1" replaces the price with a fixed text and leaves the price color
            // as it was. Otherwise both suspension branches format the same price through
            // StringUtils.valueOrDash.
            if(TextUtils.equals("1",this.dataBase.stockState)){
                viewHolder.priceText.setText("退市");
            }else {
                String price = null;
                if(landscapeModel != null && "1".equalsIgnoreCase(landscapeModel.stockStatus)){
                    price = StringUtils.valueOrDash(landscapeModel.price);
                }else {
                    if(landscapeModel != null){
                        price = StringUtils.valueOrDash(landscapeModel.price);
                    }
                }

                if(price != null ){
                    CAS.setTextIfChanged(viewHolder.priceText, price);
                }
                // The color comes from priceChangeRatioState, which onSuccess fills with the
                // string form of the engine's priceChangeStatus.
                int color = QuotationTextUtil.getTitleSubtitleColor(mContext, landscapeModel.priceChangeRatioState);
                CAS.setTextColorIfChanged(viewHolder.priceText, color);
            }

            // tradeDate is empty when the engine date was negative, and that case shows here as
            // --.
            if (!TextUtils.isEmpty(landscapeModel.tradeDate)) {
                CAS.setTextIfChanged(viewHolder.timeText,landscapeModel.tradeDate);
            }else {
                CAS.setTextIfChanged(viewHolder.timeText,"--");
            }
        }

       // Marks the point where status and market state go out to other cells; a marketState of
       // -100 is left out of the intent.
       if(landscapeModel != null) {
           if (!TextUtils.isEmpty(landscapeModel.stockStatus)) {
               intent.putExtra("stock_status", landscapeModel.stockStatus);
           }
           if (landscapeModel.marketState != -100) {
                intent.putExtra("market_state", landscapeModel.marketState);
            }
           TransformerCellEvent event = new TransformerCellEvent(null, 0, TransformerCellEvent.Action.ACTION_TRANSFER_DATA,"",intent);

           mTransformerCellEventDispatcher.postEvent(event);
       }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters with the same key and data type 4 that onRefresh registered with, so no
        // updates arrive while paused.
        QEngineServer.getInstance().unRegisterBatchData(cacheKey, 4);
    }

    @Override
    public void onSuccess(Map map, int type, int emergency) {
        Logger.logInfo("AFWStockDetailQZoneViewLandscape", "[stock_detail_info]",".....onBatchDataSuccess...dataType=" +type);
        // Empty answers and other data types leave both the model and the view untouched.
        if (map == null || map.isEmpty()) {
            return;
        }
        if (type == 4) {

            // The map is keyed by stock code, and only this stock's entry is read.
            QEngineQuotationModel model = (QEngineQuotationModel)map.get(dataBase.stockCode);
            if (model == null) {
                return;
            } else {
                landscapeModel.price = model.formatPrice;
                // Also writes the price into the StockDetailsDataBase passed to the constructor,
                // so its other holders see the latest value.
                this.dataBase.price = model.formatPrice;

                landscapeModel.stockName = model.name;
                landscapeModel.marketState = QuotationTypeUtil.parseTradePhase(model.currentTradingStatus);
                landscapeModel.stockStatus = QuotationTypeUtil.toFlagString(model.suspensionStatus);
                long date = model.date;
                String tradeDate;
                // A negative date gives an empty string. Outside the domestic market the time
                // carries its zone: 14:30 in a model time zone of America/New_York shows as 14:30
                // EST or EDT. Domestic times use HH:mm in the device's default zone.
                if (date < 0L) {
                    tradeDate = "";
                } else if (!QuotationTypeUtil.isDomesticMarket(this.dataBase.stockMarket)) {
                    // overseas markets show the time with its zone
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm zzz", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone(model.timeZone));
                    tradeDate = format.format(new Date(date));
                } else {
                    tradeDate = new SimpleDateFormat("HH:mm").format(new Date(date));
                }
                landscapeModel.tradeDate = tradeDate;
                landscapeModel.amount = model.formatAmount;
                landscapeModel.volume = model.formatVolume;
                landscapeModel.priceChangeRatioState = String.valueOf(model.priceChangeStatus);
                // The view is redrawn first and the model saved afterwards, so the next onCreate
                // for this stock restores these values.
                refreshViews();

                StockDiskCacheManager.INSTANCE.put(cacheKey,landscapeModel);
            }

        }
    }

    @Override
    public void onFail(int request, String Code, String msg, int emergency) {

        // Logs the code and message, then redraws from the current model.
        Logger.logError("AFWStockDetailQZoneViewLandscape", "[stock_detail_info]","errorCode: " + Code + ", errorDesc: " + msg);

        refreshViews();
    }

}
