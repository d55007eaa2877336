/*
 * One attachment item of a message, made of string fields for title, text, image, action type and
 * parameter, schema parameter, auth type, action name and content id. Every field defaults to
 * null.
 */
package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 消息的附件实体
 */
public class ImageMsgItem extends ToString implements Serializable {

    public String title = null;

    public String text = null;

    public String image = null;

    public String actionType = null;

    public String actionParam = null;

    public String schemaParam = null;

    public String authType = null;

    public String actionName = null;

    public String contentId = null;

}
