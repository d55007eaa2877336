/*
 * Serializable topic tag whose equality and hash follow topicName alone when it is non-null, and
 * fall back to object identity otherwise.
 */
package com.alipay.mobile.personalbase.share.inner;

import java.io.Serializable;

public class TopicObject implements Serializable {
    public static final String SPECIAL_CHAR = "\u2006"; //特殊字符
    public String topicName;
    public String topicId;
    public String topicLink;

    public boolean isSelected;

    public String getNameSpecialChar(){
        // A null topicName gives the text null followed by the suffix.
        return this.topicName + SPECIAL_CHAR;
    }

    @Override
    public boolean equals(Object obj) {
        if (this==obj)
            return true;
        if (obj == null)
            return false;
        // Example: two topics named a with different ids are equal, while a topic with a null name
        // equals only itself.
        if (obj instanceof TopicObject && this.topicName != null && ((TopicObject)obj).topicName != null
                && this.topicName.equals(((TopicObject)obj).topicName))
            return true;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if (this.topicName != null)
            return this.topicName.hashCode();
        return super.hashCode();
    }
}
