package com.alipay.mobile.security.faceauth.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwResult;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwFacade;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwResult;
import com.alipay.bis.common.service.facade.gw.upload.BisJsonUploadGwFacade;
import com.alipay.mobile.security.faceauth.model.rpc.JsonUploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.ProtoBufferRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyPairGenerator;

import okio.ByteString;

/** Each upload path goes through its own gateway facade, whichever other facades are set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUploadServiceImplTest {

    @Test
    public void protobufUploadUsesTheProtobufFacade() {
        BaseUploadServiceImpl service = new BaseUploadServiceImpl(RuntimeEnvironment.getApplication());
        final BisUploadGwRequest[] sent = new BisUploadGwRequest[1];
        service.bisUploadFacade = new BisUploadGwFacade() {
            @Override
            public BisUploadGwResult upload(BisUploadGwRequest request) {
                sent[0] = request;
                BisUploadGwResult result = new BisUploadGwResult();
                result.retCode = "2001";
                return result;
            }
        };
        ProtoBufferRequest req = new ProtoBufferRequest();
        req.bisToken = "token1";
        req.content = ByteString.encodeUtf8("content");

        UploadResponse response = service.uploadProtoBufferInfo(req);

        assertNotNull(sent[0]);
        assertEquals("token1", sent[0].bisToken);
        assertTrue(response.isSuccess());
        assertEquals(4002, response.getSuggest());
    }

    @Test
    public void jsonUploadUsesTheJsonFacade() throws Exception {
        BaseUploadServiceImpl service = new BaseUploadServiceImpl(RuntimeEnvironment.getApplication());
        final BisJsonUploadGwRequest[] sent = new BisJsonUploadGwRequest[1];
        service.bisJsonUploadFacade = new BisJsonUploadGwFacade() {
            @Override
            public BisJsonUploadGwResult upload(BisJsonUploadGwRequest request) {
                sent[0] = request;
                BisJsonUploadGwResult result = new BisJsonUploadGwResult();
                result.retCode = "2002";
                return result;
            }
        };
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        JsonUploadRequest req = new JsonUploadRequest();
        req.publicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        req.mBisBehavLog = new BisBehavLog();
        req.mBisBehavLog.behavToken = new BisBehavToken();
        req.mBisBehavLog.behavToken.token = "token2";

        UploadResponse response = service.uploadJsonInfo(req);

        assertNotNull(sent[0]);
        assertEquals("token2", sent[0].bisToken);
        assertTrue(response.isSuccess());
        assertEquals(4001, response.getSuggest());
    }
}
