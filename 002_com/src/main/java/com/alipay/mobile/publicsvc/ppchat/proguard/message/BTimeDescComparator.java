/*
 * Sorts ExtendedChatMessage objects by bTime with larger values first. Equal times compare as 0,
 * so a stable sort keeps their order. Elements of any other type fail the cast.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

import java.util.Comparator;

final class BTimeDescComparator implements Comparator {

        @Override
        public int compare(Object object1, Object object2) {
            ExtendedChatMessage left = (ExtendedChatMessage) object1;
            ExtendedChatMessage right = (ExtendedChatMessage) object2;
            return left.bTime < right.bTime ? 1 : (left.bTime == right.bTime ? 0 : -1);
        }
    }
