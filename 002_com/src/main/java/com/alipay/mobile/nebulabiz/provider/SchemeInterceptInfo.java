package com.alipay.mobile.nebulabiz.provider;

/**
 * A gray list rule that matched a scheme: the rule and the app id named in the confirm dialog.
 */
final class SchemeInterceptInfo {

  final H5SchemeInterceptProviderImpl impl;

  String scheme;

  String appId;

  SchemeInterceptInfo(H5SchemeInterceptProviderImpl impl) {
    this.impl = impl;
  }
}
