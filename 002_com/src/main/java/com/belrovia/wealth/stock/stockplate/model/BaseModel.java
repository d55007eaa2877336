/*
 * Shared cell fields. viewType picks the row kind in these results: 0 title, 1 plate or ranking
 * row, 2 chart.
 */
package com.belrovia.wealth.stock.stockplate.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public String actionUrl;
    public int viewType;
}
