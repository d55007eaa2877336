/*
 * Serializable news card with content items, topics with color configs, a refresh interval, and
 * d-prefixed strings defaulting to their own names. NewsContent compares only reason, title, obId
 * and obType. Items with those four values equal therefore match even when their counts, icon or
 * exposed flag differ.
 */
package com.alipay.android.render.engine.model;

import android.text.TextUtils;

import com.alipay.android.render.engine.utils.LoggerUtils;

import java.io.Serializable;
import java.util.List;

public class NewsCardModel extends BaseCardModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public boolean isGetImageWithSizeDisabled;
    public String d21014 = "d21014";
    public String d21015 = "d21015";
    public String d21016 = "d21016";
    public String followAction;
    public String d21017 = "d21017";
    public String leftIcon;
    public String fagId;
    public String refreshInterval;
    public List contentList;
    public List<NewsTopic> topics;
    public String styleScence;
    public List<TopicConfig> topicConfigs;

    public static class NewsContent {
        public String obType;
        public String obId;
        public String followAction;
        public String reason;
        public String icon;
        public String title;
        public String category;
        public String commentCount;
        public String readCount;
        // 该内容标识是否被曝光
        public boolean exposed;
        /**
         * Equal only for the exact same class, never a subclass. TextUtils.equals treats two nulls
         * as equal, so items with all four keys null match. Each comparison past the class check
         * writes a debug log line.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (o.getClass() != this.getClass()) {
                return false;
            }
            NewsContent item = (NewsContent) o;
            LoggerUtils.logDebug("NewsCardView","this.reason = "+this.reason+"o.reason = "+item.reason+
            "this.title = "+this.title+"o.title = "+item.title+"this.obId = "+this.obId+"o.obId = "+item.obId);
            return (TextUtils.equals(this.reason, item.reason) && TextUtils.equals(this.title, item.title) && TextUtils.equals(this.obId, item.obId) && TextUtils.equals(this.obType, item.obType));
        }

        /**
         * Combines the same four fields as equals, in the order reason, title, obId, obType, with
         * multiplier 31 and null counted as 0, so equal items get equal hashes. For example,
         * reason "a" (hash 97) with the rest null gives 97 × 31³ = 2889727.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (reason != null ? reason.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (obId != null ? obId.hashCode() : 0);
            result = 31 * result + (obType != null ? obType.hashCode() : 0);
            return result;
        }
    }

    public static class NewsTopic {
        public String obType;
        public String obId;
        public String followAction;
        public String title;
        public String subTitle;
    }

    public static class TopicConfig {
        public String background;
        public String titleColor;
        public String subTitleColor;
    }
}
