/*
 * Fastjson type token that captures H5AppAuthWithLoginRes so JSON can be parsed into it.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginRes;

final class H5AppAuthWithLoginResTypeReference extends TypeReference<H5AppAuthWithLoginRes> {
}
