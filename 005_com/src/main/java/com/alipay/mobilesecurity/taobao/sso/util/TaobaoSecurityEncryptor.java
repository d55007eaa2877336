package com.alipay.mobilesecurity.taobao.sso.util;

/**
 * The sign-on module's name for the program's security-guard encryptor: the same static methods
 * as com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor, which it
 * extends.
 */
public class TaobaoSecurityEncryptor extends com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor {
}
