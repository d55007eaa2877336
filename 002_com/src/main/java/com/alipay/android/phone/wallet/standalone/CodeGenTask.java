/*
 * Generates a fresh one-time payment code and draws it as both a CODE_128 barcode and a QR code.
 * onPreExecute measures the two image views on the UI thread. doInBackground writes the code into
 * the fragment's codeValue and renders both bitmaps at those sizes. onPostExecute shows them,
 * updates an animating full-screen view, starts listening for the payment result and schedules the
 * next refresh. An empty code sends the user back to the wallet instead.
 */
package com.alipay.android.phone.wallet.standalone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.android.phone.wallet.standalone.core.OtpGenerator;
import com.alipay.android.phone.wallet.standalone.core.TickTimer;
import com.alipay.android.phone.wallet.standalone.util.DeviceUtils2;
import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;
import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.android.phone.wallet.standalone.view.FullView;
import com.eg.android.AlipayGphone.FastStartActivity;

final class CodeGenTask extends AsyncTask<Object, Integer, Boolean> {
    private Bitmap barcodeBitmap;
    int barcodeHeight;
    int barcodeWidth;
    final BarcodePayFragment fragment;
    boolean keepScreenOn;
    private Bitmap qrBitmap;
    int qrHeight;
    int qrWidth;

    public CodeGenTask(BarcodePayFragment fragment) {
        this.keepScreenOn = false;
        this.fragment = fragment;
    }

    @Override
    public final Boolean doInBackground(Object... params) {
        // Cancelling here makes AsyncTask call onCancelled rather than onPostExecute, so the views
        // are not touched after the fragment is detached.
        if (!this.fragment.isAdded()) {
            cancel(true);
            return Boolean.valueOf(false);
        }
        TickTimer.start("GEN_CODE");
        this.fragment.codeValue = OtpGenerator.generateOtp(this.fragment.getActivity().getApplication(), StandaloneConfig.getInstance().sessionKey);
        // Both bitmaps encode the same value at error correction level Q. Only the QR code
        // receives a decoded drawable resource; the barcode passes a two-space string in a later
        // argument instead.
        this.barcodeBitmap = ZXingHelper.createCodeBitmap(this.fragment.codeValue, BarcodeFormat.CODE_128, 0, this.barcodeWidth, this.barcodeHeight, ErrorCorrectionLevel.Q, null, -16777216, "  ", DeviceUtils2.isMeizuPro6Plus());
        this.qrBitmap = ZXingHelper.createCodeBitmap(this.fragment.codeValue, BarcodeFormat.QR_CODE, 0, this.qrWidth, this.qrHeight, ErrorCorrectionLevel.Q, BitmapFactory.decodeResource(this.fragment.getResources(), ResourceUtils2.getDrawableId(this.fragment.getContext(), "zhi")), -16777216, null, DeviceUtils2.isMeizuPro6Plus());
        TickTimer.stop("GEN_CODE");
        return Boolean.valueOf(false);
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (!this.fragment.isAdded()) {
            cancel(true);
            return;
        }
        super.onPostExecute(result);
        // An empty or null code means nothing can be shown, so the host activity, which must be a
        // FastStartActivity for this cast, rolls back to the wallet and nothing is drawn.
        if (TextUtils.isEmpty(this.fragment.codeValue)) {
            FastStartActivity activity = (FastStartActivity) this.fragment.getActivity();
            activity.rollBackToWallet(activity.appId);
            return;
        }
        this.fragment.barcodeSizeView.setImageBitmap(this.barcodeBitmap);
        this.fragment.qrcodeSizeView.setImageBitmap(this.qrBitmap);
        if (!TextUtils.isEmpty(this.fragment.codeValue)) {
            // Shows the first four characters, a mask and a fixed label; substring needs a code of
            // at least four characters.
            this.fragment.barcodeText.setText(this.fragment.codeValue.substring(0, 4) + " ****** " + "查看数字");
        }
        if (this.keepScreenOn) {
            BarcodePayFragment.loadStyleResources();
        }
        // The full-screen view is redrawn only while its animation flag is set, as a barcode when
        // its code field is "barcode" and as a QR code otherwise.
        if (this.fragment.fullView != null && this.fragment.fullView.animating.get()) {
            FullView fullView = this.fragment.fullView;
            String code = this.fragment.codeValue;
            if (fullView.animating.get() && !TextUtils.isEmpty(code)) {
                Bitmap bitmap3 = BitmapFactory.decodeResource(fullView.context.getResources(), ResourceUtils2.getDrawableId(fullView.context, "zhi"));
                if ("barcode".equals(fullView.code)) {
                    ZXingHelper.genCodeToImageView(code, BarcodeFormat.CODE_128, 0, fullView.animatedIcon, false, bitmap3, -16777216, null, DeviceUtils2.isMeizuPro6Plus());
                } else {
                    ZXingHelper.genCodeToImageView(code, BarcodeFormat.QR_CODE, 0, fullView.animatedIcon, false, bitmap3, -16777216, null, DeviceUtils2.isMeizuPro6Plus());
                }
            }
        }
        if (!TextUtils.isEmpty(this.fragment.codeValue)) {
            // Hands the new code to the service bridge so payment results for it can be received,
            // then logs the start of the query loop.
            Bundle extra = new Bundle();
            extra.putString("KEY_DYNAMIC_CODE", this.fragment.codeValue);
            ServiceBridge.getInstance().sendAction(this.fragment.getContext(), "ACTION_START_RECEIVE_PAY_RESULT", extra);
            StandAloneLogger.getInstance();
            StandAloneLogger.logDebug("StandAlone_Barf", "invoke main wallet to query for " + this.fragment.codeValue);
            StandAloneLogger.getInstance().trackEvent("SEED_OSP_SSS_START_LOOP_QUERY", "UC_SSS_1707201812_01", this.fragment.codeValue, 2);
        }
        // The started flag lives in the process-wide config, so the open event is tracked only for
        // the first code shown after that config was created.
        if (!StandaloneConfig.getInstance().started) {
            StandaloneConfig.getInstance().started = true;
            String source = "";
            Intent intent = this.fragment.getActivity().getIntent();
            if (intent != null) {
                if (intent.getData() != null) {
                    source = intent.getData().getQueryParameter("source");
                    StandAloneLogger.getInstance();
                    StandAloneLogger.logDebug("StandAlone_Barf", "start up from source: " + source);
                }
            }
            // Elapsed time since process start: for example, elapsedRealtime 5000 and a startup
            // time of 3200 give "1800|source=...". When the startup lookup fails it returns 0, and
            // the value is the raw elapsedRealtime.
            StandAloneLogger.getInstance().trackEvent("SEED_OSP_SSS_OPEN", "UC_SSS_1611031736_01", (SystemClock.elapsedRealtime() - StandaloneConfig.getProcessStartupTime()) + "|source=" + source, 2);
        }
        // Posts refresh message 300 to the fragment's handler 30000 ms later.
        this.fragment.handler.sendEmptyMessageDelayed(300, 30000);
    }

    @Override
    protected final void onPreExecute() {
        if (!this.fragment.isAdded()) {
            cancel(true);
        }
        super.onPreExecute();
        // Usable drawing size is the measured size minus padding. For example, a 600 px wide view
        // with 20 px left and right padding gives 560. Views that have not been measured yet give
        // zero or negative sizes.
        this.barcodeWidth = ((this.fragment.barcodeSizeView.getMeasuredWidth() - this.fragment.barcodeSizeView.getPaddingLeft()) - this.fragment.barcodeSizeView.getPaddingRight());
        this.barcodeHeight = ((this.fragment.barcodeSizeView.getMeasuredHeight() - this.fragment.barcodeSizeView.getPaddingTop()) - this.fragment.barcodeSizeView.getPaddingBottom());
        this.qrWidth = ((this.fragment.qrcodeSizeView.getMeasuredWidth() - this.fragment.qrcodeSizeView.getPaddingLeft()) - this.fragment.qrcodeSizeView.getPaddingRight());
        this.qrHeight = ((this.fragment.qrcodeSizeView.getMeasuredHeight() - this.fragment.qrcodeSizeView.getPaddingTop()) - this.fragment.qrcodeSizeView.getPaddingBottom());
    }
}
