/*
 * Request carrying a topic id, title and topic type as public strings, all null until set.
 */
package com.alipay.secuprod.biz.service.gw.community.request.speech.comment;

import java.io.Serializable;

public class ForumHeaderRequest implements Serializable {

    public String             topicId;
    public String             title;
    public String             topicType;

}
