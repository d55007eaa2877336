package com.lorrezo.android.o2oadapter.api.log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;

/**
 * 日志接口
 */
public interface ILog {

    /**
     * Implicitly public static final, and assigned once when ILog is initialized.
     */
    Class<?> sInjector = begin$sInjector();

    // always String.class; the other branch only keeps a reference to ClassVerifier
    static Class<?> begin$sInjector(){
        Class<?> c;
        // Boolean.TRUE auto-unboxes to true, so this branch is always taken.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 打印运行过程信息。
     *
     * @param tag  类型
     * @param name 内容
     */
    void printInfo(String tag, String name);

    /**
     * 打印错误日志。
     *
     * @param tag 类型
     * @param e   异常
     */
    void printError(String tag, Throwable e);

    /**
     * 打印异常栈
     */
    void printStackTraceAndMore(Throwable e);

    /**
     * Debug级别日志
     */
    void debug(String tag, String content);

    /**
     * Info级别日志
     */
    void info(String tag, String content);

    /**
     * Warn级别日志
     *
     * @param tag		调用的当前类名
     */
    void warn(String tag, String content);

    /**
     * Warn级别日志
     */
    void warn(String tag, Throwable e);

    /**
     * Error级别日志
     */
    void error(String tag, String content);

    /**
     * Error级别日志
     *
     * @param tag		调用的当前类名
     */
    void error(String tag, Throwable e);

    /**
     * Error级别日志
     */
    void error(String tag, String message, Throwable e);

    /**
     * Verbose级别日志
     */
    void verbose(String tag, String content);

    /**
     * 解析栈信息里面的异常
     */
    String getExceptionMsg(Throwable e);

    /**
     * 行为埋点
     *
     * @param param1 跳转的当前页面
     * @param param2 控件ID
     * @param param3 该位广告位ID
     * @param extParams 其他扩展参数
     * @param viewPointString 视点ViewPoint Name
     */
    void onUserBehaviorFeedback(String param1, String param2, String param3, Map extParams, String viewPointString);
}
