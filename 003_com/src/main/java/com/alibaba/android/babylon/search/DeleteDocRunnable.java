package com.alibaba.android.babylon.search;

import java.util.List;

/**
 * Background deletion started by SearchImpl.deleteDoc. The list holds primary keys and the second
 * argument is the index name.
 */
class DeleteDocRunnable
implements Runnable {
    final SearchImpl searchImpl;
    final List pkeys;
    final String indexName;
    final String dbName;
    final String tableName;

    DeleteDocRunnable(SearchImpl searchImpl, List list, String string, String string2, String string3) {
        this.searchImpl = searchImpl;
        this.pkeys = list;
        this.indexName = string;
        this.dbName = string2;
        this.tableName = string3;
    }

    public void run() {
        try {
            // A null key list makes one call with a null key. An exception on any key stops the
            // remaining deletions.
            if (this.pkeys != null) {
                for (String keys : (List<String>) this.pkeys) {
                    this.searchImpl.nativeHandler.native_del_doc(this.indexName, this.dbName, this.tableName, keys);
                }
            } else {
                this.searchImpl.nativeHandler.native_del_doc(this.indexName, this.dbName, this.tableName, null);
            }
            // After deleting, the "chat" index ellipse is switched off, but only when ellipse is
            // enabled (ellipseIndex checks the config).
            this.searchImpl.ellipseIndex("chat", false);
            return;
        }
        catch (Throwable throwable) {
            NativeHandler.logNativeInfo(throwable);
            NativeHandler.logNativeInfo(String.format("fail to del doc %s %s", this.indexName, this.dbName));
        }
    }
}
