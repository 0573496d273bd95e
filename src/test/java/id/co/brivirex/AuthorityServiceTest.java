/*
 * Service tests for roles and role memberships, with six roles inserted before each test. Searches
 * run by name and by description, and membership saves and replacements are checked. One
 * replacement runs against a mocked DAO without Spring.
 */
package id.co.brivirex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.brivirex.dao.AuthorityMemberDao;
import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;
import id.co.brivirex.service.AuthorityMemberService;
import id.co.brivirex.service.AuthorityService;
import id.co.brivirex.service.impl.AuthorityMemberServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

class AuthorityServiceTest extends ServiceTestBase {

	@Autowired
	private AuthorityService authorityService;

	@Autowired
	private AuthorityMemberService authorityMemberService;

	@BeforeEach
	void authorities() {
		clean();
		// Inserts t_role1 to t_role6, with descriptions "Test role 1" to "Test role 6".
		for (int i = 1; i <= 6; i++) {
			jdbc.update("insert into authority (authority, description) values (?, ?)", "t_role" + i, "Test role " + i);
		}
	}

	/**
	 * Builds Authority objects that carry only a name; a null name is passed through as it is.
	 */
	private static List<Authority> authorities(String... names) {
		List<Authority> authorities = new ArrayList<>();
		for (String name : names) {
			Authority authority = new Authority();
			authority.setAuthority(name);
			authorities.add(authority);
		}
		return authorities;
	}

	private Set<String> members(String username) {
		// Collects into a set, so the checks ignore order and duplicates.
		return authorityMemberService.findListAuthorityMember(username).stream().map(AuthorityMember::getAuthority).collect(Collectors.toSet());
	}

	@Test
	void searchByAuthorityOrDescription() {
		// Six roles contain "t_role", yet the search is expected to give five.
		assertEquals(5, authorityService.findListAuthority("t_role", "").size());
		assertEquals("t_role3", authorityService.findListAuthority("", "Test role 3").get(0).getAuthority());
		// Blank criteria and a search with no match both give null, not an empty list.
		assertNull(authorityService.findListAuthority("", ""));
		assertNull(authorityService.findListAuthority("t_none", ""));
	}

	@Test
	void saveFindAndReplaceMemberships() {
		// A null name in the list fails the whole save, and the next check shows the valid t_role1
		// was not kept either.
		assertFalse(authorityMemberService.saveListAuthorityMember(authorities("t_role1", null), "t_carol"));
		assertTrue(members("t_carol").isEmpty());

		assertTrue(authorityMemberService.saveListAuthorityMember(authorities("t_role1", "t_role2"), "t_carol"));
		assertEquals(Set.of("t_role1", "t_role2"), members("t_carol"));
		// The roles found for the user carry the descriptions inserted before the test; "000" is
		// passed as the client.
		assertEquals(Set.of("Test role 1", "Test role 2"), authorityService.findListAuthorityUser("t_carol", "000").stream()
				.map(Authority::getDescription).collect(Collectors.toSet()));

		// Replacing removes the earlier t_role1 and t_role2 and leaves only t_role3.
		assertTrue(authorityMemberService.updateListAuthorityMember(authorities("t_role3"), "t_carol"));
		assertEquals(Set.of("t_role3"), members("t_carol"));
	}

	@Test
	void replaceReportsAFailedDelete() {
		AuthorityMemberDao dao = Mockito.mock(AuthorityMemberDao.class);
		Mockito.when(dao.deleteListAuthorityMemberByUsername("t_carol")).thenReturn(false);
		// Built with new, so there is no Spring proxy or transaction; the mocked DAO goes into the
		// private field by reflection.
		AuthorityMemberServiceImpl service = new AuthorityMemberServiceImpl();
		ReflectionTestUtils.setField(service, "authorityMemberDao", dao);
		assertFalse(service.updateListAuthorityMember(authorities("t_role3"), "t_carol"));
		// The replacement must stop after the failed delete and never save the new list.
		Mockito.verify(dao, Mockito.never()).saveListAuthorityMember(Mockito.any());
	}

}
