/*
 * Serializable button description with a type, a title and a target url, all strings; toString
 * prints the three quoted, with null shown as 'null'.
 */
package com.alipay.transferprod.rpc.result;

import java.io.Serializable;

/**
 * 按钮对象
 *
 */
public class SessionButtonVO implements Serializable {
    /**
     * 按钮类型
     */
    public String type;
    /**
     * 按钮标题
     */
    public String title;
    /**
     * 按钮点击跳转地址
     */
    public String url;

    @Override
    public String toString() {
        return "SessionButtonVO{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
