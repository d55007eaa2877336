package com.alipay.kbevaluation.common.service.facade.model.common;

import java.io.Serializable;

/**
 * An advertisement shown with the evaluation results.
 */
public class AdInfo implements Serializable {

}
