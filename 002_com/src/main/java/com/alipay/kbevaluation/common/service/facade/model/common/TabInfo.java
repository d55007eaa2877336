package com.alipay.kbevaluation.common.service.facade.model.common;

import java.io.Serializable;

/**
 * A tab of the evaluation cards.
 */
public class TabInfo implements Serializable {

}
