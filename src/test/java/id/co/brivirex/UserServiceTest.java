/*
 * Runs one user through its whole life in a single test: create, find, update, grant memberships,
 * then delete. It checks what each UserService, AuthorityMemberService and GroupMemberService call
 * returns and what it leaves in the database. The test starts from clean() so that an earlier
 * failed run's t_bob cannot break createUser.
 */
package id.co.brivirex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.Users;
import id.co.brivirex.service.AuthorityMemberService;
import id.co.brivirex.service.GroupMemberService;
import id.co.brivirex.service.UserService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

class UserServiceTest extends ServiceTestBase {

	@Autowired
	private UserService userService;

	@Autowired
	private AuthorityMemberService authorityMemberService;

	@Autowired
	private GroupMemberService groupMemberService;

	@Test
	void createFindUpdateAndDeleteAUser() {
		clean();
		Users user = new Users();
		user.setUsername("t_bob");
		user.setPassword("pw");
		assertTrue(userService.createUser(user));

		// findUser accepts the "|000" suffixed name and returns the bare username.
		Users found = userService.findUser("t_bob|000");
		assertEquals("t_bob", found.getUsername());
		// The stored password is a BCrypt hash of "pw", not the plain text.
		assertTrue(new BCryptPasswordEncoder().matches("pw", found.getPassword()));
		assertTrue(found.getEnabled());
		assertFalse(found.getDeleted());
		assertEquals("admin", found.getCreatedBy());
		assertTrue(userService.checkUsername("t_bob"));
		assertFalse(userService.checkUsername("t_nobody"));
		assertTrue(userService.findAll().stream().anyMatch(listed -> listed.getUsername().equals("t_bob")));

		found.setName("Bob");
		assertTrue(userService.updateUser(found));
		assertEquals("Bob", userService.findName("t_bob"));
		assertNull(userService.findName("t_nobody"));

		Authority authority = new Authority();
		authority.setAuthority("t_role");
		Group group = new Group();
		group.setId("t_group");
		// The memberships are added first, so that the test can show deleteUser removes them.
		assertTrue(authorityMemberService.saveListAuthorityMember(List.of(authority), "t_bob"));
		assertTrue(groupMemberService.saveListGroupMember(List.of(group), "t_bob"));

		assertTrue(userService.deleteUser("t_bob"));
		assertTrue(authorityMemberService.findListAuthorityMember("t_bob").isEmpty());
		assertTrue(groupMemberService.findListGroupMember("t_bob").isEmpty());
		// The row can still be found after deleteUser and only carries deleted = true, so the
		// delete is soft. deleteUser returns false for a name with no row.
		assertTrue(userService.findUser("t_bob").getDeleted());
		assertFalse(userService.deleteUser("t_nobody"));
	}

}
