package com.belrovia.wealth.financechart.model.chart;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * RegionModel is the Middle level data class defined for ChartBaseDataModel.
 *
 * All data for drawing a scope,this scope may be full region or outer region or inner region.
 *
 */

public class RegionModel {

    public Rect outerRect = new Rect();

    public int colorOuterRect = 0x00000000;

    public int colorInnerRect = 0x00000000;

    public Rect innerRect = new Rect();

    public Config config = new Config();

    /**
     * Starts at Float.MAX_VALUE rather than 0, so a default is distinguishable from a real price
     * of zero.
     */
    public float latestPrice = Float.MAX_VALUE; //收盘最新价，

    public MaxMinPoint maxMinPoint = new MaxMinPoint ();

    public List<PillarListModel> pillarList = new ArrayList<>();

    public List<LineModel> lineList = new ArrayList<>();

    public RegionGridModel regionGridModel = new RegionGridModel();

    public String name;

    public boolean invisibleRegion; //for kline candle region,when there is indicator region  visibility is true;

    public float unit;//当外部直接设置了vol的单位之后，内部实用这个

    /**
     * Both empty indexes start at -1, which is never a valid list index.
     */
    public int minEmptyIndex = -1;

    public int maxEmptyIndex = -1;
}
