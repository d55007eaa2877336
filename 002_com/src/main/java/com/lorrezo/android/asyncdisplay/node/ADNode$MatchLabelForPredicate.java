package com.lorrezo.android.asyncdisplay.node;

import com.android.internal.util.Predicate;

class ADNode$MatchLabelForPredicate implements Predicate<ADNode> {
    final ADNode owner;

    ADNode$MatchLabelForPredicate(ADNode node) {
        owner = node;
    }

    /**
     * Set this before calling apply. It matches nodes whose mLabelForId equals it.
     */
    int mLabeledId;

    @Override
    public boolean apply(ADNode node) {
        return (node.mLabelForId == mLabeledId);
    }
}
