/*
 * Declares the gateway call that takes a short code with its extra parameters and returns a
 * ShortCodeEnterResponse.
 */
package com.alipay.mobilecodec.biz.shortcode.service.gw;

import com.alipay.mobilecodec.biz.shortcode.service.gw.model.ShortCodeEnterRequest;
import com.alipay.mobilecodec.biz.shortcode.service.gw.model.ShortCodeEnterResponse;

/**
 * 动码业务gw服务
 *
 * @ClassName ShortCodeEnterService
 */
public interface ShortCodeEnterService {

	public ShortCodeEnterResponse shortCodeEnter(ShortCodeEnterRequest request);
}
