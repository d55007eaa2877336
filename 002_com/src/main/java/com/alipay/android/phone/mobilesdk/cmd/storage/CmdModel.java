package com.alipay.android.phone.mobilesdk.cmd.storage;

public class CmdModel {
    public String id;

    public boolean finish;

    public boolean success;

    @Override
    public String toString() {
        return "CmdModel{" +
                "id='" + id + '\'' +
                ", finish=" + finish +
                ", success=" + success +
                '}';
    }
}
