/*
 * Points GroupMapHelper at a per-user table and creates it when absent, with integer tableHash and
 * indexHash columns. Setting tableName here is what later mapping reads and writes depend on.
 */
package com.alipay.android.phone.globalsearch.storage;

final class CreateGroupMapTableTask implements Runnable {
    final GroupMapHelper helper;
    final String userId;

    CreateGroupMapTableTask(GroupMapHelper helper, String userId) {
        this.helper = helper;
        this.userId = userId;
    }

    @Override
    public final void run() {
        // For example, user id 42 gives the table group_map_42.
        this.helper.tableName = "group_map_" + this.userId;
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(this.helper.tableName).append(" ( ");
        sb.append("tableHash INTEGER,");
        sb.append("indexHash INTEGER");
        sb.append(" ); ");
        this.helper.getWritableDatabase().execSQL(sb.toString());
    }
}
