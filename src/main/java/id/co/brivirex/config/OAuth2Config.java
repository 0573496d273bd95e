/*
 * Groups two nested configurations, one that issues tokens and one that guards the API. The token
 * endpoint checks the client with the shared BCrypt encoder, then passes the user's password to
 * the authentication manager from SecurityConfig. Tokens therefore come from either the database
 * or the Active Directory sign-in.
 */
package id.co.brivirex.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerSecurityConfigurer;

/**
 * OAuth2 tokens (password and refresh_token grants, one client, kept in memory) at /oauth/token,
 * and a resource server that asks a token of every request but the chat's WebSocket handshake.
 */
public class OAuth2Config {

	@Configuration
	@EnableAuthorizationServer
	public static class AuthorizationServerConfig extends AuthorizationServerConfigurerAdapter {

		@Value("${security.oauth2.client.client-id}")
		private String clientId;

		@Value("${security.oauth2.client.client-secret}")
		private String clientSecret;

		@Autowired
		private AuthenticationManager authenticationManager;

		@Autowired
		private DatabaseUserDetailsService userDetailsService;

		@Autowired
		private PasswordEncoder passwordEncoder;

		@Override
		public void configure(AuthorizationServerSecurityConfigurer security) {
			// Client secrets sent to /oauth/token are matched as BCrypt hashes, with the same
			// encoder that the users' passwords use.
			security.passwordEncoder(passwordEncoder);
		}

		@Override
		public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
			// The secret is hashed at start-up because the encoder set above compares the
			// presented secret against a stored hash; a plain secret here would never match.
			// BCrypt salts each hash, so the stored value differs from one start to the next.
			clients.inMemory()
					.withClient(clientId)
					.secret(passwordEncoder.encode(clientSecret))
					.authorizedGrantTypes("password", "refresh_token")
					.scopes("read", "write");
		}

		@Override
		public void configure(AuthorizationServerEndpointsConfigurer endpoints) {
			// The password grant passes credentials to this manager; the user details service
			// reloads the user when a refresh token is used.
			endpoints.authenticationManager(authenticationManager).userDetailsService(userDetailsService);
		}

	}

	@Configuration
	@EnableResourceServer
	public static class ResourceServerConfig extends ResourceServerConfigurerAdapter {

		@Override
		public void configure(HttpSecurity http) throws Exception {
			// Matchers are checked in order, so the WebSocket permit must stay before anyRequest;
			// ChatTest connects without a token and relies on it.
			http.authorizeRequests()
					.antMatchers("/api/v1/websocket/**").permitAll()
					.anyRequest().authenticated();
		}

	}

}
