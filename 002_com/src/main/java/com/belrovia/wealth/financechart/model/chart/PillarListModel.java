package com.belrovia.wealth.financechart.model.chart;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * PillarListModel is the model of Pillar
 * it's necessary to centralize document for the Pillar styles. Because we have the PillarModels in a list,
 * which may make use of common values.
 * <p> for example:
 * <blockquote>
 * solid:
 * YES
 * <br/>
 * width:
 * 5.0f
 * <br/>
 * isRed:
 * YES
 * </p>
 */

public class PillarListModel {
    public String type;
    /**
     * Raw List; the pillar width, interval and min/max fields below are shared by all its entries.
     */
    public List<PillarModel> pillars = new ArrayList<>();
    public float pillarWidth;
    public float pillarInterval;
    public float minPoint;
    public float maxPoint;
}
