/*
 * Same top board contract as IActiveTopBaordContainer minus getView: text update, three-state
 * switching, and state, visibility and click listeners.
 */
package com.alipay.mobile.nfd.nfdbiz;

import android.view.View;

public interface IActiveTopBaordView {
    /**
     * The three state codes passed to changeState.
     */
    int STATE_NORMAL = 0;
    int STATE_TIPS_SHOW =1;
    int STATE_BOARD_SHOW = 2;
    /**
     * 配置纯文本的提示
     * @param iconurl
     * @param titlecontent
     * @param tip
     */
    void updateTopInfo(String iconurl, String titlecontent, String tip);
    /**
     * 配置回调
     * @param callback
     */
    void setOnStateChangeListener(ITopBoardStateCallBack callback);

    void changeState(int state);

    void setOnVisibleChangeListener(IOnActiveBoardVisibleChange onActiveBoardVisibleChange);
    /**
     * 扩展区域点击事件由外部来实现
     */
    void setOnBoardCLickListener(View.OnClickListener clickListener);

}
