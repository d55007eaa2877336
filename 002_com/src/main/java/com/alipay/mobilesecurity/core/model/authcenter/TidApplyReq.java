package com.alipay.mobilesecurity.core.model.authcenter;

import com.alipay.mobilesecurity.common.service.model.ToString;

/**
 * Base of the requests that apply for a terminal id.
 */
public class TidApplyReq extends ToString {
}
