/*
 * Holds one view-tree change as a plain record: a type, the content (cast to a View when applied),
 * a source container with index, and a target container with index. Instances are only read
 * through getters after construction; TransactionAlgorithm.reactDiff creates them and its process
 * methods consume them.
 */
package com.lorrezo.android.mist.flex.node.diff;

import android.view.ViewGroup;

/**
 * Transaction 事务类
 *
 */
public class Transaction {

    // 事物类型，包含插入删除等
    public enum Type {
        INSERT,
        REMOVE,
        MOVE,
        REMOUNT
    };

    private Type type;

    // 交易数据
    private Object content;

    // 多个条件下表示content在哪个位置
    private int fromIndex;

    // 多个条件下表示content插入到哪个container的哪个位置
    private int toIndex;

    // view所属的从container
    private ViewGroup fromNode;

    // view将属于的container，为空表示将从对应layout删除
    private ViewGroup toNode;

    /**
     * Arguments are stored as given with no checks; reactDiff passes fromIndex -1 and fromNode
     * null for fresh inserts, and processInsert treats a null container or a negative toIndex as a
     * step to skip.
     */
    public Transaction(final Type type, final Object content, int fromIndex,
                       int toIndex, ViewGroup fromNode, ViewGroup toNode) {
        this.type = type;
        this.content = content;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.fromNode = fromNode;
        this.toNode = toNode;
    }

    public Object getContent() {
        return content;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public ViewGroup getFromNode() {
        return fromNode;
    }

    public int getToIndex() {
        return toIndex;
    }

    public ViewGroup getToNode() {
        return toNode;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Object=").append(super.toString()).append(", type=").append(type)
                .append(", content=").append(content).append(", fromIndex=").append(fromIndex)
                .append(", toIndex").append(toIndex).append(", fromNode=").append(fromNode)
                .append(", toNode=").append(toNode);
        return builder.toString();
    }
}
