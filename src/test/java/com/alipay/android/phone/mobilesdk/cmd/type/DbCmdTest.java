package com.alipay.android.phone.mobilesdk.cmd.type;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A database command whose query flag is left unset runs its statement as a plain exec.
 */
@RunWith(RobolectricTestRunner.class)
public class DbCmdTest {
    @Test
    public void execWithoutQueryFlagRunsStatement() {
        DbCmd cmd = new DbCmd();
        cmd.dbName = "dbcmd_test.db";
        cmd.sql = "CREATE TABLE t (a INTEGER)";
        assertTrue(cmd.exec(RuntimeEnvironment.getApplication()));
    }
}
