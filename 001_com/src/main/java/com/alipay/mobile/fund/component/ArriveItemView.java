/*
 * One selectable arrival-channel row. The radio button shows the channel name, the text view shows
 * the quota text parsed as HTML, and the attached info decides whether the row is enabled, default
 * and capped. When the radio becomes checked, the row asks its parent ArriveGroupListView to
 * uncheck the other rows. Until setArriveInfo gets non-null info, every query returns false or
 * null.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APRadioButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingTypeInfoV993PB;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

/**
 * 赎回到账选择项
 */
@EViewGroup(resName = "arrive_item_view")
public class ArriveItemView extends APFrameLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Both views are bound after inflation, so they are still null inside the constructors.
     */
    @ViewById
    APRadioButton selectRadioButton;
    @ViewById
    APTextView descView;
    private ArrivingTypeInfoV993PB typeInfo;

    public ArriveItemView(Context context) {
        super(context);
    }

    public ArriveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArriveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否金额超限了
     *
     * @param amount 输入框金额
     * @return true:超限
     */
    public boolean checkAmountOverLimited(double amount) {
        // A negative limit means no cap. With highLimit "50000", an amount of 50000.01 is over and
        // unchecks the row, while 50000 is not over; "-1" is never over. A highLimit that is not a
        // number makes parseDouble throw NumberFormatException.
        if (typeInfo == null)
            return false;
        double limit = Double.parseDouble(typeInfo.highLimit);
        boolean result = amount > limit && limit >= 0;
        if (result)
            setArriveChecked(false);
        return result;
    }

    public ArrivingTypeInfoV993PB getArriveTypeInfo() {
        return typeInfo;
    }

    public String getHighLimitExceedContent() {
        return typeInfo != null ? typeInfo.highLimitExceedContent : null;
    }

    public APRadioButton getRadioButton() {
        return selectRadioButton;
    }

    public boolean hasHighLimitExceedContent() {
        return typeInfo != null && StringUtils.isNotBlank(typeInfo.highLimitExceedContent);
    }

    /**
     * Removes the radio's drawables and cuts the text's left margin to a third by integer division
     * (e.g. 45 to 15), then requests a new layout.
     */
    public void hideCheckbox() {
        selectRadioButton.setCompoundDrawables(null, null, null, null);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) descView.getLayoutParams();
        params.leftMargin /= 3;
        requestLayout();
    }

    /**
     * Runs once the child views are bound. The radio ignores taps and focus, so the click goes to
     * the whole row.
     */
    @AfterViews
    void init() {
        setBackgroundResource(R.drawable.fund_item_bg_selector);
        selectRadioButton.setClickable(false);  //设置整个ItemView Clickable
        selectRadioButton.setFocusable(false);
    }

    public boolean isChannelEnable() {
        return typeInfo != null && typeInfo.channelEnable;
    }

    public boolean isChecked() {
        return isChannelEnable() && selectRadioButton.isChecked();
    }

    public boolean isDefault() {
        return typeInfo != null && typeInfo.channelDefault;
    }

    /**
     * Only a change to checked is passed to the parent, and it is passed with the amount check
     * off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && getParent() instanceof ArriveGroupListView) {
            ((ArriveGroupListView) getParent()).changeSelectView(ArriveItemView.this, false);
        }
    }

    /**
     * A disabled channel always ends unchecked.
     */
    public void setArriveChecked(boolean b) {
        selectRadioButton.setChecked(isChannelEnable() && b);
    }

    public void setArriveInfo(ArrivingTypeInfoV993PB info) {
        if (info == null) {
            setTitle(null);
            setDesc(null);
            // The listener is removed first, so clearing the check does not reach the parent.
            selectRadioButton.setOnCheckedChangeListener(null);
            selectRadioButton.setChecked(false);
            return;
        }
        typeInfo = info;
        // The listener is attached before the default state is applied, so a default row already
        // inside a group unchecks its siblings.
        selectRadioButton.setOnCheckedChangeListener(this);
        setTitle(info.channelName);
        setDesc(info.arrivingTypeQuota);
        selectRadioButton.setChecked(info.channelDefault);
        selectRadioButton.setEnabled(info.channelEnable);
    }

    public ArriveItemView setDesc(String desc) {
        descView.setText(desc == null ? null : Html.fromHtml(desc));
        return this;
    }

    public ArriveItemView setTitle(String title) {
        selectRadioButton.setText(title);
        return this;
    }
}
