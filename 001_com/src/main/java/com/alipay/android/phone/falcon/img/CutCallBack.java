/*
 * Declares the callback that reports an image's computed memory size and whether the image was
 * filtered out.
 */
package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 裁边回调
 */
public interface CutCallBack {

  Class sInjector = begin$sInjector();

  /**
   * Boolean.TRUE unboxes to true, so sInjector is always String.class.
   */
  static Class begin$sInjector() {
    Class c;
    if (Boolean.TRUE) {
      c = String.class;
    } else {
      c = ClassVerifier.class;
    }
    return c;
  }

  /**
   * 计算图片内存
   *
   * @param imgMemSize 图片内存
   * @param isFilter   是否被过滤，可能是黑屏
   */
  void onCalcMemSize(long imgMemSize, boolean isFilter);
}
