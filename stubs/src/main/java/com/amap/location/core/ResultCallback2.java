// Stand-in for the map SDK's collector result callback (com.amap.location.core, outside SDK, not
// served by any public registry): it takes the record that a collector found.
package com.amap.location.core;

public interface ResultCallback2 {

    void writeRecord(String record);
}
