/*
 * Compares TMLifeHomeMsg items for sortBySendStatus by whether sendStatus equals "succeed", so an
 * ascending sort puts every other status before succeeded messages.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.text.TextUtils;

import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;

import java.util.Comparator;

/**
 * 发送状态比较器
 *
 */
final class SendStatusComparator implements Comparator {

    @SuppressWarnings("unchecked")
    public final int compare(Object leftObj, Object rightObj) {
        // 按照发送状态进行排序
        TMLifeHomeMsg left = (TMLifeHomeMsg)leftObj;
        TMLifeHomeMsg right = (TMLifeHomeMsg)rightObj;
        // A null message or an empty status on either side returns 0, treating the pair as equal.
        if (null != left && null != right) {
            if(!TextUtils.isEmpty(left.sendStatus) && !TextUtils.isEmpty(right.sendStatus)) {

                int leftSuccess;
                int rightSuccess;
                if("succeed".equals(left.sendStatus)) {
                    leftSuccess = 1;
                } else {
                    leftSuccess = 0;
                }

                if("succeed".equals(right.sendStatus)) {
                    rightSuccess = 1;
                } else {
                    rightSuccess = 0;
                }

                // Gives -1, 0 or 1, e.g. failed versus succeed gives 0 - 1 = -1.
                return leftSuccess - rightSuccess;
            }
        }

        return 0;
    }
}
