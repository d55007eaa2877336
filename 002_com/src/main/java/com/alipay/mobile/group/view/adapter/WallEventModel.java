package com.alipay.mobile.group.view.adapter;

/**
 * One wall event's template, parsed once by WallVerticalAdapter and kept by event id: the avatar,
 * the text, the action type with its jump url, and the first tip.
 */
final class WallEventModel {
    final WallVerticalAdapter adapter;
    String imageUrl;
    String text;
    int actionType;
    String jumpUrl;
    String tipText;
    int tipType;
    String tipAction;
    String tipUrl;

    private WallEventModel(WallVerticalAdapter adapter) {
        this.adapter = adapter;
    }

    WallEventModel(WallVerticalAdapter adapter, byte unused) {
        this(adapter);
    }
}
