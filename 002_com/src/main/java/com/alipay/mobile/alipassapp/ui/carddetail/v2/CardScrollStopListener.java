/*
 * When the cover scroll view stops, this listener sets the bottom decoration and decides whether
 * the cover snaps to the middle or the bottom position. It reads both scroll thresholds and the
 * enable flag from the CardCoverWrapper that the view holds.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

final class CardScrollStopListener implements OnScrollStopListener {
    final CardCoverScrollView view;

    CardScrollStopListener(CardCoverScrollView view) {
        this.view = view;
    }

    public void onScrollStopped(int oldScrollY, int scrollY) {
        view.logger.debug("onScrollStop:###  startAtScrollY= " + oldScrollY + ",stopAtScrollY=" + scrollY);
        CardCoverWrapper wrapper = view.cardCoverWrapper;
        wrapper.logger.debug("onScrollStop:###");
        if (!wrapper.enableScrollBottom) {
            wrapper.logger.debug("Not support scroll to bottom,ignore.");
        } else {
            // A stop at or above the bottom threshold (scrollY not larger than bottomScrollY)
            // shows the bottom decor, and a stop below it restores the default style.
            if (scrollY <= wrapper.bottomScrollY) {
                wrapper.content.showBottomDecor();
            } else {
                wrapper.content.restoreDefaultStyle();
            }
            wrapper.logger.debug("oldScrollY = " + oldScrollY + ",scrollY = " + scrollY);
            // A positive delta means scrollY grew. A stop short of middleScrollY then snaps to the
            // middle, passing true only when more than 10 remain, so middle 300 and a stop at 285
            // give 15, which is true.
            if (scrollY - oldScrollY > 0) {
                wrapper.logger.debug("Up..");
                if (scrollY < wrapper.middleScrollY) {
                    wrapper.logger.debug("-->Middle");
                    wrapper.scrollToMiddle((wrapper.middleScrollY - scrollY) > 10);
                }
            } else {
                // A zero or negative delta snaps to the bottom when the stop is below
                // middleScrollY, flagged true when scrollY is more than 10 past bottomScrollY.
                // Stops at or past the middle are left where they are.
                wrapper.logger.debug("Down..");
                if (scrollY < wrapper.middleScrollY) {
                    wrapper.logger.debug("-->Bottom");
                    wrapper.scrollToBottom((scrollY - wrapper.bottomScrollY) > 10);
                }
            }
        }
    }
}
