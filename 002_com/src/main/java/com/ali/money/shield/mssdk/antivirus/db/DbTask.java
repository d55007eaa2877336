package com.ali.money.shield.mssdk.antivirus.db;

/**
 * Abstraction for executing db task, as query, insert, delete or update.
 */
public interface DbTask {
    /**
     * Use to execute db operation, as query, insert, delete or update in a transaction.
     * @param obj the database wrapper running the task.
     */
    public void execute(Object obj);
}
