/*
 * Holds scaleToBounds' output: the scale factor applied and the resulting view width and height in
 * dp.
 */
package com.alipay.mobile.pubsvc.ui.component;

public class ChatImageView$SizeResult
{
  int hImgViewDp;
  double scale;
  int wImgViewDp;

  ChatImageView$SizeResult(double paramDouble, int paramInt1, int paramInt2)
  {
    this.scale = paramDouble;
    this.wImgViewDp = paramInt1;
    this.hImgViewDp = paramInt2;
  }
}
