/*
 * Holds the scan-page settings of an event: a title, a logo picture id, a link, and primitive
 * start and end times that default to zero rather than null.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model.vo;

import com.alipay.android.hackbyte.ClassVerifier;

public class EventScanGuideVo {
  /**
   * 扫一扫标题
   */
  public String title;
  /**
   * logo图片id
   */
  public String logoId;
  /**
   * 跳转链接
   */
  public String url;
  /**
   * 活动开始时间
   */
  public long startTime = 0;
  /**
   * 活动结束时间
   */
  public long endTime = 0;

  public EventScanGuideVo() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
