/*
 * Turns Fido result types into callback codes and coarse statuses, and keeps a per-instance error
 * message for failures. getItemValue pulls a tagged value out of a response message, and getResult
 * maps a ResultType to an integer code. resolveResult sorts a TaskResult into SUCCESS, UPDATE or
 * FAILED, and fills errorMessage through setErrorMessage when it fails.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.android.hackbyte.ClassVerifier;
import com.garletra.android.framework.agent.api.ResultType;

public class ResultUtils {
    public static final String noMatch = "no more authenticators are found for this operation";
    public static String notInstalled = "MFAC is not installed";
    public static String notRegister = "The Phone didn't register any FingerPrint ";
    public static String notSupport = "The Phone didn't support FingerPrint ";
    private String errorMessage = null;

    public ResultUtils() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Returns the text between <key> and </key> in the message, or null if not found
    public static String getItemValue(String message, String key) {
        // For key TokenID and message "<TokenID>abc</TokenID>", the open tag is found at 0, the
        // value starts at 9 and the close tag is at 12, giving "abc". Both tags are searched from
        // the start of the message.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append('<').append(key).append('>');
        String stringBuffer2 = stringBuffer.toString();
        int indexOf = message.indexOf(stringBuffer2);
        int length = indexOf + stringBuffer2.length();
        if (indexOf != -1) {
            StringBuffer stringBuffer3 = new StringBuffer();
            stringBuffer3.append('<').append('/').append(key).append('>');
            indexOf = message.indexOf(stringBuffer3.toString());
            if (indexOf != -1) {
                return message.substring(length, indexOf);
            }
            return null;
        }
        return null;
    }

    /**
     * Codes start at 100 for the first ResultType constant and follow declaration order, so
     * reordering ResultType changes every code sent to callbacks.
     */
    public static int getResult(ResultType resultType) {
        return resultType.ordinal() + 100;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    protected final ResultUtils$Status resolveResult(ResultUtils$TaskResult taskResult) {
        ResultUtils$Status status;
        // The switch runs under the class lock, so concurrent resolves on any instances run one at
        // a time.
        synchronized (ResultUtils.class) {
            switch (taskResult.getResultStatus()) {
                case SUCCESS:
                    status = ResultUtils$Status.SUCCESS;
                    break;
                case UPDATE:
                    status = ResultUtils$Status.UPDATE;
                    break;
                default:
                    setErrorMessage(taskResult);
                    status = ResultUtils$Status.FAILED;
                    break;
            }
        }
        return status;
    }

    /**
     * Fixed texts cover NO_MATCH and NOT_INSTALLED. For any other status the server error text is
     * used if set, and the status name otherwise.
     */
    protected final void setErrorMessage(ResultUtils$TaskResult taskResult) {
        switch (taskResult.getResultStatus()) {
            case NO_MATCH:
                this.errorMessage = noMatch;
                return;
            case NOT_INSTALLED:
                this.errorMessage = notInstalled;
                return;
            default:
                if (taskResult.getServerErrorMessage() != null) {
                    this.errorMessage = taskResult.getServerErrorMessage();
                    return;
                } else {
                    this.errorMessage = taskResult.getResultStatus().toString();
                    return;
                }
        }
    }
}
