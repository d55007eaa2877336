package com.alipay.mobile.quinox.security;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs a shell command and hands back its exit code and output.
 */
public final class CommandExecution {

    public static final class CommandResult {
        public int result = -1;
        public String successMsg;
        public String errorMsg;
    }

    public static CommandResult execCommand(String command, boolean isRoot) throws Exception {
        CommandResult commandResult = new CommandResult();
        Process process = Runtime.getRuntime().exec(new String[]{isRoot ? "su" : "sh", "-c", command});
        try {
            commandResult.successMsg = read(process.getInputStream());
            commandResult.errorMsg = read(process.getErrorStream());
            commandResult.result = process.waitFor();
        } finally {
            process.destroy();
        }
        return commandResult;
    }

    private static String read(java.io.InputStream in) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }
}
