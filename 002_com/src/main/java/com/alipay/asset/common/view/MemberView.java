/*
 * Maps a member level name to its badge drawable and sets that drawable on a circle image view.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.ui.R;

/**
 * 会员等级图片设置
 */

public class MemberView {

    /**
     * Names match without regard to case, so "Golden" gives type 2 and member_golden. A null,
     * empty or unknown level gives type 0, leaves the drawable null and clears the image.
     */
    public static void setMemberLevelIcon(Context context, APCircleImageView imageView, String level) {
        int type = 0;
        if (!TextUtils.isEmpty(level)) {
            if ("primary".equalsIgnoreCase(level)) {
                type = 1;
            } else if ("golden".equalsIgnoreCase(level)) {
                type = 2;
            } else if ("platinum".equalsIgnoreCase(level)) {
                type = 3;
            } else if ("diamond".equalsIgnoreCase(level)) {
                type = 4;
            } else {
                type = 0;
            }
        }

        Drawable drawable = null;
        switch (type) {
            case 1: {
                drawable = context.getResources().getDrawable(R.drawable.member_primary);
                break;
            }
            case 2: {
                drawable = context.getResources().getDrawable(R.drawable.member_golden);
                break;
            }
            case 3: {
                drawable = context.getResources().getDrawable(R.drawable.member_platinum);
                break;
            }
            case 4: {
                drawable = context.getResources().getDrawable(R.drawable.member_diamond);
                break;
            }
        }

        imageView.setImageDrawable(drawable);
    }

}
