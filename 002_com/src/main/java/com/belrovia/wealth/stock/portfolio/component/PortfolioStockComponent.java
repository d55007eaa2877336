/*
 * Builds and fills one stock row of a portfolio list, reusing a view holder stored in the row's
 * tag. initView chooses between a full bind (setViewHolderData) and a light refresh by comparing
 * the item's hashCode string with the one the holder last bound. A full bind fills the name, code
 * and price, the change cell, the event lamp and the listeners, while the light refresh updates
 * only the lamp and the change cell's text and color. The shared mPriceMaps records the last shown
 * price per stockID, and showSplashView compares against it to flag price changes.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataModel;
import com.belrovia.wealth.stock.portfolio.util.ColorUtils;
import com.belrovia.wealth.stock.portfolio.util.NoMultiClickListener;
import com.belrovia.wealth.stock.portfolio.util.QuotationColorUtil;
import com.belrovia.wealth.stockcommon.autofit.AutofitTextView;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.HashMap;
import java.util.Map;

public class PortfolioStockComponent extends PortfolioBaseComponent implements IListviewComponent {
    /**
     * Returned by getCompontentType; the three larger values are internal market categories
     * produced by getStockType and used for badges and the delayed-quote code.
     */
    private static final int STOCK_TYPE = 1;
    private static final int HS_STOCK_TYPE = 256;
    private static final int HK_STOCK_TYPE = 257;
    private static final int US_STOCK_TYPE = 258;

    public PortfolioStockComponent(Context context) {
        super(context);
    }

    /**
     * A convertView is reused only when its tag is already a PortfolioStockViewHolder; a null
     * view, or one tagged by another component type, is inflated fresh so the cast below cannot
     * fail.
     */
    @Override
    public View getComponentView(View convertView, final int position) {
        PortfolioStockViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null || (!(convertView.getTag() instanceof PortfolioStockViewHolder))) {
            viewHolder = new PortfolioStockViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_item_view, null);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.portfolio_list_item_us);
            viewHolder.stockName = (AutofitTextView) convertView.findViewById(R.id.portfolio_list_item_us_name);
            viewHolder.marketIcon = (TextView) convertView.findViewById(R.id.portfolio_list_item_us_ic);
            viewHolder.stockCode = (TextView) convertView.findViewById(R.id.portfolio_list_item_us_code);
            viewHolder.stockQChange = (AutofitTextView) convertView.findViewById(R.id.portfolio_list_item_us_qchange);
            // The rounded background is set once at inflation, so binds never need to reapply it.
            viewHolder.stockQChange.setBackgroundResource(R.drawable.portfolio_item_percent_corner_bg);
            viewHolder.stockPrice = (AutofitTextView) convertView.findViewById(R.id.portfolio_list_item_us_price);
            viewHolder.stockLamp = (ImageView) convertView.findViewById(R.id.portfolio_list_item_lamp);
            // Storing the holder in the tag lets later calls for this row skip every findViewById
            // lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PortfolioStockViewHolder) convertView.getTag();
        }
        initView(viewHolder, position);
        return convertView;
    }

    @Override
    public int getCompontentType() {
        return STOCK_TYPE;
    }

    /**
     * The text depends on the model's changeTextState: 258 gives the signed ratio, 259 the signed
     * amount and 260 the turnover rate; any other state gives "--". For example, state 260 with
     * turnoverRate "" gives "--".
     */
    @Override
    protected String getPortfolioChangeText(PortfolioDataInfo currentItem) {
        String changeText = null;
        //258: 涨跌幅, 259: 涨跌额, 260: 换手率
        if (((PortfolioDataModel)getComponentData()).changeTextState == 258) {
            //当股票的收益率为负时，不需要添加“+”，‘-’号服务端会带上
            changeText = QChangeRatioFormater(currentItem);
        } else if (((PortfolioDataModel)getComponentData()).changeTextState == 259) {
            changeText = QChangeAmoutFormater(currentItem);
        } else if (((PortfolioDataModel)getComponentData()).changeTextState == 260) {
            //换手率接口没返回值时，显示--
            if (TextUtils.equals(currentItem.turnoverRate, "")) {
                changeText = "--";
            } else {
                changeText = currentItem.turnoverRate;
            }
        } else {
            changeText = "--";
        }
        return changeText;
    }

    /**
     * A null item or rate gives "--". A rate starting with "-" goes through appendStrWithPercent
     * with no extra sign. A rate that isStockQChangeRateEqualsZero accepts is returned as is, with
     * no sign and no appendStrWithPercent. Any other non-empty rate, for example "1.23", gets "+"
     * before the appendStrWithPercent result.
     */
    private String QChangeRatioFormater(PortfolioDataInfo currentitem) {
        //判断是否已经带上‘-’号，如果有的则不需要添加‘+’
        String text = "--";
        if (currentitem != null && currentitem.stockQChangeRate != null) {
            if (currentitem.stockQChangeRate.startsWith("-")) {
                text = appendStrWithPercent(currentitem.stockQChangeRate);
            } else {
                // An empty rate string falls through to "--".
                if (currentitem.stockQChangeRate != null && !"".equals(currentitem.stockQChangeRate)) {
                    if (isStockQChangeRateEqualsZero(currentitem.stockQChangeRate)) {
                        text = currentitem.stockQChangeRate;
                    } else {
                        text = "+" + appendStrWithPercent(currentitem.stockQChangeRate);
                    }
                } else {
                    text = "--";
                }
            }
        }
        return text;
    }

    /**
     * Worked cases: "-0.50" stays "-0.50", "0.50" becomes "+0.50", "" becomes "--", and "0",
     * "0.0", "0.00" and "0.000" stay unsigned. A zero written with more decimals, such as
     * "0.0000", would get a "+".
     */
    private String QChangeAmoutFormater(PortfolioDataInfo currentitem) {
        //判断是否已经带上‘-’号，如果有的则不需要添加‘+’
        String text = "--";
        if (currentitem.stockQChangeAmout.startsWith("-")) {
            text = currentitem.stockQChangeAmout;
        } else {
            if ("".equals(currentitem.stockQChangeAmout)) {
                text = "--";
            } else {
                if (!"0".equals(currentitem.stockQChangeAmout) && !"0.0".equals(currentitem.stockQChangeAmout)
                        && !"0.00".equals(currentitem.stockQChangeAmout) && !"0.000".equals(currentitem.stockQChangeAmout)) {
                    text = "+" + currentitem.stockQChangeAmout;
                } else {
                    text = currentitem.stockQChangeAmout;
                }
            }
        }
        return text;
    }

    /**
     * When the model or its list is missing, or position is past the list's end, the method
     * returns without touching any view.
     */
    private void initView(PortfolioStockViewHolder viewHolder, final int position) {
        if (getComponentData() != null
                && ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData() != null
                && position < ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().size()
                ) {
            PortfolioDataInfo currentItem = ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position);
            // Theme colors and the market badge are applied on every bind, full or light, so a
            // theme switch is picked up even by rows that are not rebound.
            checkThemeColor(viewHolder, currentItem);
            // The same hashCode string as the holder's stored id means this row was already fully
            // bound to this item, so only the parts that change often are refreshed.
            String currentHashCode = String.valueOf(currentItem.hashCode());
            boolean isfresh = viewHolder.isRefreshTheView(currentHashCode);
            if (isfresh) {
                viewHolder.setCurrentTagId(currentHashCode);
                setViewHolderData(viewHolder, currentItem, position);
            } else {
                //已经赋过值了，只刷新事件标志和涨跌幅
                checkHasEvent(viewHolder, currentItem);
                // Delisted (stockState "1") and halted (quoteState "1") rows keep the fixed label
                // written during the full bind, so their text is not replaced here.
                if(!"1".equalsIgnoreCase(currentItem.stockState)
                        && !TextUtils.equals(currentItem.quoteState, "1")){
                    //正常报价的情况下设置涨跌幅的Text
                    viewHolder.stockQChange.setText(getPortfolioChangeText(currentItem));
                }

                // Delisted or halted rows, and turnover mode with an empty turnover value, are grey.
                // Every other case is colored by priceChangeRatioState.
                if ("1".equalsIgnoreCase(currentItem.stockState) || TextUtils.equals(currentItem.quoteState, "1")
                        || (((PortfolioDataModel) getComponentData()).changeTextState == 260
                        && "".equals(((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position).turnoverRate))) {
                    //换手率接口未返回时，换手率颜色置为灰色
                    changeColor(viewHolder.stockQChange, QuotationColorUtil.getQuotationGrayTextColor(mContext));

                } else{
                    // The symbol and priceChangeRatioState are traced before coloring, and
                    // QuotationColorUtil maps that state to the text color.
                    LoggerFactory.getTraceLogger().info("QEngineSyncServer", ((PortfolioDataModel) getComponentData())
                            .getCurrentPortfolioListData().get(position).stockSymbol + ", "
                     + ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position).priceChangeRatioState);
                    changeColor(viewHolder.stockQChange, QuotationColorUtil.getQuotationTextColor(
                            mContext, ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position).priceChangeRatioState));
                }
            }
        }

    }

    /**
     * The lamp is visible when the data center's event map has the key symbol + "." + market, for
     * example "600000.SH"; otherwise it is GONE.
     */
    private void checkHasEvent(PortfolioStockViewHolder viewHolder, PortfolioDataInfo currentItem) {
        String key = currentItem.stockSymbol + "." + currentItem.stockMarket;
        boolean hasEvent = PortfolioDataCenter.getInstence().getEventListMap().containsKey(key);
        viewHolder.stockLamp.setVisibility((hasEvent ? View.VISIBLE : View.GONE));
    }

    /**
     * Order matters here: showSplashView must read mPriceMaps before the new price is stored
     * further down, or the old and new prices would always match.
     */
    private void setViewHolderData(final PortfolioStockViewHolder viewHolder, PortfolioDataInfo currentItem, final int position) {
        viewHolder.stockName.setText(currentItem.stockName);   //股票
        // Only a Hong Kong row with delayState "1" gets the extra marker. For example, symbol
        // "00700" with suffix "HK" shows "00700.HK延".
        if(TextUtils.equals(currentItem.delayState, "1") && getStockType(currentItem.stockMarket) == HK_STOCK_TYPE){//增加香港延迟股
            viewHolder.stockCode.setText(currentItem.stockSymbol + "." + currentItem.suffix+"延");
        }else{
            viewHolder.stockCode.setText(currentItem.stockSymbol + "." + currentItem.suffix);
        }
        showSplashView(viewHolder, currentItem);
        checkHasEvent(viewHolder, currentItem);

        // A delisted row shows a grey "退市" label and "--" for the price, and its price is not
        // recorded in mPriceMaps.
        if("1".equalsIgnoreCase(currentItem.stockState)){
            changeColor(viewHolder.stockQChange, QuotationColorUtil.getQuotationGrayTextColor(mContext));
            viewHolder.stockQChange.setText("退市");
            viewHolder.stockPrice.setText("--");  //股价

        }else if(TextUtils.equals(currentItem.quoteState,"1")){
            changeColor(viewHolder.stockQChange, QuotationColorUtil.getQuotationGrayTextColor(mContext));
            viewHolder.stockQChange.setText("停牌");
            viewHolder.stockPrice.setText(currentItem.stockPrice);  //股价
        } else {
            // In turnover mode with an empty turnover value, the cell is grey; in every other case
            // its color follows priceChangeRatioState.
            if (((PortfolioDataModel) getComponentData()).changeTextState == 260
                    && "".equals(((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position).turnoverRate)) {
                //换手率接口未返回时，换手率颜色置为灰色
                changeColor(viewHolder.stockQChange, QuotationColorUtil.getQuotationGrayTextColor(mContext));

            } else {
                LoggerFactory.getTraceLogger().info("QEngineSyncServer", ((PortfolioDataModel) getComponentData())
                        .getCurrentPortfolioListData().get(position).stockSymbol + ", "
                        + ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position).priceChangeRatioState);
                changeColor(viewHolder.stockQChange, QuotationColorUtil.getQuotationTextColor(
                        mContext, ((PortfolioDataModel) getComponentData()).getCurrentPortfolioListData().get(position).priceChangeRatioState));
            }
            viewHolder.stockQChange.setText(getPortfolioChangeText(currentItem));
            // A null or empty price shows "--" and leaves mPriceMaps unchanged, so the last real
            // price stays the baseline for the next comparison.
            if (currentItem.stockPrice == null || "".equals(currentItem.stockPrice)) {
                viewHolder.stockPrice.setText("--");  //股价
            } else {
                viewHolder.stockPrice.setText(currentItem.stockPrice);  //股价
                // The recorded price is what showSplashView compares against on the next full bind
                // of this stockID.
                mPriceMaps.put(currentItem.stockID, currentItem.stockPrice);
            }
        }

        // Listeners are attached only on a full bind. A light refresh keeps the ones capturing the
        // item and position from the last full bind.
        initListener(viewHolder, currentItem, position);

    }

    /**
     * Sets currentItem.splash to true when a price was recorded earlier for this stockID, that
     * price is neither "--" nor empty, and it differs from the new price. For example, recorded
     * "10.01" and new "10.05" gives true. The flag is never set back to false here.
     */
    private void showSplashView(PortfolioStockViewHolder viewHolder, PortfolioDataInfo currentItem) {
        LoggerFactory.getTraceLogger().debug("splashHandler", viewHolder.toString());
        if (mPriceMaps != null
                && mPriceMaps.containsKey(currentItem.stockID)) {
            String old = mPriceMaps.get(currentItem.stockID).toString();
            if (old != null && !"--".equals(old) && !"".equals(old)
                    && !TextUtils.equals(old, currentItem.stockPrice)) {
                LoggerFactory.getTraceLogger().debug("splashHandler", "set " + currentItem.stockName + "spalsh true");
                currentItem.splash = true;
            }
        }
    }

    /**
     * "SZ" and "SH" map to the HS type, "HK" to the HK type, and "N", "O", "A" and "USI" to the US
     * type. Any other market, including null, falls back to the HS type.
     */
    private int getStockType(String market) {
        int type = HS_STOCK_TYPE;

        if ("SZ".equals(market) || "SH".equals(market)) {
            type = HS_STOCK_TYPE;
        } else if ("HK".equals(market)) {
            type = HK_STOCK_TYPE;
        } else if ("N".equals(market) || "O".equals(market) || "A".equals(market) || "USI".equals(market)) {
            type = US_STOCK_TYPE;
        }
        return type;
    }

    /**
     * The row background and the three text colors come from theme-resolved resources. The badge
     * text, its color, its visibility and its background are then chosen from the stock type and
     * the night-theme flag.
     */
    private void checkThemeColor(PortfolioStockViewHolder viewHolder, PortfolioDataInfo currentItem) {
        if (viewHolder != null) {
            viewHolder.layout.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.drawable.portfolio_item));
            viewHolder.stockPrice.setTextColor(ContextCompat.getColor(mContext, ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_price_text)));
            viewHolder.stockName.setTextColor(ContextCompat.getColor(mContext, ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_name_color)));
            viewHolder.stockCode.setTextColor(ContextCompat.getColor(mContext, ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_code_color)));
            int type = getStockType(currentItem.stockMarket);
            // HS and other rows get no badge text, but both theme branches below hide their badge,
            // so stale text from a recycled row is never shown.
            if (type == US_STOCK_TYPE) {
                viewHolder.marketIcon.setText("US");
            } else if (type == HK_STOCK_TYPE) {
                viewHolder.marketIcon.setText("HK");
            }
            // In night theme, each market type gets its own fixed badge text color. In day theme,
            // US and HK share one text color.
            if (ThemeManager.getInstance().isNightTheme()) {
                switch (type) {
                    case HK_STOCK_TYPE:
                        viewHolder.marketIcon.setTextColor(Color.parseColor("#1F150F"));
                        viewHolder.marketIcon.setVisibility(View.VISIBLE);
                        break;
                    case HS_STOCK_TYPE:
                        viewHolder.marketIcon.setVisibility(View.GONE);
                        break;
                    case US_STOCK_TYPE:
                        viewHolder.marketIcon.setTextColor(Color.parseColor("#18191A"));
                        viewHolder.marketIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        viewHolder.marketIcon.setVisibility(View.GONE);
                        break;
                }
            } else {
                if (type == US_STOCK_TYPE || type == HK_STOCK_TYPE) {
                    viewHolder.marketIcon.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.marketIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.marketIcon.setVisibility(View.GONE);
                }
            }
            // With no server-given colors, US and HK badges get built-in day or night backgrounds,
            // and other markets keep whatever background they had.
            if (TextUtils.isEmpty(currentItem.marketIconBackgroundColor)) {
                if (!ThemeManager.getInstance().isNightTheme()) {
                    if (type == US_STOCK_TYPE) {
                        viewHolder.marketIcon.setBackgroundColor(Color.parseColor("#4993BC"));
                    } else if (type == HK_STOCK_TYPE) {
                        viewHolder.marketIcon.setBackgroundColor(Color.parseColor("#E47F48"));
                    }
                } else {
                    if (type == US_STOCK_TYPE) {
                        viewHolder.marketIcon.setBackgroundColor(Color.parseColor("#0D5F8D"));
                    } else if (type == HK_STOCK_TYPE) {
                        viewHolder.marketIcon.setBackgroundColor(Color.parseColor("#78300C"));
                    }
                }
            }else {
                if (TextUtils.isEmpty(currentItem.marketIconBackgroundColor)) {
                    return;
                }
                // The value is read as "dayColor,nightColor": for "X,Y", day theme uses X and
                // night uses Y. ColorUtils.safeParse is given the built-in color as its fallback.
                // With fewer than two entries, the background is left unchanged.
                String[] colorList = currentItem.marketIconBackgroundColor.split(",");
                if (colorList.length >= 2) {
                    if (!ThemeManager.getInstance().isNightTheme()) {
                        if (type == US_STOCK_TYPE) {
                            viewHolder.marketIcon.setBackgroundColor(ColorUtils.safeParse(colorList[0],
                                    Color.parseColor("#4993BC")));
                        } else if (type == HK_STOCK_TYPE) {
                            viewHolder.marketIcon.setBackgroundColor(ColorUtils.safeParse(colorList[0],
                                    Color.parseColor("#E47F48")));
                        }
                    } else {
                        if (type == US_STOCK_TYPE) {
                            viewHolder.marketIcon.setBackgroundColor(ColorUtils.safeParse(colorList[1],
                                    Color.parseColor("#0D5F8D")));
                        } else if (type == HK_STOCK_TYPE) {
                            viewHolder.marketIcon.setBackgroundColor(ColorUtils.safeParse(colorList[1],
                                    Color.parseColor("#78300C")));
                        }
                    }
                }
            }
        }
    }

    /**
     * Touch listeners report press and release to mListener, and click listeners open detail or
     * report the change cell. Every touch handler returns false, so the click and long-click
     * listeners still receive the events.
     */
    private void initListener(final PortfolioStockViewHolder viewHolder, final PortfolioDataInfo currentItem, final int position) {
        viewHolder.layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mListener != null)
                        mListener.onItemTouch(event.getX(), event.getY());
                } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
                    if (mListener != null)
                        mListener.onItemTouchUp();
                }
                return false;
            }
        });
        viewHolder.stockQChange.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The x offset inside the change cell is turned into a row-wide x by adding
                    // the screen width minus 90dp. For example, with a 1080px screen and 90dp
                    // equal to 270px, a touch at x = 20 is reported as 830. mContext must be an
                    // Activity for this cast.
                    if (mListener != null)
                        mListener.onItemTouch(MobileUtil
                                .getScreenWidth((Activity) mContext)
                                - MobileUtil.dpToPx(mContext, 90)
                                + event.getX(), event.getY());
                } else if ((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
                    if (mListener != null)
                        mListener.onItemTouchUp();
                }
                return false;
            }
        });

        // A long press on the change cell is consumed (true) and reported the same way as a long
        // press on the row.
        viewHolder.stockQChange.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null)
                    mListener.onItemLongClick(v, position);
                return true;
            }
        });
        // A tap on the change cell reports only the current changeTextState, not the item or
        // position.
        viewHolder.stockQChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OntemQchangeCellClick(((PortfolioDataModel)getComponentData()).changeTextState);
            }
        });
        // A row tap logs a tracking click, opens the stock detail scheme, clears this stock's
        // event flag and hides the lamp.
        viewHolder.layout.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                //监控耗时
                long startClick = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().info("PortfolioStockComponent", ".......STOCK---click");
                Map<String, String> arg = new HashMap<String, String>();
                arg.put("ob_type", "stock");
                arg.put("ob_id", currentItem.stockSymbol + "." + currentItem.suffix);
                //没有数据依然跳转到个股详情，但不进行spm埋点
                if (null != currentItem) {
                    // The tracking id ends with the 1-based row index, so position 0 is sent as 1.
                    SpmTracker.click(this, "SJS64.b1896.c3848." + (position + 1), Constants.MONITOR_BIZ_CODE, arg);
                }
                SchemeUtils.process(SchemeUtils.getStockDetailScheme(currentItem.stockID, currentItem.stockType, currentItem.stockMarket,
                        currentItem.stockSymbol,currentItem.stockName), "PortfolioStockComponent");
                //点击跳转的时候清除有event事件的标志
                PortfolioDataCenter.getInstence().removeEvnetListMapBySymbol(currentItem.stockSymbol + "." + currentItem.suffix);
                viewHolder.stockLamp.setVisibility(View.GONE);
                // Logs how long the click handling took, in milliseconds.
                LoggerFactory.getTraceLogger().debug("SDPerformanceMonitor", "click cost: " + (System.currentTimeMillis() - startClick));
            }
        });

        viewHolder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null)
                    mListener.onItemLongClick(v, position);
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (R.id.portfolio_list_item_us_qchange == v.getId()) {
            mListener.OntemQchangeCellClick(((PortfolioDataModel)getComponentData()).changeTextState);
        } else {
            mListener.OnItemClick(HK_STOCK_TYPE);
        }

    }

}
