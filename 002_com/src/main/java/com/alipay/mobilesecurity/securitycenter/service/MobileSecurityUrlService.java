/*
 * Declares the call that fetches a security-center response for a login id and its masked form.
 */
package com.alipay.mobilesecurity.securitycenter.service;

import com.alipay.mobilesecurity.securitycenter.pb.SecurityMedPackResponsePb;

public interface MobileSecurityUrlService {
    SecurityMedPackResponsePb getUrl(String loginId, String maskLoginId);
}
