// Stand-in of the game server on loopback: POST /index.php/Payquick/getorder answers a new order
// number <platform>-<productId>-<n>, other paths 404. Start: java -cp target/classes gameserver.OrderServer [port]
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles requests on the server's thread after start returns; one counter, shared by every
 * request, numbers orders from 1 and resets on restart.
 */
public class OrderServer {

	public static HttpServer start(int port) throws IOException {
		AtomicInteger sequence = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().equals("/index.php/Payquick/getorder")) {
				Map<String, String> form = new HashMap<>();
				for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
					String[] pair = field.split("=", 2);
					form.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
				}
				byte[] order = (form.get("platform") + "-" + form.get("productId") + "-" + sequence.incrementAndGet()).getBytes();
				exchange.sendResponseHeaders(200, order.length);
				exchange.getResponseBody().write(order);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
	}
}
