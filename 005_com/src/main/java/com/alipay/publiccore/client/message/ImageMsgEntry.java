/*
 * Image-and-text message entry. It holds a header with logo, title and button (action type and
 * URL), a public id, a recipient user id, a creation time and the list of ImageMsgItem articles;
 * every field starts null.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;
import java.util.List;

public class ImageMsgEntry extends BaseMsgEntry  implements Serializable{
	private static final long serialVersionUID = -3855259802132415003L;
  public String headLogo = null;
  public String headTitle = null;
  public String headBtn = null;
  public String headBtnActionType = null;
  public String headBtnUrl = null;
  public String publicId = null;
  public String toUserId = null;
  public String createTime = null;
  public List<ImageMsgItem> articles = null;
}
