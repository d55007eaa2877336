package com.alipay.mobileapp.core.service.login.taobao.model;

import java.io.Serializable;

/**
 * Request for a page that logs the user in to Taobao.
 */
public class TaobaoAutoLoginUrlReq implements Serializable {

}
