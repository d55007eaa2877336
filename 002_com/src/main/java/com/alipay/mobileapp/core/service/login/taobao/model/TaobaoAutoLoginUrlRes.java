package com.alipay.mobileapp.core.service.login.taobao.model;

import java.io.Serializable;

/**
 * The page that logs the user in to Taobao.
 */
public class TaobaoAutoLoginUrlRes implements Serializable {

}
