/*
 * Declares operations that save, look up and replace the group memberships of one username,
 * reporting success as a Boolean.
 */
package id.co.brivirex.service;

import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;

import java.util.List;

public interface GroupMemberService {
	public Boolean saveListGroupMember(List<Group> listGroup,String username); 
	public List<GroupMember> findListGroupMember(String username);
	public Boolean updateListGroupMember(List<Group> listGroup,String username);
	
}
