/*
 * Rating listener that turns the smile picker into the full comment form. On each rating change it
 * logs the pick with the item and shop ids, hides the item header, and reveals the publish button
 * and the tag container. It also reveals the second page with an 800 ms fade-in and installs
 * SubmitCommentActivity$16$1 as the tag callback. It then looks up the face value for the rating
 * in mFaceDesc and picks the editor hint for that face, preferring a server placeholder and
 * falling back to the activity's built-in hints.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OCommentSmileGradePickView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.comment.FaceDesc;

import java.util.HashMap;
import java.util.Map;

class SubmitCommentActivity$16 implements O2OCommentSmileGradePickView.OnSmileGradeChangeListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$16(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    @Override
    public void onRatingChanged(View floatRatingBar, int rating) {
        // Full width and wrap-content height, with a 7 dp top margin for the smile tag layout.
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(-1, -2);
        params.setMargins(0, CommonUtils.dp2Px(7.0f), 0, 0);
        this.activity.smileTagLayout.setLayoutParams(params);
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("itemid", this.activity.itemId);
        paramsMap.put("shopid", this.activity.shopId);
        // The rating is appended to the click id, so each rating value is logged under its own id.
        SpmMonitorWrap.behaviorClick(activity, "a13.b45.c13212.d24291_" + rating, paramsMap);
        this.activity.timeDalay = 50;
        this.activity.itemLayout.setVisibility(View.GONE);
        this.activity.arrowImage.setImageResource(R.drawable.jianjiao);
        this.activity.publishBtnWrap.setVisibility(View.VISIBLE);
        this.activity.tagsContainer.setVisibility(View.VISIBLE);
        this.activity.tagsContainer.disableShowMoreWithClick();
        this.activity.bottomSpace.setVisibility(View.GONE);
        this.activity.tagsContainer.setOnMoreClickListener(new SubmitCommentActivity$16$1(this));
        // A rating of 2 or more passes 1 and anything lower passes -1; the third argument is true
        // only for rating 1.
        SubmitCommentActivity.updateScoreState(this.activity, rating > 1 ? 1 : -1, rating == 1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setRepeatCount(0);
        this.activity.secPage.setVisibility(View.VISIBLE);
        this.activity.secPage.setAnimation(alphaAnimation);
        // mFaceDesc is indexed directly by the rating, so rating 3 reads element 3; when the list
        // is null or too short, selectedFace keeps its previous value.
        if (this.activity.mFaceDesc != null && this.activity.mFaceDesc.size() > rating) {
            this.activity.selectedFace = ((FaceDesc) this.activity.mFaceDesc.get(rating)).face;
        }

        // Face 1 or 2 uses LEVEL_BAD or hintThree, and face 3 uses LEVEL_ORDINARY or hintTwo. Face
        // 4, or any rating of 5, uses LEVEL_GREAT or hintOne, and face 5 uses LEVEL_PERFECT or
        // hintOne. For example, face 5 with rating 4 gets LEVEL_PERFECT, but face 5 with rating 5
        // gets LEVEL_GREAT because the rating test comes first. Any other face leaves the hint
        // unchanged.
        if (this.activity.selectedFace != 1 && this.activity.selectedFace != 2) {
            if (this.activity.selectedFace == 3) {
                //字段不为空，则使用config配置
                if (this.activity.placeholders != null && !TextUtils.isEmpty(this.activity.placeholders
                        .get("LEVEL_ORDINARY"))) {
                    this.activity.contentEdit.setHint(this.activity.placeholders.get("LEVEL_ORDINARY"));
                } else {
                    this.activity.contentEdit.setHint(this.activity.hintTwo);
                }
            } else if (this.activity.selectedFace != 4 && rating != 5) {
                if (this.activity.selectedFace == 5) {
                    if (this.activity.placeholders != null && !TextUtils.isEmpty(this.activity.placeholders
                            .get("LEVEL_PERFECT"))) {
                        this.activity.contentEdit.setHint(this.activity.placeholders.get("LEVEL_PERFECT"));
                    } else {
                        this.activity.contentEdit.setHint(this.activity.hintOne);
                    }
                }
            } else {
                if (this.activity.placeholders != null && !TextUtils.isEmpty(this.activity.placeholders
                        .get("LEVEL_GREAT"))) {
                    this.activity.contentEdit.setHint(this.activity.placeholders.get("LEVEL_GREAT"));
                } else {
                    this.activity.contentEdit.setHint(this.activity.hintOne);
                }
            }
        } else {
            if (this.activity.placeholders != null && !TextUtils.isEmpty(this.activity.placeholders.get("LEVEL_BAD"))) {
                this.activity.contentEdit.setHint(this.activity.placeholders.get("LEVEL_BAD"));
            } else {
                this.activity.contentEdit.setHint(this.activity.hintThree);
            }
        }

    }
}
