/*
 * Builds an off-screen image of the QR card and saves it to the gallery. It fills nickname, amount
 * and memo only where they are set, and takes title texts from the current session or the copy
 * stored for this user. It lays the view out at a fixed size, draws the offline QR into it,
 * captures it and writes it to DCIM. The check of the saved file is posted to the UI thread, and
 * the file is then registered with MediaStore and the media scanner.
 */
package com.alipay.mobile.payee.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.ScreenShotUtil;
import com.alipay.mobile.payee.util.ViewUtils;
import com.alipay.transferprod.rpc.result.CreateSessionRes;

import java.io.File;

final class SaveQrImageTask implements Runnable {
    final PayeeQRActivity activity;

    SaveQrImageTask(PayeeQRActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        View view = activity.getLayoutInflater().inflate(R.layout.payee_qr_save, null, false);
        TextView topTitle = (TextView) view.findViewById(R.id.payee_save_top_title);
        TextView button = (TextView) view.findViewById(R.id.payee_save_scan_hint);
        TextView bottomTitle = (TextView) view.findViewById(R.id.payee_save_down_desc);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_payee_save_img);
        // Stays true only if nickname, amount and memo are all empty, and then the QR image loses
        // its bottom margin and the title margins are tightened below.
        boolean leftContentNull = true;

        if (!TextUtils.isEmpty(activity.nickName)) {
            AUTextView nickTV = (AUTextView) linearLayout.findViewById(R.id.payee_qr_nick);
            nickTV.setText(activity.nickName);
            nickTV.setVisibility(View.VISIBLE);
            leftContentNull = false;
        }
        if (!TextUtils.isEmpty(activity.moneyAmount)) {
            TextView moneyTV = (TextView) linearLayout.findViewById(R.id.payee_qr_money);
            moneyTV.setText(activity.getString(R.string.payee_symbol) + activity.moneyAmount);
            moneyTV.setVisibility(View.VISIBLE);
            leftContentNull = false;
        }
        if (!TextUtils.isEmpty(activity.memo)) {
            TextView memoTV = (TextView) linearLayout.findViewById(R.id.payee_qr_reason);
            memoTV.setText(activity.memo);
            memoTV.setVisibility(View.VISIBLE);
            leftContentNull = false;
        }

        ImageView offlineQr = (ImageView) linearLayout.findViewById(R.id.payee_qr_img);
        if (leftContentNull) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) offlineQr.getLayoutParams();
            params.bottomMargin = 0;
            offlineQr.setLayoutParams(params);
        }

        CreateSessionRes titleRes;
        // A session from this run wins, otherwise the titles stored for this user are used; either
        // way the result must be non-null, because its getters are called without a check.
        if (activity.sessionRes != null) {
            titleRes = activity.sessionRes;
        } else {
            titleRes = CreateSessionRes.getResForTitleDescLocally(activity.userId);
        }
        String headerString = titleRes.getImageTopTitle();
        if (headerString != null) {
            topTitle.setText(headerString);
        }

        SpannableStringBuilder buttonText = new SpannableStringBuilder("打开支付宝[扫一扫]");
        // Span 6 to 9, end exclusive, bolds the three characters inside the brackets and leaves
        // the brackets plain.
        buttonText.setSpan(new StyleSpan(Typeface.BOLD), 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(buttonText);
        String footerString = titleRes.getImageDownDesc();
        if (footerString != null) {
            bottomTitle.setText(footerString);
        }

        // The scan hint and the footer are made visible only for a card without an amount;
        // otherwise they keep the visibility set in the layout.
        if (TextUtils.isEmpty(activity.moneyAmount)) {
            button.setVisibility(View.VISIBLE);
            bottomTitle.setVisibility(View.VISIBLE);
        }
        // Margins are tightened for an empty card, or when there is neither footer text nor an
        // amount: 26 dp on the sides flagged for the top title and 21.33 dp on the side flagged
        // for the footer.
        if (leftContentNull || (TextUtils.isEmpty(bottomTitle.getText()) && TextUtils.isEmpty(activity.moneyAmount))) {
            ViewUtils.setMarginsSelective(new boolean[]{false, true, false, true},
                    DensityUtil.dip2px(activity, 26f), topTitle);
            ViewUtils.setMarginsSelective(new boolean[]{false, true, false, false},
                    DensityUtil.dip2px(activity, 21.33f), bottomTitle);
        }

        // A detached view is never laid out by a window, so it gets explicit 360 by 546 dp params,
        // is measured EXACTLY to them and is laid out at the origin; otherwise its width and
        // height stay zero when it is captured.
        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(activity, 360f), DensityUtil.dip2px(activity, 546f)));
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap qrBitmap;
        // The activity's cached bitmap is used when it is set, and otherwise the one held by
        // qrBitmapCache.
        if (activity.cachedBitmap != null) {
            qrBitmap = activity.cachedBitmap;
        } else {
            qrBitmap = (Bitmap) activity.qrBitmapCache.get();
        }

        if (!TextUtils.isEmpty(activity.qrCodeUrlOffline)) {
            // The offline URL is preferred for the saved image; without one, the mode builder is
            // called with false, whereas QrLaunchRunnable passes true.
            activity.createQrCode(qrBitmap, activity.qrCodeUrlOffline, offlineQr);
        } else {
            activity.createQrCodeForMode(qrBitmap, false, offlineQr);
        }

        // 构建成功
        Bitmap image = ScreenShotUtil.captureView(view);
        final View tmpView = view;

        SaveResultCallback saveResultCallback = new SaveResultCallback(this, tmpView);
        // The file name is the current time in milliseconds plus ".jpg", so a time of 123 gives
        // "123.jpg".
        File file = ScreenShotUtil.saveBitmapToDcim(image, System.currentTimeMillis() + ".jpg");
        // The check is posted before the MediaStore insert below, and it is posted even when file
        // is null.
        activity.runOnUiThread(new FileCheckCallbackTask(activity, saveResultCallback, file));

        if (file != null) {
            // save image information
            try {
                ContentValues values = new ContentValues();
                // Inserting the row and broadcasting a scan request make the image show in the
                // gallery; a failure here is only logged and the file stays on disk.
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put("_data", file.getAbsolutePath());
                ContentResolver cr = activity.getContentResolver();
                cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // broadcast  图库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath()));
                activity.sendBroadcast(intent);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(PayeeQRActivity.logTag, "Error occurs in inserting into MediaStore.", e);
            }
        }
    }
}
