package id.co.brivirex.dao;

import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;

import java.util.List;

public interface GroupDao {

    /**
     * Groups whose id or name contains the given text.
     */
    public List<Group> findListGroup(String id, String groupName);
    
    public List<Group> findListGroupUser(List<GroupMember> groupMembers);
    
}
