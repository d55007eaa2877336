package com.alibaba.android.babylon.search;

import java.util.List;

/**
 * Background deletion started by SearchImpl.deleteDoc. The list holds primary keys and the second
 * argument is the index name.
 */
class SearchImpl$1
implements Runnable {
    final /* synthetic */ SearchImpl this$0;
    final /* synthetic */ List val$pkeys;
    final /* synthetic */ String val$indexName;
    final /* synthetic */ String val$dbName;
    final /* synthetic */ String val$tableName;

    SearchImpl$1(SearchImpl searchImpl, List list, String string, String string2, String string3) {
        this.this$0 = searchImpl;
        this.val$pkeys = list;
        this.val$indexName = string;
        this.val$dbName = string2;
        this.val$tableName = string3;
    }

    public void run() {
        try {
            // A null key list makes one call with a null key. An exception on any key stops the
            // remaining deletions.
            if (this.val$pkeys != null) {
                for (String keys : (List<String>) this.val$pkeys) {
                    this.this$0.nativeHandler.native_del_doc(this.val$indexName, this.val$dbName, this.val$tableName, keys);
                }
            } else {
                this.this$0.nativeHandler.native_del_doc(this.val$indexName, this.val$dbName, this.val$tableName, null);
            }
            // After deleting, the "chat" index ellipse is switched off, but only when ellipse is
            // enabled (ellipseIndex checks the config).
            this.this$0.ellipseIndex("chat", false);
            return;
        }
        catch (Throwable throwable) {
            NativeHandler.logNativeInfo(throwable);
            NativeHandler.logNativeInfo(String.format("fail to del doc %s %s", this.val$indexName, this.val$dbName));
        }
    }
}
