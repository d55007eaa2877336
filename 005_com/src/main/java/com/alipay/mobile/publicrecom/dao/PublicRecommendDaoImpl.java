/*
 * Keeps PublicRecommendDo rows in an ORMLite table obtained from the shared PublicHomeBaseHelper,
 * and filters every query, delete and update by userId. The gotoUrl column is held encrypted:
 * saveRecommend encrypts it only for the write and gives the caller's object back its plain url,
 * while queriesAllPublicRecommend and the two publicId queries decrypt it in place before
 * returning. Batch saves run through callBatchTasks and return the items that could not be
 * written. Checked SQLExceptions become RuntimeExceptions everywhere except in the batch save.
 */
package com.alipay.mobile.publicrecom.dao;

import com.alipay.mobile.android.main.publichome.dbhelper.PublicHomeBaseHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicrecom.dao.dataobject.PublicRecommendDo;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSecurityEncryptor;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PublicRecommendDaoImpl implements PublicRecommendDao {
    private PublicHomeBaseHelper baseHelper = PublicHomeBaseHelper.getInstance();
    private Dao<PublicRecommendDo, Integer> dao;

    public PublicRecommendDaoImpl() {
        try {
            this.dao = this.baseHelper.getDao(PublicRecommendDo.class);
        } catch (SQLException e) {
        }
    }

    /**
     * Decrypts the field on the record itself, so the caller sees the plain url; if decryption
     * fails the error is logged and gotoUrl keeps the value read from the database.
     */
    private static void decryptGotoUrl(PublicRecommendDo prd) {
        if (prd != null) {
            try {
                prd.gotoUrl = TaobaoSecurityEncryptor.decrypt(AlipayApplication.getInstance().getApplicationContext(), prd.gotoUrl);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }

    /* Stores the item with an encrypted gotoUrl; the item keeps its plain url afterwards. */
    final boolean saveRecommend(PublicRecommendDo item, List<PublicRecommendDo> failList) {
        if (item == null) {
            return false;
        }
        // Kept so the finally block can give the caller's object back its plain url, whatever the
        // write did.
        String srcencryUrl = item.gotoUrl;
        try {
            if (StringUtils.isNotBlank(item.gotoUrl)) {
                item.gotoUrl = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), item.gotoUrl);
            }
            // ORMLite chooses between insert and update by whether a row with item.id already
            // exists, and an insert also fills in the generated id.
            Dao.CreateOrUpdateStatus status = this.dao.createOrUpdate(item);
            if (status.isCreated() || status.isUpdated()) {
                return true;
            }
            // A write that neither created nor updated a row counts as a failure, the same as an
            // exception: the item goes to failList and nothing is thrown.
            failList.add(item);
            return false;
        } catch (Exception e) {
            failList.add(item);
            return false;
        } finally {
            // Runs after every return and after the catch, so the object passed in never keeps the
            // encrypted value.
            item.gotoUrl = srcencryUrl;
        }
    }

    @Override
    public int deleteAllPublicRecommends(String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            DeleteBuilder<PublicRecommendDo, Integer> delDb1 = this.dao.deleteBuilder();
            delDb1.where().eq("userId", userId);
            return delDb1.delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int deletePublicRecommendsByPublicIds(List<String> ids, String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            // Null or empty ids delete nothing and report zero without touching the database.
            if (ids == null || ids.isEmpty()) {
                return 0;
            }
            String[] idsArr = new String[ids.size()];
            ids.toArray(idsArr);
            DeleteBuilder<PublicRecommendDo, Integer> delDb1 = this.dao.deleteBuilder();
            // A row is deleted only if it belongs to this userId and its publicId is in the list;
            // for example, ids [a, b] for user u delete u's rows a and b and no row of any other
            // user.
            delDb1.where().eq("userId", userId).and().in("publicId", (Object[]) idsArr);
            return delDb1.delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<PublicRecommendDo> queriesAllDeleteStatusPublicRecommend(String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            return this.dao.queryBuilder().where().eq("userId", userId).and().eq("localStatus", Integer.valueOf(1)).query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<PublicRecommendDo> queriesAllPublicRecommend(String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            List<PublicRecommendDo> result = this.dao.queryBuilder().where().eq("userId", userId).query();
            if (result != null) {
                for (PublicRecommendDo prd : result) {
                    decryptGotoUrl(prd);
                }
            }
            return result;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<PublicRecommendDo> queriesPublicRecommendByPublicIds(List<String> ids, String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            QueryBuilder<PublicRecommendDo, Integer> builder = this.dao.queryBuilder();
            builder.where().eq("userId", userId).and().in("publicId", ids);
            List<PublicRecommendDo> result = builder.query();
            if (result != null) {
                for (PublicRecommendDo prd : result) {
                    decryptGotoUrl(prd);
                }
            }
            return result;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public PublicRecommendDo queryPublicRecommendByPublicId(String localId, String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            // Only the first match is decrypted and returned, and no match gives null.
            List<PublicRecommendDo> list = this.dao.queryBuilder().where().eq("publicId", localId).and().eq("userId", userId).query();
            if (list == null || list.isEmpty()) {
                return null;
            }
            decryptGotoUrl(list.get(0));
            return list.get(0);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<PublicRecommendDo> saveOrUpdatePublicRecommendList(final List<PublicRecommendDo> recommends) throws SQLException {
        // Null or empty input is returned as it is, so the caller gets back its own list and not a
        // new, empty fail list.
        if (recommends == null || recommends.isEmpty()) {
            return recommends;
        }
        Callable<List<PublicRecommendDo>> task = new Callable<List<PublicRecommendDo>>() {
            final List<PublicRecommendDo> failList = new ArrayList<>(recommends.size());
            final List<PublicRecommendDo> recommendList = recommends;

            @Override
            public List<PublicRecommendDo> call() {
                for (PublicRecommendDo item : this.recommendList) {
                    // saveRecommend catches its own errors, so one failing item does not stop the
                    // loop; for example, three items of which the second fails give a list holding
                    // just the second, with its plain url.
                    PublicRecommendDaoImpl.this.saveRecommend(item, this.failList);
                }
                return this.failList;
            }
        };
        try {
            // ORMLite runs the task's writes together as one batch; the value returned is the fail
            // list, not the saved records.
            return this.dao.callBatchTasks(task);
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception from the batch is wrapped, so the method only throws
            // SQLException.
            throw new SQLException(e);
        }
    }

    @Override
    public int updateAllNormalPublicRecom2DeleteStatus(String userId) {
        // The interface declares no SQLException, so a database failure goes on unchecked.
        try {
            UpdateBuilder<PublicRecommendDo, Integer> builder = this.dao.updateBuilder();
            // Moves this user's rows from LOCAL_NORMAL_STATUS (0) to LOCAL_DELETED_STATUS (1);
            // rows already at 1 are left as they are, and the result is the number of rows
            // changed.
            builder.updateColumnValue("localStatus", Integer.valueOf(1));
            builder.where().eq("userId", userId).and().eq("localStatus", Integer.valueOf(0));
            return this.dao.update(builder.prepare());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
