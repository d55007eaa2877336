/*
 * Holds the outcome of one upload run: UploadService fills these public fields on its worker
 * thread and passes the object to UploadCallback.onResult, so a reader sees RPC status and server
 * verdict together.
 */
package com.alipay.android.phone.falcon.upload;

import android.os.Handler;
import android.os.Message;

public class FalconUpLoad {
    /**
     * These string codes are compared against the server retCode: UploadService turns 1001 into
     * SUCC_CONTINUE, keeps 1002 and 2002 as they are, and maps 2001 or any other code to FAIL.
     */
    public static String SUCC = "1001";
    public static String FAIL = "2001";
    public static String SUCC_CONTINUE = "1002";
    public static String FAIL_RETRY = "2002";
    public static final int RPC_NotBegin = 1801;// 初始态
    public static final int RPC_Service_Null = 1802;//RPC服务为空
    public static final int RPC_BizOverTime = 1803;// 业务超时
    public static final int RPC_Response_Fail = 1804;// 服务端返回失败
    public static final int RPC_Fail_Catch = 1805; //other exception
    public static final int RPC_Success = 1806;
    public static final int RPC_selfCalcOverTime = 1807;
    public static final int RPC_networkNoAvailable = 1808;//当前网络不可用
    public static final int SHOOT_MODE_AUTO = 0;
    public static final int SHOOT_MODE_MANUAL = 1;
    public static final int SHOOT_MODE_ALBUM = 2;

    /**
     * Starts as FAIL, so the verdict stays a failure unless some reply carries a non-empty
     * retCode.
     */
    public String serverRetResult = FAIL;//后台返回的FC结论
    public String serverRetCode = "";//服务端结论细分(subResultCode)
    public String serverExtInfo = "";//服务端细节信息(resultDetails)
    public Long serverdbDeviceID = (long) -1;// 服务器端的dbDeviceId
    public String fcBackInfo = "";//fc 返回的信息
    public String retCode = "";//后台fc返回的结论

    /**
     * Stays RPC_NotBegin when the retry loop never runs, e.g. a retryCount of -1 makes the loop
     * test 0 <= -1 false.
     */
    public int rpcUploadStatus = RPC_NotBegin;//RPC调用状态
    public Message message;
    public Handler mHandler;
}
