/*
 * Holds the data for sharing a public account article, including an optional image byte array and
 * the ImageView showing it.
 */
package com.alipay.mobile.pubsvc.db.data;

import android.widget.ImageView;

public class PublicShareInfo
{
  public String alipayUrl;
  public String articleContent;
  public String articleImageUrl;
  public String articleTitle;
  public String articleUrl;
  public byte[] image;
  public String publicAccountName;
  public String shareFrom;
  public int shareType = 0;
  public ImageView showImageView;

  /**
   * Returns every field except alipayUrl to its initial value so one instance can be reused
   * between shares; alipayUrl keeps its previous value.
   */
  public void reset()
  {
    this.publicAccountName = null;
    this.articleTitle = null;
    this.articleContent = null;
    this.articleUrl = null;
    this.articleImageUrl = null;
    this.showImageView = null;
    this.shareFrom = null;
    this.image = null;
    this.shareType = 0;
  }
}
