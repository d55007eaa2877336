package com.alipay.android.phone.o2o.comment.personal.model;

import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageTips;

import java.io.Serializable;

/**
 * 消息数据模型
 */
public class MessageModel implements Serializable {

    /**
     * 未读消息数量
     */
    public long count = -1;

    /**
     * Starts as an empty string, not null, because equals and hashCode call methods on it.
     */
    public String imgUrl = "";


    /**
     * 实例化
     * 
     * @param messageTips 消息数据模型
     */
    public MessageModel(MyMessageTips messageTips) {
        super();
        // A null messageTips leaves the defaults, count -1 and an empty imgUrl.
        if (messageTips != null) {
            this.count = messageTips.count;
            if (messageTips.message != null) {
                // 按消息类型选择用户头像或商户图标
                switch (messageTips.message.msgType) {
                    // Types 0 and 1 take the commenter's logo and types 2 to 4 the shop logo; any
                    // other type keeps imgUrl empty.
                    case 0:
                    case 1:
                        this.imgUrl = messageTips.message.commentUserLogo;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        this.imgUrl = messageTips.message.shopLogo;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 实例化
     */
    public MessageModel() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a MessageModel.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MessageModel other = (MessageModel) obj;
        if (count != other.count) {
            return false;
        }
        if (!imgUrl.equals(other.imgUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int hashCode = 0;
        // Folds the 64-bit count into an int. It uses the same fields as equals, so equal models
        // hash alike.
        hashCode = prime * hashCode + (int) (count ^ (count >>> 32));
        hashCode = prime * hashCode + imgUrl.hashCode();
        return hashCode;
    }


}
