/*
 * Runs on the IO thread for GroupMapDb.getInstance. It sets the owner's table name to group_map_
 * plus the passed id and creates that table if absent, holding integer tableHash and indexHash
 * pairs. The name changes only once this task runs.
 */
package com.alipay.android.phone.globalsearch.heat;

final class CreateGroupMapTableTask implements Runnable {
    final GroupMapDb owner;
    final String groupId;

    CreateGroupMapTableTask(final GroupMapDb owner, String groupId) {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        owner.tableName = new StringBuilder("group_map_").append(this.groupId).toString();
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(owner.tableName).append(" ( ");
        sb.append("tableHash INTEGER,");
        sb.append("indexHash INTEGER");
        sb.append(" ); ");

        owner.getWritableDatabase().execSQL(sb.toString());
    }
}
