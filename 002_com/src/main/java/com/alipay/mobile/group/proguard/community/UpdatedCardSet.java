/*
 * Holds an updated list and a deleted list, taken in that constructor order, and shows both only
 * through toString.
 */
package com.alipay.mobile.group.proguard.community;

import java.util.List;

public final class UpdatedCardSet {
    private List deleted;
    private List updated;

    public UpdatedCardSet(List list, List list2) {
        this.updated = list;
        this.deleted = list2;
    }

    @Override
    public final String toString() {
        return "UpdatedCardSet{updated=" + this.updated + ", deleted=" + this.deleted + '}';
    }
}
