// Stand-in for the fixtures web host: a small static file server on 127.0.0.1 over a folder of data
// files (RLtext, RLfixtures2026, RLnow). The query string is ignored; a missing file answers 404
// "Page not found". useAsProxy() points the JVM's HTTP proxy settings at it, so that requests for
// http://fixtures-host.example/... reach it.
package fixtureshost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FixturesHost {
    private final HttpServer server;

    public FixturesHost(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File f = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : "Page not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(f.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
