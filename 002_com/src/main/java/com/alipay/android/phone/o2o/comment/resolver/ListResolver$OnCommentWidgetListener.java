package com.alipay.android.phone.o2o.comment.resolver;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

/**
 * Every callback is an empty default, so a subclass overrides only the events it handles.
 */
abstract class ListResolver$OnCommentWidgetListener {
    public void OnAwardCommentCallback(JSONObject detail, boolean success, String message) {
    }

    public void OnBeforeOperatorCallback(JSONObject detail, int operation) {
    }

    public void OnDeleteCommentCallback(JSONObject detail, boolean success, String message) {
    }

    public void OnItemClickListener(ListResolver$CommentViewHolder holder, JSONObject detail) {
    }

    public void OnLikeCommentCallback(JSONObject detail, boolean success, String message) {
    }

    public void onCraftsmanClickCallback(JSONObject detail, BaseCraftsmanInfo craftsmanInfo) {
    }

    public void onShopNameClickCallback() {
    }
}
