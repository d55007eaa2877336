package com.alibaba.wlc.service.app.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

/** A scan result with its upload segments survives serialization. */
public class ScanResultTest {
    @Test
    public void resultWithSegmentsSerializes() throws Exception {
        ScanResult result = new ScanResult();
        result.segmentInfos = new ArrayList();
        result.segmentInfos.add(new SegmentInfo("md5", "key", 1024, 4096, 7));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(result);
        ScanResult copy = (ScanResult) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("key", ((SegmentInfo) copy.segmentInfos.get(0)).objectKey);
    }
}
