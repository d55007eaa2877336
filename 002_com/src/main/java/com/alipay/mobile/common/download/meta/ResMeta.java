/*
 * Holds the record for one downloadable resource: its identity (uuid, group, name, state), the
 * properties of the copy now in place, and a parallel set of last* properties for the copy waiting
 * to be downloaded. A download fills the last* fields through setters, resolves where to write
 * with getLastLocalPath and tests the connection with checkNetwork. submit() then copies the
 * pending set over the current one. The record is stored in two ways, which carry different
 * subsets of the fields: a fixed 73-token comma-separated line through toString and fromString,
 * and an Android Parcel through writeToParcel and CREATOR. Path resolution, the network check and
 * the task path all need the Context given to the public constructor.
 */
package com.alipay.mobile.common.download.meta;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.util.Random;

public class ResMeta implements Parcelable {
    
    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates an empty
     * array.
     */
    public static final Parcelable.Creator<ResMeta> CREATOR = new Parcelable.Creator<ResMeta>() {
        public ResMeta createFromParcel(Parcel in) {
            return new ResMeta(in);
        }

        public ResMeta[] newArray(int size) {
            return new ResMeta[size];
        }
    };
    
    /**
     * Used only to resolve storage directories, read the network type and get the package name. It
     * is not written to the Parcel or the string line, so an instance built by CREATOR has no
     * context.
     */
    private Context context;

    //记录属性
    private String uuid;
    private String group;
    private String name;
    /**
     * Starts at NEW, and fromString keeps this value when the state token is blank.
     */
    private State state = State.NEW;

    //现存资源属性
    private String type;
    private int version;
    private String versionName;
    private String timeStamp;
    private Storage localStorage;
    private String localPath;
    private String remotePath;
    private NetworkType networkType;
    private String md5;
    //任务属性
    private ResTask task;
    //监控参数
    private Bundle params;
    //策略
    private AlipayDataTunnelStrategy dataTunnelStrategy;

    //待下载资源属性
    private String lastType;
    private int lastVersion;
    private String lastVersionName;
    private String lastTimeStamp;
    private Storage lastLocalStorage;
    private String lastLocalPath;
    private String lastRemotePath;
    private NetworkType lastNetworkType;
    private String lastMd5;
    //任务属性
    private ResTask lastTask;
    //监控参数
    private Bundle lastParams;

    //资源下载
    private String downloader;
    
    /**
     * Set by setLastTaskPath from uuid and package name, and kept only in the string line, not in
     * the Parcel.
     */
    private String lastTaskPath;
    //通知id
    private int lastNotifyId = 0;
    
    /**
     * Leaves every other field unset. toString needs task, lastTask, params and lastParams to be
     * set first. writeToParcel needs state, both storages and both network types, because it calls
     * name() on each.
     */
    public ResMeta(Context context){
        this.context = context;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. downloader, lastTaskPath, lastNotifyId and the strategy are not in
     * the Parcel, so they come back null, or 0 for the id.
     */
    private ResMeta(Parcel in) {
        this.uuid = in.readString();
        this.group = in.readString();
        this.name = in.readString();
        this.state = State.valueOf(in.readString());

        this.type = in.readString();
        this.version = in.readInt();
        this.versionName = in.readString();
        this.timeStamp = in.readString();
        this.localStorage = Storage.valueOf(in.readString());
        this.localPath = in.readString();
        this.remotePath = in.readString();
        this.networkType = NetworkType.valueOf(in.readString());
        this.md5 = in.readString();
        this.task = (ResTask) in.readValue(ResTask.class.getClassLoader());
        this.params = in.readBundle();

        this.lastType = in.readString();
        this.lastVersion = in.readInt();
        this.lastVersionName = in.readString();
        this.lastTimeStamp = in.readString();
        this.lastLocalStorage = Storage.valueOf(in.readString());
        this.lastLocalPath = in.readString();
        this.lastRemotePath = in.readString();
        this.lastNetworkType = NetworkType.valueOf(in.readString());
        this.lastMd5 = in.readString();
        this.lastTask = (ResTask) in.readValue(ResTask.class.getClassLoader());
        this.lastParams = in.readBundle();
    }

    /**
     * Checks the pending copy's network rule against the current connection. A net type of -1
     * fails at once. Otherwise WIFI requires type 1 and ANY accepts any type. lastNetworkType must
     * be set once the type is not -1, because switching on a null enum throws
     * NullPointerException.
     */
    public boolean checkNetwork() {
        boolean check = false;
        int netType = AlipayDataTunnelUtil.getNetType(context);
        if (netType != -1) {
            check = true;
            switch (this.lastNetworkType) {
                case WIFI:
                    // net type 1 is Wi-Fi
                    if (!(netType == 1)) {
                        check = false;
                    }
                    break;
            }
        }
        return check;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Overload that matches by group and name; it does not override Object.equals. Each part
     * compares case-insensitively, and a null argument matches only a null field. Against group
     * "res" and name "a", equals("RES", "A") gives true, while equals(null, "a") gives false.
     */
    public boolean equals(String group, String name) {
        boolean equald = true;
        // The first test rejects a null argument paired with a non-null field. The inner test
        // rejects a non-null argument whose text differs, including one compared against a null
        // field, since equalsIgnoreCase(null) is false.
        if ((group != null || this.group == null) && (name != null || this.name == null)) {
            if ((group != null && !group.equalsIgnoreCase(this.group)) || (name != null && !name.equalsIgnoreCase(this.name))) {
                equald = false;
            }
        } else {
            equald = false;
        }

        return equald;
    }

    /**
     * Restores fields from a line written by toString, so token positions must match exactly;
     * index 22 holds the strategy class name and is not read. A single-space placeholder stays in
     * its string field as " " and does not become null. Only enum tokens are trimmed, and a blank
     * one leaves the field unchanged. Fewer than 73 tokens throw ArrayIndexOutOfBoundsException,
     * and a value that contains a comma shifts every later index.
     */
    public void fromString(String meta) {

        String[] metas = meta.split(",");

        this.uuid = metas[0];
        this.group = metas[1];
        this.name = metas[2];
        if (metas[3].trim().length() > 0) {
            this.state = State.valueOf(metas[3]);
        }
        this.type = metas[4];

        // Numeric tokens are parsed directly, so a blank or non-numeric token here or below throws
        // NumberFormatException.
        this.version = Integer.parseInt(metas[5]);
        this.versionName = metas[6];
        this.timeStamp = metas[7];
        if (metas[8].trim().length() > 0) {
            this.localStorage = Storage.valueOf(metas[8]);
        }
        this.localPath = metas[9];
        this.remotePath = metas[10];
        if (metas[11].trim().length() > 0) {
            this.networkType = NetworkType.valueOf(metas[11]);
        }
        this.md5 = metas[12];

        this.lastType = metas[13];

        this.lastVersion = Integer.parseInt(metas[14]);
        this.lastVersionName = metas[15];
        this.lastTimeStamp = metas[16];
        if (metas[17].trim().length() > 0) {
            this.lastLocalStorage = Storage.valueOf(metas[17]);
        }
        this.lastLocalPath = metas[18];
        this.lastRemotePath = metas[19];
        if (metas[20].trim().length() > 0) {
            this.lastNetworkType = NetworkType.valueOf(metas[20]);
        }
        this.lastMd5 = metas[21];
        // Tokens 23 to 33 rebuild the current task and tokens 34 to 44 the pending one. Each goes
        // into a new ResTask that replaces any existing object.
        this.task = new ResTask();
        this.task.setNeedPopMessage("true".equals(metas[23]));
        this.task.setNeedPopMessage("true".equals(metas[24]));
        this.task.setWhenPop(metas[25]);
        this.task.setIntervalPop(Integer.valueOf(metas[26]));
        this.task.setPopMaxTimes(Integer.valueOf(metas[27]));
        this.task.setWhenInstall(metas[28]);
        this.task.setBusinessText(metas[29]);
        this.task.popTimes=Integer.valueOf(metas[30]);
        this.task.popTime=Long.valueOf(metas[31]);
        this.task.startPopTime=Long.valueOf(metas[32]);
        this.task.stopPopTime=Long.valueOf(metas[33]);
        this.lastTask = new ResTask();
        this.lastTask.setNeedPopMessage("true".equals(metas[34]));
        this.lastTask.setNeedPopMessage("true".equals(metas[35]));
        this.lastTask.setWhenPop(metas[36]);
        this.lastTask.setIntervalPop(Integer.valueOf(metas[37]));
        this.lastTask.setPopMaxTimes(Integer.valueOf(metas[38]));
        this.lastTask.setWhenInstall(metas[39]);
        this.lastTask.setBusinessText(metas[40]);
        this.lastTask.popTimes=Integer.valueOf(metas[41]);
        this.lastTask.popTime=Long.valueOf(metas[42]);
        this.lastTask.startPopTime=Long.valueOf(metas[43]);
        this.lastTask.stopPopTime=Long.valueOf(metas[44]);
        // Tokens 45 to 52 fill a new params Bundle. Tokens 53 to 62, then 68 to 72, fill a new
        // lastParams Bundle. A key that toString wrote as missing comes back present, with the
        // value " ".
        this.params = new Bundle();
        this.params.putString("PARTNER_ID", metas[45]);
        this.params.putString("UTDID", metas[46]);
        this.params.putString("USER_AGENT", metas[47]);
        this.params.putString("APP_VERSION", metas[48]);
        this.params.putString("SDK_VERSION", metas[49]);
        this.params.putString("APP_ID", metas[50]);
        this.params.putString("APP_NAME", metas[51]);
        this.params.putString("APP_PACKAGE", metas[52]);
        this.lastParams = new Bundle();
        this.lastParams.putString("PARTNER_ID", metas[53]);
        this.lastParams.putString("UTDID", metas[54]);
        this.lastParams.putString("USER_AGENT", metas[55]);
        this.lastParams.putString("APP_VERSION", metas[56]);
        this.lastParams.putString("SDK_VERSION", metas[57]);
        this.lastParams.putString("APP_ID", metas[58]);
        this.lastParams.putString("APP_NAME", metas[59]);
        this.lastParams.putString("APP_PACKAGE", metas[60]);
        this.lastParams.putString("SYS_TYPE", metas[61]);
        this.lastParams.putString("RELEASE", metas[62]);
        // Tokens 63 to 67 hold the two task owners, the downloader, the task file path and the
        // notification id.
        this.task.owner = metas[63];
        this.lastTask.owner = metas[64];
        this.downloader = metas[65];
        this.lastTaskPath = metas[66];
        this.lastNotifyId = Integer.valueOf(metas[67]);
        this.lastParams.putString("OS_VERSION", metas[68]);
        this.lastParams.putString("MOBILE_MODEL", metas[69]);
        this.lastParams.putString("MOBILE_BRAND", metas[70]);
        this.lastParams.putString("IMEI", metas[71]);
        this.lastParams.putString("USER_ID", metas[72]);
    }

    public AlipayDataTunnelStrategy getDataTunnelStrategy() {
        return this.dataTunnelStrategy;
    }

    public String getDownloader() {
        return this.downloader;
    }

    public String getGroup() {
        return this.group;
    }

    /**
     * Resolves the absolute file path for the pending copy. EXTERNAL uses the resource directory
     * from AlipayDataTunnelCache and returns null when that is null. EXTERNAL_ELSE_INTERNAL falls
     * back to the app files directory, and INTERNAL always uses it. lastLocalStorage must be set,
     * since switching on null throws. For example, INTERNAL with lastLocalPath "res/a.zip" gives
     * <filesDir>/res/a.zip.
     */
    public String getLastLocalPath() {
        File local = null;
        switch (this.lastLocalStorage) {
            case EXTERNAL: {
                String tunnelDir = AlipayDataTunnelCache.getResourcePath(context);
                if (tunnelDir != null) {
                    local = new File(tunnelDir, this.lastLocalPath);
                }
                break;
            }
            case EXTERNAL_ELSE_INTERNAL: {
                String tunnelDir = AlipayDataTunnelCache.getResourcePath(context);
                if (tunnelDir == null) {
                    local = new File(context.getFilesDir(), this.lastLocalPath);
                } else {
                    local = new File(tunnelDir, this.lastLocalPath);
                }
                break;
            }
            case INTERNAL: {
                local = new File(context.getFilesDir(), this.lastLocalPath);
                break;
            }
        }

        String path = null;
        if (local != null) {
            // Creates any missing parent directories, so a file can be opened for writing at the
            // returned path; the result of mkdirs is not checked.
            if (!local.getParentFile().exists()) {
                local.getParentFile().mkdirs();
            }
            path = local.getAbsolutePath();
        }

        return path;
    }

    public Storage getLastLocalStorage() {
        return this.lastLocalStorage;
    }

    public String getLastMd5() {
        return this.lastMd5;
    }

    public NetworkType getLastNetworkType() {
        return this.lastNetworkType;
    }

    public int getLastNotifyId() {
        return this.lastNotifyId;
    }

    public Bundle getLastParams() {
        return this.lastParams;
    }

    public String getLastRemotePath() {
        return this.lastRemotePath;
    }

    public ResTask getLastTask() {
        return this.lastTask;
    }

    public String getLastTaskPath() {
        return this.lastTaskPath;
    }

    public String getLastTimeStamp() {
        return this.lastTimeStamp;
    }

    public String getLastType() {
        return this.lastType;
    }

    public int getLastVersion() {
        return this.lastVersion;
    }

    public String getLastVersionName() {
        return this.lastVersionName;
    }

    /**
     * Resolves like getLastLocalPath, but for the current copy and with a guard. A null storage,
     * or a null or empty localPath, returns null instead of throwing, and no directories are
     * created.
     */
    public String getLocalPath() {
        File local = null;

        if (this.localStorage != null && this.localPath != null && this.localPath.length() > 0) {
            switch (this.localStorage) {
                case EXTERNAL: {
                    String tunnelDir = AlipayDataTunnelCache.getResourcePath(context);
                    if (tunnelDir != null) {
                        local = new File(tunnelDir, this.localPath);
                    }
                    break;
                }
                case EXTERNAL_ELSE_INTERNAL: {
                    String tunnelDir = AlipayDataTunnelCache.getResourcePath(context);
                    if (tunnelDir == null) {
                        local = new File(context.getFilesDir(), this.localPath);
                    } else {
                        local = new File(tunnelDir, this.localPath);
                    }
                    break;
                }
                case INTERNAL: {
                    local = new File(context.getFilesDir(), this.localPath);
                    break;
                }
            }
        }

        String path = null;
        if (local != null) {
            path = local.getAbsolutePath();
        }

        return path;
    }

    public Storage getLocalStorage() {
        return this.localStorage;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getName() {
        return this.name;
    }

    public NetworkType getNetworkType() {
        return this.networkType;
    }

    public Bundle getParams() {
        return this.params;
    }

    public String getRemotePath() {
        return this.remotePath;
    }

    public State getState() {
        return this.state;
    }

    public ResTask getTask() {
        return this.task;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public String getType() {
        return this.type;
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getVersion() {
        return this.version;
    }

    public String getVersionName() {
        return this.versionName;
    }

    /**
     * Deletes the current copy's file and ignores whether the delete worked. Call it before
     * submit(): afterwards localPath and localStorage point at the promoted copy, so it would
     * remove the new file.
     */
    public void removeOldFile() {
        if (getLocalPath() != null) {
            new File(getLocalPath()).delete();
        }
    }

    public void setDownloader(String downloader) {
        this.downloader = downloader;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLastLocalPath(String localPath) {
        this.lastLocalPath = localPath;
    }

    public void setLastLocalStorage(Storage lastLocalStorage) {
        this.lastLocalStorage = lastLocalStorage;
    }

    public void setLastMd5(String lastMd5) {
        this.lastMd5 = lastMd5;
    }

    public void setLastNetworkType(NetworkType lastNetworkType) {
        this.lastNetworkType = lastNetworkType;
    }

    /**
     * Seeds a new Random with the current time in milliseconds, so two calls within the same
     * millisecond give the same id. The result can be any int, including a negative value or zero.
     */
    public void setLastNotifyId() {
        Random rand = new Random(System.currentTimeMillis());
        this.lastNotifyId = rand.nextInt();
    }

    public void setLastParmas(Bundle params) {
        this.lastParams = params;
    }

    public void setLastRemotePath(String lastRemotePath) {
        this.lastRemotePath = lastRemotePath;
    }

    public void setLastTask(ResTask lastTask) {
        this.lastTask = lastTask;
    }

    /**
     * Builds <external storage>/ExtDataTunnel/task/<uuid>_<package>, so for uuid "abc" and package
     * "p" the path ends in task/abc_p. uuid must be set first, or the text "null" is inserted.
     * Nothing is created on disk.
     */
    public void setLastTaskPath() {
        StringBuilder builder = new StringBuilder(Environment.getExternalStorageDirectory().getPath()).append(File.separatorChar).append("ExtDataTunnel")
            .append(File.separatorChar).append("task").append(File.separatorChar).append(uuid).append("_").append(context.getPackageName());

        this.lastTaskPath = builder.toString();
        
        LoggerFactory.getTraceLogger().debug("AlipayDataTunnel/ResMeta", "task file: "+lastTaskPath);
        
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public void setLastType(String lastType) {
        this.lastType = lastType;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setLastVersionName(String lastVersionName) {
        this.lastVersionName = lastVersionName;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLocalStorage(Storage localStorage) {
        this.localStorage = localStorage;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;

    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public void setParmas(Bundle params) {
        this.params = params;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setStrategy(AlipayDataTunnelStrategy dataTunnelStrategy) {
        this.dataTunnelStrategy = dataTunnelStrategy;
    }

    public void setTask(ResTask task) {
        this.task = task;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;

    }

    /**
     * Promotes the pending copy to current by copying each last* field over its counterpart.
     * Afterwards task and params refer to the same objects as lastTask and lastParams, so a change
     * through one shows in the other until a setter replaces it. Identity, state, downloader, task
     * path and notify id are left untouched.
     */
    public void submit() {
        this.type = this.lastType;
        this.version = this.lastVersion;
        this.versionName = this.lastVersionName;
        this.timeStamp = this.lastTimeStamp;
        this.localStorage = this.lastLocalStorage;
        this.localPath = this.lastLocalPath;
        this.remotePath = this.lastRemotePath;
        this.networkType = this.lastNetworkType;
        this.md5 = this.lastMd5;
        this.task = this.lastTask;
        this.params = this.lastParams;
    }

    @Override
    public String toString() {
        // Writes the 73-token line that fromString reads back. A missing optional string becomes a
        // single space, so its token is not empty; a null state is written as an empty token.
        // uuid, group and name are appended as they are, so a null one becomes the text "null".
        // task, lastTask, params and lastParams must be non-null. Tokens 68 to 72 are lastParams
        // keys written after the notify id, apart from the other lastParams values.
        StringBuffer sb = new StringBuffer();
        sb.append(this.uuid).append(",").append(this.group).append(",").append(this.name).append(",")
            .append(this.state == null ? "" : this.state.name()).append(",").append(this.type == null ? " " : this.type).append(",")
            .append(this.version).append(",").append(this.versionName == null ? " " : this.versionName).append(",")
            .append(this.timeStamp == null ? " " : this.timeStamp).append(",").append(this.localStorage == null ? " " : this.localStorage.name())
            .append(",").append(this.localPath == null ? " " : this.localPath).append(",").append(this.remotePath == null ? " " : this.remotePath)
            .append(",").append(this.networkType == null ? " " : this.networkType.name()).append(",")
            .append(this.md5 == null ? " " : this.md5).append(",").append(this.lastType == null ? " " : this.lastType).append(",")
            .append(this.lastVersion).append(",").append(this.lastVersionName == null ? " " : this.lastVersionName).append(",")
            .append(this.lastTimeStamp == null ? " " : this.lastTimeStamp).append(",").append(this.lastLocalStorage == null ? " " : this.lastLocalStorage.name())
            .append(",").append(this.lastLocalPath == null ? " " : this.lastLocalPath).append(",")
            .append(this.lastRemotePath == null ? " " : this.lastRemotePath).append(",").append(this.lastNetworkType == null ? " " : this.lastNetworkType.name())
            .append(",").append(this.lastMd5 == null ? " " : this.lastMd5).append(",")
            .append(this.dataTunnelStrategy == null ? " " : this.dataTunnelStrategy.getClass().getName()).append(",").append(this.task.isNeedPopMessage() ? "true" : "false")
            .append(",").append(this.task.isNeedPopMessage() ? "true" : "false").append(",").append(this.task.getWhenPop() == null ? " " : this.task.getWhenPop())
            .append(",").append(this.task.getIntervalPop()).append(",").append(this.task.getPopMaxTimes()).append(",")
            .append(this.task.getWhenInstall() == null ? " " : this.task.getWhenInstall()).append(",")
            .append(this.task.getBusinessText() == null ? " " : this.task.getBusinessText()).append(",").append(this.task.popTimes).append(",")
            .append(this.task.popTime).append(",").append(this.task.startPopTime).append(",").append(this.task.stopPopTime).append(",")
            .append(this.lastTask.isNeedPopMessage() ? "true" : "false").append(",").append(this.lastTask.isNeedPopMessage() ? "true" : "false").append(",")
            .append(this.lastTask.getWhenPop() == null ? " " : this.lastTask.getWhenPop()).append(",").append(this.lastTask.getIntervalPop()).append(",")
            .append(this.lastTask.getPopMaxTimes()).append(",").append(this.lastTask.getWhenInstall() == null ? " " : this.lastTask.getWhenInstall())
            .append(",").append(this.lastTask.getBusinessText() == null ? " " : this.lastTask.getBusinessText()).append(",").append(this.lastTask.popTimes)
            .append(",").append(this.lastTask.popTime).append(",").append(this.lastTask.startPopTime).append(",").append(this.lastTask.stopPopTime).append(",")
            .append(this.params.containsKey("PARTNER_ID") ? this.params.getString("PARTNER_ID") : " ")
            .append(",").append(this.params.containsKey("UTDID") ? this.params.getString("UTDID") : " ")
            .append(",")
            .append(this.params.containsKey("USER_AGENT") ? this.params.getString("USER_AGENT") : " ")
            .append(",")
            .append(this.params.containsKey("APP_VERSION") ? this.params.getString("APP_VERSION") : " ")
            .append(",")
            .append(this.params.containsKey("SDK_VERSION") ? this.params.getString("SDK_VERSION") : " ")
            .append(",").append(this.params.containsKey("APP_ID") ? this.params.getString("APP_ID") : " ")
            .append(",").append(this.params.containsKey("APP_NAME") ? this.params.getString("APP_NAME") : " ")
            .append(",")
            .append(this.params.containsKey("APP_PACKAGE") ? this.params.getString("APP_PACKAGE") : " ")
            .append(",")
            .append(this.lastParams.containsKey("PARTNER_ID") ? this.lastParams.getString("PARTNER_ID")
                : " ")
            .append(",").append(this.lastParams.containsKey("UTDID") ? this.lastParams.getString("UTDID") : " ")
            .append(",")
            .append(this.lastParams.containsKey("USER_AGENT") ? this.lastParams.getString("USER_AGENT")
                : " ")
            .append(",")
            .append(this.lastParams.containsKey("APP_VERSION") ? this.lastParams.getString("APP_VERSION")
                : " ")
            .append(",")
            .append(this.lastParams.containsKey("SDK_VERSION") ? this.lastParams.getString("SDK_VERSION")
                : " ")
            .append(",").append(this.lastParams.containsKey("APP_ID") ? this.lastParams.getString("APP_ID") : " ")
            .append(",").append(this.lastParams.containsKey("APP_NAME") ? this.lastParams.getString("APP_NAME")
                : " ")
            .append(",")
            .append(this.lastParams.containsKey("APP_PACKAGE") ? this.lastParams.getString("APP_PACKAGE")
                : " ")
            .append(",").append(this.lastParams.containsKey("SYS_TYPE") ? this.lastParams.getString("SYS_TYPE") : " ")
            .append(",").append(this.lastParams.containsKey("RELEASE") ? this.lastParams.getString("RELEASE") : " ")
            .append(",").append(this.task.owner == null ? " " : this.task.owner).append(",").append(this.lastTask.owner == null ? " " : this.lastTask.owner).append(",")
            .append(this.downloader == null ? " " : this.downloader).append(",").append(this.lastTaskPath == null ? " " : this.lastTaskPath).append(",")
            .append(String.valueOf(this.lastNotifyId)).append(",")
            .append(this.lastParams.containsKey("OS_VERSION") ? this.lastParams.getString("OS_VERSION") : " ")
            .append(",")
            .append(this.lastParams.containsKey("MOBILE_MODEL") ? this.lastParams.getString("MOBILE_MODEL")
                : " ")
            .append(",")
            .append(this.lastParams.containsKey("MOBILE_BRAND") ? this.lastParams.getString("MOBILE_BRAND")
                : " ")
            .append(",")
            .append(this.lastParams.containsKey("IMEI") ? this.lastParams.getString("IMEI") : " ")
            .append(",")
            .append(this.lastParams.containsKey("USER_ID") ? this.lastParams.getString("USER_ID") : " ");
        return sb.toString();
    }

    /**
     * Writes the Parcel form that the private constructor reads back in the same order. state,
     * localStorage, networkType and their last* counterparts are written with name(), so each must
     * be non-null. task and lastTask go through writeValue, so ResTask must be a type that Parcel
     * can write.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uuid);
        out.writeString(this.group);
        out.writeString(this.name);
        out.writeString(this.state.name());

        out.writeString(this.type);
        out.writeInt(this.version);
        out.writeString(this.versionName);
        out.writeString(this.timeStamp);
        out.writeString(this.localStorage.name());
        out.writeString(this.localPath);
        out.writeString(this.remotePath);
        out.writeString(this.networkType.name());
        out.writeString(this.md5);
        out.writeValue(this.task);
        out.writeBundle(this.params);

        out.writeString(this.lastType);
        out.writeInt(this.lastVersion);
        out.writeString(this.lastVersionName);
        out.writeString(this.lastTimeStamp);
        out.writeString(this.lastLocalStorage.name());
        out.writeString(this.lastLocalPath);
        out.writeString(this.lastRemotePath);
        out.writeString(this.lastNetworkType.name());
        out.writeString(this.lastMd5);
        out.writeValue(this.lastTask);
        out.writeBundle(this.lastParams);
    }


    /**
     * Where a resource's stage of download is.
     */
    public enum State {
        /**
         * fromString and the Parcel constructor look these up by name, so renaming a constant
         * makes records already stored fail to load.
         */
        NEW, DOWNLOADING, DOWNLOADED, COMPLETE, ERROR
    }

    /**
     * Where a downloaded resource is kept.
     */
    public enum Storage {
        EXTERNAL, EXTERNAL_ELSE_INTERNAL, INTERNAL
    }

    /**
     * On which networks a resource may be downloaded.
     */
    public enum NetworkType {
        /**
         * Stored by name as token 11 or 20 of the string line. checkNetwork narrows the allowed
         * connection only for WIFI.
         */
        WIFI, ANY
    }
}
