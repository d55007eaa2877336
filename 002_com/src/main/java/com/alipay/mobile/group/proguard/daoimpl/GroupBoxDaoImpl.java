/*
 * Reads and writes GroupBox rows through an ORMLite Dao taken from the GroupDatabaseHelper
 * singleton, whose database is named after the current user. Every method catches Throwable and
 * logs it: queries then return null, and saves or deletes just stop. saveAll passes the list to
 * GroupBoxSaveTask inside callBatchTasks, and that task calls back into queryByItem and the shared
 * dao field.
 */
package com.alipay.mobile.group.proguard.daoimpl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.database.GroupDatabaseHelper;
import com.alipay.mobile.group.proguard.dao.GroupBoxDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

/**
 * Constructor failures are only logged. The query, save and delete methods rebuild dao through
 * createDao when it is null.
 */
public final class GroupBoxDaoImpl implements GroupBoxDao {
    private GroupDatabaseHelper dbHelper;
    /**
     * Package-private so GroupBoxSaveTask can read and replace it. It stays null after a failed
     * construction or a failed createDao.
     */
    Dao dao;

    public GroupBoxDaoImpl() {
        try {
            dbHelper = GroupDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            this.dao = dbHelper.getDao(GroupBox.class);
        } catch (Throwable e) {
            LogCatLog.e("GroupBoxDaoImpl", "GroupBoxDaoImpl",e);
        }
    }

    public final GroupBox queryFirstByTime() {
        try {
            if (this.dao == null) {
                this.dao = createDao();
            }
            QueryBuilder qb = this.dao.queryBuilder();
            qb.orderByRaw("createTime DESC");
            // Returns the row with the largest createTime; an empty table gives null.
            return (GroupBox) qb.queryForFirst();
        } catch (Throwable e) {
        	LogCatLog.e("GroupBoxDaoImpl", "queryFirstByTime",e);
            return null;
        }
    }

    public final GroupBox queryByItem(String itemType, String itemId) {
        try {
            if (this.dao == null) {
                this.dao = createDao();
            }
            QueryBuilder qb = this.dao.queryBuilder();
            // Both itemId and itemType must match; with several matches, only the first row
            // returned is used.
            qb.where().eq("itemId", itemId).and().eq("itemType", itemType);
            return (GroupBox) qb.queryForFirst();
        } catch (Throwable e) {
        	LogCatLog.e("GroupBoxDaoImpl", "query",e);
            return null;
        }
    }

    public final List queryListByItemType(String itemType) {
        try {
            if (this.dao == null) {
                this.dao = createDao();
            }
            QueryBuilder qb = this.dao.queryBuilder();
            // Pinned rows (top stored as 1) come first, then rows sorted by the later of
            // createTime and topTime, newest first. For example, a row with createTime 100 and
            // topTime 250 sorts by 250, and one with createTime 300 and topTime 0 sorts by 300, so
            // the second comes first.
            qb.orderByRaw("top DESC, case when createTime > topTime then createTime else topTime end DESC");
            qb.where().eq("itemType", itemType);
            return qb.query();
        } catch (Throwable e) {
        	LogCatLog.e("GroupBoxDaoImpl", "queryList",e);
            return null;
        }
    }

    public final void saveAll(List groupBoxes) {
        // A null or empty list returns without opening the database.
        if (groupBoxes != null && groupBoxes.size() != 0) {
            try {
                if (this.dao == null) {
                    this.dao = createDao();
                }
                // Runs every save as one ORMLite batch; an exception from any save ends the batch
                // and is logged here.
                this.dao.callBatchTasks(new GroupBoxSaveTask(this, groupBoxes));
            } catch (Throwable e) {
            	LogCatLog.e("GroupBoxDaoImpl", "createOrUpdate",e);
            }
        }
    }

    /**
     * Reuses the helper when set and stores the new Dao in the field itself. On failure it returns
     * null, and the caller's next call on dao then throws inside its own try.
     */
    final Dao createDao() {
        try {
            if (this.dbHelper == null) {
                this.dbHelper = GroupDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            }
            this.dao = this.dbHelper.getDao(GroupBox.class);
            return this.dao;
        } catch (Throwable e) {
        	LogCatLog.e("GroupBoxDaoImpl", "createDao",e);
            return null;
        }
    }

	public void deleteByItemIds(List itemIds) {
		 if (itemIds != null && itemIds.size() > 0) {
		        if (this.dao == null) {
		            this.dao = createDao();
		        }
		        try {
		        	int size = itemIds.size();
		        	// One delete statement per id, each matching every row with that itemId
		        	// whatever its itemType. An exception stops at that id, and ids before it stay
		        	// deleted.
		        	for (int i = 0; i < size; i++) {
		        		String itemId = (String) itemIds.get(i);
						DeleteBuilder deleteBuilder = this.dao.deleteBuilder();
						deleteBuilder.where().eq("itemId", itemId);
						deleteBuilder.delete();
		        	}
		        } catch (Throwable exception) {
		        	LogCatLog.e("GroupBoxDaoImpl", exception);
		        }
		    }
		
	}
}
