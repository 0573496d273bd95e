/*
 * Declares lookups of groups by id and name, or by member username.
 */
package id.co.brivirex.service;

import id.co.brivirex.domain.Group;

import java.util.List;

public interface GroupService {
	
	public List<Group> findListGroup(String id,String groupName);
	public List<Group> findListGroupUser(String username);
	
}
