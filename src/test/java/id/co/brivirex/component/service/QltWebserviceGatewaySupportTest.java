/*
 * Checks that a QltWebserviceGatewaySupport subclass sends its SOAP request with the HTTP Basic
 * credentials given to getClient. A JDK HttpServer on loopback answers with a fixed SOAP envelope,
 * but only for ws-user / ws-password. A wrong password must surface as a
 * WebServiceTransportException.
 */
package id.co.brivirex.component.service;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.ws.client.WebServiceTransportException;
import org.springframework.xml.transform.StringResult;
import org.springframework.xml.transform.StringSource;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

class QltWebserviceGatewaySupportTest {

	static class PingClient extends QltWebserviceGatewaySupport {
		String ping(String context, String username, String password) throws Exception {
			// The credentials reach the request only through this call, as the wrong-password case
			// shows, so it must run before the template sends.
			getClient(context, username, password);
			StringResult result = new StringResult();
			getWebServiceTemplate().sendSourceAndReceiveToResult(new StringSource("<ping xmlns=\"urn:test\"/>"), result);
			return result.toString();
		}
	}

	@Test
	void clientSendsWithBasicCredentials() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ws", exchange -> {
			exchange.getRequestBody().readAllBytes();
			byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
					+ "<pong xmlns=\"urn:test\">ok</pong></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(answer);
			}
		}).setAuthenticator(new BasicAuthenticator("ws") {
			@Override
			public boolean checkCredentials(String username, String password) {
				return username.equals("ws-user") && password.equals("ws-password");
			}
		});
		server.start();
		try {
			String context = "http://localhost:" + server.getAddress().getPort() + "/ws";
			assertTrue(new PingClient().ping(context, "ws-user", "ws-password").contains(">ok</"));
			assertThrows(WebServiceTransportException.class, () -> new PingClient().ping(context, "ws-user", "wrong"));
		} finally {
			// The server is stopped in finally, so a failed assertion does not leave it listening.
			server.stop(0);
		}
	}

}
