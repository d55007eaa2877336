package com.lorrezo.android.asyncdisplay.node;

import com.android.internal.util.Predicate;

class ADNode$MatchIdPredicate implements Predicate<ADNode> {
    /**
     * Set mId before calling apply. It matches nodes by mID equality.
     */
    public int mId;

    final ADNode owner;

    ADNode$MatchIdPredicate(ADNode node) {
        owner = node;
    }

    @Override
    public boolean apply(ADNode node) {
        return (node.mID == mId);
    }
}
