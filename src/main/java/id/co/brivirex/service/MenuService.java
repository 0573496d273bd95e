/*
 * Declares menu lookups, one keyed by username and menu type, one by type alone.
 */
package id.co.brivirex.service;

import java.util.List;
import java.util.Map;

public interface MenuService {
	public Map<?, ?> getMenuByUsername(String username, String menuType);
	public List<?> getMenuForRoute(String menuType);
}
