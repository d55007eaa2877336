/*
 * Serializable question-creation request whose text fields start as empty strings, with topic id
 * defaulting to "1" and topic type to COMMUNITY_INDEX; productFlags starts null.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import com.alipay.mfinsnsprod.biz.service.gw.request.BaseRequest;

import java.io.Serializable;
import java.util.List;

public class AddQuestionRequest
    extends BaseRequest implements Serializable
{
    
    public String userId="";
    
    public String title="";
    
    public String content="";
    
    public String topicId="1";

    public String topicType="COMMUNITY_INDEX";

    public List productFlags;
}
