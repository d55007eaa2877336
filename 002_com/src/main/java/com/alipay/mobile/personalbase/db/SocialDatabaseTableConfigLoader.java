/*
 * Parses a line-based table description from SocialDbConfigProvider into DatabaseTableConfig
 * objects. loadDBConfigFromProvider calls readTableConfig until it returns null; each call
 * consumes lines up to "te" or the end of input, reading key=value lines. A "tfs" line hands
 * control to readFieldConfigs, which asks SocialDatabaseFieldConfigLoader for fields until "tfe".
 * All methods read from the same stateful provider, so every block must follow the previous one in
 * the stream.
 */
package com.alipay.mobile.personalbase.db;

import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.misc.SqlExceptionUtil;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads table configurations line by line from a {@link SocialDbConfigProvider}.
 *
 */
public class SocialDatabaseTableConfigLoader {

    /**
     * One field loader is reused for every field of every table.
     */
    private SocialDatabaseFieldConfigLoader fieldConfigLoader = new SocialDatabaseFieldConfigLoader();

    public SocialDatabaseTableConfigLoader() {
    }

    /**
     * Returns null when a block has no key=value line; a block of only "ts" and "te" therefore
     * ends loading, even if more blocks follow.
     */
    private DatabaseTableConfig readTableConfig(SocialDbConfigProvider provider) {
        try {
            DatabaseTableConfig tableConfig = new DatabaseTableConfig();
            boolean foundConfig = false;
            while (true) {
                String line;
                try {
                    line = provider.readLine();
                } catch (Exception e) {
                    throw SqlExceptionUtil.create("Could not read DatabaseTableConfig from stream", e);
                }

                if (line == null || line.equals("te")) {
                    break;
                }
                // this is used to read in the field configurations per-table
                if (line.equals("tfs")) {
                    readFieldConfigs(provider, tableConfig);
                    continue;
                }
                // skip empty lines, comment lines and table start lines
                if (line.length() == 0 || line.startsWith("#") || line.equals("ts")) {
                    continue;
                }

                // The negative limit keeps a trailing empty part, so "tableName=" gives an empty
                // value, while "a=b=c" gives three parts and fails.
                String[] parts = line.split("=", -2);
                if (parts.length != 2) {
                    throw new SQLException("DatabaseTableConfig reading from stream cannot parse line: " + line);
                }
                String field = parts[0];
                String value = parts[1];

                if (field.equals("dataClass")) {
                    try {
                        tableConfig.setDataClass(Class.forName(value));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException("Unknown class specified for dataClass: " + value);
                    }
                } else if (field.equals("tableName")) {
                    tableConfig.setTableName(value);
                }
                // Keys other than dataClass and tableName are ignored but still mark the block as
                // a config.
                foundConfig = true;
            }
            if (!foundConfig) {
                return null;
            }
            return tableConfig;
        } catch (SQLException e) {
            // Rethrown unchecked, so loadDBConfigFromProvider declares no checked exception yet
            // still fails with the SQLException.
            throw sneakyThrow(e);
        }
    }

    private void readFieldConfigs(SocialDbConfigProvider provider, DatabaseTableConfig tableConfig) throws SQLException {
        List<DatabaseFieldConfig> fieldConfigs = new ArrayList<DatabaseFieldConfig>();

        while (true) {
            // check for the field-end-marker or get the next field
            String line;
            try {
                line = provider.readLine();
            } catch (Exception e) {
                throw SqlExceptionUtil.create("Could not read next field from config file", e);
            }
            // no line, we are done with the reading
            if (line == null || line.equals("tfe")) {
                break;
            }

            DatabaseFieldConfig fieldConfig = fieldConfigLoader.load(provider);
            if (fieldConfig == null) {
                break;
            }
            fieldConfigs.add(fieldConfig);
        }
        // Replaces the table's field list; an immediate "tfe" leaves it empty.
        tableConfig.setFieldConfigs(fieldConfigs);
    }

    public List<DatabaseTableConfig> loadDBConfigFromProvider(SocialDbConfigProvider provider) {
        List<DatabaseTableConfig> result = new ArrayList<DatabaseTableConfig>();
        while (true) {
            DatabaseTableConfig tableConfig = readTableConfig(provider);
            if (tableConfig == null) {
                break;
            }
            result.add(tableConfig);
        }
        // Empty when the provider yields no block with a key=value line.
        return result;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable leaves without a declaration; the
        // method never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
