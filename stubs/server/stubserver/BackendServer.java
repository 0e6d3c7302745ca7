/*
 * Stand-in of the app's backend servers (api.example, 203.0.113.1:8088, app.appvendor.example,
 * crs.appvendor.example, api.marketapp.example, img.example, pic.example, graph.qq.com,
 * api.weibo.com, ...), which cannot be had here. One process answers them all: it listens on
 * 127.0.0.1 as the HTTP proxy of the app's JVM (http.proxyHost/http.proxyPort, and the https.*
 * pair with a certificate it makes at start, trusted through javax.net.ssl.trustStore), so no app
 * code changes and nothing reaches a named host. Requests are routed on their host and path; what
 * the app posts is kept in memory (Backend) and is what later lists and details return.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** One request as the routes see it: host, path, and the query and form fields merged. */
    public static class Req {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded files by field name: file name and bytes. */
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String fallback) {
            String v = params.get(key);
            return v == null ? fallback : v;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A reply body: a Map or List is sent as JSON, a String as text, byte[] as an image. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    public final Backend backend = new Backend();
    /** While set, the requests it accepts are answered with a server error (500), as a failing server's are. */
    public volatile Predicate<Req> failing;
    private ServerSocket front;
    private HttpServer plain;
    private HttpsServer tls;
    private File trustStore;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    public BackendServer() {
        Routes.register(this);
    }

    /** Registers a route for a host (without port) and a path; case is ignored, as the servers do. */
    public void on(String host, String path, Route route) {
        routes.put(key(host, path, null), route);
    }

    /** Registers a route chosen by the Method parameter (usersql.php, user.ashx). */
    public void onMethod(String host, String path, String method, Route route) {
        routes.put(key(host, path, method), route);
    }

    private static String key(String host, String path, String method) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return host.toLowerCase(Locale.ROOT) + p + (method == null ? "" : "#" + method.toLowerCase(Locale.ROOT));
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) and returns the port. */
    public synchronized int start(int port) throws Exception {
        plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        plain.createContext("/", this::handle);
        plain.setExecutor(pool);
        plain.start();
        tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        tls.setHttpsConfigurator(new HttpsConfigurator(makeTlsContext()));
        tls.createContext("/", this::handle);
        tls.setExecutor(pool);
        tls.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "stub-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        return front.getLocalPort();
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Points this JVM's URL connections at the server: the platform's own proxy settings. */
    public void useAsProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public synchronized void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        plain.stop(0);
        tls.stop(0);
        pool.shutdownNow();
    }

    // ---- the proxy front: CONNECT goes to the TLS server, anything else to the plain one ----

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                if (b == '\n') {
                    break;
                }
            }
            String first = head.toString(StandardCharsets.ISO_8859_1);
            int target;
            if (first.startsWith("CONNECT ")) {
                // skip the CONNECT request's headers, then tunnel to the TLS server
                int last = -1, cur;
                while ((cur = in.read()) != -1) {
                    if (cur == '\n' && (last == '\n')) {
                        break;
                    }
                    if (cur != '\r') {
                        last = cur;
                    }
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                c.getOutputStream().flush();
                head.reset();
                target = tls.getAddress().getPort();
            } else {
                target = plain.getAddress().getPort();
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
                server.getOutputStream().write(head.toByteArray());
                Thread up = new Thread(() -> pipe(in, server));
                up.setDaemon(true);
                up.start();
                pipe(server.getInputStream(), c);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pipe(InputStream from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = from.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private SSLContext makeTlsContext() throws Exception {
        // One certificate per JVM: the default SSL context reads the trust store only once.
        String made = System.getProperty("stubserver.keys");
        File dir = made != null ? new File(made) : Files.createTempDirectory("stub-server").toFile();
        File keys = new File(dir, "server.p12");
        File cert = new File(dir, "server.cer");
        trustStore = new File(dir, "trust.p12");
        if (made == null) {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stub-server", "-ext", "SAN=dns:graph.qq.com,dns:api.weibo.com,dns:upload.api.weibo.com,dns:localhost",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "stubpass", "-keypass", "stubpass");
            run(keytool, "-exportcert", "-alias", "stub", "-keystore", keys.getPath(), "-storepass", "stubpass", "-file", cert.getPath());
            run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore", trustStore.getPath(),
                    "-storetype", "PKCS12", "-storepass", "stubpass");
            System.setProperty("stubserver.keys", dir.getPath());
        }
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(keys)) {
            ks.load(in, "stubpass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "stubpass".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(out, StandardCharsets.UTF_8));
        }
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = parse(ex);
            if (failing != null && failing.test(req)) {
                throw new IOException("server error");
            }
            Route route = routes.get(key(req.host, req.path, req.get("Method")));
            if (route == null) {
                route = routes.get(key(req.host, req.path, null));
            }
            if (route == null) {
                route = routes.get(key("*", extension(req.path), null));
            }
            Object body = null;
            if (route != null) {
                synchronized (backend) {
                    body = route.answer(req);
                }
            }
            if (body == null) {
                reply(ex, 404, "text/plain; charset=utf-8", ("no such page: " + req.host + req.path).getBytes(StandardCharsets.UTF_8));
            } else if (body instanceof byte[]) {
                reply(ex, 200, req.path.endsWith(".png") ? "image/png" : "image/jpeg", (byte[]) body);
            } else if (body instanceof String) {
                String s = (String) body;
                reply(ex, 200, (s.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "/" : "/*" + path.substring(dot).toLowerCase(Locale.ROOT);
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        URI uri = ex.getRequestURI();
        req.method = ex.getRequestMethod();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "";
        }
        int colon = host.indexOf(':');
        req.host = (colon < 0 ? host : host.substring(0, colon)).toLowerCase(Locale.ROOT);
        req.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : decode(uri.getRawPath());
        addForm(req.params, uri.getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(req, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim());
            } else {
                addForm(req.params, new String(body, StandardCharsets.UTF_8));
            }
        }
        return req;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void addForm(Map<String, String> into, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    private static void parseMultipart(Req req, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) {
                break;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            int end = next - 2; // the CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, new Upload(fileName, content));
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        String marker = " " + attr + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + attr + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Runs the server alone: java stubserver.BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in backend listening on 127.0.0.1:" + port
                + " (use it as http.proxyHost/https.proxyHost; trust store " + server.trustStore + ")");
        Thread.currentThread().join();
    }
}
