/*
 * Stand-in for the pay engine's request to the cashier server (the server is not rebuilt): the
 * request's fields, which no server reads here.
 */
package com.alipay.android.app.trans;

import java.util.Map;

public class ReqData {
    public ReqData(Map reqData) {
    }
}
