package com.alipay.android.app.statistic;

/**
 * One message of the log channel: its head and its body, both JSON text.
 */
public class Letter {

    private final String head;
    private final String body;

    public Letter(String head, String body) {
        this.head = head;
        this.body = body;
    }

    public String getHead() {
        return head;
    }

    public String getBody() {
        return body;
    }
}
