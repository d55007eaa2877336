/*
 * Vertical list of arrival-channel rows that keeps at most one enabled row checked and refuses
 * choices the entered amount does not allow. setArriveListInfo rebuilds the rows and makes this
 * view each row's click listener, so a tap returns through onClick into changeSelectView with the
 * amount check on. A row checked in code calls changeSelectView itself, with the check off.
 * checkAmountLimit stores the amount and fragment that later taps are judged against; until it
 * runs the amount is 0 and every amount test is skipped.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.ui.FundTransferOutToCardFragment;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingTypeInfoV993PB;

import java.util.List;

/**
 * 到账类型列表
 */
public class ArriveGroupListView extends LinearLayout implements View.OnClickListener{

    private FundTransferOutToCardFragment transferFragment ;
    private double amount = 0d;

    public ArriveGroupListView(Context context) {
        super(context);
    }

    public ArriveGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArriveGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tap is refused with a toast when the channel is disabled, when the fragment reports an
     * error for the amount, or when the amount is over the row's limit and the row has a message
     * for that. Otherwise the row becomes the only checked enabled row.
     */
    void changeSelectView(View v, boolean checkAmount) {//checkAmount,来自用户点击的检查是否超限，来自输入金额时则不检查
        if (v instanceof ArriveItemView) {
            ArriveItemView itemView = (ArriveItemView) v;
            if (!itemView.isChannelEnable()) {//当前选中的通道不可用，不给选中，并给出提示
                AlipayApplication.getInstance().getMicroApplicationContext().Toast(getResources().getString(R.string.channel_canot_select, itemView.getArriveTypeInfo().channelName), Toast.LENGTH_LONG);
                return;
            }
            if(checkAmount){
                if(amount > 0 && transferFragment !=null && !transferFragment.ignoreAmountTip && transferFragment.checkAmountError(amount)!=null){
                    AlipayApplication.getInstance().getMicroApplicationContext().Toast(transferFragment.checkAmountError(amount), Toast.LENGTH_LONG);
                    return;
                }
            }
            // checkAmountOverLimited also unchecks an over-limit row, so a refused row ends
            // unchecked. An over-limit row with no message falls through and is checked below.
            if(amount > 0 && itemView.checkAmountOverLimited(amount) && itemView.hasHighLimitExceedContent()){
                AlipayApplication.getInstance().getMicroApplicationContext().Toast(itemView.getHighLimitExceedContent(), Toast.LENGTH_LONG);
                return;
            }
        }
        // Disabled rows are skipped, and if v is not a row every enabled row is unchecked.
        // Checking an already checked v leaves its state unchanged, so no listener fires again.
        for (int i = 0; i < getChildCount();i++){
            View child = getChildAt(i);
            if (child instanceof ArriveItemView && ((ArriveItemView) child).isChannelEnable()) {
                if (child == v) {
                    ((ArriveItemView) child).setArriveChecked(true);
                } else {
                    ((ArriveItemView) child).setArriveChecked(false);
                }
            }
        }
    }

    /**
     *  检查输入金额[amount]是否超过当前可用通道的最大限额，
     *      没超过：
     *          1、无选中的通道，将默认通道置为选中项。
     *          2、有选中的通道，不进行处理。
     *      超过:
     *          1、置为未选中状态 2、显示提示语。
     */
    public boolean checkAmountLimit(double amount,FundTransferOutToCardFragment fundTransferOutToCardFragment) {
        this.transferFragment = fundTransferOutToCardFragment;
        this.amount = amount;
        // A negative amount passes without touching any row, but the amount and fragment are still
        // stored.
        if(amount < 0)
            return true;
        boolean checkResult = true;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof ArriveItemView && ((ArriveItemView) view).isChannelEnable()) {
                if(!((ArriveItemView) view).checkAmountOverLimited(amount)){
                    // getSelectedArriveItem is read again on each pass, so once one default row is
                    // checked, later default rows stay unchecked.
                    if(getSelectedArriveItem() == null && ((ArriveItemView) view).isDefault() && !((ArriveItemView) view).isChecked()){
                        ((ArriveItemView) view).setArriveChecked(true);
                    }
                }else {
                    // The result is false if any enabled row is over its limit and has a message.
                    // E.g. limits "50000" and "-1" with amount 60000 uncheck the first row and
                    // show its message; the second row has no cap.
                    if(((ArriveItemView) view).hasHighLimitExceedContent()){
                        fundTransferOutToCardFragment.showErrorTip(((ArriveItemView) view).getHighLimitExceedContent());
                        checkResult = false;
                    }
                }
            }
        }
        return checkResult;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the first row that is both enabled and checked, or null.
     */
    public ArriveItemView getSelectedArriveItem() {
        for (int i = 0; i < getChildCount();i++){
            View child = getChildAt(i);
            if (child instanceof ArriveItemView && ((ArriveItemView) child).isChecked()) {
                return (ArriveItemView) child;
            }
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        changeSelectView(v, true);
    }

    public void setArriveListInfo(List<ArrivingTypeInfoV993PB> list) {
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        // A lone row is checked if its channel is enabled, and its radio drawable is hidden.
        boolean justOne = list.size() == 1;
        for (ArrivingTypeInfoV993PB inf : list) {
            // build inflates the row's layout first, so setArriveInfo finds the row's child views.
            ArriveItemView itemView = ArriveItemView_.build(getContext());
            itemView.setArriveInfo(inf);
            itemView.setOnClickListener(this);
            if (justOne) {
                itemView.setArriveChecked(true);
                itemView.hideCheckbox();
            }
            addView(itemView);
        }
    }
}
