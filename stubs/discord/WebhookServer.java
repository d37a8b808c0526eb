// Stand-in for a Discord webhook: prints and keeps each post, answers 204.
package discord;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebhookServer
{
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public WebhookServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange ->
        {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(body);
            bodies.add(body);
            // Answers 204 to any path and body; Discord rejects posts it can't use, such as empty
            // ones.
            exchange.sendResponseHeaders(204, -1);
        });
        server.start();
    }

    public static void main(String[] args) throws IOException { new WebhookServer(Integer.parseInt(args[0])); }
}
