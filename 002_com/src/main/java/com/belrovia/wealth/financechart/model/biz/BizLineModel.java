/*
 * One line series: its points, min and max bounds, stroke and fill colours, name and bold flag.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BizLineModel implements Serializable {
    public List<BizLinePointModel> linePointModels;
    public float min;
    public float max;
    public int strokeColor;
    public int fillColor;
    public String name;
    public boolean bold;

    /**
     * Starts with an empty point list, so points can be added without a null check.
     */
    public BizLineModel(){
        linePointModels = new ArrayList();
    }
}
