/*
 * Abstract framework service that also implements the Transport interface, leaving the Transport
 * methods to its subclasses.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Transport Service for app-framework
 */
public abstract class HttpTransportSevice extends CommonService implements Transport {
    public HttpTransportSevice() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
