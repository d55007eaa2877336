package com.alipay.mobile.quinox.utils;

import com.alipay.mobile.quinox.log.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Command Util
 */
public final class CmdUtil {
    private static final String TAG = "CmdUtil";

    private CmdUtil() {}

    /**
     * 执行类似shell的命令(非shell)
     *
     * @param cmd "cp /f1 /f2"
     */
    public static String execCommand(String cmd, boolean needResult) {
        // Returns null when needResult is false or when anything throws. Runtime.exec splits cmd
        // on whitespace without a shell, so pipes and redirects are not interpreted.
        String result = null;
        Process proc = null;
        BufferedReader in = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            if(needResult){
                proc = runtime.exec(cmd);
                in = new BufferedReader(
                        new InputStreamReader(proc.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while((line = in.readLine()) != null) {
                    // Every line gets a trailing newline, so output "a" returns "a\n".
                    sb.append(line).append("\n");
                }
                in.close();
                // Blocks until the process exits, after its output is read. A non-zero exit is
                // only logged, and the output is still returned.
                int exit = proc.waitFor();
                if(exit != 0) {
                    Log.i(TAG, "exit value = " + proc.exitValue());
                }
                proc.destroy();
                result = sb.toString();
            }else{
                // Starts the process without waiting for it or reading its output.
                runtime.exec(cmd);
            }
        } catch(Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Log.w(TAG, "execCommand(" + cmd + ") failed", e);
        } finally {
            // Also on failure, so the stream and the process are not left open.
            StreamUtil.closeSafely(in);
            if (proc != null) {
                proc.destroy();
            }
        }
        return result;
    }

    /**
     * 执行类似shell的命令(非shell)
     *
     * @param cmd "cp /f1 /f2"
     */
    public static void execCommand(String cmd) {
        // Never waits or returns output; same as execCommand(cmd, false).
        execCommand(cmd, false);
    }
}
