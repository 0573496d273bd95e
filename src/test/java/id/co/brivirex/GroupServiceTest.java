/*
 * Service tests for groups and group memberships, with two groups inserted before each test. The
 * groups are searched by fragments of their id and name, then saved to and replaced for one user.
 */
package id.co.brivirex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;
import id.co.brivirex.service.GroupMemberService;
import id.co.brivirex.service.GroupService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class GroupServiceTest extends ServiceTestBase {

	@Autowired
	private GroupService groupService;

	@Autowired
	private GroupMemberService groupMemberService;

	@BeforeEach
	void groups() {
		clean();
		// One statement inserts both rows: t_sales as "Sales team" and t_ops as "Operations".
		jdbc.update("insert into groups (id, group_name) values (?, ?), (?, ?)", "t_sales", "Sales team", "t_ops", "Operations");
	}

	private static List<Group> groups(String... ids) {
		List<Group> groups = new ArrayList<>();
		for (String id : ids) {
			Group group = new Group();
			group.setId(id);
			groups.add(group);
		}
		return groups;
	}

	private Set<String> members(String username) {
		return groupMemberService.findListGroupMember(username).stream().map(GroupMember::getGroupId).collect(Collectors.toSet());
	}

	@Test
	void searchByIdOrName() {
		// Partial text matches: "t_sal" finds t_sales, and "Operat" finds Operations.
		assertEquals("Sales team", groupService.findListGroup("t_sal", "").get(0).getGroupName());
		assertEquals("t_ops", groupService.findListGroup("", "Operat").get(0).getId());
	}

	@Test
	void saveFindAndReplaceMemberships() {
		assertTrue(groupMemberService.saveListGroupMember(groups("t_sales"), "t_dave"));
		assertEquals(Set.of("t_sales"), members("t_dave"));
		// The groups found for the user carry the names inserted before the test.
		assertEquals("Sales team", groupService.findListGroupUser("t_dave").get(0).getGroupName());

		// An empty id in the list makes the whole replacement fail, and the next check shows the
		// old t_sales membership survives it.
		assertFalse(groupMemberService.updateListGroupMember(groups("t_ops", ""), "t_dave"));
		assertEquals(Set.of("t_sales"), members("t_dave"));

		// A valid replacement drops t_sales and leaves only t_ops.
		assertTrue(groupMemberService.updateListGroupMember(groups("t_ops"), "t_dave"));
		assertEquals(Set.of("t_ops"), members("t_dave"));
	}

}
