/*
 * Mutable holder for one day's labels, a useDay flag that starts false, and a detail list that
 * starts empty, not null.
 */
package com.alipay.promoprod.biz.lehua.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日的乐花数据
 */

public class  LehuaDailyInfo{
    public  String             day;
    public   String            timeLine;
    public  String           week;
    public   boolean           useDay = false;
    public   List<LehuaDetailInfo>             detailList = new ArrayList<LehuaDetailInfo>();
}
