/*
 * Models a response with a status, memo, code text, image URL and a Long expiry as a Wire message.
 * Fields arrive by tag through fillTagValue. equals compares all five in tag order and stops at
 * the first mismatch. hashCode folds the five field hashes with multiplier 37 and caches the
 * total.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class CommunityCreateQrCodeResp extends Message
{
  public static final Long DEFAULT_EXPIREDATE = Long.valueOf(0L);
  public static final String DEFAULT_IMGURL = "";
  public static final String DEFAULT_MEMO = "";
  public static final String DEFAULT_QRCODE = "";
  public static final String DEFAULT_RESULTSTATUS = "";
  /**
   * Tags 1 to 5 run resultStatus, memo, qrcode, imgUrl, expireDate. This order matches the switch
   * in fillTagValue and the order used by equals and hashCode.
   */
  public static final int TAG_EXPIREDATE = 5;
  public static final int TAG_IMGURL = 4;
  public static final int TAG_MEMO = 2;
  public static final int TAG_QRCODE = 3;
  public static final int TAG_RESULTSTATUS = 1;

  public Long expireDate;

  public String imgUrl;

  public String memo;

  public String qrcode;

  public String resultStatus;

  public CommunityCreateQrCodeResp()
  {
  }

  /**
   * A null source leaves all five fields null.
   */
  public CommunityCreateQrCodeResp(CommunityCreateQrCodeResp source)
  {
    super();
    if (source != null)
    {
      this.resultStatus = source.resultStatus;
      this.memo = source.memo;
      this.qrcode = source.qrcode;
      this.imgUrl = source.imgUrl;
      this.expireDate = source.expireDate;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof CommunityCreateQrCodeResp))
      {
        result = false;
      }
      else
      {
        CommunityCreateQrCodeResp that = (CommunityCreateQrCodeResp)other;
        if (!equals(this.resultStatus, that.resultStatus))
          result = false;
        else if (!equals(this.memo, that.memo))
          result = false;
        else if (!equals(this.qrcode, that.qrcode))
          result = false;
        else if (!equals(this.imgUrl, that.imgUrl))
          result = false;
        else if (!equals(this.expireDate, that.expireDate))
          result = false;
      }
    }
    return result;
  }

  public final CommunityCreateQrCodeResp fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.resultStatus = ((String)value);
      break;
    case 2:
      this.memo = ((String)value);
      break;
    case 3:
      this.qrcode = ((String)value);
      break;
    case 4:
      this.imgUrl = ((String)value);
      break;
    case 5:
      // Tag 5 casts to Long, so a boxed Integer here throws ClassCastException.
      this.expireDate = ((Long)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int statusHash = 0;
      if (this.resultStatus != null)
        statusHash = this.resultStatus.hashCode();
      // The running value is ((((s*37 + m)*37 + q)*37 + i)*37 + e), with null fields counting as
      // 0. Example: only resultStatus "a" set gives 97*37^4 = 97*1874161 = 181793617; only
      // expireDate 5 gives 5.
      int partial1 = result + statusHash * 37;
      int memoHash = 0;
      if (this.memo != null)
        memoHash = this.memo.hashCode();
      int partial2 = (partial1 + memoHash) * 37;
      int qrcodeHash = 0;
      if (this.qrcode != null)
        qrcodeHash = this.qrcode.hashCode();
      int partial3 = (partial2 + qrcodeHash) * 37;
      int imgUrlHash = 0;
      if (this.imgUrl != null)
        imgUrlHash = this.imgUrl.hashCode();
      int partial4 = (partial3 + imgUrlHash) * 37;
      int expireDateHash = 0;
      if (this.expireDate != null)
        expireDateHash = this.expireDate.hashCode();
      result = partial4 + expireDateHash;
      // fillTagValue does not clear this cache, so set every field before the first hashCode call.
      this.hashCode = result;
    }
    return result;
  }
}
