/*
 * Turns clicks in the simple view into onSimpleAction calls on the owning view. Types 0, 1 and 2
 * pass the text of the left, center or right button as content, while types 3 and 4 and any other
 * type pass an empty string. Each of types 0 to 4 is logged at debug level first.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.personalbase.view.SimpleView.SimpleViewClickListener;

final class SimpleOperationClickListener implements SimpleViewClickListener {
    final PerSimpleBaseView view;

    SimpleOperationClickListener(PerSimpleBaseView mView) {
        this.view = mView;
    }

    @Override
    public void onClickOperation(int type) {
        String content = "";
        if (3 == type) {
            view.logger.debug("SocialSdk_Sdk", "ProfileSimpleView button back");
        } else if (4 == type) {
            view.logger.debug("SocialSdk_Sdk", "ProfileSimpleView button other");
        } else if (type == 0) {
            view.logger.debug("SocialSdk_Sdk", "ProfileSimpleView button left");
            content = view.simpleView.operation_left.getText().toString();
        } else if (1 == type) {
            view.logger.debug("SocialSdk_Sdk", "ProfileSimpleView button center");

            content = view.simpleView.operation_center.getText().toString();
        } else if (2 == type) {
            view.logger.debug("SocialSdk_Sdk", "ProfileSimpleView button right");

            content = view.simpleView.operation_right.getText().toString();
        }
        // The content string is the current button text, so the views' labels set through
        // setOperation are what callbacks receive.
        view.onSimpleAction(type, content);
    }
}
