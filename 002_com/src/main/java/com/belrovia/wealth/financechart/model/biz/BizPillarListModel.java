/*
 * A named, typed series of pillars with its max and min. The list is untyped and starts empty, so
 * element types are not checked.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BizPillarListModel implements Serializable {
    public float maxPoint;
    public float minPoint;
    public String type;
    public String name;
    public List pillarListModels;

    public BizPillarListModel(){
        pillarListModels = new ArrayList();
    }
}
