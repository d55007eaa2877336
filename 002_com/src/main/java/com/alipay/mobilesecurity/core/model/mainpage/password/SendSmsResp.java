/*
 * Adds nothing to MobileSecurityResult; callers see only what it inherits.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class SendSmsResp extends MobileSecurityResult {
}
