package com.alipay.android.phone.mobilesdk.cmd;

import android.content.Context;

/**
 * A command that can run on the client. exec returns true when the command did its work.
 */
public abstract class CmdAdapter extends Cmd {

    public abstract boolean exec(Context context);

    /**
     * True for a command that reports its own progress and failures through CmdReporter, so
     * whoever runs it reports nothing more for it. False by default.
     */
    public boolean needReportBySelf() {
        return false;
    }
}
