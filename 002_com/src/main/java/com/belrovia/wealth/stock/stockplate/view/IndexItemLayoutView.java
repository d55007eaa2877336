/*
 * Shows one stock index as a tile with its name, point value, change amount and change percent,
 * plus an up or down arrow. The constructor inflates the tile layout into this view and registers
 * the view as its own click listener. initViewValue fills the fields from a model and records the
 * tile's position. onClick then uses that model and position to log a tracked click and open the
 * model's url. Rising and falling are read from the model's state field, with "1" for up and "2"
 * for down.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.secuprod.biz.service.gw.market.model.lego.StockIndexModel;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.autofit.AutofitTextView;
import com.belrovia.wealth.stock.stockplate.cell.IndexChildCell;
import com.belrovia.wealth.stock.stockplate.util.PlateUtil;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.HashMap;
import java.util.Map;

public class IndexItemLayoutView extends APLinearLayout implements View.OnClickListener {
    private Context context;
    private AutofitTextView nameView;//指数名字
    private AutofitTextView pointView;//股指点
    private AutofitTextView changeAmountView;//股指上的数字变化
    private AutofitTextView changePercentView;//股指百分比变化
    private APImageView arrowView;//涨跌

    private StockIndexModel indexModel;//此模块中设定的 数据类型，用此类数据
    /**
     * Index of this tile within the strip, used to build the click tracking code.
     */
    private int position = 0;

    /**
     * Public so that the owning strip can restyle the background of a reused tile.
     */
    public StockLinearLayout layoutRoot;

    public IndexItemLayoutView(Context context) {
        this(context, null);
    }

    public IndexItemLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(this.context, R.layout.stockplate_cell_index_item_view, this);
        layoutRoot = (StockLinearLayout) findViewById(R.id.index_item_layout);
        nameView = (AutofitTextView) findViewById(R.id.index_item_name);
        pointView = (AutofitTextView) findViewById(R.id.index_item_point);
        changeAmountView = (AutofitTextView) findViewById(R.id.index_item_change_point);
        changePercentView = (AutofitTextView) findViewById(R.id.index_item_change_percent);
        arrowView = (APImageView) findViewById(R.id.index_item_arrow);
        changeAmountView.setMinTextSize(1, 7);
        changePercentView.setMinTextSize(1, 7);
        this.setOnClickListener(this);//设置点击事件
    }

    public void initViewValue(StockIndexModel indexItemModel, int position) {
        // A null model leaves the tile's previous text, colors and model untouched; the scroll
        // view hides such tiles instead.
        if (indexItemModel == null) return;

        this.position = position;
        this.indexModel = indexItemModel;
        // Colors are read again on each bind, so a theme change takes effect when the tile is
        // refreshed.
        nameView.setTextColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_text_color));
        changeAmountView.setTextColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_text_color));
        changePercentView.setTextColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_text_color));

        this.nameView.setText(PlateUtil.valueOrDash(indexItemModel.name));
        this.pointView.setText(PlateUtil.valueOrDash(indexItemModel.index));
        this.changeAmountView.setText(PlateUtil.valueOrDash(indexItemModel.changeAmount));
        this.changePercentView.setText(PlateUtil.valueOrDash(indexItemModel.priceChangeRatio));

        // The point value takes the color of the state: "1" for rise, "2" for decline, and
        // anything else, including null, for flat.
        int color = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_flat_color);//平盘
        if ("1".equals(indexItemModel.priceChangeRatioState)) {
            color = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_raise_color);//上涨
        } else if ("2".equals(indexItemModel.priceChangeRatioState)) {
            color = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_decline_color);//下跌
        }
        pointView.setTextColor(color);

        // Night and day themes use separate arrow images; the flat state has no arrow in either
        // theme.
        Drawable arrowDrawable = null;
        if(ThemeManager.getInstance().isNightTheme()){
            if ("1".equals(indexItemModel.priceChangeRatioState)) {
                arrowDrawable = this.context.getResources().getDrawable(R.drawable.stock_plate_indexcell_raise_arrow_night);
            } else if ("2".equals(indexItemModel.priceChangeRatioState)) {
                arrowDrawable = this.context.getResources().getDrawable(R.drawable.stock_plate_indexcell_decline_arrow_night);
            }
        }else{
            if ("1".equals(indexItemModel.priceChangeRatioState)) {
                arrowDrawable = this.context.getResources().getDrawable(R.drawable.stock_plate_indexcell_raise_arrow);
            } else if ("2".equals(indexItemModel.priceChangeRatioState)) {
                arrowDrawable = this.context.getResources().getDrawable(R.drawable.stock_plate_indexcell_decline_arrow);
            }
        }


        // GONE rather than INVISIBLE, so a flat tile gives up the arrow's space in the layout.
        if (arrowDrawable == null) {
            arrowView.setVisibility(View.GONE);
        } else {
            arrowView.setImageDrawable(arrowDrawable);
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // A click on a tile without a url is only logged and does nothing else.
        if (TextUtils.isEmpty(indexModel.url)) {
            LoggerFactory.getTraceLogger().error("IndexChildLayoutView", "...url is empty");
            return;
        }
        // IndexChildCell.resumed is a static flag shared by all tiles. It is cleared once a link
        // is opened, so later clicks on any tile do nothing until it is set to true again.
        if(IndexChildCell.resumed){
            String spm = "";
            // SH and SZ share one tracking code, HK has its own, and every other market, including
            // null, gets the third code.
            if ("SH".equals(indexModel.market) || "SZ".equals(indexModel.market)) {
                spm = "SJS64.b1840.c3742.d18411_";
            } else if ("HK".equals(indexModel.market)){
                spm = "SJS64.b1841.c3747.d18412_";
            } else {
                spm = "SJS64.b1842.c3751.d18413_";
            }

            Map<String, String> params = new HashMap<String, String>();
            // The tracked object id joins the symbol and the market with a dot.
            params.put("ob_id", indexModel.symbol + "." + indexModel.market);
            params.put("ob_type", "index");
            // Appends the position counted from one: the tile at position 0 gets suffix 1, and the
            // fourth tile gets suffix 4.
            spm = spm + (position + 1);
            SpmTracker.click(this, spm, Constants.MONITOR_BIZ_CODE, params);


            LoggerFactory.getTraceLogger().info("IndexChildLayoutView",
                    ("....indexItemLayout...actionUrl is=" + indexModel.url));
            // 通过SchemeService打开链接
            SchemeService schemeService = (SchemeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            schemeService.process(Uri.parse(indexModel.url));
            // The flag is cleared only after process returns; if that call throws, the flag stays
            // set.
            IndexChildCell.resumed = false;
        }
    }
}
