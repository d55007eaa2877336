package com.alipay.mobile.beehive.rpc;

import com.alipay.mobile.beehive.util.ServiceUtil;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.lang.reflect.Field;

public class RpcUtil {
    /** the server refused the call because too many are made (flow control) */
    private static final int CODE_OVERFLOW = 1002;

    /**
     * Runs the runnable on the RPC executor of the task schedule service.
     */
    public static void executeInBgThread(Runnable runnable) {
        TaskScheduleService scheduleService = (TaskScheduleService) ServiceUtil.getServiceByInterface(TaskScheduleService.class);
        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(runnable);
    }

    /**
     * The RPC proxy of this facade interface.
     */
    public static <T> T getRpcProxy(Class<T> clazz) {
        RpcService rpcService = (RpcService) ServiceUtil.getServiceByInterface(RpcService.class);
        return rpcService.getRpcProxy(clazz);
    }

    /**
     * The string of the beehive bundle's own resources, whatever bundle the processor's page is of.
     */
    public static String getString(RpcUiProcessor uiProcessor, int resId) {
        return LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-beehive").getString(resId);
    }

    /**
     * Whether the call failed on the client's side of the network: no network, no connection,
     * a timeout or an interrupted transfer (client codes 2 to 9).
     */
    public static boolean isNetworkException(Exception e) {
        if (!(e instanceof RpcException)) {
            return false;
        }
        int code = ((RpcException) e).getCode();
        return code >= 2 && code <= 9;
    }

    /**
     * Whether the call timed out on a slow network (client codes 4 and 5).
     */
    public static boolean isNetworkSlow(Exception e) {
        if (!(e instanceof RpcException)) {
            return false;
        }
        int code = ((RpcException) e).getCode();
        return code == 4 || code == 5;
    }

    public static boolean isOverflowException(Exception e) {
        return e instanceof RpcException && ((RpcException) e).getCode() == CODE_OVERFLOW;
    }

    /**
     * Whether the result carries follow actions (a non-null followAction field) for the
     * subscriber to handle.
     */
    public static boolean supportFollowAction(Object result) {
        if (result == null) {
            return false;
        }
        try {
            Field field = result.getClass().getField("followAction");
            return field.get(result) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
