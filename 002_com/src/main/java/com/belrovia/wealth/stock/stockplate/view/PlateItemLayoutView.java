/*
 * One tappable tile for a sub-plate, filled from a PlateItemModel: it shows the plate name and
 * change plus a stock's name, price and change. initViewValue fills the texts and colours the
 * plate change by trend, and changThemeColor recolours the other texts. A tap on the tile reports
 * a click event and opens the model's actionUrl through SchemeService. The static
 * PlateChildCell.resumed flag gates taps, and this view clears it after handling one.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.autofit.AutofitTextView;
import com.belrovia.wealth.stock.stockplate.cell.PlateChildCell;
import com.belrovia.wealth.stock.stockplate.model.PlateItemModel;
import com.belrovia.wealth.stock.stockplate.util.PlateUtil;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 绘制 板块布局view
 */
public class PlateItemLayoutView extends StockLinearLayout implements View.OnClickListener {

    private Context context;

    private AutofitTextView plateName;
    private AutofitTextView platePercent;
    private AutofitTextView stockName;
    private StockTextView stockPrice;
    private StockTextView stockPercent;
    /**
     * Holds the last model passed to initViewValue; onClick reads its actionUrl, plateId and
     * position. Before the first non-null model arrives, a tap only logs an error.
     */
    private PlateItemModel itemModel;//子板块的数据

    public PlateItemLayoutView(Context context) {
        this(context, null);
    }

    public PlateItemLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating into this attaches the tile layout directly, so the lookups below find its
        // five text views.
        inflate(this.context, R.layout.stockplate_cell_plate_item_view, this);
        plateName = (AutofitTextView) findViewById(R.id.plate_name);
        platePercent = (AutofitTextView) findViewById(R.id.plate_percent);
        stockName = (AutofitTextView) findViewById(R.id.stock_name);
        stockPrice = (StockTextView) findViewById(R.id.stock_price);
        stockPercent = (StockTextView) findViewById(R.id.stock_percent);

        plateName.setHorizontallyScrolling(false);
        platePercent.setHorizontallyScrolling(false);
        stockName.setHorizontallyScrolling(false);
        stockPrice.setHorizontallyScrolling(false);
        stockPercent.setHorizontallyScrolling(false);

        //lintener
        setOnClickListener(this);
    }


    /**
     * 更新皮肤色
     */
    public void changThemeColor() {
        // platePercent is left out here because initViewValue gives it a trend colour instead.
        plateName.setTextColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_text_color));
        stockName.setTextColor(ThemeUtils.getThemedColor(context, R.color.mt_detail_declaration_text_night));
        stockPrice.setTextColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_text_color));
        stockPercent.setTextColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_text_color));
    }

    /**
     * 初始化 布局view的内容，即赋值在view上
     * @param model
     */
    public void initViewValue(PlateItemModel model) {
        // A null model leaves the texts and itemModel from the previous call unchanged.
        if (model == null) {
            return;
        }
        itemModel = model;
        plateName.setText(PlateUtil.valueOrDash(itemModel.plateName));
        platePercent.setText(PlateUtil.valueOrDash(itemModel.platePercent));
        stockName.setText(PlateUtil.valueOrDash(itemModel.stockName));
        stockPrice.setText(PlateUtil.valueOrDash(itemModel.stockPrice));
        stockPercent.setText(PlateUtil.valueOrDash(itemModel.stockPercent));

        // trendFlag picks the colour: 1 uses the raise colour, -1 the decline colour, and any
        // other value, such as 0 or 2, keeps the flat colour.
        int color = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_flat_color);
        if (1 == itemModel.trendFlag) {
            color = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_raise_color);
        } else if (-1 == itemModel.trendFlag) {
            color = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_decline_color);
        }
        platePercent.setTextColor(color);
    }

    /**
     * 点击事件,小item点击
     * @param v
     */
    public void onClick(View v) {
        // Only one tap is handled while resumed is true. The flag is reset to false below whether
        // or not a URL was opened, so later taps do nothing until other code sets it back to true.
        if (PlateChildCell.resumed){
            if(itemModel != null && !TextUtils.isEmpty(itemModel.actionUrl)){
                Map<String, String> arg = new HashMap<>();
                arg.put("ob_id", itemModel.plateId);
                arg.put("ob_type", "plate");
                // The click id ends with the 1-based position: position 0 gives the suffix .1, and
                // position 3 gives .4.
                SpmTracker.click(this, "SJS64.b1840.c3743." + (itemModel.position + 1),
                        Constants.MONITOR_BIZ_CODE, arg);
                LoggerFactory.getTraceLogger().info("PlateItemLayoutView", "..plateItemLayout..jumpToPageBySchemeUrl....actionUrl="
                        + itemModel.actionUrl);
                // The scheme service is fetched from the framework on every tap and given the
                // parsed actionUrl to open.
                SchemeService service = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName());
                service.process(Uri.parse(itemModel.actionUrl));
            }else{
                LoggerFactory.getTraceLogger().error("PlateItemLayoutView", "..plateItemLayout..jumpToPageBySchemeUrl....actionUrl is null");
            }
            PlateChildCell.resumed = false;
        }
    }
}
