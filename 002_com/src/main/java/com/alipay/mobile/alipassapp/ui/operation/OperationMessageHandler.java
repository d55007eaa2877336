/*
 * Runs on a given Looper and applies code updates to the operation pages held by an
 * OperationViewPager. Each message carries a key that findViewByTag matches against each page's
 * tag. A BarcodeInfo under what 32 for a double offline code takes its own path and returns early.
 * A DynamicCodeMessage updates a merchant barcode or QR view from the message itself. Any other
 * object is a key whose text and bitmap are fetched from the CreateDynamicCodeService. That
 * service is static and is copied from OperationContext whenever a handler is constructed.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.biz.service.mdcode.DynamicCodeMessage;
import com.alipay.mobile.alipassapp.logging.DigitGrouper;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.helper2.ViewTagHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.Iterator;
import java.util.List;

public class OperationMessageHandler extends Handler {
    /**
     * Static, so it is shared by all handlers: constructing a new handler replaces it for every
     * existing one.
     */
    static CreateDynamicCodeService dynamicCodeService;
    /**
     * Points to the pager's own list and is not copied, so pages added to that list later are
     * searched as well.
     */
    List operationViews;
    TagLogger logger = TagLogger.forClass(OperationMessageHandler.class);


    public OperationMessageHandler(Looper looper, OperationViewPager operationViewPager) {
        super(looper);
        // The pager must already have its operation views, because this reference is what
        // findViewByTag scans.
        operationViews = operationViewPager.getOperationViews();
        dynamicCodeService = OperationContext.dynamicCodeService;
    }


    /**
     * Returns the first page whose tag has the same string form as the key, or null when none
     * matches. Both sides go through String.valueOf. A key of Integer 5 therefore matches a tag
     * "5", and a null key becomes "null" and matches a page with no tag.
     */
    private View findViewByTag(Object tagFindKey) {
        // 通过tag找到要变更的view
        View targetView = null;

        for(Iterator iterator = operationViews.iterator(); iterator.hasNext();) {
            View curView = (View)iterator.next();
            Object tagObj = curView.getTag();
            if(TextUtils.equals(String.valueOf(tagFindKey), String.valueOf(tagObj))) {
                targetView = curView;
                break;
            }
        };

        return targetView;
    }

    @Override
    public void handleMessage(Message msg) {
        BarcodeInfo barcode;
        boolean isDoubleOfflineCode = false;
        boolean isDynamicOrStatic = false;

        // Both the what code 32 and the object type must match. A BarcodeInfo that is not a double
        // offline code leaves isDoubleOfflineCode false and falls through to the generic path
        // below.
        if (msg.what == 32 && (msg.obj instanceof BarcodeInfo)) {
            barcode = (BarcodeInfo) msg.obj;
            if(AlipassInfo.isDoubleOfflineCode(barcode.codeType)) {
                isDoubleOfflineCode = true;
                // The BarcodeInfo's content is the lookup key. Here operationViews is used without
                // the null check that the generic path makes.
                View targetView = findViewByTag(barcode.content);

                if (targetView != null) {
                    logger.debug("doUpdateDoubleOfflineQrCode:### ");

                    //qrCode
                    APImageView qrView = (APImageView) targetView.findViewById(R.id.iv_qrcode);
                    APTextView qrAltText = (APTextView) targetView.findViewById(R.id.tv_qrcode_altText);

                    TextView failHintView = (TextView) targetView.findViewById(R.id.tv_refresh_or_failed_hint);

                    // The subtitle is written before the bitmap and visibility changes. An empty
                    // subtitle is still written, and its view is then hidden in the success
                    // branch.
                    qrAltText.setText(barcode.subtitle);

                    // A null or recycled bitmap is skipped, so the view keeps its previous image
                    // instead of being given a bitmap Android cannot draw.
                    if ((null != barcode.qrBitmap) && !barcode.qrBitmap.isRecycled()) {
                        qrView.setImageBitmap(barcode.qrBitmap);
                    }

                    // The subtitle was set above in both branches. Only visibility differs here.
                    // A failed build is sent with enabled false.
                    if (barcode.isDynamic && !barcode.enabled) {
                        failHintView.setVisibility(View.VISIBLE);
                        failHintView.setText(failHintView.getContext().getString(R.string.str_failed_no_retry));
                        qrView.setVisibility(View.GONE);
                        qrAltText.setVisibility(View.GONE);
                    } else {
                        failHintView.setVisibility(View.GONE);
                        qrView.setVisibility(View.VISIBLE);
                        qrAltText.setVisibility(TextUtils.isEmpty(barcode.subtitle) ? View.GONE : View.VISIBLE);
                    }
                } else {
                    logger.debug("Failed to find target view.");
                }
            }
        }

        // The method returns even when no target view was found, so a double offline BarcodeInfo
        // never reaches the service-based path.
        if(isDoubleOfflineCode) {
            logger.debug( "Process as doubleOffLineQrCode.");

            return;
        }

        // By default the message object itself is the lookup key. For a DynamicCodeMessage the key
        // is its tag, and the flag routes it to the message-driven branch.
        Object whatObj = msg.obj;
        if (msg.obj instanceof DynamicCodeMessage) {
            isDynamicOrStatic = true;
            whatObj = ((DynamicCodeMessage)msg.obj).tag;
        }

        // The service must be present even for DynamicCodeMessage updates, which do not read from
        // it. With no service, nothing happens.
        if (dynamicCodeService != null) {
            if (whatObj != null && operationViews != null) {
                View curView = findViewByTag(whatObj);
                if (curView != null) {
                    if (isDynamicOrStatic) {
                        DynamicCodeMessage dynamicCodeMessage = (DynamicCodeMessage) msg.obj;

                        // For a DynamicCodeMessage, only what 16 changes the view. Any other code
                        // falls to the default and only clears msg.obj.
                        switch (msg.what) {
                            case 16:
                                logger.debug("updateMDCode:### msg = "+ dynamicCodeMessage.toString());

                                // The codeType decides between the bar code and QR layouts. A
                                // message whose type is neither "mdbarcode" nor "mdqrcode" changes
                                // nothing.
                                if (TextUtils.equals(dynamicCodeMessage.codeType, "mdbarcode")) {
                                    Context context = curView.getContext();
                                    ImageView barCodeImageView = (APImageView) curView.findViewById(R.id.iv_barcode);
                                    TextView barcodeAltText = (APTextView) curView.findViewById(R.id.tv_barcode_altText);
                                    TextView failHintView = (TextView) curView.findViewById(R.id.tv_refresh_or_failed_hint);

                                    String altText = dynamicCodeMessage.altText;
                                    // An empty altText hides the label and clears the stored raw
                                    // text. Otherwise the label shows the digits grouped by
                                    // DigitGrouper, while ViewTagHelper keeps the ungrouped
                                    // altText with the view.
                                    if (StringUtils.isEmpty(altText)) {
                                        barcodeAltText.setVisibility(View.GONE);
                                        ViewTagHelper.clearOriginalText(barcodeAltText);

                                    } else {
                                        barcodeAltText.setVisibility(View.VISIBLE);
                                        barcodeAltText.setText(DigitGrouper.groupDigits(altText));
                                        ViewTagHelper.setOriginalText(barcodeAltText, altText);
                                    }

                                    Bitmap bitmap = dynamicCodeMessage.bitmap;
                                    if ((bitmap != null) && !bitmap.isRecycled()) {
                                        barCodeImageView.setImageBitmap(bitmap);
                                    }

                                    // When no further retry will happen, the hint replaces both
                                    // the image and the label. Otherwise only the image and hint
                                    // visibility are reset, and the label keeps the visibility
                                    // chosen above.
                                    if (dynamicCodeMessage.isFailedAndNoMoreRetry) {
                                        failHintView.setVisibility(View.VISIBLE);
                                        failHintView.setText(context.getString(R.string.str_failed_no_retry));
                                        barCodeImageView.setVisibility(View.GONE);
                                        barcodeAltText.setVisibility(View.GONE);
                                    } else {
                                        barCodeImageView.setVisibility(View.VISIBLE);
                                        failHintView.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (TextUtils.equals(dynamicCodeMessage.codeType, "mdqrcode")) {
                                        //qrCode
                                        APImageView qrView = (APImageView) curView.findViewById(R.id.iv_qrcode);
                                        APTextView qrAltText = (APTextView) curView.findViewById(R.id.tv_qrcode_altText);

                                        TextView failHintView = (TextView) curView.findViewById(R.id.tv_refresh_or_failed_hint);

                                        // In this branch the presence of generatedCode, not
                                        // altText, decides the label. For example, an empty
                                        // generatedCode clears the stored raw text, leaves the
                                        // label's text unchanged and hides it on success, even
                                        // when altText is set.
                                        String qrCodeText = dynamicCodeMessage.generatedCode;

                                        if (StringUtils.isEmpty(qrCodeText)) {
                                            ViewTagHelper.clearOriginalText(qrAltText);
                                        } else {
                                            qrAltText.setText(dynamicCodeMessage.altText);
                                            ViewTagHelper.setOriginalText(qrAltText, dynamicCodeMessage.altText);
                                        }

                                        Bitmap bitmap = dynamicCodeMessage.bitmap;
                                        if ((bitmap != null) && !bitmap.isRecycled()) {
                                            qrView.setImageBitmap(bitmap);
                                        }

                                        if (dynamicCodeMessage.isFailedAndNoMoreRetry) {
                                            failHintView.setVisibility(View.VISIBLE);
                                            failHintView.setText(failHintView.getContext().getString(R.string.str_failed_no_retry));
                                            qrView.setVisibility(View.GONE);
                                            qrAltText.setVisibility(View.GONE);
                                        } else {
                                            failHintView.setVisibility(View.GONE);
                                            qrView.setVisibility(View.VISIBLE);
                                            qrAltText.setVisibility(TextUtils.isEmpty(qrCodeText) ? View.GONE : View.VISIBLE);
                                        }
                                    }
                                }
                                break;

                            default:
                                break;
                        }

                        // After the update the Message no longer refers to the DynamicCodeMessage
                        // or to its bitmap.
                        msg.obj = null;

                    } else {
                        // Here the key itself is the message object. All four values are fetched
                        // before the switch, even for what codes the switch then ignores.
                        String altText = dynamicCodeService.getAltText(whatObj);
                        String altTextBeforeAddSplit = dynamicCodeService.getAltTextBeforeAddSpilt(whatObj);
                        String generatedDynamicCode = dynamicCodeService.getGeneratedDynamicCode(whatObj);
                        Bitmap bmp = dynamicCodeService.getBitmap(whatObj);

                        logger.debug("altText empty:" + StringUtils.isEmpty(altText) + ", generatedDynamicCode empty:" + StringUtils.isEmpty(generatedDynamicCode) + ", bmp:" + bmp);

                        switch (msg.what) {
                            // What 1 is the bar code layout. Codes 2 and 8 both go to bindQrCode,
                            // and any other value changes nothing.
                            case 1:
                                //bar code
                                APImageView barCodeImageView = (APImageView) curView.findViewById(R.id.iv_barcode);
                                APTextView barcodeAltText = (APTextView) curView.findViewById(R.id.tv_barcode_altText);
                                if (StringUtils.isEmpty(altText)) {
                                    barcodeAltText.setVisibility(View.GONE);
                                    ViewTagHelper.clearOriginalText(barcodeAltText);
                                } else {
                                    barcodeAltText.setVisibility(View.VISIBLE);
                                    // The label shows altText, while ViewTagHelper keeps the text
                                    // from before the split was added. For example, a shown "1234
                                    // 5678" is stored as "12345678".
                                    ViewTagHelper.setOriginalText(barcodeAltText, altTextBeforeAddSplit);
                                    barcodeAltText.setText(altText);
                                }
                                // As in the other branches, a null or recycled bitmap leaves the
                                // current image in place.
                                if ((bmp != null) && !bmp.isRecycled()) {
                                    barCodeImageView.setImageBitmap(bmp);
                                }
                                break;

                            case 2:
                                bindQrCode(curView, bmp, altText, altTextBeforeAddSplit);
                                break;

                            case 8:
                                bindQrCode(curView, bmp, altText, altTextBeforeAddSplit);
                                break;
                        }
                    }
                }
            }
        }
    }



    /**
     * 绑定二维码
     *
     * @param curView
     *            视图
     * @param bmp
     *            二维码Bitmap
     * @param altText
     *            替代文字
     */
    private static void bindQrCode(View curView, Bitmap bmp, String altText, String altTextBeforeAddSplit) {
        APImageView qrView = (APImageView) curView.findViewById(R.id.iv_qrcode);
        APTextView qrAltText = (APTextView) curView.findViewById(R.id.tv_qrcode_altText);

        if (StringUtils.isEmpty(altText)) {
            qrAltText.setVisibility(View.GONE);
            ViewTagHelper.clearOriginalText(qrAltText);
        } else {
            qrAltText.setVisibility(View.VISIBLE);
            qrAltText.setText(altText);
            ViewTagHelper.setOriginalText(qrAltText, altTextBeforeAddSplit);
        }

        if ((bmp != null) && !bmp.isRecycled()) {
            qrView.setImageBitmap(bmp);
        }
    }
}
