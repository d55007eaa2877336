package com.belrovia.wealth.stock.stockplate.cell;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.themeuiwidget.StockLinearLayout;

/**
 * 列表展示
 */
final class AntPlateChildCellViewHolder {
    /**
     * 股票名称
     */
    TextView nameText;
    /**
     * RootLayout
     */
    StockLinearLayout rootLayout;
    /**
     * 涨跌额
     */
    TextView changeText;
    /**
     * 价格
     */
    TextView priceText;
    /**
     * 涨跌幅
     */
    TextView ratioText;
    /**
     * 值最高点
     */
    TextView highText;
    /**
     * 最低点
     */
    TextView lowText;
    /**
     * 交易时间
     */
    TextView timeText;
    /**
     * 交易量
     */
    TextView volumeText;
    /**
     * 迷你分时图容器
     */
    LinearLayout chartLayout;
    /**
     * 标题栏
     */
    LinearLayout titleLayout;
}
