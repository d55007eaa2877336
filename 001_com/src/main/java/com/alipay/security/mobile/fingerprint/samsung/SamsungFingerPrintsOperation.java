/*
 * Base for the fingerprint operations: it sends a request message to the Fido service and returns
 * the response, or null when it cannot. sendOstpMessage keeps calls from overlapping, fidoProcess
 * builds the OstpIn message and calls Fido.Instance().process, and the static helpers check the
 * JSON status of a server reply. The static isInited flag, the busy flag and the last start time
 * are shared by every operation instance.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorOperation;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.OstpMessage;
import com.alipay.security.mobile.util.CommonUtils;
import com.garletra.android.framework.agent.Fido;
import com.garletra.android.framework.agent.FidoRequestException;
import com.garletra.android.framework.agent.FidoResponse;
import com.garletra.android.framework.agent.FidoServiceException;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.ResultType;

import org.json.JSONException;
import org.json.JSONObject;

public class SamsungFingerPrintsOperation extends AuthenticatorOperation {
    /**
     * Until this is true, fidoProcess returns null without calling Fido.
     */
    public static boolean isInited = false;
    /**
     * Together with isInFidoProcess, this holds the start time in milliseconds of the current call
     * and is used only on the isSamSungS6 path.
     */
    private static long mLastFidoProcessTime = 0;
    private static String origin = "https://assets.example/";
    private static boolean isInFidoProcess = false;
    public final String aTAG = SamsungFingerPrintsOperation.class.getSimpleName();

    public SamsungFingerPrintsOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback callback) {
        super(authenticatorMessage, callback);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A null reply gives FAILURE with no error text, and a reply whose status is not "success"
     * gives FAILURE with the extracted error text. Any other reply gives SUCCESS.
     */
    public static ResultUtils$TaskResult checkServerReply(String serverReply) {
        ResultUtils$TaskResult taskResult = new ResultUtils$TaskResult(ResultType.FAILURE);
        if (serverReply == null) {
            return taskResult;
        }
        if (!isServerMessageValid(serverReply)) {
            taskResult.setServerErrorMessage(serverReply);
            return taskResult;
        }
        taskResult.setResultStatus(ResultType.SUCCESS);
        return taskResult;
    }

    private FidoResponse fidoProcess(String jSONString, boolean isCheckPolicyOnly, String extParams) {
        new StringBuilder("======enterPrint======").append(isInited);
        // The message is built before the isInited check, so it is created even when the call then
        // returns null.
        OstpIn createMessage = new OstpMessage().createMessage(jSONString, isCheckPolicyOnly, extParams);
        if (!isInited) {
            return null;
        }
        FidoResponse process;
        try {
            if (false) {
                throw (FidoServiceException) null;
            }
            if (false) {
                throw (FidoRequestException) null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            StringBuilder append = new StringBuilder("======enterprocess======").append(currentTimeMillis).append("message == null:");
            boolean messageIsNull;
            if (createMessage == null) {
                messageIsNull = true;
            } else {
                messageIsNull = false;
            }
            append.append(messageIsNull);
            // Service and request exceptions both turn into a null response, which the operations
            // map to FAILURE.
            process = Fido.Instance().process(createMessage, origin, null);
        } catch (FidoServiceException e) {
            process = null;
        } catch (FidoRequestException e2) {
            process = null;
        }
        return process;
    }

    /**
     * The reply is valid only if the text parses as JSON and its status value equals "success"
     * exactly, case included. A missing status or bad JSON returns false.
     */
    public static boolean isServerMessageValid(String serverInfo) {
        String status;
        try {
            status = new JSONObject(serverInfo).get("status").toString();
        } catch (JSONException e) {
            return false;
        }

        if (status != null && status.compareTo("success") == 0) {
            return true;
        }
        return false;
    }

    protected final FidoResponse sendOstpMessage(String authenticatorMessage, boolean isCheckPolicyOnly) {
        return sendOstpMessage(authenticatorMessage, isCheckPolicyOnly, null);
    }

    protected final FidoResponse sendOstpMessage(String authenticatorMessage, boolean isCheckPolicyOnly, String extParams) {
        // On this path the busy flag, not a lock, limits overlap. With a call begun at 0 ms still
        // running, a call at 4000 ms returns null. A call at 12000 ms cancels the old process,
        // ignoring any error, and starts its own.
        if (CommonUtils.isSamSungS6()) {
            if (isInFidoProcess && System.currentTimeMillis() - mLastFidoProcessTime <= 10000) {
                return null;
            }
            if (isInFidoProcess) {
                try {
                    Fido.Instance().cancelProcess();
                } catch (Exception fe) {
                }
            }
            mLastFidoProcessTime = System.currentTimeMillis();
            isInFidoProcess = true;
            FidoResponse response = fidoProcess(authenticatorMessage, isCheckPolicyOnly, extParams);
            isInFidoProcess = false;
            return response;
        }
        FidoResponse fidoProcess;
        // On other devices calls run one at a time under the class lock, so a second call waits
        // instead of returning null.
        synchronized (SamsungFingerPrintsOperation.class) {
            fidoProcess = fidoProcess(authenticatorMessage, isCheckPolicyOnly, extParams);
        }
        return fidoProcess;
    }
}
