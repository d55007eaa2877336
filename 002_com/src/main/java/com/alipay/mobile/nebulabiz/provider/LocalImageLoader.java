package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the local file that a page's local image id stands for.
 */
final class LocalImageLoader {

  final H5ResourceHandlerImpl impl;

  final String localId;

  LocalImageLoader(H5ResourceHandlerImpl impl, String localId) {
    this.impl = impl;
    this.localId = localId;
  }

  InputStream load() throws IOException {
    String path = NebulaBiz.decodeToPath(this.localId);
    if (path == null) {
      throw new IOException("no file for local id " + this.localId);
    }
    return new FileInputStream(path);
  }
}
