package com.alipay.android.phone.mobilesdk.cmd;

/**
 * A command shipped in a downloaded apk: loaded by class name and run with the apk's md5 and the
 * command's arguments; true when it did its work.
 */
public abstract class BaseCommand {

    public abstract boolean doProcess(String apkMd5, String[] args);
}
