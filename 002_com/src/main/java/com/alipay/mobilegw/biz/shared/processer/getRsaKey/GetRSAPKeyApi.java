/*
 * Declares a single call that takes no arguments and returns an RSAPKeyResult.
 */
package com.alipay.mobilegw.biz.shared.processer.getRsaKey;

public interface GetRSAPKeyApi {
    RSAPKeyResult getRsaKey();
}
