/*
 * Shows a card's scannable codes as swipeable pages, one page per operation in items.
 * createItemView inflates a bar or QR page, stores its holder in viewMap under the view's hash
 * code and asks DynamicCodeManager to build the code; destroyItemView removes the page and its
 * entry. updateCodeInfo later receives a built code under that same id and fills in the page. The
 * static onPage methods forward host lifecycle events to the shared DynamicCodeManager singleton.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.logging.CodeFormatter;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.helper2.CodeTextHelper;
import com.alipay.mobile.alipassapp.ui.helper2.DynamicCodeManager;
import com.alipay.mobile.alipassapp.ui.operation.OperationViewFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Card Code Zone
 */
public class CodeZone extends LinearLayout {
    ViewPager viewPager;
    CodeZonePagerAdapter pagerAdapter = new CodeZonePagerAdapter(this);
    DotIndicator dotIndicator;
    /**
     * Passed as the callback for static barcode and QR generation.
     */
    CodeZoneHandler codeCallback = new CodeZoneHandler(this);
    /**
     * Operations to show, one per page; createItemView reads them by pager position and casts each
     * to AlipassInfo.Operation, so the list must be set before pages are built.
     */
    List items;

    LayoutInflater inflater;
    /**
     * Maps a page's id, the string of its view's hashCode, to its CodeZoneViewHolder; the linked
     * map keeps insertion order.
     */
    Map viewMap = new LinkedHashMap();
    String format;
    TagLogger log = TagLogger.forClass(CodeZone.class);

    public CodeZone(Context context) {
        this(context, null);
    }

    public CodeZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    // Inflates the code page for the given position and starts building its code
    static Object createItemView(CodeZone zone, ViewGroup container, int position) {
        zone.log.debug("instantiateItem:###");
        AlipassInfo.Operation operation = (AlipassInfo.Operation) zone.items.get(position);
        String format = operation.getFormat();
        // Only mdbarcode is matched ignoring case; every other format, including dqrcode and the
        // offline kinds, gets the QR layout.
        boolean isBarCode = TextUtils.equals(format, "dbarcode") || TextUtils.equals(format, "barcode")
                || StringUtils.equalsIgnoreCase("mdbarcode", format);
        int layoutId = isBarCode ? R.layout.view_card_bar_code : R.layout.view_card_qr_code;
        View view = zone.inflater.inflate(layoutId, container, false);
        container.addView(view);
        // The holder is registered before generation starts, so a result that arrives right away
        // can find it by this id.
        String viewId = String.valueOf(view.hashCode());
        zone.viewMap.put(viewId, new CodeZoneViewHolder(view));
        // Merchant dynamic formats, matched ignoring case, go to the else branch; every other
        // format is matched exactly.
        if (!StringUtils.equalsIgnoreCase("mdbarcode", format) && !StringUtils.equalsIgnoreCase("mdqrcode", format)) {
            // Dynamic formats start a service fetch keyed by viewId, with the alt text and a
            // charset from charsetOrDefault.
            if (TextUtils.equals(format, "dbarcode")) {
                DynamicCodeManager manager = DynamicCodeManager.getInstance();
                AlipassInfo.Operation.OperationString operationString = (AlipassInfo.Operation.OperationString) operation;
                manager.logger.debug("buildTimingBarCode:###");
                manager.service.startGetDynamicCode(viewId, operationString.getAltText(), "dbarcode",
                        DynamicCodeManager.charsetOrDefault(operationString.getMessageEncoding()));
            } else if (TextUtils.equals(format, "dqrcode")) {
                DynamicCodeManager manager = DynamicCodeManager.getInstance();
                AlipassInfo.Operation.OperationString operationString = (AlipassInfo.Operation.OperationString) operation;
                manager.logger.debug("buildTimingQRCode:###");
                manager.service.startGetDynamicCode(viewId, operationString.getAltText(), "dqrcode",
                        DynamicCodeManager.charsetOrDefault(operationString.getMessageEncoding()));
            } else if (TextUtils.equals(format, "barcode")) {
                DynamicCodeManager manager = DynamicCodeManager.getInstance();
                AlipassInfo.Operation.OperationString operationString = (AlipassInfo.Operation.OperationString) operation;
                manager.logger.debug("buildStaticBarCode:###");
                manager.generateBitmapAsync(zone.codeCallback, viewId, operationString.getAltText(),
                        operationString.getMessage(), null, "barcode");
            } else if (TextUtils.equals(format, "qrcode")) {
                DynamicCodeManager manager = DynamicCodeManager.getInstance();
                AlipassInfo.Operation.OperationString operationString = (AlipassInfo.Operation.OperationString) operation;
                manager.logger.debug("buildStaticQRCode:###");
                manager.generateBitmapAsync(zone.codeCallback, viewId, operationString.getAltText(),
                        operationString.getMessage(),
                        DynamicCodeManager.charsetOrDefault(operationString.getMessageEncoding()), "qrcode");
            } else if (AlipassInfo.isDoubleOfflineCode(format)) {
                DynamicCodeManager.getInstance().startDoubleOfflineQrCode(viewId,
                        (AlipassInfo.Operation.DoubleOfflineQRCode) operation);
            } else {
                // An unknown format leaves the inflated page empty, with no code requested.
                zone.log.warn("Unsupported code type!!");
            }
        } else {
            // The merchant operation itself travels in params under the key
            // MerchantDynamicCodeOperation, alongside its format and encoding.
            DynamicCodeManager manager = DynamicCodeManager.getInstance();
            AlipassInfo.Operation.MerchantDynamicCodeOperation merchantOperation =
                    (AlipassInfo.Operation.MerchantDynamicCodeOperation) operation;
            Map params = new HashMap();
            params.put("MerchantDynamicCodeOperation", merchantOperation);
            manager.service.startGetMerchantDynamicCode(viewId, merchantOperation.getFormat(),
                    merchantOperation.getMessageEncoding(), params);
        }
        return view;
    }

    /**
     * Forwards to the process-wide singleton, so the call is not tied to one zone.
     */
    public static void onPageResume() {
        DynamicCodeManager.getInstance().resume();
    }

    // Removes the code page and forgets its holder
    static void destroyItemView(CodeZone zone, ViewGroup container, Object object) {
        zone.log.debug("destroyItem:###");
        container.removeView((View) object);
        // The key must be computed exactly as in createItemView. Removing it makes later results for
        // this page get dropped.
        zone.viewMap.remove(String.valueOf(object.hashCode()));
    }

    // Shows a built code on the page it belongs to
    static void updateCodeInfo(CodeZone zone, String viewId, BarcodeInfo info) {
        zone.log.debug("updateCodeInfo:###id=" + viewId);
        // Ids of destroyed pages are no longer in viewMap, so results that arrive late are
        // ignored.
        if (zone.viewMap.containsKey(viewId)) {
            CodeZoneViewHolder holder = (CodeZoneViewHolder) zone.viewMap.get(viewId);
            // An enabled code shows its image and text. A disabled dynamic code hides the zone and
            // shows the failure hint. A disabled static code changes nothing.
            if (info.enabled) {
                holder.zoneView.setVisibility(View.VISIBLE);
                holder.failedHint.setVisibility(View.GONE);
                holder.codeImage.setImageBitmap(info.qrBitmap);
                // Each update replaces the click listener with one that holds the newest info.
                holder.codeImage.setOnClickListener(new CodeZoneClickListener(zone, info));
                // With no subtitle and a type that is not double offline, the formatted title is
                // shown and the code is attached to the text view; otherwise the subtitle is shown
                // and any attached code is detached.
                String text;
                if (TextUtils.isEmpty(info.subtitle) && !AlipassInfo.isDoubleOfflineCode(info.codeType)) {
                    text = CodeFormatter.formatCode(info.title);
                    CodeTextHelper.attachCode(holder.codeText, info.title);
                } else {
                    text = info.subtitle;
                    CodeTextHelper.detachCode(holder.codeText);
                }
                OperationViewFactory.applyCodeTextStyle(holder.codeText);
                holder.codeText.setText(text);
            } else if (info.isDynamic) {
                // INVISIBLE keeps the zone's space while the hint is shown.
                holder.zoneView.setVisibility(View.INVISIBLE);
                holder.failedHint.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void onPagePause() {
        DynamicCodeManager.getInstance().pause();
    }

    public static void onPageDestroy() {
        DynamicCodeManager.getInstance().destroy();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (ViewPager) findViewById(R.id.vp_code_container);
        dotIndicator = (DotIndicator) findViewById(R.id.cv_dot_indicator);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side alive, so their codes are not destroyed and rebuilt
        // during swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new CodeZonePageListener(this));
    }
}
