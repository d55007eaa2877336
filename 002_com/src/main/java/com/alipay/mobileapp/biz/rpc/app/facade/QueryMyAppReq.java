package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;

/**
 * Request for the user's apps.
 */
public class QueryMyAppReq implements Serializable {

}
