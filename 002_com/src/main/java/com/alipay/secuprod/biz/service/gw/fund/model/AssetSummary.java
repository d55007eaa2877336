package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * Base of the asset figures of a fund holding.
 */
public class AssetSummary implements Serializable {

}
