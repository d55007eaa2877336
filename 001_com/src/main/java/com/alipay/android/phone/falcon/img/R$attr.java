package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 资源id
 *
 */
public final class R$attr {

  /**
   * 构造函数
   */
  public R$attr() {
    // Boolean.FALSE unboxes to false, so this body never runs.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
