// Stand-in for the app's REST server (part of the test stand-in in stubs/server, not of the app).
package com.ixberio.klikinapp.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one listening socket of the stand-in server in this JVM. StubServer loads this class through
 * the system class loader, so every Robolectric sandbox sees the same copy and the port is bound
 * once; each sandbox installs its own handler (the newest start wins). Only JDK types cross
 * between the class loaders.
 */
public final class HttpServerHolder {

    private static HttpServer sServer;
    private static ExecutorService sExecutor;
    private static volatile HttpHandler sHandler;

    private HttpServerHolder() {
    }

    /**
     * Binds the port on the loopback address unless it already is, and hands every request to the
     * handler from now on.
     */
    public static synchronized void install(int port, HttpHandler handler) throws IOException {
        if (sServer == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", HttpServerHolder::dispatch);
            sExecutor = Executors.newCachedThreadPool();
            server.setExecutor(sExecutor);
            server.start();
            sServer = server;
        }
        sHandler = handler;
    }

    /**
     * Closes the port if the handler is the installed one; a handler that another start replaced
     * closes nothing.
     */
    public static synchronized void release(HttpHandler handler) {
        if (sServer == null || sHandler != handler) {
            return;
        }
        sHandler = null;
        sServer.stop(0);
        sExecutor.shutdownNow();
        sServer = null;
        sExecutor = null;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        HttpHandler handler = sHandler;
        if (handler == null) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        handler.handle(exchange);
    }
}
