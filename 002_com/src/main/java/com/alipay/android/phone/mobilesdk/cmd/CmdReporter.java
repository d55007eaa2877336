package com.alipay.android.phone.mobilesdk.cmd;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Reports what a command did as a behaviour log under the command's id: its output
 * (reportContent) or a status code with a message (reportExecStatus). Reporting never throws.
 */
public class CmdReporter {
    private static final String TAG = "Cmd";

    /**
     * The command's output, reported with status "0".
     */
    public static void reportContent(Cmd cmd, String content) {
        report(cmd, "0", content);
    }

    /**
     * A status code of the command's run, such as a failed step, with its message.
     */
    public static void reportExecStatus(Cmd cmd, String status, String message) {
        report(cmd, status, message);
    }

    private static void report(Cmd cmd, String status, String message) {
        try {
            String cmdId = cmd == null ? null : cmd.id;
            LoggerFactory.getTraceLogger().info(TAG, "report: id=" + cmdId + ", status=" + status + ", message=" + message);
            Behavor behavor = new Behavor();
            behavor.setSeedID("CMD_EXEC");
            behavor.setBehaviourPro("Cmd");
            behavor.setParam1(cmdId);
            behavor.setParam2(status);
            behavor.setParam3(message);
            behavor.setLoggerLevel(2);
            LoggerFactory.getBehavorLogger().event(null, behavor);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "report", t);
        }
    }
}
