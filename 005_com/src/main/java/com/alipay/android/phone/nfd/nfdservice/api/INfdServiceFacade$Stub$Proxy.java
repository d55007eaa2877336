/*
 * Client-side binder proxy for INfdServiceFacade. Each interface method packs its arguments into a
 * pooled Parcel, sends it over the held IBinder with its own transaction code from 1 to 18, and
 * unpacks the reply. Every call writes the interface descriptor first, then the arguments in the
 * exact order the stub's onTransact reads them, so the two sides must be changed together. Calls
 * are synchronous: transact blocks until the service answers, then readException rethrows any
 * service-side failure before a result is read. Nullable parcelables travel behind a 1/0 presence
 * int, and listeners and callbacks travel as binders.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiDetailInfo;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiRequest;

import java.util.List;
import java.util.Map;

class INfdServiceFacade$Stub$Proxy implements INfdServiceFacade {

                /**
                 * The only state the proxy holds. Every method transacts on this binder, and it is
                 * set once in the constructor, so one proxy is tied to one service connection.
                 */
                private IBinder remote;

                INfdServiceFacade$Stub$Proxy(IBinder binder) {
                    remote = binder;
                }

                /**
                 * Returning the wrapped binder lets this proxy be written into another Parcel with
                 * writeStrongBinder and still reach the same service.
                 */
                public IBinder asBinder() {
                    return remote;
                }

                /**
                 * Must equal the token each method writes and the descriptor the stub attaches and
                 * enforces, or the service rejects the call.
                 */
                public String getInterfaceDescriptor() {
                    return "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade";
                }

                public int notifyCertStatusChanged(int certStatus, String newAliasPrefix, String newAliasPostfix)
                        throws RemoteException {
                    // Both parcels come from the platform pool and go back in the finally block,
                    // even when transact or readException throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token comes first so the stub's enforceInterface can check it. The
                        // three arguments follow in the order the stub's case 1 reads them:
                        // certStatus, prefix, postfix.
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeInt(certStatus);
                        data.writeString(newAliasPrefix);
                        data.writeString(newAliasPostfix);
                        // Code 1 must match case 1 in the stub. Flags 0 makes the call
                        // synchronous, so the reply is filled when transact returns.
                        remote.transact(1, data, reply, 0);
                        // Checked before any result is read: if the service reported an exception,
                        // it is rethrown here and the readInt below never runs on an error reply.
                        reply.readException();
                        // The result is copied out before the finally block recycles the reply,
                        // because a recycled Parcel must not be read.
                        int res = reply.readInt();
                        return res;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public List<NfdWifiDetailInfo> getReachableNfdWifiList() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        remote.transact(2, data, reply, 0);
                        reply.readException();
                        // The list is rebuilt element by element with the model's CREATOR. A null
                        // list written by the service comes back as null, not as an empty list.
                        List wifiList = reply.createTypedArrayList(NfdWifiDetailInfo.CREATOR);
                        return wifiList;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public NfdWifiDetailInfo getReachableNfdWifiInfo(String ssid, String bssid)
                        throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeString(ssid);
                        data.writeString(bssid);
                        remote.transact(3, data, reply, 0);
                        reply.readException();
                        NfdWifiDetailInfo detailInfo;
                        // The stub writes 1 followed by the object's fields, or 0 alone. For
                        // example, a reply int of 0 makes this return null without touching
                        // CREATOR.
                        if (reply.readInt() != 0) {
                            detailInfo = NfdWifiDetailInfo.CREATOR.createFromParcel(
                                    reply);
                        } else {
                            detailInfo = null;
                        }
                        return detailInfo;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public int connectTargetAP(NfdWifiRequest request) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // Presence marker: 1 followed by the request's fields, or 0 alone for
                        // null. The stub's case 4 reads this same int to decide whether to rebuild
                        // a request.
                        if (request != null) {
                            data.writeInt(1);
                            request.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        remote.transact(4, data, reply, 0);
                        reply.readException();
                        int res = reply.readInt();
                        return res;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                /**
                 * No result is returned, but the reply is still read so that a service-side
                 * exception reaches the caller.
                 */
                public void disconnect() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        remote.transact(5, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public boolean registerNfdEventListener(INfdEventListener listener)
                        throws RemoteException {
                    boolean ok = false;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The listener is sent as its binder so the service can call back into it.
                        // A null listener is sent as a null binder, and the stub turns it back
                        // with INfdEventListener$Stub.asInterface.
                        data.writeStrongBinder(
                                listener != null ? listener.asBinder() : null);
                        remote.transact(6, data, reply, 0);
                        reply.readException();
                        // Any nonzero int counts as true; the stub writes 1 or 0.
                        ok = reply.readInt() != 0;
                        return ok;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public boolean unregisterNfdEventListener(INfdEventListener listener)
                        throws RemoteException {
                    boolean ok = false;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeStrongBinder(
                                listener != null ? listener.asBinder() : null);
                        remote.transact(7, data, reply, 0);
                        reply.readException();
                        ok = reply.readInt() != 0;
                        return ok;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public void recordInStore(NfdWifiDetailInfo detailInfo, String shopId, String wifiMac, String logType)
                        throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The layout is marker, optional detail fields, then shopId, wifiMac and
                        // logType. The stub's case 8 reads in that order, so the three strings
                        // must stay after the parcelable.
                        if (detailInfo != null) {
                            data.writeInt(1);
                            detailInfo.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeString(shopId);
                        data.writeString(wifiMac);
                        data.writeString(logType);
                        remote.transact(8, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public List<NearbyWifiServiceInfo> getNearbyWifiServiceList(boolean cache, INfdQueryWifiDataCallback callback) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The boolean is sent as 1 or 0, and the stub treats any nonzero int as
                        // true.
                        data.writeInt(cache ? 1 : 0);
                        // The callback goes over as a binder, so the service can invoke it later,
                        // after this call has returned its list.
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(9, data, reply, 0);
                        reply.readException();
                        // The list is rebuilt with NearbyWifiServiceInfo.CREATOR. As with the
                        // other lists, null from the service arrives as null.
                        List serviceList = reply.createTypedArrayList(NearbyWifiServiceInfo.CREATOR);
                        return serviceList;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public NfdQueryWifiDataResult queryWifiDataSync(boolean cache) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeInt(cache ? 1 : 0);
                        remote.transact(10, data, reply, 0);
                        reply.readException();
                        NfdQueryWifiDataResult result;
                        // Same presence-marker convention as getReachableNfdWifiInfo: 0 yields
                        // null, 1 means a result follows.
                        if (reply.readInt() != 0) {
                            result = NfdQueryWifiDataResult.CREATOR.createFromParcel(
                                    reply);
                        } else {
                            result = null;
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public void deleteLocalNfdWifiMac(String macAddress) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeString(macAddress);
                        // Only the token and the MAC string are sent. The method returns nothing,
                        // but it still waits for the reply and surfaces exceptions.
                        remote.transact(11, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public boolean forgetNetwork(String bssid) throws RemoteException {
                    boolean ok = false;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeString(bssid);
                        remote.transact(12, data, reply, 0);
                        reply.readException();
                        // The service's boolean comes back as an int: 1 gives true and 0 gives
                        // false.
                        ok = reply.readInt() != 0;
                        return ok;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public void writeMonitorLog(String logContent) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The log string is the only argument. Codes 13, 14 and 15 each map to a
                        // separate stub case, so the three log calls are not merged on the wire.
                        data.writeString(logContent);
                        remote.transact(13, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public void sendMonitorLog() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // Nothing follows the token; the stub's case 14 reads no arguments.
                        remote.transact(14, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public void writeAndSendMonitorLog(String logContent) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        data.writeString(logContent);
                        remote.transact(15, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public ILightBizNfdService getLightBizNfdService() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        remote.transact(16, data, reply, 0);
                        reply.readException();
                        // The service returns a binder, which may be null when it has no instance.
                        // ILightBizNfdService$Stub.asInterface turns that binder into a usable
                        // interface for the caller.
                        ILightBizNfdService lightBizNfdService = ILightBizNfdService$Stub.asInterface(
                                reply.readStrongBinder());
                        return lightBizNfdService;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public Map queryShopIcon(List<String> shopIdList, boolean isSync) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The stub reads this with createStringArrayList, so a null id list
                        // reaches the service as null.
                        data.writeStringList(shopIdList);
                        data.writeInt(isSync ? 1 : 0);
                        remote.transact(17, data, reply, 0);
                        reply.readException();
                        // The map is rebuilt from the stub's writeMap. This class's loader is used
                        // to resolve any class-typed values, so every key and value must be
                        // loadable from it.
                        Map map = reply.readHashMap(this.getClass().getClassLoader());
                        return map;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public void enableWifiReceiver() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // Code 18 is the highest code the proxy uses and matches the stub's case
                        // 18.
                        remote.transact(18, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
