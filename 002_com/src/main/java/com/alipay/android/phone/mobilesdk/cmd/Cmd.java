package com.alipay.android.phone.mobilesdk.cmd;

import java.io.Serializable;

/**
 * One command sent to the client: its id, its content and the content's md5. A command without
 * content or md5 is not stored (see CmdDbHelper).
 */
public class Cmd implements Serializable {
    public String id;

    public String content;

    public String md5;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + id + "', md5='" + md5 + "'}";
    }
}
