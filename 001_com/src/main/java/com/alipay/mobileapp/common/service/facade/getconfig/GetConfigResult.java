package com.alipay.mobileapp.common.service.facade.getconfig;

import java.io.Serializable;

/**
 * Result of the sdk config query (alipay.client.getSdkConfig).
 */
public class GetConfigResult implements Serializable {
}
