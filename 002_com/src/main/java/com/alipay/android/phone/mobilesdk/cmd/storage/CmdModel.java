package com.alipay.android.phone.mobilesdk.cmd.storage;

import com.j256.ormlite.field.DatabaseField;

public class CmdModel {
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public boolean finish;

    @DatabaseField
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
