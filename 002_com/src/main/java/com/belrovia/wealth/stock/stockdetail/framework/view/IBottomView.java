package com.belrovia.wealth.stock.stockdetail.framework.view;

import java.util.ArrayList;

/**
 * View contract for the bottom bar: option, alert, trade and discussion controls, plus short
 * messages.
 */
public interface IBottomView {
    /**
     * set stock option state
     * @param isOptioned
     */
    public void updateOptionView(boolean isOptioned);

    /**
     * set stock alert checked
     * @param isChecked
     */
    public void updateAlertView(boolean isChecked);

    /**
     * set stockTrade
     * @param isTrade
     */
    public void updateTradeView(boolean isTrade);

    /**
     * false hides the red point; the red-point callback does this on an exception or failure.
     */
    public void updateDiscussRedPointStatus(boolean isVisibility);

    public void setDiscussRedPointNum(int redPointNum);

    /**
     * Used for add and remove results and for over-limit errors.
     */
    public void showOptionMsg(String msg);

    void showDeleteOptionDialog(String title, ArrayList list);
 }
