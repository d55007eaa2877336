/*
 * Abstract external-service base type that TinyBootloadServiceImpl extends; it adds no members.
 */
package com.alipay.tinybootloader;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class TinyBootloadService extends ExternalService {
}
