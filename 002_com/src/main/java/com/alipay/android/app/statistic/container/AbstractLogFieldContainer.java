/*
 * Base for log-field containers that sort by an integer order fixed at construction, with lower
 * order first. Subclasses collect fields and give their own name. All containers share one tag
 * built from the first entries of the prefix and suffix constants.
 */
package com.alipay.android.app.statistic.container;

import com.alipay.android.app.statistic.constants.StatisticConstants;
import com.alipay.android.app.statistic.logfield.LogField;

public abstract class AbstractLogFieldContainer implements Comparable {
    protected static String tagPrefix = StatisticConstants.TAG_PREFIXES[0];
    protected static String tagSuffix = StatisticConstants.TAG_SUFFIXES[0];

    protected int order;

    public AbstractLogFieldContainer(int order) {
        this.order = order;
    }

    public abstract void addField(LogField field);

    public abstract String getContainerName();

    /**
     * 获取全量的KEY
     */
    
    public static String getPrefixKey() {
        // Joined with a hyphen; e.g. prefix P and suffix S give "P-S".
        return tagPrefix + "-" + tagSuffix;
    }

    
    public int compareTo(Object arg1) {
        AbstractLogFieldContainer other = (AbstractLogFieldContainer) arg1;
        // A null argument compares as equal instead of throwing.
        if (other != null) {
            if (this.order > other.order) {
                return 1;
            } else if (this.order < other.order) {
                return -1;
            }
        }
        return 0;
    }
}
