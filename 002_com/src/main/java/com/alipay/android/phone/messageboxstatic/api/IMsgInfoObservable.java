/*
 * Callback contract with three methods, each given a raw List of the affected models.
 */
package com.alipay.android.phone.messageboxstatic.api;

import java.util.List;

/**
 * delete, recall, receive时通知观察者
 */
public interface IMsgInfoObservable {
    void onReceiveMsg(List models);

    void onDeleteMsg(List models);

    void onRecallMsg(List models);
}
