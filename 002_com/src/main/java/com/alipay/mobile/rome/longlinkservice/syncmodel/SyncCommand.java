package com.alipay.mobile.rome.longlinkservice.syncmodel;

/**
 * A command the sync link brought down for one business (e.g. to refresh or reset its data).
 */
public class SyncCommand {

    public String userId;
    public String biz;
    public String id;
    public String command;
    public String commandData;

    @Override
    public String toString() {
        return "SyncCommand{userId=" + userId + ", biz=" + biz + ", id=" + id + ", command=" + command
                + ", commandData=" + commandData + "}";
    }
}
