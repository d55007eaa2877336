/*
 * Result type extending PublicResult that adds one raw, untyped List field named button.
 */
package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

public class MenuLayoutResult extends PublicResult implements Serializable {

    public List button;

}
