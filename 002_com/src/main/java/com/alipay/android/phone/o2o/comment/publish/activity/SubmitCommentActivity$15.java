/*
 * Click handler that opens CraftsmanRecommendActivity for a result with request code 11, passing
 * the shop id and any craftsmen already selected.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

class SubmitCommentActivity$15 implements View.OnClickListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$15(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CraftsmanRecommendActivity.class);
        intent.putExtra("shopId", this.activity.shopId);
        // The selection list is attached only when it is non-null and non-empty, so an empty
        // selection sends no list extra at all.
        if (null != this.activity.selectedCraftsmen && !this.activity.selectedCraftsmen.isEmpty()) {
            intent.putParcelableArrayListExtra("selectedCraftsmanList", this.activity.selectedCraftsmen);
        }
        AlipayUtils.startActivityForResult(this.activity, intent, 11);
    }
}
