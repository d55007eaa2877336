/*
 * Result of queryHistory, kept as public fields. Until set, success is false, pageContent is an
 * empty HashMap and the other fields are null.
 */
package com.alipay.promoprod.biz.lehua.rpc.response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LehuaHistoryResponse {

    public boolean success = false;

    public String  resultMsg;

    public String  resultCode;

    public Map     pageContent = new HashMap<>();

    public List    weeklyList;
}
