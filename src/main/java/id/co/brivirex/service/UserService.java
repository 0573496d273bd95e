/*
 * Declares user account operations: listing, creating, finding, updating and deleting users,
 * username checks, and looking up the name stored for a username.
 */
package id.co.brivirex.service;

import id.co.brivirex.domain.Users;

import java.util.List;

public interface UserService {
	public List<Users> findAll();
	public Boolean createUser(Users user);
	public Boolean checkUsername(String username);
	public Users findUser(String username);
	public Boolean updateUser(Users user);
	public Boolean deleteUser(String username);
	public Boolean checkUsernameWithClient(String username);
	public String findName(String username);
}
