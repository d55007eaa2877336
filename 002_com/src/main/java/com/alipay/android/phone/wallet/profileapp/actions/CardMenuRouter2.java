/*
 * Routes the menu actions chosen on a profile card to the owning ProfileListController. Delete
 * runs a CardDeleteTask in the background, report sends the card's business number to the
 * feed-detail service, and dislike runs a NeverFollowTask in the background. The controller's
 * constructor hands this router to the card adapter, so each card menu tap reaches
 * operationDispatcher.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

final class CardMenuRouter2 extends BaseMenuRouter {
    final ProfileListController owner;

    CardMenuRouter2(ProfileListController listController) {
        this.owner = listController;
    }

    @Override
    public final void operationDispatcher(MenuModel menuModel, BaseCard baseCard) {
        ProfileListController listController = this.owner;
        SocialLogger.info("", "card 操作： menuModel.type = " + menuModel.type);
        // Menu types other than delete, report and dislike only produce the log line above.
        if (TextUtils.equals("delete", menuModel.type)) {
            // Deletion requires the card's client id to be indexed in the adapter's split data;
            // without an index the tap is logged and ignored.
            if (!listController.splitData.hasIndex(baseCard.clientCardId)) {
                SocialLogger.info("", "个人主页 nDelWithAnimation hasIndex false");
                return;
            }
            BackgroundExecutor.execute(new CardDeleteTask(listController, baseCard));
        } else if (TextUtils.equals("report", menuModel.type)) {
            // Capacity one because the report carries only this card's business number, sent with
            // the signed-in user's id and the profile owner's id.
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(baseCard.bizNo);
            listController.feedDetailService.reportIllegal(arrayList, BaseHelperUtil.obtainUserId(), listController.activity.userId);
        } else if (TextUtils.equals("dislike", menuModel.type)) {
            BackgroundExecutor.execute(new NeverFollowTask(listController));
        }
    }
}
