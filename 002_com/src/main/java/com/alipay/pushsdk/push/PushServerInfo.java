/*
 * Tracks the push server to connect to and its failure count, both kept in PushPreferences, and
 * picks servers from a comma-separated list under CONNECT_SERVER_LIST. getServerInfo returns the
 * current server: it seeds an unset one from the first entry and moves to the next entry once the
 * count reaches three. toNextServer moves on demand. Each move goes through resetFailedCnt, which
 * also zeroes the count.
 */
package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.pushsdk.util.Constants;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * PushServer地址（包括IP、端口）管理类
 */

public class PushServerInfo {
    public Context context;

    private static String serverListSeparator = ",";

    public PushServerInfo(Context context) {
        this.context = context;
    }

   // 按索引从server列表获取，越界时返回默认server
    private String getServerByIndex(int index) {
        // Stays empty when the list is null or empty, so callers then get "" rather than the
        // default. With list "a:1,b:2", index 1 gives "b:2" and index 2 gives the default. Callers
        // here pass only 0 or a found index plus one, so the index is never negative.
        String server = "";
        PushPreferences pushPreferences = PushPreferences.getInstance(context);
        String serverList = pushPreferences.getString("CONNECT_SERVER_LIST");
        if (serverList != null) {
            int serverLen = serverList.length();
			if(LogUtil.canLog(4)){
			LogUtil.d("getServerByIndex serverLen=" + serverLen + ", serverList="
                    + serverList);
			}
           
            if (serverList != null && serverLen > 0) {
                String[] servers = serverList.split(serverListSeparator);
                if (index < servers.length) {
                    server = servers[index];
                } else {
                    server = getDefaultServer();
                }
            }
        } else {
        	if(LogUtil.canLog(4))
        	LogUtil.d( "getServerByIndex serverList is null.");
        }
       if(LogUtil.canLog(4))
       LogUtil.d("getServerByIndex index=" + index + ", server=" + server);
        return server;
    }

    /**
     * isDefaultServer and every fallback in this class use this exact string.
     */
    private static String getDefaultServer() {
        return Constants.DEFAULT_HOST + ":443";
    }

    public static boolean isDefaultServer(String server) {
        boolean isDefault = false;
        if (getDefaultServer().equalsIgnoreCase(server)) {
            isDefault = true;
        }
        return isDefault;
    }

    /**
     * Returns the first entry that matches with case ignored. A null or empty server, an absent or
     * empty list, or no match gives -1. With list "a:1,b:2", server "B:2" gives 1.
     */
    private int getIndexByServer(String server) {
        int index = -1;
        if (server != null && server.length() != 0) {
            PushPreferences pushPreferences = PushPreferences.getInstance(context);
            String serverList = pushPreferences.getString("CONNECT_SERVER_LIST");
            LogUtil.d("getIndexByServer serverList=" + serverList);
            if (serverList != null && serverList.length() > 0) {
                String[] servers = serverList.split(serverListSeparator);
                LogUtil.d("getIndexByServer serverList.len=" + servers.length);
                for (int i = 0; i < servers.length; i++) {
                    if (server.equalsIgnoreCase(servers[i])) {
                        index = i;
                        break;
                    }
                }
            }
            LogUtil.d("getIndexByServer server=" + server + ", index=" + index);
        }
        return index;
    }

    /**
     * Moves on only from a non-empty, non-default server. getServerInfo may already have switched
     * if the count reached three, so the step starts from its result. A server missing from the
     * list (index -1) moves to entry 0. The last entry moves to the default, and so does an empty
     * result from an emptied list.
     */
    public final void toNextServer() {
        String curServer = getServerInfo();
        String nextServer;
        if (curServer.length() != 0 && !isDefaultServer(curServer)) {
            int index = getIndexByServer(curServer);
            nextServer = getServerByIndex(index + 1);
            int priority = 3;
			if(LogUtil.canLog(priority)){
			LogUtil.LogOut(priority,
                    logTag, "toNextServer nextServer=" + nextServer);
			}
            if (nextServer == null || nextServer.length() == 0) {
                nextServer = getDefaultServer();
            }

            resetFailedCnt(nextServer);
        } else {
        	if(LogUtil.canLog(2))
        	LogUtil.LogOut(2, logTag, "toNextServer return directly.");
        }
    }

    /**
     * The server is written only when a stored one exists and differs from it. The count is set to
     * "0" in every case.
     */
    public final void resetFailedCnt(String server) {
        PushPreferences pushPreferences = PushPreferences.getInstance(context);
        String curServer = pushPreferences.getString("CONNECT_SERVER_INFO");
        if (curServer != null && !curServer.equalsIgnoreCase(server)) {
            LogUtil.d("resetFailedCnt curServer=" + curServer + ", server=" + server);
            pushPreferences.putString("CONNECT_SERVER_INFO", server);
        }
        LogUtil.d("resetFailedCnt count will be reset");
        pushPreferences.putString("CONNECT_SERVER_CNT", "0");
    }

    /**
     * A count belongs only to the current server, so any other server gets 0 with nothing written.
     * A missing or empty count is read as 0 and rewritten through resetFailedCnt. Non-numeric text
     * makes Integer.valueOf throw.
     */
    public final int getFailedCnt(String server) {
        int cnt = 0;
        PushPreferences pushPreferences = PushPreferences.getInstance(context);
        String curServer = pushPreferences.getString("CONNECT_SERVER_INFO");
        if(LogUtil.canLog(2))
        LogUtil.LogOut(2, logTag, "getFailedCnt curServer=" + curServer + ", server=" + server);
        if (curServer != null && curServer.equalsIgnoreCase(server)) {
            String cntString = pushPreferences.getString("CONNECT_SERVER_CNT");
            if (cntString != null && cntString.length() > 0) {
                cnt = Integer.valueOf(cntString).intValue();
            } else {
                resetFailedCnt(server);
            }
        }
        if(LogUtil.canLog(4))
        LogUtil.d("getFailedCnt count=" + cnt);
        return cnt;
    }

    public final String getServerInfo() {
        PushPreferences pushPreferences = PushPreferences.getInstance(this.context);
        String server = pushPreferences.getString("CONNECT_SERVER_INFO");
        LogUtil.d("getServerInfo curServer=" + server);
        // Seeds an unset server from list entry 0, which is "" when the list is absent or empty.
        if (server == null || server.length() == 0) {
            LogUtil.d("getServerInfo index=" + 0);
            server = getServerByIndex(0);
            LogUtil.d("getServerInfo by index target=" + server);
            pushPreferences.putString("CONNECT_SERVER_INFO", server);
            resetFailedCnt(server);
        }

        int count = getFailedCnt(server);
        // With list "a:1,b:2,c:3" and current "a:1" at count 3, index 0 leads to "b:2". Current
        // "c:3" gives index 3, past the end, so the default is used. A server absent from the list
        // also gets the default.
        if (count >= 3) {
            LogUtil.e("getServerInfo count(" + count + ") beyond MAX_SERVER_TRY_CONN!");
            int index = getIndexByServer(server);
            if (index != -1) {
                String serverList = pushPreferences.getString("CONNECT_SERVER_LIST");
                if (serverList == null || serverList.length() <= 0) {
                    server = getDefaultServer();
                } else {
                    server = getServerByIndex(index + 1);
                }
            } else {
                server = getDefaultServer();
            }

            pushPreferences.putString("CONNECT_SERVER_INFO", server);
            resetFailedCnt(server);
        }
        LogUtil.d("getServerInfo target=" + server);
        return server;
    }
    
    public static final String logTag = LogUtil.makeLogTag(PushServerInfo.class);
}
