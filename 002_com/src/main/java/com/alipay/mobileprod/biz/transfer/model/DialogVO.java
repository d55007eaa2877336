/*
 * Serializable holder for a two-button dialog: a title, body content, and a text plus URL for each
 * of the left and right buttons. Every field is public and mutable, and toString lists them in
 * declaration order.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class DialogVO implements Serializable{

    public String title;
    public String content;
    public String btnLeftText;
    public String btnLeftUrl;
    
    public String btnRightText;
    public String btnRightUrl;
    /**
     * Builds a bracketed key=value line; a null field is appended as the text null, so title "Hi"
     * with nothing else set gives "DialogVO [title=Hi, content=null, btnLeftText=null, ...]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DialogVO [title=");
        builder.append(title);
        builder.append(", content=");
        builder.append(content);
        builder.append(", btnLeftText=");
        builder.append(btnLeftText);
        builder.append(", btnLeftUrl=");
        builder.append(btnLeftUrl);
        builder.append(", btnRightText=");
        builder.append(btnRightText);
        builder.append(", btnRightUrl=");
        builder.append(btnRightUrl);
        builder.append("]");
        return builder.toString();
    }
    
    

}
