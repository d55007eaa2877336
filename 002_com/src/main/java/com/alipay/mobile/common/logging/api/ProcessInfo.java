package com.alipay.mobile.common.logging.api;

import android.os.Bundle;

import java.util.Map;

/**
 * What the logging knows of the current process: its name, alias and role.
 */
public interface ProcessInfo {

    String getProcessName();

    int getProcessId();

    int getUserId();

    String getProcessAlias();

    String getProcessTag();

    String getPackageName();

    String getMainProcessName();

    int getMainProcessId();

    boolean isMainProcess();

    boolean isMainProcessExist();

    boolean isPushProcess();

    boolean isLiteProcess();

    boolean isToolsProcess();

    boolean isExtProcess();

    Map<String, String> getStartupReason();

    Bundle getStartupBundle();
}
