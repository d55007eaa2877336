// Stand-in for the AChartEngine chart library (org.achartengine), which the fund charts use:
// only the members the project calls, drawing a plain line chart.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the chart settings; the plain chart reads the axis bounds, colours and point size. */
public class XYMultipleSeriesRenderer {
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
    private final Map<Integer, Integer> mYLabelsColor = new HashMap<Integer, Integer>();
    private final Map<Double, String> mXTextLabels = new HashMap<Double, String>();
    private double mMinX = Double.MAX_VALUE;
    private double mMaxX = -Double.MAX_VALUE;
    private double mMinY = Double.MAX_VALUE;
    private double mMaxY = -Double.MAX_VALUE;
    private float mAxisTitleTextSize = 12;
    private int mXLabels = 5;
    private double[] mPanLimits;
    private int mAxesColor = Color.LTGRAY;
    private float mPointSize = 3;
    private boolean mShowGridX;
    private boolean mShowGridY;
    private boolean mShowCustomTextGridX;
    private boolean mShowCustomTextGridY;
    private boolean mZoomXEnabled = true;
    private boolean mZoomYEnabled = true;
    private boolean mPanXEnabled = true;
    private boolean mPanYEnabled = true;
    private int mBackgroundColor;
    private int mMarginsColor;
    private boolean mXRoundedLabels = true;
    private int[] mMargins = new int[] { 20, 30, 10, 20 };
    private int mGridColor = Color.argb(75, 200, 200, 200);
    private boolean mClickEnabled;
    private int mSelectableBuffer = 15;
    private boolean mShowLabels = true;
    private boolean mShowLegend = true;
    private Align mXLabelsAlign = Align.CENTER;
    private int mXLabelsColor = Color.LTGRAY;
    private float mLabelsTextSize = 10;
    private Align mYLabelsAlign = Align.CENTER;
    private boolean mZoomButtonsVisible;
    private boolean mInScroll;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }

    public int getSeriesRendererCount() {
        return mRenderers.size();
    }

    public void setAxisTitleTextSize(float textSize) {
        mAxisTitleTextSize = textSize;
    }

    public double getXAxisMin() {
        return mMinX;
    }

    public void setXAxisMin(double min) {
        mMinX = min;
    }

    public boolean isMinXSet() {
        return mMinX != Double.MAX_VALUE;
    }

    public double getXAxisMax() {
        return mMaxX;
    }

    public void setXAxisMax(double max) {
        mMaxX = max;
    }

    public boolean isMaxXSet() {
        return mMaxX != -Double.MAX_VALUE;
    }

    public double getYAxisMin() {
        return mMinY;
    }

    public void setYAxisMin(double min) {
        mMinY = min;
    }

    public boolean isMinYSet() {
        return mMinY != Double.MAX_VALUE;
    }

    public double getYAxisMax() {
        return mMaxY;
    }

    public void setYAxisMax(double max) {
        mMaxY = max;
    }

    public boolean isMaxYSet() {
        return mMaxY != -Double.MAX_VALUE;
    }

    public void setXLabels(int xLabels) {
        mXLabels = xLabels;
    }

    public void setPanLimits(double[] panLimits) {
        mPanLimits = panLimits;
    }

    public void setAxesColor(int color) {
        mAxesColor = color;
    }

    public float getPointSize() {
        return mPointSize;
    }

    public void setPointSize(float size) {
        mPointSize = size;
    }

    public void setShowGrid(boolean showGrid) {
        mShowGridX = showGrid;
        mShowGridY = showGrid;
    }

    public boolean isShowGridX() {
        return mShowGridX;
    }

    public boolean isShowGridY() {
        return mShowGridY;
    }

    public void setShowGridY(boolean showGrid) {
        mShowGridY = showGrid;
    }

    public boolean isShowCustomTextGridX() {
        return mShowCustomTextGridX;
    }

    public void setShowCustomTextGridY(boolean showGrid) {
        mShowCustomTextGridY = showGrid;
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
        mZoomXEnabled = enabledX;
        mZoomYEnabled = enabledY;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        mPanXEnabled = enabledX;
        mPanYEnabled = enabledY;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setMarginsColor(int color) {
        mMarginsColor = color;
    }

    public void setXRoundedLabels(boolean rounded) {
        mXRoundedLabels = rounded;
    }

    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    public int getGridColor(int scale) {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setClickEnabled(boolean enabled) {
        mClickEnabled = enabled;
    }

    public int getSelectableBuffer() {
        return mSelectableBuffer;
    }

    public void setSelectableBuffer(int buffer) {
        mSelectableBuffer = buffer;
    }

    public boolean isShowLabels() {
        return mShowLabels;
    }

    public void setShowLabels(boolean showLabels) {
        mShowLabels = showLabels;
    }

    public void setShowLegend(boolean showLegend) {
        mShowLegend = showLegend;
    }

    public Align getXLabelsAlign() {
        return mXLabelsAlign;
    }

    public void setXLabelsAlign(Align align) {
        mXLabelsAlign = align;
    }

    public int getXLabelsColor() {
        return mXLabelsColor;
    }

    public void setXLabelsColor(int color) {
        mXLabelsColor = color;
    }

    public int getYLabelsColor(int scale) {
        Integer color = mYLabelsColor.get(scale);
        return color == null ? Color.LTGRAY : color;
    }

    public void setYLabelsColor(int scale, int color) {
        mYLabelsColor.put(scale, color);
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setLabelsTextSize(float textSize) {
        mLabelsTextSize = textSize;
    }

    public Align getYLabelsAlign(int scale) {
        return mYLabelsAlign;
    }

    public void setYLabelsAlign(Align align) {
        mYLabelsAlign = align;
    }

    public Align getYAxisAlign(int scale) {
        return Align.LEFT;
    }

    public void setZoomButtonsVisible(boolean visible) {
        mZoomButtonsVisible = visible;
    }

    public void setInScroll(boolean inScroll) {
        mInScroll = inScroll;
    }

    public float getXLabelsPadding() {
        return 0;
    }

    public float getXLabelsAngle() {
        return 0;
    }

    public String getXTextLabel(Double x) {
        return mXTextLabels.get(x);
    }

    public Orientation getOrientation() {
        return Orientation.HORIZONTAL;
    }

    public String getYTextLabel(Double label, int scale) {
        return null;
    }

    public float getYLabelsPadding() {
        return 0;
    }

    public float getYLabelsVerticalPadding() {
        return 2;
    }

    public float getYLabelsAngle() {
        return 0;
    }

    public NumberFormat getLabelFormat() {
        return null;
    }
}
