/*
 * Bundles lookup data for a courier's number: who the courier is, the order to show with a
 * sensitivity flag, and an untyped list of logistics entries; the nested classes give each part's
 * fields.
 */
package com.alibaba.wlc.service.ldt.bean;

import java.util.List;

public class ExpressPhoneNumberResult {

    public ExpressMan expressMan;
    public OrderInfo orderInfo;
    public List logisticsList;

    public static class ExpressMan {
        public String name;
        public String telephone;
        public String logoUrl;
    }

    public static class OrderInfo {
        public String logo;
        public String title;
        public boolean sensitive;
    }

    public static class LogisticsOrder {
        public String nodeInfo;
        public String timeStr;
    }

}
