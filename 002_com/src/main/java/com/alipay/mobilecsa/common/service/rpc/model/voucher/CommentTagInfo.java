/*
 * Serializable holder of comment tag fields: text, id, type, source, and int status, emotion and
 * count.
 */
package com.alipay.mobilecsa.common.service.rpc.model.voucher;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class CommentTagInfo extends ToString implements Serializable {
    public String content;
    public int status;
    public String source;
    public String type;
    public String tagId;
    public int emotion;
    public int count;
}
