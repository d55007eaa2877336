/*
 * Registers the app table with the search service. A SqliteTableModel describes table AppEntity in
 * open_platform_apps.db keyed by appId, with name tokenized as Pinyin and desc as Base. It is
 * added under "app" to the helper's mSearchService, then query listeners are registered on the
 * database for the same model.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

final class SearchIndexRegisterRunnable
  implements Runnable
{
  final SQLiteDatabase database;
  final AppDbHelper helper;

  SearchIndexRegisterRunnable(AppDbHelper paramAppDbHelper, SQLiteDatabase paramSQLiteDatabase)
  {
    this.helper = paramAppDbHelper;
    this.database = paramSQLiteDatabase;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run()
  {
    // The model's field names must match the AppEntity table's columns for the index to cover
    // them.
    SqliteTableModel localSqliteTableModel = new SqliteTableModel("app", "open_platform_apps.db", "AppEntity", "appId");
    localSqliteTableModel.addField(new SqliteFieldModel("name", TokenType.Pinyin));
    localSqliteTableModel.addField(new SqliteFieldModel("desc", TokenType.Base));
    this.helper.mSearchService.addTableIndex("app", localSqliteTableModel);
    // The listeners get the same model instance that was just added to the search service.
    new OpenplatformQueryListener().registerQueryListeners(this.database, localSqliteTableModel);
  }
}
