/*
 * Source of the RSA public key result used by callers.
 */
package com.ali.user.mobile.rsa;

import com.alipay.aliusergw.biz.shared.processer.rsa.RSAPKeyResult;

public interface RSAHandler {
    
    public RSAPKeyResult getRSAKey();
    
}
