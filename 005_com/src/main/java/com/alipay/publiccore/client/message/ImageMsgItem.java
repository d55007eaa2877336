/*
 * One article of an ImageMsgEntry. It holds a title, text and image, plus an action type,
 * parameter, auth type and name; every field except image is explicitly initialized to null.
 */
package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class ImageMsgItem extends ToString  implements Serializable {
  public String title = null;
  public String text = null;
  public String image;
  public String actionType = null;
  public String actionParam = null;
  public String authType = null;
  public String actionName = null;
}
