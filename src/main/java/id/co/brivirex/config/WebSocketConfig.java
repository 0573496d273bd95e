/*
 * Registers a STOMP endpoint and routes frames by destination prefix: /app goes to the annotated
 * message handlers, and /topic goes to the in-memory broker that fans messages out to subscribers.
 */
package id.co.brivirex.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;

/**
 * STOMP over WebSocket at /api/v1/websocket: messages to /app/... reach ChatController, which
 * answers through the simple broker on /topic.
 */
@Configuration
@EnableWebSocketMessageBroker
public class WebSocketConfig implements WebSocketMessageBrokerConfigurer {

	@Override
	public void registerStompEndpoints(StompEndpointRegistry registry) {
		// No SockJS fallback is added, so clients must speak plain WebSocket, as ChatTest does.
		registry.addEndpoint("/api/v1/websocket");
	}

	@Override
	public void configureMessageBroker(MessageBrokerRegistry registry) {
		registry.setApplicationDestinationPrefixes("/app");
		// The simple broker keeps its subscriptions in memory, in this process only.
		registry.enableSimpleBroker("/topic");
	}

}
