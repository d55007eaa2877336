package com.alipay.android.phone.scancode.export;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * What a caller asks of the scanner: the kind of code ("bar" or "qr"), which code types to
 * recognise, who asks (sourceId), where to send the result (callBackUrl), and the texts and the
 * action shown on the scan page. toBundle gives the extras the scan page is started with.
 */
public class ScanRequest {

    public enum ScanType {
        BARCODE("bar"),
        QRCODE("qr");

        private final String value;

        ScanType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum RecognizeType {
        BAR_CODE,
        QR_CODE,
        DM_CODE,
        PDF417_Code
    }

    private String scanType;
    private String recognizeType;
    private String sourceId;
    private String dataType;
    private String callBackUrl;
    private String viewText;
    private String mTitleText;
    private String mActionText;
    private String mActionUrl;
    private String extra;
    private boolean scanFullScreen;

    public ScanRequest setScanType(ScanType type) {
        this.scanType = type == null ? null : type.getValue();
        return this;
    }

    public String getScanType() {
        return scanType;
    }

    /** The code types to recognise, kept as their names joined by ",". */
    public ScanRequest setRecognizeType(RecognizeType... types) {
        if (types == null || types.length == 0) {
            this.recognizeType = null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (RecognizeType type : types) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(type.name());
            }
            this.recognizeType = sb.toString();
        }
        return this;
    }

    public String getRecognizeType() {
        return recognizeType;
    }

    public ScanRequest setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public String getSourceId() {
        return sourceId;
    }


    public String getDataType() {
        return dataType;
    }


    public String getCallBackUrl() {
        return callBackUrl;
    }


    public String getViewText() {
        return viewText;
    }


    public String getmTitleText() {
        return mTitleText;
    }


    public String getmActionText() {
        return mActionText;
    }


    public String getmActionUrl() {
        return mActionUrl;
    }


    public String getExtra() {
        return extra;
    }

    public ScanRequest setScanFullScreen(boolean scanFullScreen) {
        this.scanFullScreen = scanFullScreen;
        return this;
    }

    /** The request as the scan page's extras; texts that are empty are left out. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", sourceId);
        bundle.putString("scanType", scanType);
        bundle.putString("dataType", dataType);
        bundle.putString("callBackUrl", callBackUrl);
        bundle.putBoolean("scanFullScreen", scanFullScreen);
        if (!TextUtils.isEmpty(recognizeType)) {
            bundle.putString("recognizeType", recognizeType);
        }
        if (!TextUtils.isEmpty(viewText)) {
            bundle.putString("viewText", viewText);
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            bundle.putString("titleText", mTitleText);
        }
        if (!TextUtils.isEmpty(mActionText) && !TextUtils.isEmpty(mActionUrl)) {
            bundle.putString("actionText", mActionText);
            bundle.putString("actionUrl", mActionUrl);
        }
        if (!TextUtils.isEmpty(extra)) {
            bundle.putString("extra", extra);
        }
        return bundle;
    }
}
