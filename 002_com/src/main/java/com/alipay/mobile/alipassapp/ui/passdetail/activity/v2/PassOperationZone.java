/*
 * Builds the pages of a pass's operation pager, turning each entry of the stored operation list
 * into either a code page (barcode, QR code or double offline code) or a label/value text page.
 * The static instantiateItem and destroyItem add and remove page views in a container. They keep
 * itemViews keyed by the page view's hash code, so that code results delivered through
 * itemListener can be routed by updateCodeInfo to the right holder. prepareDoubleOfflineCode hands
 * DynamicCodeManager this pass id, context and listener when a double offline operation exists.
 * onFinishInflate wires the pager, dot indicator and step label.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.Operation;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.ui.carddetail.v2.DotIndicator;
import com.alipay.mobile.alipassapp.ui.helper2.DynamicCodeManager;
import com.alipay.mobile.alipassapp.ui.helper2.BooleanUtil;
import com.alipay.mobile.alipassapp.ui.operation.OperationViewFactory;
import com.alipay.mobile.alipassapp.logging.TagLogger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PassOperationZone extends LinearLayout {

    LayoutInflater inflater;
    DotIndicator dotIndicator;
    ViewPager viewPager;

    Drawable arrowDrawable;
    TextView operationStepView;
    /**
     * Used for text pages where exactly one of label or value is non-empty.
     */
    int highlightColor = Color.parseColor("#FF6200");

    VoucherInfoNew voucherInfo;
    /**
     * Raw list of Operation indexed by pager position in instantiateItem. It must be set before
     * the pager asks for pages; null or empty makes hasCodeOperation return false.
     */
    List operations;

    //used to receive code update events
    UpdateHandler itemListener =new UpdateHandler(this);
    /**
     * Maps the page view's hash code, as a string, to its CodeZoneHolder. Only code pages are
     * added, so updates for text pages or for destroyed pages find no entry and are ignored.
     */
    Map itemViews = new LinkedHashMap();

    TagLogger logger = TagLogger.forClass(PassOperationZone.class);

    public PassOperationZone(Context context) {
        this(context, null);
    }

    public PassOperationZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassOperationZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns true at the first qrcode or double offline code operation. A list holding only
     * barcode or text operations returns false, as does a null or empty list.
     */
    final boolean hasCodeOperation() {
        if (operations != null && !operations.isEmpty()) { // 如果操作存在且不为空
            for (Object operation1 : operations) {
                Operation operation = (Operation) operation1;
                if (TextUtils.equals(operation.format, "qrcode")||AlipassInfo.isDoubleOfflineCode(operation.format)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Initializes the shared manager at most once per call, at the first double offline operation,
     * then stops scanning. The operations list must be non-null, and voucherInfo must be non-null
     * whenever such an operation is present.
     */
    final void prepareDoubleOfflineCode(VoucherInfoNew voucherInfo, List operations) {
        Iterator it = operations.iterator();
        while (it.hasNext()) {
            Operation operation = (Operation) it.next();
            if (AlipassInfo.isDoubleOfflineCode(operation.format)) {
                DynamicCodeManager codeManager = DynamicCodeManager.getInstance();
                codeManager.initContext(voucherInfo.passId, getContext(), itemListener);
                break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (ViewPager) findViewById(R.id.vp_code_container);
        // Keeps up to five pages on each side of the current one attached, so nearby code pages
        // are not destroyed and their holders not dropped during short swipes.
        viewPager.setOffscreenPageLimit(5);
        dotIndicator = (DotIndicator) findViewById(R.id.cv_dot_indicator);
        operationStepView = (TextView) findViewById(R.id.tv_operation_step_2);
        // Index 2 of the left/top/right/bottom array is the label's right-hand drawable.
        arrowDrawable = operationStepView.getCompoundDrawables()[2];
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }


    /**
     * Parses operation.message as JSON with "label" and "value" keys. The color rule is: both
     * present gives grey, only one present gives highlightColor, and both empty keeps grey. For
     * example, {"label":"No.","value":""} is drawn in highlightColor.
     */
    private View buildTextOperation(ViewGroup parent, Operation operation) {
        View operationView;
        operationView = inflater.inflate(R.layout.item_view_pass_text, parent, false);

        TextView labelView = (TextView) operationView.findViewById(R.id.tv_code_label);
        TextView textView = (TextView) operationView.findViewById(R.id.tv_code_text);

        try {
            // A parse failure throws and is caught below; in that case the views keep their layout
            // text and colors.
            JSONObject jsonObject = JSON.parseObject(operation.message);
            String label = jsonObject.getString("label");
            String text = jsonObject.getString("value");
            labelView.setText(label);
            textView.setText(text);
            OperationViewFactory.attachLongClickListener(textView);
            int color = Color.parseColor("#6C6C6C");
            if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(text)) {
                color = Color.parseColor("#6C6C6C");
            } else if (!TextUtils.isEmpty(label) && TextUtils.isEmpty(text)) {
                color = highlightColor;
            } else if (TextUtils.isEmpty(label) && !TextUtils.isEmpty(text)) {
                color = highlightColor;
            }
            textView.setTextColor(color);
            labelView.setTextColor(color);
        } catch (Exception e) {
            logger.warn("buildTextOperation:### parse json exception!");
        }
        // Added outside the try, so the page still appears when the message is not valid JSON.
        parent.addView(operationView);
        return operationView;
    }

    /**
     * The returned view is the object the pager later passes to destroyItem, so its hash code must
     * match the key stored here.
     */
    static Object instantiateItem(PassOperationZone zone, ViewGroup parent, int position) {
        zone.logger.debug("instantiateItem:###");
        Operation operation = (Operation) zone.operations.get(position);
        String format = operation.format;
        View view;
        // Barcode gets its own layout; qrcode and double offline codes share the QR layout.
        if (isCodeFormat(format)) {
            int layoutId;
            if (TextUtils.equals("barcode", format)) {
                layoutId = R.layout.item_view_pass_bar_code;
            } else {
                layoutId = R.layout.item_view_pass_qr_code;
            }
            View codeView = zone.inflater.inflate(layoutId, parent, false);
            parent.addView(codeView);
            // the view's hash code keys the holder that receives the generated code
            String viewId = String.valueOf(codeView.hashCode());
            // The holder is registered before the generation request is issued, so a result
            // arriving for this id can find it.
            zone.itemViews.put(viewId, new CodeZoneHolder(codeView));
            if (TextUtils.equals(format, "barcode")) {
                DynamicCodeManager.getInstance().generateBitmapAsync(zone.itemListener, viewId, operation.altText,
                        operation.message, null, "barcode");
            } else if (TextUtils.equals(format, "qrcode")) {
                // The QR path passes the operation's message encoding through charsetOrDefault;
                // the barcode path passes a null charset.
                DynamicCodeManager.getInstance().generateBitmapAsync(zone.itemListener, viewId, operation.altText,
                        operation.message, DynamicCodeManager.charsetOrDefault(operation.messageEncoding), "qrcode");
            } else if (AlipassInfo.isDoubleOfflineCode(format)) {
                // No listener is passed here; the only listener this zone hands the manager for
                // these codes is the one given in prepareDoubleOfflineCode.
                DynamicCodeManager.getInstance().startDoubleOfflineQrCode(viewId,
                        AlipassInfo.Operation.DoubleOfflineQRCode.covert(operation));
            } else {
                zone.logger.warn("Unsupported code type!!");
            }
            view = codeView;
        } else {
            view = zone.buildTextOperation(parent, operation);
        }
        return view;
    }

    /**
     * Removing the holder by the view's hash string means late code updates for this page are
     * ignored. Text pages have no entry, so their removal does nothing.
     */
    static void destroyItem(PassOperationZone zone, ViewGroup parent, Object object) {
        zone.logger.debug("destroyItem:###");
        parent.removeView((View) object);
        zone.itemViews.remove(String.valueOf(object.hashCode()));
    }

    /**
     * A needWriteOff of null counts as false. Write-off runs only when the zone is hosted directly
     * by PassDetailActivity; otherwise the URL is opened only if it is non-empty. secondOperation
     * must be non-null.
     */
    static void doSecondOperation(PassOperationZone zone, VoucherInfoNew info) {
        if (BooleanUtil.nullToFalse(info.secondOperation.needWriteOff)) {
            if (zone.getContext() instanceof PassDetailActivity) {
                ((PassDetailActivity) zone.getContext()).writeOff(info.passId, info.secondOperation.url,
                        info.shareUserId);
            }
        } else if (!TextUtils.isEmpty(info.secondOperation.url)) {
            AlipayUtils.executeUrl(info.secondOperation.url);
        }
    }

    /**
     * codeInfo must be non-null because its title is logged first. If enabled, the image, its
     * click listener and the subtitle are shown. If disabled and dynamic, the code area is hidden
     * but keeps its space, and the failure hint is shown. If disabled and static, nothing changes.
     */
    static void updateCodeInfo(PassOperationZone zone, String viewId, BarcodeInfo codeInfo) {
        zone.logger.debug("updateCodeInfo:###id=" + viewId + ",code=" + codeInfo.title);
        if (zone.itemViews.containsKey(viewId)) {
            CodeZoneHolder holder = (CodeZoneHolder) zone.itemViews.get(viewId);
            if (codeInfo.enabled) {
                holder.codeZone.setVisibility(View.VISIBLE);
                holder.failedHint.setVisibility(View.GONE);
                holder.codeImage.setImageBitmap(codeInfo.qrBitmap);
                holder.codeImage.setOnClickListener(new ZoneLinkClickListener(zone, codeInfo));
                holder.codeText.setText(codeInfo.subtitle);
            } else if (codeInfo.isDynamic) {
                holder.codeZone.setVisibility(View.INVISIBLE);
                holder.failedHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any format not matched here is rendered as a text page.
     */
    static boolean isCodeFormat(String format) {
        return TextUtils.equals(format, "qrcode") || TextUtils.equals(format, "barcode")||AlipassInfo.isDoubleOfflineCode(format);
    }

}
