/*
 * Offers static entry points for scan events (results, status, RPC and cache outcomes, file,
 * camera and timing events) that the scan flow calls with what it observed. Every method body here
 * is empty apart from one null check in recordMaScanResult, so each call returns at once, keeps no
 * state and has no effect other code could see. No argument is dereferenced except after that
 * check, so null, empty or out-of-range values never raise an exception. The methods may be called
 * in any order and from any thread.
 */
package com.alipay.mobile.scansdk.behavior;

import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.record.behavior.BatchBuryRecordCommitRunnable;

import java.util.Map;

/**
 * There are no fields, so nothing is carried from one call to the next and each static method
 * stands alone.
 */
public class ScanBehaviorRecorder {
    public static void recordScanResult(String ucId, String bizType, long scanTime, String code, boolean result, int errorCode, String errorMsg, long duration ) {
    }

    public static void recordExInfo(String ucId, String exinfo1) {
    }
    
    /**
     * None of the nineteen arguments is read, so any values are accepted. Because the parameters
     * are positional, changing this signature still means updating every call site.
     */
    public static void recordScanStatus( boolean success, 
            long duration,
            boolean isCache,
            int errorCode,
            String errorMsg,
            String resultCode,
            long timeout,
            boolean isAutoLogin,
            String failType,
            String loginTime,
            String currTime,
            boolean serverLogin,
            boolean activityFinished,
            boolean withoutIntercept,
            String lbsInfo,
            String exInfo,
            boolean isFront,
            String rpcChannel,
            boolean scanCacheFusing) {
        
    }

    public static void recordBizMessage(String bizType, String subType, String msg) {
    }

    public static void recordNetworkDisconnect(boolean isNetworkDisconn) {
    }
    public static void recordStatusChange(int curStatus, int oldStatus) {
    }
    public static void recordStatus(int curStatus) {
    }
    public static void recordProportion(float proportion, int source) {
    }
    public static void recordStart() {
    }
    public static void recordEnd() {
    }
    public static void recordFinish() {
    }
    public static void recordMultiCodes(int multicodes, String swapCode1, String swapCode2) {
    }
    /**
     * The runnable is neither run nor kept. A caller that needs the batch commit to happen has to
     * run it itself rather than rely on this call.
     */
    public static void recordBatchCommit(String bizType, long durTime, boolean jumpRepeatSkip, BatchBuryRecordCommitRunnable batchBuryRecordCommitRunnable) {

    }
    public static void recordCacheCapability(int canUseCache, int supportReplace, int supportMatchReplace, int supportDirect, int supportDynamicReplace,int scanCacheFusing, int supportRealTimeCache) {
    
    }
    public static void recordDirtyCode(int cacheType, String dirtyCode) {
    }
    public static void recordDirtyFiles(boolean hasDirtyFile, int dirtyFileSize, String dirtyFiles) {
    }
    public static void recordWatcherState( boolean isCamera2, String watcherState, String detailMsg) {
    }
    public static void recordScene(String scene, boolean isCamera2) {
    }
    public static void recordDirtyDest(String userId , String dirtyDestUrl, String srcCode) {
    }
    public static void recordSubmitResult(boolean isSucc , long durTime, String reason , String srcCode) {
    
    }
    public static void recordExceptionMsg(String reason , String exMsg) {
    }
    public static void recordReason(String reason) {
    }
    public static void recordVersionChange(String oldVersion , String newVersion, String oldExpireTime, String newExpireTime) {
    
    }

    public static void recordRpcResult(int resultState, long costTime, String rpcName, int errorCode, String errorMsg,int resultCode) {
    }
    public static void recordLocalCaches(int localFilesNum, int localCaches, int maxCaches, String localCachesInfo) {
    
    }
    public static void recordShowOp(boolean isShow, int opType) {
    }
    public static void recordErrorMsg(String errormsg) {
    }
    /**
     * perfInfo is neither read nor iterated, so a null or mutable map passed here is left
     * untouched.
     */
    public static void recordFileResult(boolean isSucc, int resultCode, String fileUrl, int num, int actNum, String createTime,Map<String, String> perfInfo ) {
    }
    public static void recordAction() {
    }
    public static void recordCode(String code) {
    }
    public static void recordCodeTemplate(String code, String template) {
    }
    public static void recordRequest(String request) {
    }
    public static void recordSize(long size) {
    }
    public static void recordResponse(String response) {
    }
    public static void recordPayResult(String appParams,String creatPayErrorCode ,String errorMemo,
            String rpcParams,
            String isCache,
            String bizType, 
            String code,
            String fusingType) {
    }
    public static void recordFusing(String fusingType,String code ,String bizType) {
    }
    public static void recordChosenCode(boolean isSame,boolean isCameraScene, String chosenCode) {
    }
    public static void recordUrls(String fusingType,String code ,String localUrl, String cloudUrl) {
    }
    public static void recordState(int state) {
    }
    public static void recordRoute(String controlType,boolean isRoute ,String url) {
    }
    /**
     * Both paths end the method the same way: a non-null result with non-null maScanResults
     * returns early, and anything else falls through to the end. The result object is only read,
     * never changed.
     */
    public static void recordMaScanResult(MultiMaScanResult maScanResult) {
        if(maScanResult != null && maScanResult.maScanResults != null){
            return;
        }
    }
    public static void recordSourceId(String sourceId) {
    }
    public static void recordActivity(String activity, String inputBundleStr) {
    }
    public static void recordEntryCost(String entryType, long costTime) {
    }
    public static void recordPoint(int x, int y, String code) {
    }

    /**
     * x and y are not mapped using the camera and view sizes here. A caller that needs mapped
     * coordinates has to compute them first, for example with ImageUtils.mapPoint.
     */
    public static void recordCameraPoint(int x, int y, String code, int cameraWidth, int cameraHeight, int left, int top,
                                         int viewWidth, int viewHeight) {


    }

    public static void recordChoose(boolean isCancel, String chooseCode, String allCodes) {
    }
    public static void recordAddCaches(int maxAddCaches,int sameCaches,int sameRealTimeCaches,int finalAddCaches) {
    }
    public static void recordReasonExt(String reason,String extMsg1,String extMsg2) {
    }
    public static void recordParams(String params) {
    }
    public static void recordSource(String sourceId) {
    }

    /**
     * The stack text and dump path are only accepted. No file at dumpFileAbsPath is opened,
     * written or deleted, so that file stays the caller's to manage.
     */
    public static void recordDumpInfo(String javaStack, long allDur, long cameraHandlerDur, int cameraHandlerState, String dumpFileAbsPath) {
    
    }

    public static void recordDuration(long duration) {
    }
}
