/*
 * End-to-end STOMP test against the running server. A client connects to the WebSocket endpoint
 * without a token, subscribes to the topic for chat id 7, sends a message to the application
 * destination for the same id and waits for the broadcast.
 */
package id.co.brivirex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.messaging.converter.MappingJackson2MessageConverter;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

class ChatTest extends ServiceTestBase {

	@Test
	void messageReachesTheSubscribersOfItsIdWithTheTime() throws Exception {
		WebSocketStompClient client = new WebSocketStompClient(new StandardWebSocketClient());
		// Jackson turns the Map payloads into JSON frames and back.
		client.setMessageConverter(new MappingJackson2MessageConverter());
		// The empty handler adapter keeps the default callbacks; get waits up to ten seconds for
		// the connection.
		StompSession session = client.connect("ws://localhost:" + port + "/api/v1/websocket", new StompSessionHandlerAdapter() {
		}).get(10, TimeUnit.SECONDS);

		CompletableFuture<Map<?, ?>> received = new CompletableFuture<>();
		session.subscribe("/topic/messages/7", new StompFrameHandler() {
			@Override
			public Type getPayloadType(StompHeaders headers) {
				// Asks the converter to read each frame as a Map.
				return Map.class;
			}

			@Override
			public void handleFrame(StompHeaders headers, Object payload) {
				received.complete((Map<?, ?>) payload);
			}
		});
		// lets the subscription register before the message is sent
		Thread.sleep(500);
		// The /app prefix sends this to the application's handlers rather than straight to the
		// broker.
		session.send("/app/api/v1/websocket/chat/7", Map.of("from", "alice", "text", "hello"));

		Map<?, ?> message = received.get(10, TimeUnit.SECONDS);
		assertEquals("alice", message.get("from"));
		assertEquals("hello", message.get("text"));
		// The reply carries a time that was not sent, such as 09:05 (two digits, a colon, two
		// digits), while from and text come back unchanged.
		assertTrue(String.valueOf(message.get("time")).matches("\\d{2}:\\d{2}"));
		session.disconnect();
	}

}
