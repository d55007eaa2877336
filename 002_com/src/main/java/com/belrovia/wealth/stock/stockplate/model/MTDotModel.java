/*
 * One chart marker, filled from a trend entry's time and its first related item.
 */
package com.belrovia.wealth.stock.stockplate.model;

import java.io.Serializable;

public class MTDotModel implements Serializable {
    public int changeState;
    public float changePercent;
    public boolean flag;
    public String name;
    public float price;
    public long time;
}
