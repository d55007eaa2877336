/*
 * Serializable holder for an error prompt: a title and message text, and for each of the left and
 * right buttons its label, an action type and the data for that action. It has no behavior beyond
 * toString, which prints all eight strings quoted, with null shown as 'null'.
 */
package com.alipay.transferprod.rpc.result;

import java.io.Serializable;

/**
 * 错误提示框
 *
 */
public class ErrorDialog implements Serializable {
    /**
     * 提示框Title
     */
    public String title;
    /**
     * 提示信息
     */
    public String content;
    /**
     * 左侧按钮文案
     */
    public String btnLeftText;
    /**
     * 左侧按钮响应事件类型
     */
    public String btnLeftAction;
    /**
     * 左侧按钮响应事件对应的数据
     */
    public String btnLeftUrl;
    /**
     * 右侧按钮文案
     */
    public String btnRightText;
    /**
     * 右侧按钮响应事件类型
     */
    public String btnRightAction;
    /**
     * 右侧按钮响应事件对应的数据
     */
    public String btnRightUrl;

    @Override
    public String toString() {
        return "ErrorDialog{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", btnLeftText='" + btnLeftText + '\'' +
                ", btnLeftAction='" + btnLeftAction + '\'' +
                ", btnLeftUrl='" + btnLeftUrl + '\'' +
                ", btnRightText='" + btnRightText + '\'' +
                ", btnRightAction='" + btnRightAction + '\'' +
                ", btnRightUrl='" + btnRightUrl + '\'' +
                '}';
    }
}
