/*
 * Runs on the IO thread for ClientArgsDb.getInstance. It names the owner's table client_args_
 * followed by the client id. It then creates that table if absent, with integer groupHash and
 * keyHash columns and text groupName, argKey and argValue columns. Until this runs, the owner
 * keeps its previous table name.
 */
package com.alipay.android.phone.globalsearch.heat;

final class CreateClientArgsTableTask implements Runnable {
    final ClientArgsDb owner;
    final String clientId;

    CreateClientArgsTableTask(final ClientArgsDb owner, String clientId) {
        this.owner = owner;
        this.clientId = clientId;
    }

    @Override
    public void run() {
        owner.tableName = new StringBuilder("client_args_").append(this.clientId).toString();
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(owner.tableName).append(" ( ");
        sb.append("groupHash INTEGER,");
        sb.append("keyHash INTEGER,");
        sb.append("groupName TEXT,");
        sb.append("argKey TEXT,");
        sb.append("argValue TEXT");
        sb.append(" ); ");
        owner.getWritableDatabase().execSQL(sb.toString());
    }
}
