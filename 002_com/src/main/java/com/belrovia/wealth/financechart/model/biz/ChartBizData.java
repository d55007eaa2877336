/*
 * Base data passed in by callers, carrying only the view width and height as ints.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;

/**
 * 业务方数据传递公用类
 */
public class ChartBizData implements Serializable {
    public int viewWidth;
    public int viewHeight;
}
