/*
 * Result of queryHomePage, kept as public fields with no logic. Until set, success is false,
 * dailyCount is 0 and pageContent is an empty HashMap, while every other field, including both
 * lists, is null.
 */
package com.alipay.promoprod.biz.lehua.rpc.response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LehuaHomePageResponse {

    public boolean success        = false;

    public String  resultMsg;

    public String  resultCode;

    public Map     pageContent    = new HashMap<>();

    public String  preheatOn;

    public String  status;

    public String  cycle;

    public int     dailyCount     = 0;

    public String  totalAmount;

    public List    dailyList;

    public List    weekendList;

    public String  historyOn;

}
