/*
 * Holds one page of dynamics entries: the id of the last entry returned, a flag for whether more
 * remain, and the entry list, on tags 1 to 3. It follows the same message pattern as the entry
 * type. The list field is handled differently from the scalars: it passes through copyOf when
 * cloned and through immutableCopyOf when filled by tag.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 动态流
 */
public final class TmLifeDynamicsFeedDetail extends Message {
    public static final int TAG_LASTINDEX = 1;
    public static final int TAG_HASMORE = 2;
    public static final int TAG_DYNAMICSLIST = 3;
    public static final String DEFAULT_LASTINDEX = "";
    public static final Boolean DEFAULT_HASMORE = false;
    public static final List<TmLifeDynamicsDetailInfo> DEFAULT_DYNAMICSLIST = Collections.emptyList();

    /**
     *  当前返回数据集的最后一个记录Id
     */
    public String lastIndex;

    /**
     *  true 还有数据  false 没有数据
     */
    public Boolean hasMore;

    /**
     *  动态流列表
     */
    public List<TmLifeDynamicsDetailInfo> dynamicsList;

    public TmLifeDynamicsFeedDetail() {
    }

    /**
     * The two scalars are shared as they are, while the list goes through the inherited copyOf
     * helper instead of being assigned directly.
     */
    public TmLifeDynamicsFeedDetail(TmLifeDynamicsFeedDetail other) {
        super();
        if (other == null) {
            return;
        }
        this.lastIndex = other.lastIndex;
        this.hasMore = other.hasMore;
        this.dynamicsList = copyOf(other.dynamicsList);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TmLifeDynamicsFeedDetail)) {
            return false;
        }
        TmLifeDynamicsFeedDetail that = (TmLifeDynamicsFeedDetail) o;
        return equals(lastIndex, that.lastIndex)
            && equals(hasMore, that.hasMore)
            && equals(dynamicsList, that.dynamicsList);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = lastIndex != null ? lastIndex.hashCode() : 0;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            // A null list contributes 1 rather than 0. An empty list's hashCode is also 1 by the
            // List contract, so null and empty lists hash alike, though equals still tells them
            // apart. Example: all fields null gives 0, then 0*37+0 = 0, then 0*37+1 = 1.
            result = result * 37 + (dynamicsList != null ? dynamicsList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public final TmLifeDynamicsFeedDetail fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                lastIndex = (String) value;
                break;
            case 2:
                hasMore = (Boolean) value;
                break;
            case 3:
                // The value goes through immutableCopyOf before it is stored. The cast to a list
                // of entries is unchecked, so wrong element types only fail later, when elements
                // are read.
                dynamicsList = immutableCopyOf((List<TmLifeDynamicsDetailInfo>) value);
                break;
            default:
                break;
        }
        return this;
    }
}
