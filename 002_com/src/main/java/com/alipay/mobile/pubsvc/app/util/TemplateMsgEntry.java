package com.alipay.mobile.pubsvc.app.util;

import com.alipay.publiccore.client.message.BaseMsgEntry;

import java.util.List;

/**
 * A template message of a public account: a list of small image-text articles. shareFlag and
 * moreFlag are "y" or empty when sharing and the more menu are allowed.
 */
public class TemplateMsgEntry extends BaseMsgEntry {
    public String publicId;
    public String toUserId;
    public String createTime;
    public String shareFlag;
    public String moreFlag;
    public List<ArticleItem> articles;
}
