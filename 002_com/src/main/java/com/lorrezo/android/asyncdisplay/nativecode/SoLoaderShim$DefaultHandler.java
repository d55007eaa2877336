/*
 * The handler SoLoaderShim starts with, which passes the plain library name to System.loadLibrary.
 */
package com.lorrezo.android.asyncdisplay.nativecode;

import com.alipay.android.hackbyte.ClassVerifier;

public class SoLoaderShim$DefaultHandler implements SoLoaderShim$Handler {
  public SoLoaderShim$DefaultHandler() {
      // Never runs; only keeps a reference to ClassVerifier
      if (Boolean.FALSE) {
          ClassVerifier.class.toString();
      }
  }

  /**
   * System.loadLibrary throws UnsatisfiedLinkError when no matching library is found.
   */
  public void loadLibrary(String libraryName) {
      System.loadLibrary(libraryName);
  }
}
