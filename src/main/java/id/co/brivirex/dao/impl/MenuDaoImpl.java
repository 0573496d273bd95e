/*
 * Loads Menu entities with native SQL through the current Hibernate session. One method calls a
 * stored procedure for a user's menus, and the other selects every menu of one type. addEntity
 * maps each result row straight onto Menu, so the columns must match its mapping.
 */
package id.co.brivirex.dao.impl;

import id.co.brivirex.dao.MenuDao;
import id.co.brivirex.domain.Menu;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public class MenuDaoImpl implements MenuDao {

	@Autowired
	private SessionFactory sessionFactory;	
		
	@SuppressWarnings("unchecked")
	@Override
	public List<Menu> getMenuByUsername(String username, String type) {
		Session session = sessionFactory.getCurrentSession();
		// Uses EXEC stored-procedure syntax with the username bound as a named parameter. The type
		// argument is not used by this query.
		String query = "EXEC getMenuByUsername @username_param = :username";
		return session.createSQLQuery(query)
				.addEntity(Menu.class)
				.setString("username", username)
				.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getMenuForRoute(String menuType) {
		// Returns only enabled, non-deleted menus of the given type. Rows are sorted by parent_id
		// and then by ascending priority within each parent.
		String query = "select m.* from menu m where m.menu_type = :menuType and m.enabled = true and m.deleted = false order by m.parent_id, m.priority asc";
		Session session = sessionFactory.getCurrentSession();
		return session.createSQLQuery(query)
				.addEntity(Menu.class)
				.setString("menuType", menuType)
				.list();
	}

}
