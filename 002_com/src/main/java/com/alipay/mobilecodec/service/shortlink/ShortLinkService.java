/*
 * Contract with one operation that maps a CreateShortLinkInfo to a ShortLinkResult. The interface
 * keeps no state.
 */
package com.alipay.mobilecodec.service.shortlink;

import com.alipay.mobilecodec.service.bean.CreateShortLinkInfo;
import com.alipay.mobilecodec.service.bean.ShortLinkResult;

public interface ShortLinkService {

	/**
	 * 生成短链接
	 */
	ShortLinkResult createShortLink(CreateShortLinkInfo info);
}
