/*
 * Carries the guide-page content of an AR activity: operator text, a picture id, and boxed start
 * and end times that stay null until assigned.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model.vo;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * ar活动引导页
 */
public class ArScanGuideVo {
  /**
   * 运营文案
   */
  public String text;
  /**
   * 文案图片
   */
  public String picId;
  /**
   * 开始时间
   */
  public Long startTime;
  /**
   * 结束时间
   */
  public Long endTime;

  public ArScanGuideVo() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
