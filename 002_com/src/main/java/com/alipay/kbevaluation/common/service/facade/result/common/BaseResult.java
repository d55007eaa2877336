package com.alipay.kbevaluation.common.service.facade.result.common;

import com.alipay.kbevaluation.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Base of the evaluation RPC answers (rank, nearby and list queries); each answer adds its own
 * fields.
 */
public class BaseResult extends ToString implements Serializable {
}
