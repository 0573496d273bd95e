/*
 * Builds menu data from MenuDao queries; the per-user menu also takes the name UserDao holds for
 * the username, and both go to Utils.setupMenu to form the returned map.
 */
package id.co.brivirex.service.impl;

import id.co.brivirex.component.Utils;
import id.co.brivirex.dao.MenuDao;
import id.co.brivirex.dao.UserDao;
import id.co.brivirex.service.MenuService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MenuServiceImpl implements MenuService {
	@Autowired
	private MenuDao menuDao;
	
	@Autowired
	private UserDao userDao;
	
	@Override
	public Map<?, ?> getMenuByUsername(String username, String menuType) {
		String name = userDao.findName(username);
		return Utils.setupMenu(menuDao.getMenuByUsername(username, menuType), name);
	}

	@Override
	public List<?> getMenuForRoute(String menuType) {
		return menuDao.getMenuForRoute(menuType);
	}

}
