/*
 * Shows a shop's QR code on a card and lets the user save the card as an image. start puts the
 * shop id, name and short URL into the intent and sends the startActivity call through
 * AliAspectCenter by way of StartActivityClosure. onCreate sizes the card and adds a title image,
 * an empty QR image and the shop name. It then generates the QR bitmap on an IO executor and posts
 * it back to the main thread. The save button snapshots the whole card on the main thread, writes
 * it to the DCIM folder on an IO executor, and posts a toast with the result through the
 * main-looper handler.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;

public class ShopDetailQrCodeActivity extends IntlBaseActivity {

    /**
     * Describes the startActivity call site for the join point that start creates; it is built
     * once, in the static block.
     */
    private static final JoinPoint.StaticPart startActivityStaticPart;

    /**
     * Bound to the main looper so that results from IO executor threads can update views and show
     * toasts.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    IntlSpmHandler spmHandler = new IntlSpmHandler();

    ImageView qrCodeImage;
    LinearLayout qrCodeContent;
    String shortUrl;
    String shopId;
    private String shopName;
    private View saveButton;
    /**
     * Looked up in onCreate; both the save click and the QR generation use it, so the lookup must
     * happen before either runs.
     */
    TaskScheduleService taskScheduleService;

    static {
        Factory factory = new Factory("ShopDetailQrCodeActivity.java", ShopDetailQrCodeActivity.class);
        startActivityStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 52);
    }

    public static void start(Context context, String shopId, String shopName, String shortUrl) {
        Intent intent = new Intent(context, ShopDetailQrCodeActivity.class);
        intent.putExtra("EXTRA_SHOP_SHORT_URL", shortUrl);
        intent.putExtra("EXTRA_SHOP_NAME", shopName);
        intent.putExtra("EXTRA_SHOP_ID", shopId);
        // The join point records this call with no target object and with the context and intent
        // as its arguments.
        JoinPoint joinPoint = Factory.makeJP(startActivityStaticPart, null, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // Context, intent and join point go into the state array in this order because
        // StartActivityClosure.run reads them back by index 0, 1 and 2.
        Object[] closureState = new Object[3];
        closureState[0] = context;
        closureState[1] = intent;
        closureState[2] = joinPoint;
        aspectCenter.doAspect(new StartActivityClosure(closureState).linkClosureAndJoinPoint(16));
    }

    // the startActivity call run through AliAspectCenter
    static final void startActivityAroundBody(Context context, Intent intent, JoinPoint joinPoint) {
        context.startActivity(intent);
    }

    @Override
    public String getPageSpmId() {
        return "a108.b2532";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_qr_code);
        AUTitleBar titleBar = (AUTitleBar)findViewById(R.id.title_bar);
        titleBar.setTitleText(getString(R.string.shop_qrcode));

        Intent intent = getIntent();
        taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        shortUrl = intent.getStringExtra("EXTRA_SHOP_SHORT_URL");
        shopName = intent.getStringExtra("EXTRA_SHOP_NAME");
        shopId = intent.getStringExtra("EXTRA_SHOP_ID");
        qrCodeContent = (LinearLayout) findViewById(R.id.qr_code_content);
        // Leaves a margin of dp2Px(39) on each side of the screen.
        int qrCodeWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(39) * 2;
        ViewGroup.LayoutParams lp1 = qrCodeContent.getLayoutParams();
        lp1.width = qrCodeWidth;
        // The height follows a 210:297 width-to-height ratio: for a width of 1000 px, 1000 * 297 /
        // 210 = 1414 after integer division. Multiplying first keeps the ratio from being
        // truncated to 1.
        lp1.height = qrCodeWidth * 297 / 210;
        qrCodeContent.setLayoutParams(lp1);

        // The children are added in the order title, QR image, shop name, and the saved snapshot
        // captures all of them.
        ImageView qrCodeTitle = new ImageView(getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(CommonUtils.dp2Px(180),
                CommonUtils.dp2Px(95));
        llp.setMargins(0,CommonUtils.dp2Px(50),0,0);
        qrCodeTitle.setLayoutParams(llp);
        qrCodeTitle.setImageResource(R.drawable.qr_code_title);
        qrCodeContent.addView(qrCodeTitle);

        // The image starts empty and gets its bitmap from the background task at the end of
        // onCreate, so saving before that task finishes captures a card without a code.
        qrCodeImage = new ImageView(getContext());
        int qrSize = getResources().getDimensionPixelSize(R.dimen.shop_detail_qr_size);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(qrSize, qrSize);
        lp.setMargins(0,CommonUtils.dp2Px(25),0,0);
        qrCodeImage.setLayoutParams(lp);
        qrCodeContent.addView(qrCodeImage);

        TextView qrInfo = new TextView(getContext());
        LinearLayout.LayoutParams txlp = new LinearLayout.LayoutParams(qrSize, LinearLayout.LayoutParams.WRAP_CONTENT);
        txlp.setMargins(0,CommonUtils.dp2Px(11),0,0);
        qrInfo.setLayoutParams(txlp);
        qrInfo.setText(shopName);
        qrInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.5f);
        qrInfo.setTextColor(0xFF000000);
        qrInfo.setGravity(Gravity.CENTER_HORIZONTAL);
        qrCodeContent.addView(qrInfo);

        saveButton = findViewById(R.id.save_btn);
        TextView saveButtonText = (TextView) findViewById(R.id.save_btn_text);
        String btnSpmId = "a108.b2532.c5678";
        IntlSpmTracker.setViewSpmTag(saveButtonText, btnSpmId);
        // The button text's exposure is reported once, when the page is created.
        IntlSpmTracker.newInstance(spmHandler, btnSpmId).exposure(this);
        IntlSpmTracker.setViewSpmTag(saveButton, "a108.b2532.c5678.d8973");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (IntlSpmTracker.newInstance(spmHandler, "a108.b2532.c5678.d8973")
                        .addExtParam("shopid", shopId)).click(v.getContext());

                // draw 'qrCodeContent' into bitmap

                qrCodeContent.buildDrawingCache();
                // getDrawingCache can return null. In that case the fallback draws the view into a
                // new ARGB_8888 bitmap of its current size, which works only after layout has
                // given the view a positive width and height.
                Bitmap snapShot = qrCodeContent.getDrawingCache();
                if (snapShot == null) {
                    int w = qrCodeContent.getWidth();
                    int h = qrCodeContent.getHeight();
                    if (w > 0 && h > 0) {
                        snapShot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        Canvas c= new Canvas(snapShot);
                        qrCodeContent.draw(c);
                    }
                }
                if (snapShot == null) {
                    showToast(R.string.shop_detail_qr_save_fail);
                } else {
                    final Bitmap bitmap = snapShot;
                    taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                        @Override
                        public void run() {
                            // Starts as the failure message and is replaced only when the
                            // directory exists and savePhoto returns true. A null directory, a
                            // false return or an exception therefore all report failure.
                            String tipText = getString(R.string.shop_detail_qr_save_fail);
                            try {
                                File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                if (sdDir != null) {
                                    // Naming the file by the current time in milliseconds gives
                                    // each save a new file instead of overwriting an earlier card.
                                    File savePath = new File(sdDir, System.currentTimeMillis() + ".jpg");
                                    if (PhotoUtil.savePhoto(bitmap, savePath)) {
                                        tipText = getString(R.string.shop_detail_qr_save_success, sdDir.getAbsolutePath());
                                    }
                                }
                            } catch (Exception e) {
                                LogCatUtil.warn("ShopQrCodeActivity", e.getMessage());
                            }
                            final String finalTipText = tipText;
                            // This code runs on an IO thread, so the toast is posted to the
                            // main-looper handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(finalTipText);
                                }
                            });
                        }
                    });
                }
            }
        });

        // generate qr code
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
            @Override
            public void run() {
                // The logo is decoded here, off the main thread, together with the QR bitmap; the
                // size is read again because the earlier local variable is out of scope.
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.qr_code_logo);
                int qrSize = getResources().getDimensionPixelSize(R.dimen.shop_detail_qr_size);
                // Encodes shortUrl with error correction level Q and the logo bitmap. The result
                // may be null, which the posted runnable turns into a failure toast.
                final Bitmap qrCode = ZXingHelper.createCodeBitmap(shortUrl, BarcodeFormat.QR_CODE,
                        0xFFFFFFFF, qrSize, qrSize, ErrorCorrectionLevel.Q, logo, 0xFF000000);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view update happens here, on the main thread.
                        if (qrCode != null)
                            qrCodeImage.setImageBitmap(qrCode);
                        else
                            showToast(R.string.shop_detail_qr_generate_fail);
                    }
                });
            }
        });
    }

}
