/*
 * Keeps an ordered list of Command objects that is persisted as one object in a
 * DiskLruCacheService under "pending_cmds". load restores it and save writes it back, so changes
 * made by addCmd are lost unless save follows.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PendingCmds {
    public List<Command> cmds = new LinkedList();

    protected PendingCmds() {
    }

    public static PendingCmds load(DiskLruCacheService diskLruCacheService) {
        GroupUtil.requireParams(diskLruCacheService);
        PendingCmds pendingCmds = null;
        try {
            pendingCmds = (PendingCmds) diskLruCacheService.getObject("pending_cmds", "pending_cmds", PendingCmds.class);
        } catch (Throwable th) {
            LogCatLog.e("PendingCmds", th);
        }
        // A missing entry or any error while reading gives a new empty instance, so load never
        // returns null.
        return pendingCmds == null ? new PendingCmds() : pendingCmds;
    }

    public final List<Command> getReadyCmds() {
        List<Command> arrayList = new ArrayList();
        for (Command command : this.cmds) {
            if (command != null) {
                // Keeps only commands whose type has no bits beyond bit 0, which means type 0 or
                // 1. Type 3 gives 3 & 1 = 1, which is not 3, so it is skipped.
                if ((command.type & 1) == command.type) {
                    arrayList.add(command);
                }
            }
        }
        return arrayList;
    }

    public final void addCmd(Command command) {
        GroupUtil.requireParams(command);
        this.cmds.add(command);
    }

    public final void save(DiskLruCacheService diskLruCacheService) {
        GroupUtil.requireParams(diskLruCacheService);
        diskLruCacheService.putObject("pending_cmds", "pending_cmds", PendingCmds.class, this);
    }
}
