/*
 * Tests whether a node's mNextFocusForwardId equals the id fixed at construction; apply compares
 * the two ints directly and returns false on any mismatch.
 */
package com.lorrezo.android.asyncdisplay.node;

import com.android.internal.util.Predicate;

class ADNodeNextFocusForwardPredicate implements Predicate<ADNode> {

    final int id;
    final ADNode owner;

    ADNodeNextFocusForwardPredicate(ADNode adNode, int id) {
       owner = adNode;
        this.id = id;
    }

    @Override
    public boolean apply(ADNode node) {
        return node.mNextFocusForwardId == id;
    }
}
