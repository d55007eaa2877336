/*
 * Runs a background looper that repeatedly fetches a merchant dynamic code for one pass and posts
 * each outcome to a main-thread handler. The constructor builds the request and starts the thread.
 * When the looper is ready, onLooperPrepared shows any code preloaded under the params key
 * "MerchantDynamicCodeOperation" and schedules QueryCodeRunnable, which reschedules itself through
 * serverCallRetry or exceptionRetry. Every outcome sends two messages: what 16 with a
 * DynamicCodeMessage and what 32 with a BarcodeInfo.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MdcodeRequest;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.MerchantDynamicCodeOperation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DynamicCodeThread extends HandlerThread {
    /**
     * Set by DestroyRunnable; QueryCodeRunnable checks it before each query.
     */
    public AtomicBoolean quitted = new AtomicBoolean(false);
    public TagLogger logger = TagLogger.forClass(DynamicCodeThread.class);
    private String passId;
    private Object tag;
    private String codeType;
    private Handler workHandler;
    private Handler mainHandler;
    private Map params;
    private String qrcodeParam;
    /**
     * Counts errors in a row; serverCallRetry resets it to zero.
     */
    private int retryCount;
    /**
     * While true, QueryCodeRunnable parks itself in hangingJob instead of querying.
     */
    boolean paused;
    Runnable queryCodeRunnable;
    // Query job deferred while paused, run again on resume
    Runnable hangingJob;
    MerchantDynamicCodeOperation operation;
    MdcodeRequest request;
    PassManagerV95 passManager;

    public DynamicCodeThread(String passId, Object tag, String codeType, String qrcodeParam, Handler mainHandler, String name, Map params) {
        super(name);
        this.passId = passId;
        this.tag = tag;
        this.codeType = codeType;
        this.mainHandler = mainHandler;
        this.params = params;
        this.qrcodeParam = qrcodeParam;
        // Taken only when params is non-null and has this key; ShowCodeRunnable later clears it.
        if (!(this.params == null || !this.params.containsKey("MerchantDynamicCodeOperation"))) {
            this.operation = (MerchantDynamicCodeOperation) this.params.get("MerchantDynamicCodeOperation");
        }
        this.request = new MdcodeRequest();
        this.request.passId = this.passId;
        this.queryCodeRunnable = new QueryCodeRunnable(this);
        start();
    }

    /**
     * Retries 500 ms later for up to three errors in a row: counts 1, 2 and 3 reschedule the
     * query, and count 4 sends the failure notice and quits.
     */
    final void exceptionRetry() {
        this.logger.debug("exceptionRetry:###");
        this.retryCount++;
        if (this.retryCount <= 3) {
            this.logger.debug("Do retry, count = " + this.retryCount + " delay=" + 500);
            this.workHandler.postDelayed(this.queryCodeRunnable, 500);
            return;
        }
        this.logger.debug("Failed too many times,quit..");
        notifyFailedAndQuit();
    }

    /**
     * The server interval goes to postDelayed, so it is in milliseconds, and a retry paced by the
     * server starts the error count again.
     */
    final void serverCallRetry(long delay) {
        this.logger.debug("serverCallRetry:### delay = " + delay);
        this.retryCount = 0;
        this.workHandler.postDelayed(this.queryCodeRunnable, delay);
    }

    /**
     * "mdbarcode" renders as Code 128 and any other type as a QR code using qrcodeParam. If
     * rendering throws, both messages still go out with a null bitmap. The messages record
     * this.codeType, while the bitmap choice uses the codeType argument.
     */
    final void notifySuccessResult(String codeType, String code, String altText) {
        Bitmap bmp = null;
        boolean isQr = false;
        this.logger.warn("notifySuccessResult:### code =" + code);
        Message msg = this.mainHandler.obtainMessage(16);
        try {
            if (TextUtils.equals(codeType, "mdbarcode")) {
                bmp = CodeBitmapFactory.createCode128Bitmap(code);
            } else {
                isQr = true;
                bmp = CodeBitmapFactory.createQrBitmapDefault(code, this.qrcodeParam);
            }
        } catch (Exception e) {
            this.logger.warn("WriterException :" + e.getMessage());
        }
        msg.obj = new DynamicCodeMessage(this.tag, altText, code, bmp, this.codeType);
        msg.sendToTarget();
        msg = this.mainHandler.obtainMessage(32);
        BarcodeInfo barcodeInfo = new BarcodeInfo(this.codeType);
        barcodeInfo.enabled = true;
        barcodeInfo.content = String.valueOf(this.tag);
        barcodeInfo.qrBitmap = bmp;
        barcodeInfo.title = code;
        msg.obj = barcodeInfo;
        barcodeInfo.isQrCode = isQr;
        msg.sendToTarget();
    }

    /**
     * Only "qrcode" and "mdqrcode" are flagged as QR here; quit stops the looper but, unlike
     * DestroyRunnable, leaves quitted false.
     */
    final void notifyFailedAndQuit() {
        Message msg = this.mainHandler.obtainMessage(16);
        DynamicCodeMessage message = new DynamicCodeMessage(this.tag, this.codeType);
        message.isFailedAndNoMoreRetry = true;
        msg.obj = message;
        msg.sendToTarget();
        msg = this.mainHandler.obtainMessage(32);
        BarcodeInfo barcodeInfo = new BarcodeInfo(this.codeType);
        if (TextUtils.equals(this.codeType, "qrcode") || TextUtils.equals(this.codeType, "mdqrcode")) {
            barcodeInfo.isQrCode = true;
        } else {
            barcodeInfo.isQrCode = false;
        }
        barcodeInfo.enabled = false;
        barcodeInfo.content = String.valueOf(this.tag);
        barcodeInfo.isDynamic = true;
        msg.obj = barcodeInfo;
        msg.sendToTarget();
        quit();
    }

    /**
     * Before onLooperPrepared creates workHandler, the runnable is dropped with a warning rather
     * than queued.
     */
    public final void postRunnable(Runnable runnable) {
        if (this.workHandler != null) {
            try {
                this.workHandler.post(runnable);
            } catch (Exception e) {
                this.logger.warn("Should not be here.");
            }
        } else {
            this.logger.warn("I'm not ready..");
        }
    }

    @Override
    protected void onLooperPrepared() {
        this.logger.debug("+++ INIT:###");
        this.workHandler = new Handler(getLooper());
        long delay = 0;
        // A preloaded code with non-empty text is shown first, and its interval delays the first
        // query. Otherwise, or with an interval of zero or less, the query is posted at once. For
        // example, an interval of 30000 posts it 30 s later.
        if (this.operation != null) {
            MDCode message = this.operation.getMessage();
            if (message != null) {
                if (!TextUtils.isEmpty(message.getCode())) {
                    this.workHandler.post(new ShowCodeRunnable(this, message));
                    delay = message.getInterval();
                }
            }
        }
        if (delay > 0) {
            this.logger.debug("Delay request mdc,delay = " + delay);
            this.workHandler.postDelayed(this.queryCodeRunnable, delay);
            return;
        }
        this.logger.debug("Request mdc now.");
        this.workHandler.post(this.queryCodeRunnable);
    }
}
