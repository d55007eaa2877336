/*
 * Serializable question record. It holds the question's id, text and flag next to the asking
 * user's id, nickname and avatar, as plain public fields with no validation.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class Question extends ToString implements Serializable {
    public String               questionId;              // 问题ID
    public String               content;                 // 问题内容
    public String               questionFlag;            // 问题标识
    public String               uid;                     // 用户ID
    public String               nick;                    // 用户昵称
    public String               avatar;                  // 用户logo
}
