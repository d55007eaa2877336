package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/**
 * Hands every outcome of a reward page to handleListResponse, as PraiseListSubscriber does for a
 * praise page.
 */
final class RewardListSubscriber extends PraiseListSubscriber {

    RewardListSubscriber(OptionUserListActivity activity, ActivityResponsable responsable) {
        super(activity, responsable);
    }
}
