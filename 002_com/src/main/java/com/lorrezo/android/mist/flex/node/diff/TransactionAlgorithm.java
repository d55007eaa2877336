/*
 * Builds and applies view-hierarchy changes for display nodes. reactDiff turns the sub-nodes of an
 * after-node into INSERT transactions that target the view created by that node, and process walks
 * such a list in order, applying each INSERT by detaching the view from its old container and
 * adding it to the new one. processRemove applies a removal on its own.
 */
package com.lorrezo.android.mist.flex.node.diff;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.node.DisplayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * TransactionAlgorithm 生成并执行view更新的transaction
 *
 */
public class TransactionAlgorithm {

    // 处理一个diff生成的transaction list
    public static void process(List<Transaction> transactionList) {
        // A null or empty list returns at once, so a caller can pass reactDiff's result straight
        // in.
        if (transactionList == null || transactionList.size() <= 0) {
            return;
        }

        final int length = transactionList.size();
        int removeCount = 0;
        Object removeContainer = null;
        for (int i = 0; i < length; i++) {
            Transaction transaction = transactionList.get(i);
            // Only INSERT has a case here; REMOVE, MOVE and REMOUNT entries fall to default and
            // are not applied by this loop.
            switch (transaction.getType()) {
                case INSERT:
                    processInsert(transaction);
                    break;
                default:
                    break;
            }
        }
    }

    // 执行一个插入transaction
    public static void processInsert(Transaction transaction) {
        StringBuilder builder = new StringBuilder();
        builder.append("process transaction:").append(transaction.toString());

        View view = (View)transaction.getContent();
        // The view is detached from its old container before addView, since Android throws when a
        // view that still has a parent is added to another one.
        if (transaction.getFromNode() != null) {
            transaction.getFromNode().removeView(view);
        }

        // A null target or a negative index reduces the insert to a pure detach.
        if (transaction.getToNode() != null && transaction.getToIndex() >= 0) {
            transaction.getToNode().addView(view, transaction.getToIndex());
        }
    }

    public static void processRemove(Transaction transaction) {
        View view = (View)transaction.getContent();
        if (transaction.getFromNode() != null) {
            transaction.getFromNode().removeView(view);
        }
    }

    // 根据beforeDisplayNode和afterNode生成更新的transactionList
    public static List<Transaction> reactDiff(DisplayNode beforeNode, DisplayNode afterNode, ViewGroup parent, View beforeView, Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("beforeNode=").append(beforeNode).append(", afterNode=")
                .append(afterNode).append(", parent=")
                .append(parent).append(", beforeView=").append(beforeView).append(", context=")
                .append(context);

        final List<Transaction> transactionList = new ArrayList<Transaction>();

        // 直接为afterNode的每个子节点生成插入transaction
        View current = afterNode.getCreateView(context);
        List<DisplayNode> subNodes = afterNode.getSubNodes();
        if (subNodes != null && subNodes.size() > 0) {
            for (int i = 0; i < subNodes.size(); i++) {
                DisplayNode node = subNodes.get(i);
                // Each child view is built with current as parent and no convertView, so the cast
                // requires afterNode to create a ViewGroup.
                View view = node.getView(context, (ViewGroup) current, null);

                // fromIndex -1 and a null fromNode mean processInsert only adds; toIndex i keeps
                // sub-node order, so three children land at positions 0, 1 and 2.
                transactionList.add(new Transaction(Transaction.Type.INSERT, view, -1, i, null, (ViewGroup) current));
            }
        }
        return transactionList;
    }
}
