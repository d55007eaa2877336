package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

import java.util.ArrayList;
import java.util.List;

public class FiveDaysTimeSharingStrategy extends FundTrendBaseStrategy {
    public FiveDaysTimeSharingStrategy(Context context) {
        super(context);
    }

    @Override
    public boolean closeCache() {
        return false;
    }

    @Override
    protected void drawRegionLine() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        List<Path> paths = new ArrayList<Path>();
        int lineCount = mChartBaseDataModel.region1Model.lineList.size() + mChartBaseDataModel.region2Model.lineList.size();

        for(int i = lineCount - 1; i >= 0; i--) {
            // each line starts its own path at its first point
            boolean first = true;
            float startY = Float.MIN_VALUE;
            Path path = new Path();
            paths.add(path);
            LineModel lineModel;
            if (i < mChartBaseDataModel.region1Model.lineList.size()) {
                lineModel = mChartBaseDataModel.region1Model.lineList.get(i);
            } else {
                lineModel = mChartBaseDataModel.region2Model.lineList.get(i - mChartBaseDataModel.region1Model.lineList.size());
            }
            // One paint serves every line, so the width and colour are set again for each line
            // before its path is drawn.
            paint.setStrokeWidth(lineModel.lineWidth);
            int len = lineModel.points.size();
            for (int j = 0; j < len; j++) {
                PointModel point = lineModel.points.get(j);
                // The first point starts the path and each later point adds a segment; a line with
                // no points or a single point leaves nothing visible.
                if (first) {
                    first = false;
                    path.moveTo(point.axisX, point.axisY);
                    startY = 0;
                } else {
                    path.lineTo(point.axisX, point.axisY);
                }

            }
            // Because the paint style is STROKE, fillColor colours the line itself rather than
            // filling an area.
            paint.setColor(lineModel.fillColor);
            // 绘制折线
            mCanvas.drawPath(path, paint);
        }
    }
}
