/*
 * A Wire protocol-buffer message for a single comment: identifiers, publish time as text, author
 * name and avatar link, a score, content, image links, a detail link and a data source. Instances
 * are filled one tag at a time through fillTagValue or cloned with the copy constructor. equals
 * compares all nine fields. hashCode folds them in tag order with multiplier 37 and caches the
 * result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CommentBriefPB extends Message
{
  public static final int TAG_COMMENTID = 1;
  public static final int TAG_PUBLISHTIME = 2;
  public static final int TAG_USERNAME = 3;
  public static final int TAG_USERHEADIMGURL = 4;
  public static final int TAG_SCORE = 5;
  public static final int TAG_CONTENT = 6;
  public static final int TAG_IMGURLS = 7;
  public static final int TAG_DETAILURL = 8;
  public static final int TAG_DATASOURCE = 9;
  public static final String DEFAULT_COMMENTID = "";
  public static final String DEFAULT_PUBLISHTIME = "";
  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_USERHEADIMGURL = "";
  public static final Double DEFAULT_SCORE = Double.valueOf(0.0D);
  public static final String DEFAULT_CONTENT = "";

  /**
   * Fields do not start at these defaults; they start as null. A null imgUrls and an empty one
   * both add 1 to the hash but are unequal under equals.
   */
  public static final List<String> DEFAULT_IMGURLS = Collections.emptyList();
  public static final String DEFAULT_DETAILURL = "";
  public static final String DEFAULT_DATASOURCE = "";
  public String commentId;
  public String publishTime;
  public String userName;
  public String userHeadImgUrl;
  public Double score;
  public String content;
  public List<String> imgUrls;
  public String detailUrl;
  public String dataSource;

  public CommentBriefPB()
  {
  }

  /**
   * Copies all nine fields. A null source yields an instance whose fields are all null.
   */
  public CommentBriefPB(CommentBriefPB source)
  {
    super();
    if (source == null)
      return;
    this.commentId = source.commentId;
    this.publishTime = source.publishTime;
    this.userName = source.userName;
    this.userHeadImgUrl = source.userHeadImgUrl;
    this.score = source.score;
    this.content = source.content;

    // imgUrls goes through Message.copyOf, while every String and the score are assigned directly.
    this.imgUrls = copyOf(source.imgUrls);
    this.detailUrl = source.detailUrl;
    this.dataSource = source.dataSource;
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other == this)
      return result;
    if (!(other instanceof CommentBriefPB))
      return false;
    CommentBriefPB that = (CommentBriefPB)other;
    // Fields are compared in tag order, and the first difference ends the check. Two comments with
    // equal commentId but different content therefore compare unequal.
    if ((!equals(this.commentId, that.commentId)) || (!equals(this.publishTime, that.publishTime)) || (!equals(this.userName, that.userName)) || (!equals(this.userHeadImgUrl, that.userHeadImgUrl)) || (!equals(this.score, that.score)) || (!equals(this.content, that.content)) || (!equals(this.imgUrls, that.imgUrls)) || (!equals(this.detailUrl, that.detailUrl)) || (!equals(this.dataSource, that.dataSource))) result = false;
    return result;
  }

  /**
   * Tags 1 to 9 map to the fields in declaration order. Any other tag is ignored and this is
   * returned unchanged. A value of the wrong type throws ClassCastException.
   */
  public final CommentBriefPB fillTagValue(int tagNumber, Object value) {
    switch (tagNumber)
    {
    case 1:
      this.commentId = ((String)value); break;
    case 2:
      this.publishTime = ((String)value); break;
    case 3:
      this.userName = ((String)value); break;
    case 4:
      this.userHeadImgUrl = ((String)value); break;
    case 5:
      this.score = ((Double)value); break;
    case 6:
      this.content = ((String)value); break;
    case 7:
      // The image list is stored through immutableCopyOf rather than as the passed list itself.
      this.imgUrls = immutableCopyOf((List<String>)value); break;
    case 8:
      this.detailUrl = ((String)value); break;
    case 9:
      this.dataSource = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = 0;
    // 0 marks "not computed", so a comment whose fields hash to exactly 0 is hashed again on each
    // call. Changes made after the first call are not seen.
    int j = this.hashCode;
    if (j == 0)
    {
      j = this.commentId != null ? this.commentId.hashCode() : 0;
      j = j * 37;
      String str = this.publishTime;
      i = str != null ? this.publishTime.hashCode() : 0;
      j = (i + j) * 37;
      str = this.userName;
      i = str != null ? this.userName.hashCode() : 0;
      j = (i + j) * 37;
      str = this.userHeadImgUrl;
      i = str != null ? this.userHeadImgUrl.hashCode() : 0;
      j = (i + j) * 37;
      Double decimal = this.score;
      i = decimal != null ? this.score.hashCode() : 0;
      j = (i + j) * 37;
      str = this.content;
      i = str != null ? this.content.hashCode() : 0;
      j = (i + j) * 37;
      List list = this.imgUrls;
      // A null list adds 1, the same as an empty list's hash, keeping null and empty imgUrls in
      // the same bucket.
      i = list != null ? this.imgUrls.hashCode() : 1;
      j = (i + j) * 37;
      str = this.detailUrl;
      i = str != null ? this.detailUrl.hashCode() : 0;
      j = (i + j) * 37;
      str = this.dataSource;
      i = str != null ? this.dataSource.hashCode() : 0;
      // dataSource is the last term and is added without the multiply by 37.
      j = i + j;
      this.hashCode = j;
    }
    return j;
  }
}
