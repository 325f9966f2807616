/*
 * Starts one loopback HTTP server and one HTTPS server that share a daemon thread pool and the
 * same handler. The command classes are registered before either port is bound. A port that is
 * already taken is skipped rather than treated as fatal, but any other failure throws
 * IllegalStateException before the started flag is set. Before each command is dispatched, the
 * handler records in the shared Store whether that command arrived over http or https.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (not to be had): a small working server on 127.0.0.1, port 80
 * and port 443 (certificate in stubs/server.jks), for every host the app names (stubs/hosts).
 * - POST with a "command" (Retrofit JSON body to .../api.do, okhttpfinal form to .../webApi.do,
 *   or query parameters): dispatched through the Registry whatever the host or path;
 *   .../orderPay.do runs "orderPay", .../selfDrive/pay.do "orderSelfPay".
 * - POST /upload?key=K (body = file bytes): stores an upload, answers {"key","hash"}.
 * - GET: a stored upload by its key, a generated PNG for any other image path, else a small
 *   HTML page (Pages).
 * start() is idempotent (system property "stubserver.started"); its threads are daemons.
 */
public class StubServer {

    private static HttpServer http;
    private static HttpsServer https;

    public static synchronized void start() {
        if (System.getProperty("stubserver.started") != null) {
            return;
        }
        AccountCommands.register();
        CatalogueCommands.register();
        OrderCommands.register();
        WalletCommands.register();
        BookingCommands.register();
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", StubServer::handle);
            http.setExecutor(executor);
            startDaemon(http);
        } catch (BindException e) {
            http = null;
            System.out.println("stubserver: port 80 in use, taken as already running");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StubServer::handle);
            https.setExecutor(executor);
            startDaemon(https);
        } catch (BindException e) {
            https = null;
            System.out.println("stubserver: port 443 in use, taken as already running");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("stubserver.started", "true");
    }

    /** The dispatcher thread inherits the daemon flag of the thread that starts the server. */
    private static void startDaemon(HttpServer server) {
        Thread t = new Thread(server::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static SSLContext sslContext() throws Exception {
        File file = new File(System.getProperty("stubserver.keystore", "stubs/server.jks"));
        if (!file.exists() && System.getProperty("javax.net.ssl.trustStore") != null) {
            file = new File(System.getProperty("javax.net.ssl.trustStore"));
        }
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Robolectric puts its Conscrypt provider first in tests; the JDK's TLS reads its table of
        // curves once, from the first "EC" provider, which Conscrypt cannot fill. So the server's
        // TLS is made, and that table read (by making an engine), without Conscrypt.
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            JSONObject params = new JSONObject(true);
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            if ("POST".equals(exchange.getRequestMethod())) {
                if (path.endsWith("/upload")) {
                    String key = Images.store(params.getString("key"), body);
                    JSONObject reply = new JSONObject(true);
                    reply.put("key", key);
                    reply.put("hash", Images.sha1(body));
                    send(exchange, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);
                String command = params.getString("command");
                if (Store.empty(command)) {
                    if (path.endsWith("selfDrive/pay.do")) {
                        command = "orderSelfPay";
                    } else if (path.endsWith("orderPay.do")) {
                        command = "orderPay";
                    }
                }
                synchronized (Store.get()) {
                    Store.get().schemes.put(command, exchange instanceof HttpsExchange ? "https" : "http");
                }
                String reply = Registry.dispatch(command, params);
                send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = path.startsWith("/") ? path.substring(1) : path;
            byte[] stored = Images.stored(key);
            if (stored != null) {
                send(exchange, 200, Images.contentType(stored), stored);
            } else if ((host != null && host.startsWith("images.")) || key.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                send(exchange, 200, "image/png", Images.generated(key));
            } else {
                send(exchange, 200, "text/html; charset=utf-8", Pages.page(path, params).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(String contentType, byte[] body, JSONObject params) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int nameAt = part.indexOf("name=\"");
                int bodyAt = part.indexOf("\r\n\r\n");
                if (nameAt < 0 || bodyAt < 0) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(bodyAt + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.put(name, value);
            }
        } else {
            parseForm(text, params);
        }
    }

    private static void parseForm(String form, JSONObject params) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(name, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
