/*
 * Turns delivered image bytes into an input stream for H5ResInputListen, and passes null through
 * when no bytes arrived.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.h5container.api.H5ImageByteListener;
import com.alipay.mobile.h5container.api.H5ResInputListen;

import java.io.ByteArrayInputStream;

final class ImageByteInputCallback implements H5ImageByteListener {

  final    WalletImageProvider        p;
  final    H5ResInputListen           listener;

  ImageByteInputCallback(WalletImageProvider provider, H5ResInputListen inputListen) {
    p = provider;
    listener = inputListen;
  }

  @Override
  public void onImageByte(byte[] bytes) {
    if (bytes == null) {
      listener.onGetInput(null);
    } else {
      // ByteArrayInputStream reads straight from the given array rather than from a copy of it.
      ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
      listener.onGetInput(bis);
    }
  }
}
