/*
 * Adds header, account, recipient, article-list and watermark fields, all null by default. Its
 * string createTime is separate from the inherited time that sorting uses.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;
import java.util.List;

public class ImageMsgEntry extends BaseMsgEntry implements Serializable {
    public String headLogo = null;
    public String headTitle = null;
    public String createTime = null;
    public String publicId = null;
    public String toUserId = null;
    public List articles = null;
    public String msgShowTime = null;
    public String watermark = null;
}
