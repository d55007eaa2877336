package com.alipay.mobile.quinox.utils;

import android.content.Context;

/**
 * Which of the app's processes this is, told by its name: the main process is named after the
 * package, the others add a suffix such as ":push", ":tools", ":lite1" or ":sss".
 */
public class ProcessInfo {
    private final String mPackageName;
    private final String mProcessName;
    private final String mProcessAlias;

    public ProcessInfo(Context context, String processName) {
        this.mPackageName = context.getPackageName();
        this.mProcessName = processName;
        int colon = processName == null ? -1 : processName.indexOf(':');
        this.mProcessAlias = colon < 0 ? "main" : processName.substring(colon + 1);
    }

    public String getProcessName() {
        return mProcessName;
    }

    /**
     * The suffix after the colon, or "main" for the main process.
     */
    public String getProcessAlias() {
        return mProcessAlias;
    }

    public boolean isMainProcess() {
        return mPackageName.equals(mProcessName);
    }

    public boolean isPushProcess() {
        return "push".equals(mProcessAlias);
    }

    public boolean isToolsProcess() {
        return "tools".equals(mProcessAlias);
    }

    public boolean isLiteProcess() {
        return mProcessAlias.startsWith("lite");
    }

    public boolean isSSSProcess() {
        return "sss".equals(mProcessAlias);
    }

    public boolean isIsolatedProcess() {
        return android.os.Process.isIsolated();
    }

    @Override
    public String toString() {
        return "ProcessInfo[" + mProcessName + "]";
    }
}
