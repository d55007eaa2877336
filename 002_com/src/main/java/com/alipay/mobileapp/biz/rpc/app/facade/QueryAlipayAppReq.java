package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;

/**
 * Request for the apps of the wallet itself.
 */
public class QueryAlipayAppReq implements Serializable {

}
