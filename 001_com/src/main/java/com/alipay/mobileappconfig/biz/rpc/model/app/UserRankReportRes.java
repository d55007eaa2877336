/*
 * Plain response object with a result code that starts at 0, a message that starts null, and a
 * data version map that starts empty rather than null.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import java.util.HashMap;
import java.util.Map;

public class UserRankReportRes {

    public int resultCode = 0;

    public String resultMsg;

    public Map<String, String> dataVersionMap = new HashMap<String, String>();
}
