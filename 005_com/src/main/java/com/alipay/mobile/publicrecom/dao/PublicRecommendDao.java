/*
 * Declares the per-user store for recommended public accounts: deleting all rows or rows by
 * publicId, queries by user, by deleted status or by publicId, a batch save, and switching every
 * normal row to deleted status.
 */
package com.alipay.mobile.publicrecom.dao;

import com.alipay.mobile.publicrecom.dao.dataobject.PublicRecommendDo;

import java.sql.SQLException;
import java.util.List;

public interface PublicRecommendDao {
    int deleteAllPublicRecommends(String userId);

    int deletePublicRecommendsByPublicIds(List<String> ids, String userId);

    List<PublicRecommendDo> queriesAllDeleteStatusPublicRecommend(String userId);

    List<PublicRecommendDo> queriesAllPublicRecommend(String userId);

    List<PublicRecommendDo> queriesPublicRecommendByPublicIds(List<String> ids, String userId);

    PublicRecommendDo queryPublicRecommendByPublicId(String localId, String userId);

    List<PublicRecommendDo> saveOrUpdatePublicRecommendList(List<PublicRecommendDo> list) throws SQLException;

    int updateAllNormalPublicRecom2DeleteStatus(String userId);
}
