package id.co.brivirex;

import id.co.brivirex.stubs.ActiveDirectoryServer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

/**
 * The running service on a random port against MariaDB, signing in Active Directory users at a
 * directory stand-in that holds alice / secret. Test rows carry a "t_" prefix.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ServiceTestBase {

	static final InMemoryDirectoryServer DIRECTORY;
	static {
		try {
			// Started in the static initializer so the listen port is known before the context
			// reads ad.url. Port 0 takes any free port.
			DIRECTORY = ActiveDirectoryServer.start(0, "test.local", "alice:secret");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@DynamicPropertySource
	static void directory(DynamicPropertyRegistry registry) {
		registry.add("ad.domain", () -> "test.local");
		registry.add("ad.url", () -> "ldap://localhost:" + DIRECTORY.getListenPort() + "/");
	}

	@LocalServerPort
	protected int port;

	@Autowired
	protected JdbcTemplate jdbc;

	/** Removes the test rows of the tables that the tests write. */
	protected void clean() {
		for (String table : new String[] { "users.username", "authority_member.username", "group_member.username",
				"authority.authority", "groups.id", "menu.id" }) {
			String[] tableColumn = table.split("\\.");
			// The escaped underscore matches a literal "t_" prefix. Unescaped, "_" would match any
			// one character, so a row such as "to" would also be deleted.
			jdbc.update("delete from " + tableColumn[0] + " where " + tableColumn[1] + " like ?", "t\\_%");
		}
	}

	/**
	 * A null parentId makes a top-level entry. Name and url come from the id, e.g. "t_m1" gives
	 * "name t_m1" and "/t_m1".
	 */
	protected void menu(String id, String parentId, int priority, String type, boolean enabled, boolean deleted, String authority) {
		jdbc.update("insert into menu (id, name, url, parent_id, priority, menu_type, enabled, deleted, authority) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				id, "name " + id, "/" + id, parentId, priority, type, enabled, deleted, authority);
	}

}
