/*
 * Reuses AuthenticationService's binding and authenticator lifecycle unchanged under a separate
 * service class.
 */
package com.taobao.android.sso.internal;

public class AlipayAuthenticationService extends AuthenticationService {
}
