/*
 * Mutable holder for a week's report: date range, status, total amount, and a map of String keys
 * to daily data that starts empty.
 */
package com.alipay.promoprod.biz.lehua.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 周报数据
 */

public class LehuaWeeklyInfo {
    public   Map<String,LehuaDailyInfo>        pageContent = new HashMap<String,LehuaDailyInfo>();
    public   String date;
    public   String             beginDate;
    public  String             endDate;
    public   String            status;
    public    String           totalAmount;        //过去一周获得的红包
}
