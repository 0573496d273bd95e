/*
 * Declares storage of group memberships: batch save, lookup by username, and removal of all
 * memberships for a username.
 */
package id.co.brivirex.dao;

import id.co.brivirex.domain.GroupMember;

import java.util.List;

public interface GroupMemberDao {

    public Boolean saveListGroupMember(List<GroupMember> lsGroupMember);
    
    public List<GroupMember> findListGroupMember(String username);
    
    public Boolean deleteListGroupMemberByUsername(String username);
    
}
