/*
 * BaseRouteMessage subclass holding three size values as strings, not numbers, plus a SpaceInfo;
 * it has no constructor, so the sender fills each public field.
 */
package com.alipay.android.phone.o2o.comment.message;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

public class CommentOrderMessage extends BaseRouteMessage {
    public String shopCommentSize;
    public String itemCommentSize;
    public String totalSize;
    /**
     * Stays null until the sender assigns it.
     */
    public SpaceInfo spaceInfo;
}
