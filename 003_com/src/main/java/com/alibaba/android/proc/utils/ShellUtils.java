/*
 * Runs a command through a shell, optionally changing to cwd first. The command is started in the
 * background, so waitFor returns once the shell exits, not when the command finishes. Whatever
 * output is already available is appended to errMsg. The method returns false only when an
 * exception occurs, and the process is always destroyed.
 */
package com.alibaba.android.proc.utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class ShellUtils {
    public static boolean execShell(String cwd, String cmd, StringBuilder errMsg) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("sh");
            DataInputStream dis = new DataInputStream(p.getInputStream());
            DataOutputStream os = new DataOutputStream(p.getOutputStream());

            if (cwd != null && !"".equals(cwd.trim())) {
                os.writeBytes("cd " + cwd + "\n");
            }

            os.writeBytes(cmd + " &\n");
            os.writeBytes("exit \n");
            os.flush();

            p.waitFor();

            // available() only counts bytes already buffered, so output produced later by the
            // background command is not read.
            byte[] temp = new byte[dis.available()];
            dis.read(temp);

            String result = new String(temp);
            if (result.length() != 0) {
                errMsg.append(result);
            }
        } catch (Exception e) {
            errMsg.append("Exception:" + e.getMessage());
            return false;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        return true;
    }
}
