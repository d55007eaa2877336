/*
 * Compares PubSvcMessageBean objects by mSection in ascending order, so a smaller section sorts
 * first and equal sections compare as 0. Elements of any other type throw ClassCastException.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.pubsvc.db.data.PubSvcMessageBean;

import java.util.Comparator;

final class SectionDescComparator implements Comparator {

        @Override
        public int compare(Object object1, Object object2) {
            PubSvcMessageBean left = (PubSvcMessageBean) object1;
            PubSvcMessageBean right = (PubSvcMessageBean) object2;
            return left.mSection > right.mSection ? 1 : (left.mSection == right.mSection ? 0 : -1);
        }
    }
