/*
 * An empty, package-private final class with no fields or methods.
 */
package com.alipay.mobile.accountauthbiz.sso;

final class SsoMarker {

}
