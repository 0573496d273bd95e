/*
 * Tests the OAuth2 password grant at /oauth/token and the user menu endpoint of the running
 * service, for database users and for the Active Directory user that ServiceTestBase serves.
 * Before each test, database users are created through UserService and then changed with plain
 * SQL. Each token is then got with the client's Basic credentials and used as a bearer token.
 * Database usernames are sent with a "|000" suffix, and the Active Directory user is sent without
 * it.
 */
package id.co.brivirex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import id.co.brivirex.config.SecurityContextAuthority;
import id.co.brivirex.domain.Users;
import id.co.brivirex.service.UserService;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.oauth2.provider.token.AuthorizationServerTokenServices;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

class SignInTest extends ServiceTestBase {

	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private UserService userService;

	@Autowired
	private AuthorizationServerTokenServices tokenServices;

	@BeforeEach
	void users() {
		clean();
		for (String username : new String[] { "t_user", "t_disabled", "t_deleted" }) {
			Users user = new Users();
			user.setUsername(username);
			user.setPassword("pw");
			// The password is stored BCrypt-encoded, so the sign-in with "pw" goes through the
			// service's own encoding.
			userService.createUser(user);
		}
		jdbc.update("update users set name = ? where username = ?", "Test User", "t_user");
		jdbc.update("update users set enabled = ? where username = ?", false, "t_disabled");
		jdbc.update("update users set deleted = ? where username = ?", true, "t_deleted");
		jdbc.update("insert into authority_member (username, authority) values (?, ?)", "t_user", "t_role");
		// t_m1 is a root, and t_m2 (priority 2) and t_m3 (priority 1) are its children.
		menu("t_m1", null, 1, "01", true, false, "t_role");
		menu("t_m2", "t_m1", 2, "01", true, false, "t_role");
		menu("t_m3", "t_m1", 1, "01", true, false, "t_role");
	}

	private ResponseEntity<Map> token(String username, String password) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("grant_type", "password");
		form.add("username", username);
		form.add("password", password);
		// Sends a form-encoded password grant with the client brivirex / brivirex-secret as HTTP
		// Basic. The body map holds access_token on success or error on failure.
		return rest.withBasicAuth("brivirex", "brivirex-secret").postForEntity("/oauth/token", form, Map.class);
	}

	private ResponseEntity<Map> getMenu(String token, String userAgent) {
		HttpHeaders headers = new HttpHeaders();
		headers.setBearerAuth(token);
		headers.set(HttpHeaders.USER_AGENT, userAgent);
		return rest.exchange("/api/v1/user/menu", HttpMethod.GET, new HttpEntity<>(headers), Map.class);
	}

	@Test
	void databaseUserGetsATokenAndTheMenuTree() {
		String token = (String) token("t_user|000", "pw").getBody().get("access_token");
		// A desktop agent and a mobile-looking agent must both get the same name and tree.
		for (String userAgent : new String[] { "Desktop", "Mozilla/5.0 (Linux; Android) Mobile" }) {
			Map<?, ?> menu = getMenu(token, userAgent).getBody();
			assertEquals("Test User", menu.get("name"));
			List<Map<?, ?>> tree = (List<Map<?, ?>>) menu.get("menu");
			// The children are nested under t_m1, so the top level holds only one entry.
			assertEquals(1, tree.size());
			assertEquals("t_m1", tree.get(0).get("id"));
			List<Map<?, ?>> children = (List<Map<?, ?>>) tree.get(0).get("children");
			// The children come ordered by ascending priority, so t_m3 (1) comes before t_m2 (2),
			// although t_m2 was inserted first.
			assertEquals(List.of("t_m3", "t_m2"), List.of(children.get(0).get("id"), children.get(1).get("id")));
		}
	}

	@Test
	void noTokenGets401() {
		// A request without an Authorization header must be refused with 401, not given an empty
		// menu.
		assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/api/v1/user/menu", Map.class).getStatusCode());
	}

	@Test
	void wrongPasswordDisabledAndDeletedUsersGetNoToken() {
		// A wrong password, enabled = false and deleted = true each end in the same OAuth2
		// invalid_grant error.
		assertEquals("invalid_grant", token("t_user|000", "wrong").getBody().get("error"));
		assertEquals("invalid_grant", token("t_disabled|000", "pw").getBody().get("error"));
		assertEquals("invalid_grant", token("t_deleted|000", "pw").getBody().get("error"));
	}

	@Test
	void activeDirectoryUserGetsTheSixRoles() {
		assertEquals("invalid_grant", token("alice", "wrong").getBody().get("error"));
		String token = (String) token("alice", "secret").getBody().get("access_token");
		// The issued token is read back through the same bean as ResourceServerTokenServices. Its
		// authorities must equal every SecurityContextAuthority constant, compared as string sets,
		// so order does not matter.
		assertEquals(AuthorityUtils.authorityListToSet(EnumSet.allOf(SecurityContextAuthority.class)),
				AuthorityUtils.authorityListToSet(((ResourceServerTokenServices) tokenServices).loadAuthentication(token).getAuthorities()));
	}

}
