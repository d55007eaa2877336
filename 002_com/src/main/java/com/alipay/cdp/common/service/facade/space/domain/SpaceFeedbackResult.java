/*
 * Feedback reply that carries only the code, description and success flag it inherits from Result.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import com.alipay.cdp.common.service.facade.common.Result;

public class SpaceFeedbackResult extends Result {
}
