package com.tallavia.sudlife.lite;

import com.tallavia.sudlife.lite.restinterfaces.RestService;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * The replacement server (stubs/server) for the tests: one per JVM (per Robolectric sandbox), on a free port.
 * start() sets the system property sudlife.api.url that RestService reads, and java.vm.name "Dalvik" so
 * that Retrofit hands its callbacks to the main looper as on a device (idle the main looper to get them).
 */
public class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            System.setProperty("java.vm.name", "Dalvik");
            server = StubServer.start(0);
            System.setProperty("sudlife.api.url", server.baseUrl());
            repointRestService(server.baseUrl());
        }
        return server;
    }

    /** Should RestService have made its builders before (another test used it first), point them here. */
    private static void repointRestService(String url) {
        for (String name : new String[]{"builder", "builderv1", "builder_product", "BUILD_CUSTOM_PRODUCT"}) {
            try {
                Field f = RestService.class.getDeclaredField(name);
                f.setAccessible(true);
                ((Retrofit.Builder) f.get(null)).baseUrl(url);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
