/*
 * Declares user persistence: listing all users, save and update, delete and hard delete by
 * username, a username check, and lookups of a user, its name, and its group and direct authority
 * strings by username.
 */
package id.co.brivirex.dao;

import id.co.brivirex.domain.Users;

import java.util.List;

public interface UserDao {

    public List<Users> findAll();
	
    public Boolean saveUser(Users users);
    
    public Users findByUsernameAndClient(String username);
    
    public List<String> findGroupAuthorityByUsernameAndClient(String username);
    
    public List<String> findAuthorityByUsernameAndClient(String username);
    
    public Boolean checkUsername(String username);
    
    public Boolean updateUser(Users users);
    
    public Boolean deleteUser(String username);
    
    public Boolean hardDeleteUser(String username);

    public String findName(String username);
}
