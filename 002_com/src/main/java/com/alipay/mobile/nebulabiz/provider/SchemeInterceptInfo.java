/*
 * Holds an app id and a scheme, together with the scheme intercept provider it was built for.
 */
package com.alipay.mobile.nebulabiz.provider;

final class SchemeInterceptInfo {
    public String appId;
    public String scheme;
	final H5SchemeInterceptProviderImpl provider;

	SchemeInterceptInfo(H5SchemeInterceptProviderImpl provider) {
		this.provider = provider;
	}
}
