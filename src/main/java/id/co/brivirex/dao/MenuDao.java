/*
 * Declares menu queries: menus for a username and type, and an untyped list used for routing by
 * menu type.
 */
package id.co.brivirex.dao;

import id.co.brivirex.domain.Menu;

import java.util.List;

public interface MenuDao {

	public List<Menu> getMenuByUsername(String username, String type);

	public List getMenuForRoute(String menuType);

}
