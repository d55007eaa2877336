/*
 * Service-side binder base for INfdServiceFacade: a concrete subclass implements the interface
 * methods, and onTransact turns each incoming Parcel into a call on them, writing the result into
 * the reply. asInterface is the entry point for callers holding an IBinder. It hands back the
 * local object when the binder lives in the same process, and otherwise wraps it in
 * INfdServiceFacade$Stub$Proxy. Each case checks the descriptor, reads arguments in the order the
 * proxy wrote them, calls the method, writes a no-exception marker and then the result. The reply
 * layout therefore mirrors what the proxy reads.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiDetailInfo;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiRequest;

import java.util.List;
import java.util.Map;

public abstract class INfdServiceFacade$Stub extends Binder implements INfdServiceFacade {
            /**
             * Attaching the descriptor is what lets queryLocalInterface, used in asInterface, find
             * this object when caller and service share a process.
             */
            public INfdServiceFacade$Stub() {
                attachInterface(this, "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
            }

            /**
             * A null binder gives null. A same-process binder returns the stub itself, so calls
             * skip parceling. Any other binder is wrapped in a new proxy on each call.
             */
            public static INfdServiceFacade asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                }
                IInterface iInterface = binder.queryLocalInterface("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                if ((iInterface != null) && ((iInterface instanceof INfdServiceFacade))) {
                    return (INfdServiceFacade) iInterface;
                }
                return new INfdServiceFacade$Stub$Proxy(binder);
            }

            /**
             * The stub is its own binder, which is how a service instance is handed to other
             * processes.
             */
            public IBinder asBinder() {
                return this;
            }

            /**
             * Returns true for each recognised code. Unknown codes go to Binder.onTransact, whose
             * result is returned unchanged.
             */
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                switch (code) {
                    default:
                        return super.onTransact(code, data, reply, flags);
                    case 18:
                        // Fails the call if the caller's first token is not this interface's
                        // descriptor, before any argument is read.
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        enableWifiReceiver();
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // A null list sent by the proxy comes out as null here, so queryShopIcon
                        // must accept a null id list.
                        List shopIdList = data.createStringArrayList();
                        boolean isSync = data.readInt() != 0;
                        Map map = queryShopIcon(shopIdList, isSync);
                        reply.writeNoException();
                        // writeMap is the counterpart of the proxy's readHashMap. The order is
                        // fixed: the no-exception marker first, then the map.
                        reply.writeMap(map);
                        return true;
                    case 16:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        ILightBizNfdService serviceProvider = getLightBizNfdService();
                        reply.writeNoException();
                        // A null service is written as a null binder. The proxy passes it through
                        // ILightBizNfdService$Stub.asInterface, which receives null for it.
                        reply.writeStrongBinder(
                                serviceProvider != null ? serviceProvider.asBinder() : null);
                        return true;
                    case 15:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        writeAndSendMonitorLog(data.readString());
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        sendMonitorLog();
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        writeMonitorLog(data.readString());
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        boolean forgetSuccess = forgetNetwork(data.readString());
                        reply.writeNoException();
                        reply.writeInt(forgetSuccess ? 1 : 0);
                        return true;
                    case 11:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        deleteLocalNfdWifiMac(data.readString());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // Any nonzero int is taken as true, matching the proxy's 1/0 encoding.
                        NfdQueryWifiDataResult wifiDataResult = queryWifiDataSync(
                                data.readInt() != 0);
                        reply.writeNoException();
                        // Writes the presence marker the proxy checks: 1 followed by the result,
                        // or 0 when the implementation returned null.
                        if (wifiDataResult != null) {
                            reply.writeInt(1);
                            wifiDataResult.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // Java evaluates arguments left to right, so the boolean is read before
                        // the callback binder, matching the proxy's write order.
                        List serviceInfoList = getNearbyWifiServiceList(data.readInt() != 0,
                                INfdQueryWifiDataCallback$Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeTypedList(serviceInfoList);
                        return true;
                    case 8:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // A 0 marker means the proxy sent null, so recordInStore must handle a
                        // null detail. With marker 1 the detail fields are read before the
                        // strings.
                        NfdWifiDetailInfo storeWifiInfo = data.readInt() != 0
                                ? NfdWifiDetailInfo.CREATOR.createFromParcel(data)
                                : null;
                        // The three readString calls run left to right, giving shopId, wifiMac and
                        // logType in the order the proxy wrote them.
                        recordInStore(storeWifiInfo, data.readString(),
                                data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The listener binder is wrapped through
                        // INfdEventListener$Stub.asInterface. The boolean result goes back as 1 or
                        // 0.
                        boolean paramReturn2 = unregisterNfdEventListener(
                                INfdEventListener$Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(paramReturn2 ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        boolean paramReturn1 = registerNfdEventListener(
                                INfdEventListener$Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(paramReturn1 ? 1 : 0);
                        return true;
                    case 5:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        disconnect();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // With marker 0 no request fields follow, and connectTargetAP is called
                        // with null.
                        NfdWifiRequest wifiRequest = data.readInt() != 0
                                ? NfdWifiRequest.CREATOR.createFromParcel(data)
                                : null;
                        int connectResult = connectTargetAP(wifiRequest);
                        reply.writeNoException();
                        reply.writeInt(connectResult);
                        return true;
                    case 3:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // Left-to-right evaluation reads ssid first and bssid second, as the proxy
                        // wrote them.
                        NfdWifiDetailInfo wifiDetailInfo = getReachableNfdWifiInfo(data.readString(), data.readString());
                        reply.writeNoException();
                        if (wifiDetailInfo != null) {
                            reply.writeInt(1);
                            wifiDetailInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        List wifiDetailInfoList = getReachableNfdWifiList();
                        reply.writeNoException();
                        // The list is written with each element's own writeToParcel. The proxy
                        // rebuilds it with NfdWifiDetailInfo.CREATOR, so the element type must
                        // stay in step on both sides.
                        reply.writeTypedList(wifiDetailInfoList);
                        return true;
                    case 1:
                        data.enforceInterface(
                                "com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                        // The int is read before the two strings, matching the proxy's certStatus,
                        // prefix, postfix order.
                        int notifyResult = notifyCertStatusChanged(data.readInt(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(notifyResult);
                        return true;
                    // Answers with the descriptor string alone, with no no-exception marker before
                    // it. Control then leaves the switch and reaches the final return true.
                    case 1598968902:
                        reply.writeString("com.alipay.android.phone.nfd.nfdservice.api.INfdServiceFacade");
                }
                return true;
            }
        }
