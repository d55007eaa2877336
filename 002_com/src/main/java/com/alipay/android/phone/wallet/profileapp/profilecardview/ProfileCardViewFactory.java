/*
 * Builds a profile card view from a numeric card type: 1001 gives the followed-services card and
 * 1003 gives the activity entry card.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;

/**
 * 根据数据类型构建卡片的工厂类
 */
public final class ProfileCardViewFactory {

    public static ProfileBaseCardView createCard(BaseActivity activity, int cardType) {
        ProfileBaseCardView cardView = null;
        switch (cardType) {
        case 1001:
            // Throwable is caught, not only Exception, so even an error during construction is
            // logged instead of propagating.
            try {
                cardView = new ProfileMyConcernCardView(activity);
            } catch (Throwable e) {
                // 返回NULL，此时服务卡片不会被创建，不影响其他卡片
                SocialLogger.warn("pfap_", e);
            }
            break;
        case 1003:
            try {
                cardView = new ProfileMyActivityEntryCardView(activity);
            } catch (Throwable e) {
                // 返回NULL，此时服务卡片不会被创建，不影响其他卡片
                SocialLogger.warn("pfap_", e);
            }
            break;
        // Any other type returns null, the same result as a card whose constructor threw, so
        // callers must handle null.
        default:
            // 未知的卡片数据类型
            break;

        }

        return cardView;
    }

}
