package com.alipay.mobileprod.biz.chat.model;

import java.io.Serializable;

/**
 * What a chat partner shows of himself.
 */
public class ChatMateInfo implements Serializable {

}
