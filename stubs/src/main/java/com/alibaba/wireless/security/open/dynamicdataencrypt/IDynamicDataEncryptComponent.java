/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls; SecurityGuardManager's local storage
 * part answers them.
 */
package com.alibaba.wireless.security.open.dynamicdataencrypt;

import com.alibaba.wireless.security.open.SecException;

public interface IDynamicDataEncryptComponent {

    String dynamicEncrypt(String data) throws SecException;

    String dynamicDecrypt(String data) throws SecException;

    String dynamicEncryptDDp(String data) throws SecException;

    String dynamicDecryptDDp(String data) throws SecException;
}
