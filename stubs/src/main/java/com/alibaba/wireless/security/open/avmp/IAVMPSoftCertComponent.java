/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls. The guard is never there: the
 * initializer reports failure and every component call throws SecException, so callers take the
 * error paths they already have.
 */
package com.alibaba.wireless.security.open.avmp;

import com.alibaba.wireless.security.open.SecException;

public interface IAVMPSoftCertComponent {

    boolean initAVMPSoftCert(String authCode) throws SecException;

    byte[] generateCSR(String index, String subject, int flag) throws SecException;

    boolean installCert(String name, String cert) throws SecException;

    String getCert(String name) throws SecException;

    byte[] signWithCert(String index, byte[] data, int flag) throws SecException;

    boolean verifyWithCert(String index, byte[] sign, byte[] data, int flag) throws SecException;
}
