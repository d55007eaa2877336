package com.xiaomi.metoknlp.geofencing;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of IGeoFencing. Each method writes its parcel in exactly the order the stub reads
 * it.
 */
final class GeoFencingProxy implements IGeoFencing {
    private IBinder remote;

    GeoFencingProxy(IBinder iBinder) {
        remote = iBinder;
    }

    public final String getGeoFenceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            // Flag 0 waits for the reply. readException rethrows any exception written by the
            // service before the result is read.
            remote.transact(3, data, reply, 0);
            reply.readException();
            String readString = reply.readString();
            return readString;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void addFenceWithIntent(double latitude, double longitude, float radius, long expiration, PendingIntent pendingIntent, String fenceId, String category) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            data.writeDouble(latitude);
            data.writeDouble(longitude);
            data.writeFloat(radius);
            data.writeLong(expiration);
            // Writes 1 plus the intent, or 0 alone, matching the flag the stub checks.
            if (pendingIntent != null) {
                data.writeInt(1);
                pendingIntent.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeString(fenceId);
            data.writeString(category);
            // The call returns without waiting, with no reply parcel, and exceptions thrown by the
            // service are not reported back.
            remote.transact(7, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    public final void addFence(double latitude, double longitude, float radius, long expiration, String fenceId, String category, String alertMessage) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            data.writeDouble(latitude);
            data.writeDouble(longitude);
            data.writeFloat(radius);
            data.writeLong(expiration);
            data.writeString(fenceId);
            data.writeString(category);
            data.writeString(alertMessage);
            remote.transact(6, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final void removeFenceByIntent(PendingIntent pendingIntent) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            if (pendingIntent != null) {
                data.writeInt(1);
                pendingIntent.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(9, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final void removeFence(String fenceId) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            data.writeString(fenceId);
            remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final void setFenceExtra(String fenceId, String extra) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            data.writeString(fenceId);
            data.writeString(extra);
            remote.transact(8, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final void addFences(List fences, String category) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            data.writeStringList(fences);
            data.writeString(category);
            remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    /**
     * Returns the remote binder this proxy wraps.
     */
    public final IBinder asBinder() {
        return remote;
    }

    public final int getFenceCount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            remote.transact(5, data, reply, 0);
            reply.readException();
            int readInt = reply.readInt();
            return readInt;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final List queryFences(String category) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            data.writeString(category);
            remote.transact(4, data, reply, 0);
            reply.readException();
            // Null if the service wrote a null list.
            List createStringArrayList = reply.createStringArrayList();
            return createStringArrayList;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
