package com.alipay.mobile.rome.mpaasapi.model;

/**
 * A command the sync link brought down for one business, as the mPaaS interface hands it out.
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
