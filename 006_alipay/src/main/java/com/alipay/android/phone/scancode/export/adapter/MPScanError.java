/*
 * Describes a scan failure as a type, a message and a numeric code. The constructor is private, so
 * instances come from the static factories. Three factories cover adapter-level failures; they set
 * the message and type and leave the code at 0. The fourth translates a BQCScanError, copying its
 * message and error code and mapping its type. The setters allow any field to be changed
 * afterwards.
 */
package com.alipay.android.phone.scancode.export.adapter;

import com.alipay.mobile.bqcscanservice.BQCScanError;

/**
 * 
 * @ClassName: MPScanError
 * 
 * @Description: 扫码错误信息
 * 
 */
public class MPScanError {

    /**
     * The first five values are produced only by fromBQCScanError, and the next three only by the
     * because* factories. Unknown is the fallback for any BQC type the switch does not list.
     */
    public enum Type {

        CameraOpen /** Bqc相机模块抛出无法打开相机错误 **/
        , EngineInit /** Bqc引擎模块抛出引擎初始化错误  **/
        , CameraPreview /** Bqc相机模块抛出相机设置预览错误 **/
        , ScanTypeNotSupport /** Bqc引擎模块抛出识别类型不支持错误 **/
        , NoError ,
        EmptyScanRequest, /** 扫码请求为空 **/
        NoCameraPermission ,
        EmptyScanResult ,
        Unknown
    };

    private Type type;

    private String msg;
    
    private int code;

    /**
     * Private, so the factories are the only way to build an instance.
     */
    private MPScanError() {

    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The code is left at its default of 0, and the same holds for the other two because*
     * factories.
     */
    public static MPScanError becauseEmptyScanRequest() {
        MPScanError mascanError = new MPScanError();
        mascanError.msg = "scan request can't be empty.";
        mascanError.type = Type.EmptyScanRequest;
        return mascanError;
    }
    
    public static MPScanError becauseNoCameraPermission() {
        MPScanError mascanError = new MPScanError();
        mascanError.msg = "no camera permission.";
        mascanError.type = Type.NoCameraPermission;
        return mascanError;
    }
    
    public static MPScanError becauseEmptyScanResult() {
        MPScanError mascanError = new MPScanError();
        mascanError.msg = "scan result is empty.";
        mascanError.type = Type.EmptyScanResult;
        return mascanError;
    }

    /**
     * For example, a BQCScanError of type initEngineError with errorCode 5 becomes type EngineInit
     * with code 5 and the same message. A BQC type absent from the switch becomes Unknown.
     */
    public static MPScanError fromBQCScanError(BQCScanError bqcScanError) {
        MPScanError mascanError = new MPScanError();
        mascanError.msg = bqcScanError.msg;
        mascanError.code = bqcScanError.errorCode;
        switch (bqcScanError.type) {
            case CameraOpenError:
                mascanError.type = Type.CameraOpen;
                break;
            case initEngineError:
                mascanError.type = Type.EngineInit;
                break;
            case CameraPreviewError:
                mascanError.type = Type.CameraPreview;
                break;
            case ScanTypeNotSupport:
                mascanError.type = Type.ScanTypeNotSupport;
                break;
            case NoError:
                mascanError.type = Type.NoError;
                break;
            default:
                mascanError.type = Type.Unknown;
                break;
        }
        return mascanError;
    }

}
