/*
 * Holds the five text parts of a message summary; the constructor sets each to an empty string, so
 * none starts out null.
 */
package com.alipay.publiccore.client.message.model;

public class MessageSummary {
    public String title;
    public String desc;
    public String imageUrl;
    public String linkTags;
    public String ctype;

    public MessageSummary(){
        this.title = "";
        this.desc = "";
        this.imageUrl = "";
        this.linkTags = "";
        this.ctype = "";
    }
}
