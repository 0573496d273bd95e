/*
 * Handles user accounts over UserDao, and on delete also clears the user's rows through
 * AuthorityMemberDao and GroupMemberDao. New users are built by setUser before saving, and
 * usernames read back pass through Utils.setUsername before they reach the caller.
 */
package id.co.brivirex.service.impl;

import id.co.brivirex.component.Utils;
import id.co.brivirex.dao.AuthorityMemberDao;
import id.co.brivirex.dao.GroupMemberDao;
import id.co.brivirex.dao.UserDao;
import id.co.brivirex.domain.Users;
import id.co.brivirex.service.UserService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {
	
	@Autowired
	private UserDao userDao;
	
	@Autowired
	private AuthorityMemberDao authorityMemberDao;
	
	@Autowired
	private GroupMemberDao groupMemberDao;
	
	/**
	 * Builds a fresh Users record with createdBy "admin", enabled, not deleted and the current
	 * time as a java.sql.Date. The stored password is Utils.hashPassword applied to the given
	 * password, and the authority and group lists are carried over from the input.
	 */
	private Users setUser(Users user) {
		Date utilDate = new Date();
		java.sql.Date sqlDate = new java.sql.Date(utilDate.getTime());
		Users userResult = new Users();
		userResult.setCreatedBy("admin");
		userResult.setEnabled(true);
		userResult.setDeleted(false);
		userResult.setUsername(user.getUsername());
		userResult.setListAuthority(user.getListAuthority());
		userResult.setListGroup(user.getListGroup());
		userResult.setPassword(user.getPassword());
		userResult.setCreatedDate(sqlDate);
		
		userResult.setPassword(Utils.hashPassword(user.getPassword()));
		
		return userResult;
	}

	@Override
	public List<Users> findAll() {
		List<Users> listUser = userDao.findAll();
		for (Users user: listUser) {
			user.setUsername(Utils.setUsername(user.getUsername()));
		}
		return listUser;
	}

	@Override
	public Boolean createUser(Users user) {
		Users setUser = setUser(user);
		return userDao.saveUser(setUser);
	}

	@Override
	public Boolean checkUsername(String username) {
		return userDao.checkUsername(username);
	}

	@Override
	public Boolean checkUsernameWithClient(String username) {
		return userDao.checkUsername(username);
	}

	
	@Override
	public Users findUser(String username) {
		Users user = userDao.findByUsernameAndClient(username);
		user.setUsername(Utils.setUsername(user.getUsername()));
		return user;
	}

	@Override
	public Boolean updateUser(Users user) {
		return userDao.updateUser(user);
	}

	@Override
	public Boolean deleteUser(String username) {
		Boolean checkDeleteAuthorityMember = authorityMemberDao.deleteListAuthorityMemberByUsername(username);
		Boolean checkDeleteGroupMember = groupMemberDao.deleteListGroupMemberByUsername(username);
		if (checkDeleteAuthorityMember && checkDeleteGroupMember) {
			return userDao.deleteUser(username);
		}
		return false;
	}

	@Override
	public String findName(String username) {
		return userDao.findName(username);
	}

}
