package com.alipay.mobile.common.nbnet.biz.netlib;

import com.alipay.mobile.common.nbnet.api.NBNetContext;

/**
 * The context of an exchange that brings nothing of its own.
 */
public class BasicNBNetContext implements NBNetContext {
}
