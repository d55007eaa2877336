// Stand-in for the AChartEngine chart library (org.achartengine), which the fund charts use:
// only the members the project calls, drawing a plain line chart.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    private PointStyle mPointStyle = PointStyle.POINT;
    private boolean mFillPoints;
    private float mLineWidth = 1;
    private final List<FillOutsideLine> mFillBelowLine = new ArrayList<FillOutsideLine>();

    /** A filled area between the series line and a bound. */
    public static class FillOutsideLine {
        public enum Type {
            NONE, BOUNDS_ALL, BOUNDS_BELOW, BOUNDS_ABOVE, BELOW, ABOVE
        }

        private final Type mType;
        private int mColor;
        private int[] mFillRange;

        public FillOutsideLine(Type type) {
            mType = type;
        }

        public Type getType() {
            return mType;
        }

        public int getColor() {
            return mColor;
        }

        public void setColor(int color) {
            mColor = color;
        }

        public int[] getFillRange() {
            return mFillRange;
        }
    }

    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        mFillBelowLine.add(fill);
    }

    public FillOutsideLine[] getFillOutsideLine() {
        return mFillBelowLine.toArray(new FillOutsideLine[0]);
    }
}
