/*
 * Contract for sync pushes: processors are added or removed per push type, and notifyManagers
 * passes a push type, strategy and payload on to managers.
 */
package com.belrovia.wealth.qengine.logic.manager.interfaces;

import com.belrovia.wealth.qengine.core.request.listener.IQEngineBaseRpcProcesser;

/**
 * Sync Methods
 */
public interface ISyncInterface {
    void notifyManagers(int pushType, String strategy, String payLoad);
    void addManager(int pushType, IQEngineBaseRpcProcesser process);
    void removeManager(int pushType, IQEngineBaseRpcProcesser process);
}
