/*
 * A plain holder for one activity: its id, a digest string, a picture model, a business tag and a
 * list of address points, each public and null until assigned.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model.vo;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * 活动
 */
public class ActVo {
  /**
   * 本身id
   */
  public String eventId;
  /**
   * md5String
   */
  public String md5String;
  /**
   * 图片模型
   */
  public String picModel;
  /**
   * 业务标记
   */
  public String tag;
  /**
   * 点位信息
   */
  public List<AddressesVo> addresses;

  public ActVo() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
