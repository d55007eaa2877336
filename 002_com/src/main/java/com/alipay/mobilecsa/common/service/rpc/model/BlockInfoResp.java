package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One block of an item's page.
 */
public class BlockInfoResp extends ToString implements Serializable {
}
