/*
 * One bar with high, low, open and close values, a volume, a date string and an isEmpty flag that
 * defaults to false.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;

public class BizPillarModel extends BizPointModel implements Serializable{
    public float highPoint;
    public float lowPoint;
    public float openPoint;
    public float closePoint;
    public float volValue;
    public String date;
    public boolean isEmpty = false;
}
