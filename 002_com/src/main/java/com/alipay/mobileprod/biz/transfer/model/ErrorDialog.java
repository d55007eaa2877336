/*
 * Serializable dialog description with the same text and URL slots as DialogVO, plus an action
 * string for each button beside its URL. All fields are public and unvalidated, so any of them may
 * be null when read. toString prints the eight fields in declaration order, with each button's
 * action placed between its text and its URL.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class ErrorDialog implements Serializable{

    public String title;
    public String content;
    public String btnLeftText;
    public String btnLeftAction;
    public String btnLeftUrl;
    
    public String btnRightText;
    public String btnRightAction;
    public String btnRightUrl;
    /**
     * Null fields print as null, so an instance with only content "x" renders as "ErrorDialog
     * [title=null, content=x, btnLeftText=null, ...]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ErrorDialog [title=");
        builder.append(title);
        builder.append(", content=");
        builder.append(content);
        builder.append(", btnLeftText=");
        builder.append(btnLeftText);
        builder.append(", btnLeftAction=");
        builder.append(btnLeftAction);
        builder.append(", btnLeftUrl=");
        builder.append(btnLeftUrl);
        builder.append(", btnRightText=");
        builder.append(btnRightText);
        builder.append(", btnRightAction=");
        builder.append(btnRightAction);
        builder.append(", btnRightUrl=");
        builder.append(btnRightUrl);
        builder.append("]");
        return builder.toString();
    }
    
    
}
