/*
 * Rebuilds the business area of the payee screen from the controller's signed or unsigned info,
 * run as a Runnable. It works out the state from the activity's user id and session result. It
 * returns early, leaving the container as it is, if the activity is finishing or the data for that
 * state is missing. In the opened state it inflates a title and one equal-width cell per signed
 * item, wiring images, badges and click listeners, and reports a show event for each object id.
 * Otherwise it adds the controller's unsigned view and reports one show event. Both paths end by
 * asking the activity to update its empty view.
 */
package com.alipay.mobile.payee.controller;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.Behavior;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.model.BizInfoSigned;
import com.alipay.mobile.payee.model.BizItemSigned;
import com.alipay.mobile.payee.util.ViewUtils;
import com.alipay.mobile.payee.view.BizContainer;

final class BizContainerRefresher implements Runnable {

    final BizController controller;
    final BizContainer container;

    BizContainerRefresher(BizController controller, BizContainer container) {
        this.controller = controller;
        this.container = container;
    }

    public final void run() {
        // Nothing is built for an activity that is already closing.
        if (controller.activity.isFinishing()) {
            return;
        }

        final boolean isOpened = BizController.isOpened(controller.activity.userId, controller.activity.sessionRes);
        final boolean isNotOpened = BizController.isNotOpened(controller.activity.sessionRes);
        // Each state needs its own data, and the checks run before removeAllViews, so missing data
        // keeps the current views instead of leaving an empty container.
        if (controller.signedInfo == null && isOpened) {
            return;
        }
        if (controller.unsignedInfo == null && isNotOpened) {
            return;
        }
        // When neither state check holds, the state is unknown and the existing views stay.
        if (!isOpened && !isNotOpened) {
            return;
        }

        // 移除所有View。
        container.removeAllViews();

        if (isOpened) { // 开通了。

            // 创建View。
            final BizContainer bizContainer = controller.activity.bizContainer;
            final LayoutInflater layoutInflater = controller.activity.getLayoutInflater();
            final View rootView = layoutInflater.inflate(R.layout.payee_qr_after_sign, bizContainer, false);
            final LinearLayout rootLayout = (LinearLayout) rootView;
            final TextView titleTextView = (TextView) rootLayout.findViewById(R.id.payee_biz_title);
            // The section title comes from the third item (index 2), which findContents guarantees
            // to be present, with a default topTitle when it is empty.
            titleTextView.setText(controller.signedInfo.items.get(2).topTitle);

            // 创建子View。
            final LinearLayout containerLayout = (LinearLayout) rootLayout.findViewById(R.id.payee_biz_item_container);
            final int contentWidth = ViewUtils.getContentWidth(controller.activity);
            // Cells share the content width equally, and integer division drops any remainder; for
            // example, a content width of 1000 px gives 333 px per cell.
            final int width = contentWidth / BizInfoSigned.COUNT;
            // Item images load as a 24 dp square, converted to pixels for this device.
            final int size = DensityUtil.dip2px(controller.activity, 24);
            // Items are read by index 0 to COUNT-1, relying on a parsed BizInfoSigned holding
            // exactly COUNT items.
            for (int i = 0; i < BizInfoSigned.COUNT; ++i) {
                final View childRootView = layoutInflater.inflate(R.layout.payee_qr_biz_item, containerLayout, false);
                final LinearLayout childRootLayout = (LinearLayout) childRootView;
                final LayoutParams layoutParams = childRootLayout.getLayoutParams();
                layoutParams.width = width;
                childRootLayout.setLayoutParams(layoutParams);

                final ImageView imageView = (ImageView) childRootLayout.findViewById(R.id.payee_biz_item_img);
                final TextView textView = (TextView) childRootLayout.findViewById(R.id.payee_biz_item_desc);
                final BadgeView badgeView = (BadgeView) childRootLayout.findViewById(R.id.payee_biz_item_badge);
                final BizItemSigned item = controller.signedInfo.items.get(i);
                textView.setText(item.title);
                controller.imageService.loadImage(item.imageUrl, imageView, controller.activity.getResources().getDrawable(R.drawable.round_ececec), size, size, "personal_payee");

                // A message count of 1 shows the point badge and 0 shows none, following the
                // merged red-dot flag.
                badgeView.setStyleAndMsgCount(BadgeStyle.POINT, item.mInternal.finallyShowRedDotAfterMerged ? 1 : 0);
                childRootLayout.setOnClickListener(new BizItemClickListener(controller, item, badgeView));
                // Ripple backgrounds are set only on Lollipop and later, the API level where
                // ripple drawables exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    childRootLayout.setBackgroundResource(R.drawable.ripple_biz_item);
                }
                containerLayout.addView(childRootLayout);
            }

            // 添加到容器。
            container.addView(rootLayout);

            // Each item reports one show event per non-null id, so a content item with a merged
            // red dot reports twice, once with its content id and once with its red-dot id.
            if (controller.adService != null) {
                for (BizItemSigned item : controller.signedInfo.items) {
                    if (item.mInternal.contentObjectId != null) {
                        controller.adService.userFeedback("payee_maincode_signed", item.mInternal.contentObjectId, Behavior.SHOW);
                    }
                    if (item.mInternal.redDotObjectId != null) {
                        controller.adService.userFeedback("payee_maincode_signed", item.mInternal.redDotObjectId, Behavior.SHOW);
                    }
                }
            }

        } else { // 没开通。

            // 创建View。
            final FrameLayout rootView = controller.createBizView();
            container.addView(rootView);
            // The unsigned info is checked again here because this branch can run without it when
            // isNotOpened is false but isOpened is true, which cannot reach the else branch.
            if (controller.adService != null && controller.unsignedInfo != null) {
                controller.adService.userFeedback("payee_maincode_before_sign", controller.unsignedInfo.objectId, Behavior.SHOW);
            }
        }

        // Runs after either branch so the empty view reflects the container's new contents.
        controller.activity.updateEmptyView();
    }
}
