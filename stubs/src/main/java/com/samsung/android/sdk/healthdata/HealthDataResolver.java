/*
 * Stand-in for the data reader of a phone maker's health data SDK (outside SDK, not served here).
 * Reading gives no rows, since the maker's health platform is not on this device.
 * Only the members the project calls.
 */
package com.samsung.android.sdk.healthdata;

import android.database.Cursor;
import android.os.Handler;

public class HealthDataResolver {
    public HealthDataResolver(HealthDataStore store, Handler handler) {
    }

    public HealthResultHolder read(ReadRequest request) {
        return new HealthResultHolder(new ReadResult());
    }

    public static class Filter {
        public static Filter and(Filter... filters) {
            return new Filter();
        }

        public static Filter greaterThanEquals(String property, long value) {
            return new Filter();
        }

        public static Filter lessThanEquals(String property, long value) {
            return new Filter();
        }
    }

    public static class ReadRequest {
        public static class Builder {
            public Builder setDataType(String dataType) {
                return this;
            }

            public Builder setProperties(String[] properties) {
                return this;
            }

            public Builder setFilter(Filter filter) {
                return this;
            }

            public ReadRequest build() {
                return new ReadRequest();
            }
        }
    }

    public static class ReadResult extends HealthResultHolder.BaseResult {
        public Cursor getResultCursor() {
            return null;
        }
    }
}
