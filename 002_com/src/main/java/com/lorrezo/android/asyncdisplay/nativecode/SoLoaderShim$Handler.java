package com.lorrezo.android.asyncdisplay.nativecode;

import com.alipay.android.hackbyte.ClassVerifier;

public interface SoLoaderShim$Handler {
  // Always String.class; the other branch only keeps a reference to ClassVerifier
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  /**
   * Receives the bare library name; each implementation decides how, or whether, to load it.
   */
  void loadLibrary(String libraryName);
}
