/*
 * Integration tests against the running application and its database. They cover UserController's
 * Fibonacci helper, the menu query and the id counter of BaseDao. The counter tests include
 * recovery after its JDBC connection is closed and an error for an unknown prefix.
 */
package id.co.brivirex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.brivirex.controller.api.UserController;
import id.co.brivirex.dao.BaseDao;
import id.co.brivirex.domain.Menu;
import id.co.brivirex.service.MenuService;

import java.sql.Connection;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

class ApplicationTest extends ServiceTestBase {

	@Autowired
	private UserController userController;

	@Autowired
	private MenuService menuService;

	@Autowired
	private BaseDao baseDao;

	@Test
	void startsAndComputesFibonacci() {
		assertEquals(0, userController.fibonacci(0));
		assertEquals(1, userController.fibonacci(1));
		// The sequence runs 0, 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, so index 10 is 55.
		assertEquals(55, userController.fibonacci(10));
	}

	@Test
	void menuForRouteGivesEnabledMenusOfTheTypeByParentThenPriority() {
		clean();
		menu("t_a", null, 2, "T1", true, false, null);
		menu("t_b", null, 1, "T1", true, false, null);
		menu("t_c", "t_b", 1, "T1", true, false, null);
		menu("t_disabled", null, 0, "T1", false, false, null);
		menu("t_deleted", null, 0, "T1", true, true, null);
		// Only t_a, t_b and t_c are expected back; the disabled, deleted and other-type rows are
		// left out.
		menu("t_other", null, 0, "T2", true, false, null);

		List<String> ids = menuService.getMenuForRoute("T1").stream().map(menu -> ((Menu) menu).getId()).collect(Collectors.toList());
		// Top-level entries come first by priority, t_b at 1 then t_a at 2, followed by t_c under
		// t_b.
		assertEquals(List.of("t_b", "t_a", "t_c"), ids);
	}

	@Test
	void lastIdIsPaddedAndTheCounterMovesOn() {
		String first = baseDao.getLastId("000", "CUST");
		String second = baseDao.getLastId("001", "CUST");
		assertTrue(first.matches("CUST\\d{6}"), first);
		// substring(4) drops "CUST". If the first id were CUST000041, the second must be
		// CUST000042 and the row for CUST and 000 must then hold 43, even though the second call
		// passed client 001.
		assertEquals(Integer.parseInt(first.substring(4)) + 1, Integer.parseInt(second.substring(4)));
		assertEquals(Integer.parseInt(second.substring(4)) + 1,
				jdbc.queryForObject("select last_counter from identity where id = ? and client = ?", Integer.class, "CUST", "000"));
	}

	@Test
	void lastIdSurvivesALostConnectionAndReportsAnUnknownPrefix() throws Exception {
		baseDao.getLastId("000", "CUST");
		((Connection) ReflectionTestUtils.getField(AopTestUtils.<BaseDao>getTargetObject(baseDao), "conn")).close();
		// The DAO's own connection field was just closed on the unproxied bean, so this call must
		// cope with a dead connection and still give a well-formed id.
		String id = baseDao.getLastId("000", "CUST");
		assertTrue(id.matches("CUST\\d{6}"), id);

		// The preemptive timeout runs the call in another thread and fails the test unless
		// IllegalStateException arrives within 20 seconds.
		assertTimeoutPreemptively(Duration.ofSeconds(20),
				() -> assertThrows(IllegalStateException.class, () -> baseDao.getLastId("000", "T_NONE")));
	}

}
