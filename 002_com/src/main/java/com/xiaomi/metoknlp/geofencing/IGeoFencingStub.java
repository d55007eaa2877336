package com.xiaomi.metoknlp.geofencing;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class IGeoFencingStub extends Binder implements IGeoFencing {
    /**
     * Returns null for a null binder. Returns the local object when the service is in-process, and
     * a GeoFencingProxy otherwise.
     */
    public static IGeoFencing asInterface(IBinder iBinder) {
        IGeoFencing iGeoFencing = null;
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
            iGeoFencing = (queryLocalInterface == null || !(queryLocalInterface instanceof IGeoFencing)) ? new GeoFencingProxy(iBinder) : (IGeoFencing) queryLocalInterface;
        }
        return iGeoFencing;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        PendingIntent pendingIntent = null;
        // Codes must match GeoFencingProxy. Every call checks the interface token first, and a
        // mismatch throws instead of running the method.
        switch (code) {
            // One-way codes write nothing to reply, because the proxy sends them without a reply
            // parcel.
            case 1:
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                addFences(data.createStringArrayList(), data.readString());
                handled = true;
                break;
            case 2:
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                removeFence(data.readString());
                handled = true;
                break;
            case 3: {
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                // Two-way calls write the no-exception header before the result. The proxy's
                // readException consumes that header.
                String geoFenceId = getGeoFenceId();
                reply.writeNoException();
                reply.writeString(geoFenceId);
                handled = true;
                break;
            }
            case 4:
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                List queryFences = queryFences(data.readString());
                reply.writeNoException();
                reply.writeStringList(queryFences);
                handled = true;
                break;
            case 5:
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                int fenceCount = getFenceCount();
                reply.writeNoException();
                reply.writeInt(fenceCount);
                handled = true;
                break;
            case 6: {
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                // The read order mirrors the proxy's write order: latitude, longitude, radius,
                // expiration, then the strings.
                double readDouble = data.readDouble();
                double readDouble2 = data.readDouble();
                float readFloat = data.readFloat();
                long readLong = data.readLong();
                String fenceId = data.readString();
                String category = data.readString();
                String alertMessage = data.readString();
                addFence(readDouble, readDouble2, readFloat, readLong, fenceId, category, alertMessage);
                handled = true;
                break;
            }
            case 7: {
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                double readDouble = data.readDouble();
                double readDouble2 = data.readDouble();
                float readFloat = data.readFloat();
                long readLong = data.readLong();
                // An int flag precedes the intent. 0 means no intent follows, and null is passed
                // on.
                if (data.readInt() != 0) {
                    pendingIntent = PendingIntent.CREATOR.createFromParcel(data);
                }
                String fenceId = data.readString();
                String category = data.readString();
                addFenceWithIntent(readDouble, readDouble2, readFloat, readLong, pendingIntent, fenceId, category);
                handled = true;
                break;
            }
            case 8:
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                setFenceExtra(data.readString(), data.readString());
                handled = true;
                break;
            case 9:
                data.enforceInterface("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                if (data.readInt() != 0) {
                    pendingIntent = PendingIntent.CREATOR.createFromParcel(data);
                }
                removeFenceByIntent(pendingIntent);
                handled = true;
                break;
            // Standard Binder interface transaction (IBinder.INTERFACE_TRANSACTION). It answers
            // with the descriptor string.
            case 1598968902:
                reply.writeString("com.xiaomi.metoknlp.geofencing.IGeoFencing");
                handled = true;
                break;
            default:
                // Unknown codes go to Binder's default handling.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
