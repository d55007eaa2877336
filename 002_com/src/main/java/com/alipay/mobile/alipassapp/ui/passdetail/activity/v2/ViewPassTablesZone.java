/*
 * Renders a pass's custom info list as stacked KbTableView rows, one for each entry that has a
 * label or a value. Rows of type tel, map or url get a TrackedClickListener carrying the host
 * activity application, the row index and the template id. Other rows hide their arrow and are
 * made non-clickable. Each bind replaces the previous rows.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.kabaoprod.biz.mwallet.pass.model.EInfoUnit;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.List;

public class ViewPassTablesZone extends LinearLayout {

    private VoucherInfoNew voucherInfo;

    private TagLogger logger = TagLogger.forClass(ViewPassTablesZone.class);

    /**
     * Set only when hosted by PassDetailActivity; otherwise it stays null and is passed along as
     * is.
     */
    private ActivityApplication activityApp;

    public ViewPassTablesZone(Context context) {
        this(context, null);
    }

    public ViewPassTablesZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPassTablesZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof PassDetailActivity) {
            activityApp = ((PassDetailActivity) context).getActivityApplication2();
        }
    }

    public final void bindCustomInfo(VoucherInfoNew voucherInfo) {
        // Stored even when the zone is hidden.
        this.voucherInfo = voucherInfo;
        if (voucherInfo == null || voucherInfo.customInfoList == null || voucherInfo.customInfoList.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            removeAllViews();
            List customInfoList = voucherInfo.customInfoList;
            for (int i = 0; i < customInfoList.size(); i++) {
                EInfoUnit unit = (EInfoUnit) customInfoList.get(i);
                // Counts the whole list, including blank entries skipped below.
                int count = customInfoList.size();
                String label = unit.label;
                String value = unit.value;
                String type = unit.type;
                // A row is skipped only when both label and value are blank; one of them is enough
                // to show it.
                if (!(StringUtils.isBlank(label) && StringUtils.isBlank(value))) {
                    // 具体每条信息
                    KbTableView v = new KbTableView(getContext());
                    v.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                    v.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                    v.setLeftText(label);
                    v.getLeftTextView().setMaxWidth(DimenUtils.dpToPx(getContext(), 162f));
                    v.setRightText(value);
                    // The position type comes from the index in the full list, not the rendered
                    // rows. A one-item list gets 17. For three items where the last is blank, the
                    // rendered rows get 17 and 19.
                    if (i == 0) {
                        v.setType(17);
                    } else if (i == count - 1) {
                        v.setType(18);
                    } else {
                        v.setType(19);
                    }
                    // voucherInfo is non-null on this branch, so this is its templateId, which may
                    // itself be null.
                    final String templateId = this.voucherInfo == null ? "" : this.voucherInfo.templateId;
                    if (TextUtils.equals(type, "tel")) {
                        // A tel row with an empty value gets no listener but keeps its arrow and
                        // default clickability.
                        if (!TextUtils.isEmpty(unit.value)) {
                            v.setOnClickListener(new TrackedClickListener(getContext(), "tel", unit.value, activityApp, i, templateId));
                        } else {
                            logger.warn("Type Tel but value is empty!");
                        }
                    } else if (TextUtils.equals(type, "map")) {
                        // A map row is attached even when its value is empty.
                        v.setOnClickListener(new TrackedClickListener(getContext(), "map", unit.value, activityApp, i, templateId));
                    } else if (TextUtils.equals(type, "url")) {
                        // A url row uses the unit's url field, not its value.
                        v.setOnClickListener(new TrackedClickListener(getContext(), "url", unit.url, activityApp, i, templateId));
                    } else {
                        v.getArrowImage().setVisibility(View.GONE);
                        v.setClickable(false);
                    }
                    addView(v);
                }
            }

        }
    }
}
