/*
 * Declares what an implementing card view must offer, from replace and inflate flags to its
 * controller.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

/**
 * Interface of BaseCardView.
 *
 */
public interface IBaseCardView {

    /**
     * EntireCardView rebinds replace views through the service instead of through their
     * controller.
     */
    boolean isReplaceView();

    void setReplaceView(boolean replaceView);

    void setWholeClickSwitch(boolean wholeClickSwitch);

    void setEventListener(CardEventListener eventListener);

    void setSourceTag(String tag);

    boolean needInflate();

    void setNeedInflate(boolean needInflate);

    BaseCardView.ICommonController getCardController();

}
