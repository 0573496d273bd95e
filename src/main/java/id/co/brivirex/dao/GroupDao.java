package id.co.brivirex.dao;

import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;

import java.util.List;

public interface GroupDao {

    /**
     * Groups for a user within a client.
     */
    public List<Group> findListGroup(String username, String client);
    
    public List<Group> findListGroupUser(List<GroupMember> groupMembers);
    
}
