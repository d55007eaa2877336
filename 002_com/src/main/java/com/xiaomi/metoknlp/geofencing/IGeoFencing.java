package com.xiaomi.metoknlp.geofencing;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface. Each method's transaction code and argument order must match between
 * IGeoFencingStub and GeoFencingProxy. Fence lists are lists of strings.
 */
public interface IGeoFencing extends IInterface {
    String getGeoFenceId() throws RemoteException;

    void addFenceWithIntent(double latitude, double longitude, float radius, long expiration, PendingIntent pendingIntent, String fenceId, String category) throws RemoteException;

    void addFence(double latitude, double longitude, float radius, long expiration, String fenceId, String category, String alertMessage) throws RemoteException;

    void removeFenceByIntent(PendingIntent pendingIntent) throws RemoteException;

    void removeFence(String fenceId) throws RemoteException;

    void setFenceExtra(String fenceId, String extra) throws RemoteException;

    void addFences(List fences, String category) throws RemoteException;

    int getFenceCount() throws RemoteException;

    List queryFences(String category) throws RemoteException;
}
