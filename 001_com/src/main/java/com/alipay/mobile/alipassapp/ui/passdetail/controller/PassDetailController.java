package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Content;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp.MessageApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.ui.common.ShareInfoTask;
import com.alipay.mobile.alipassapp.ui.passdetail.PassColors;
import com.alipay.mobile.alipassapp.ui.passdetail.PassDetailState;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.AlipassMoreInfoActivity_;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Front view of one pass type on the detail and preview pages. A subclass names its layout and may
 * bind the three field rows itself; this base binds the shared parts: the date line, the action
 * button and the clickable extra rows.
 */
public abstract class PassDetailController {

    protected Context context;
    protected ActivityApplication application;
    protected LayoutInflater inflater;
    protected View rootView;
    /** The pass type's own layout, inside base_info_layout. */
    protected View frontView;
    protected AlipassInfo passInfo;

    protected ViewGroup primaryLayout;
    protected ViewGroup secondaryLayout;
    protected ViewGroup auxiliaryLayout;
    protected APRelativeLayout operationStub;
    protected APTextView actionButton;
    private APTextView dateText;
    private APLinearLayout extendInfoLayout;

    /** Column widths for the field rows, from measureFields. */
    protected float[] fieldWidths;
    /** The extra rows that react to a click, in display order. */
    private final List<KbTableView> clickableTableViews = new ArrayList<KbTableView>();

    /** Read by the detail page after onResume: true asks it to load the pass again. */
    public boolean needRefresh;
    /** Set when a "withdraw" row was opened; the next onResume then asks for a refresh. */
    boolean withdrawn;

    public abstract int getLayoutId();

    public void initView(Activity activity, View container, ActivityApplication app) {
        this.context = activity;
        this.application = app;
        this.inflater = LayoutInflater.from(activity);
        this.rootView = container;
        bindViews();
    }

    public void bindViews() {
        operationStub = (APRelativeLayout) rootView.findViewById(R.id.operation_stub);
        actionButton = (APTextView) rootView.findViewById(R.id.btn_action);
        dateText = (APTextView) rootView.findViewById(R.id.tv_date_desc);
        extendInfoLayout = (APLinearLayout) rootView.findViewById(R.id.extend_info_layout);

        ViewGroup baseInfoLayout = (ViewGroup) rootView.findViewById(R.id.base_info_layout);
        frontView = inflater.inflate(getLayoutId(), null);
        baseInfoLayout.removeAllViews();
        baseInfoLayout.addView(frontView);
        primaryLayout = (ViewGroup) frontView.findViewById(R.id.layout_primary);
        secondaryLayout = (ViewGroup) frontView.findViewById(R.id.layout_secondary);
        auxiliaryLayout = (ViewGroup) frontView.findViewById(R.id.layout_auxiliary);
    }

    public void showPassInfo(AlipassInfo alipassInfo) {
        bindInfo(alipassInfo);
    }

    /** The preview page binds the pass the same way the detail page shows it. */
    public void bindPassInfo(AlipassInfo alipassInfo) {
        bindInfo(alipassInfo);
    }

    public void bindInfo(AlipassInfo alipassInfo) {
        if (alipassInfo == null || alipassInfo.getPassBaseInfo() == null) {
            return;
        }
        this.passInfo = alipassInfo;
        AliPassBaseInfo baseInfo = alipassInfo.getPassBaseInfo();
        fieldWidths = measureFields(alipassInfo);

        bindPrimaryFields();
        bindSecondaryFields();
        bindAuxiliaryFields();

        rootView.setBackgroundColor(PassColors.getBackgroundColor(baseInfo));

        List<EinfoFields> headFields = baseInfo.getHeadFields();
        if (dateText != null) {
            if (headFields == null || headFields.isEmpty() || headFields.get(0) == null) {
                dateText.setVisibility(View.GONE);
            } else {
                EinfoFields head = headFields.get(0);
                String text = (head.getLabel() == null ? "" : head.getLabel())
                        + (head.getValue() == null ? "" : head.getValue());
                dateText.setText(text);
                dateText.setVisibility(StringUtils.isNotBlank(text) ? View.VISIBLE : View.GONE);
            }
        }

        bindActionButton(baseInfo);
        bindExtendInfo();
    }

    /**
     * A presenting or presented pass shows that state. A usable pass gets the first operation's
     * action; any other state shows its status text and is not clickable.
     */
    private void bindActionButton(AliPassBaseInfo baseInfo) {
        if (actionButton == null) {
            return;
        }
        List<Operation> operations = passInfo.getOperation();
        String status = baseInfo.getStatus();
        String presentStatus = baseInfo.getPresentStatus();
        if (StringUtils.equals(presentStatus, "presenting") || StringUtils.equals(presentStatus, "presented")) {
            status = presentStatus;
        }
        PassDetailState state = new PassDetailState(operations, baseInfo, status);
        if (StringUtils.equals(state.status, "init")) {
            return;
        }
        actionButton.setVisibility(View.VISIBLE);
        if (operationStub != null) {
            operationStub.setVisibility(View.GONE);
        }
        actionButton.setOnClickListener(null);
        if (!state.isCanUse() || operations == null || operations.isEmpty() || state.isSingleTextRedPacket()) {
            String label = (String) state.statusTexts.get(state.status);
            actionButton.setText(label == null ? getString(R.string.kb_pass_action_use) : label);
            actionButton.setClickable(false);
            return;
        }
        Operation operation = operations.get(0);
        String label = operation.getAltText();
        actionButton.setText(StringUtils.isEmpty(label) ? getString(R.string.kb_pass_action_use) : label);
        if (state.isExchangeOperation()) {
            actionButton.setOnClickListener(new ConfirmUseClickListener(this));
        } else if (state.isUrlOperation()) {
            actionButton.setOnClickListener(new LinkClickListener(this, context, "url",
                    ((OperationString) operation).getMessage(), application));
        } else if (state.isAppOperation()) {
            MessageApp message = ((OperationApp) operation).getMessage();
            actionButton.setOnClickListener(new FallbackLinkClickListener(this, context, "app",
                    message.getAndroid_launch(), baseInfo.getPassId(), message.getAndroid_download(), application));
        } else {
            actionButton.setClickable(false);
        }
    }

    /** Custom fields become table rows; a row with a "more" action opens it when clicked. */
    private void bindExtendInfo() {
        clickableTableViews.clear();
        if (extendInfoLayout == null) {
            return;
        }
        extendInfoLayout.removeAllViews();
        List<EinfoFields> customFields = passInfo.customFields;
        if (customFields == null || customFields.isEmpty()) {
            extendInfoLayout.setVisibility(View.GONE);
            return;
        }
        for (EinfoFields field : customFields) {
            if (field == null || (StringUtils.isBlank(field.getLabel()) && StringUtils.isBlank(field.getValue()))) {
                continue;
            }
            KbTableView row = new KbTableView(context);
            row.setLeftText(field.getLabel());
            row.setRightText(field.getValue());
            String type = field.getType();
            if (StringUtils.equals("map", type) || StringUtils.equals("url", type)) {
                row.setOnClickListener(new PassDetailTableClickListener(this, context, type, field.getValue(), application));
                clickableTableViews.add(row);
            } else if (field.getMore() != null) {
                row.setOnClickListener(new FieldClickListener(this, field, field.getMore().getUrl()));
                clickableTableViews.add(row);
            } else {
                row.setClickable(false);
            }
            extendInfoLayout.addView(row);
        }
        extendInfoLayout.setVisibility(extendInfoLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void bindPrimaryFields() {
        populate(primaryLayout, passInfo.getPrimaryFields());
    }

    protected void bindSecondaryFields() {
        populate(secondaryLayout, passInfo.getSecondaryFields());
    }

    protected void bindAuxiliaryFields() {
        populate(auxiliaryLayout, passInfo.getAuxiliaryFields());
    }

    private void populate(ViewGroup layout, List<EinfoFields> fields) {
        if (layout == null) {
            return;
        }
        if (fields == null || fields.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else if (layout instanceof AlipassInfoFieldLayout) {
            layout.setVisibility(View.VISIBLE);
            ((AlipassInfoFieldLayout) layout).populateFields(fields, application, fieldWidths);
        }
    }

    /** Column widths shared by the secondary and auxiliary rows. */
    protected float[] measureFields(AlipassInfo alipassInfo) {
        Paint paint = new Paint();
        float[] secondary = measureList(alipassInfo.getSecondaryFields(), paint, R.dimen.textsize_20px, R.dimen.textsize_22px);
        float[] auxiliary = measureList(alipassInfo.getAuxiliaryFields(), paint, R.dimen.textsize_20px, R.dimen.textsize_22px);
        return mergeMeasures(mergeMeasures(secondary, auxiliary), getMargin());
    }

    /** The wider of label and value for each of the first four fields; null for no fields. */
    protected final float[] measureList(List<EinfoFields> fields, Paint paint, int labelSizeResId, int valueSizeResId) {
        if (fields == null || fields.isEmpty()) {
            return null;
        }
        Resources res = context.getResources();
        float[] widths = new float[Math.min(fields.size(), 4)];
        for (int i = 0; i < widths.length; i++) {
            EinfoFields field = fields.get(i);
            String label = field == null ? null : field.getLabel();
            String value = field == null ? null : field.getValue();
            paint.setTextSize(res.getDimension(labelSizeResId));
            float labelWidth = paint.measureText(label == null ? "" : label);
            paint.setTextSize(res.getDimension(valueSizeResId));
            float valueWidth = paint.measureText(value == null ? "" : value);
            widths[i] = Math.max(labelWidth, valueWidth);
        }
        return widths;
    }

    /** Column by column the wider of two rows; a row of fewer than two columns gives way. */
    protected static float[] mergeMeasures(float[] first, float[] second) {
        if (first == null || first.length <= 1) {
            return second;
        }
        if (second == null || second.length <= 1) {
            return first;
        }
        float[] merged = new float[Math.max(first.length, second.length)];
        for (int i = 0; i < merged.length; i++) {
            float a = i < first.length ? first[i] : 0;
            float b = i < second.length ? second[i] : 0;
            merged[i] = Math.max(a, b);
        }
        return merged;
    }

    /**
     * Fits the columns into the screen width less the margin: narrow columns keep their width and
     * the rest share what is left equally.
     */
    protected final float[] mergeMeasures(float[] widths, float margin) {
        if (widths == null) {
            return null;
        }
        Resources res = context.getResources();
        float padding = res.getDimensionPixelSize(R.dimen.frontview_layout_padding);
        float gap = res.getDimensionPixelSize(R.dimen.field_text_horizontal_gap);
        DisplayMetrics metrics = res.getDisplayMetrics();
        float available = metrics.widthPixels - margin - padding * 2.0F - (widths.length - 1) * gap;
        boolean[] fixed = new boolean[widths.length];
        while (available > 0) {
            int open = 0;
            for (boolean f : fixed) {
                if (!f) {
                    open++;
                }
            }
            if (open == 0) {
                break;
            }
            float average = available / open;
            boolean fixedAny = false;
            for (int i = 0; i < widths.length; i++) {
                if (!fixed[i] && widths[i] < average) {
                    fixed[i] = true;
                    available -= widths[i];
                    fixedAny = true;
                }
            }
            if (!fixedAny) {
                for (int i = 0; i < widths.length; i++) {
                    if (!fixed[i]) {
                        widths[i] = average;
                    }
                }
                break;
            }
        }
        return widths;
    }

    /** Left and right content margins plus the two edge circles of the detail card. */
    protected final float getMargin() {
        Resources res = context.getResources();
        return res.getDimension(R.dimen.kb_detail_content_layout_margin_left)
                + res.getDimension(R.dimen.kb_detail_content_layout_margin_right)
                + 2 * res.getDimension(R.dimen.kb_detail_content_layout_circle_radius);
    }

    String getString(int resId) {
        return context.getString(resId);
    }

    void logClick(String spmId, String title) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        SpmMonitorWrap.behaviorClick(context, spmId, params);
    }

    void logClick(String spmId, TextView titleView) {
        logClick(spmId, titleView == null ? null : String.valueOf(titleView.getText()));
    }

    void sendTableClickEventLog(String spmId, TextView titleView) {
        logClick(spmId, titleView);
    }

    /** 1-based position of the row among the clickable rows; 0 when it is not one of them. */
    int getIndexInClickableTableViews(KbTableView tableView) {
        return clickableTableViews.indexOf(tableView) + 1;
    }

    int getTableCode(KbTableView tableView) {
        return getIndexInClickableTableViews(tableView);
    }

    /** A field whose more part has a url opens it as a link; otherwise its contents are listed. */
    void handleFieldClick(String url, EinfoFields field) {
        if (field == null || field.getMore() == null) {
            return;
        }
        if (StringUtils.isNotBlank(url)) {
            new PassLinkClickListener(context, "url", url, application).onClick(null);
            return;
        }
        List<EinfoFields> infos = new ArrayList<EinfoFields>();
        List<Content> contents = field.getMore().contents;
        if (contents != null) {
            for (Content content : contents) {
                infos.add(new EinfoFields(null, content.label, content.value, null));
            }
        }
        Intent intent = new Intent(context, AlipassMoreInfoActivity_.class);
        intent.putExtra("title_text", field.getMore().getTitle());
        intent.putExtra("eInfos", (Serializable) infos);
        AlipayUtils.startActivity(intent);
    }

    /** Fetches the share content of this pass; ShareInfoTask opens the share panel. */
    public void doShare() {
        if (passInfo == null || passInfo.getPassBaseInfo() == null) {
            return;
        }
        new ShareInfoTask((Activity) context).execute(passInfo.getPassBaseInfo().getPassId(), "");
    }

    public void onResume() {
        needRefresh = withdrawn;
        withdrawn = false;
    }

    public void onPause() {
    }
}
