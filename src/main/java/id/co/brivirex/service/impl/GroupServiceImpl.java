/*
 * Reads groups through GroupDao, either as trimmed copies of a filtered search or as the groups
 * matching a username's memberships fetched from GroupMemberDao.
 */
package id.co.brivirex.service.impl;

import id.co.brivirex.dao.GroupDao;
import id.co.brivirex.dao.GroupMemberDao;
import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;
import id.co.brivirex.service.GroupService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GroupServiceImpl implements GroupService {
	
	@Autowired
	private GroupDao groupDao;
	
	@Autowired
	private GroupMemberDao groupMemberDao;
	
	
	
	@Override
	public List<Group> findListGroup(String id, String groupName) {
		List<Group> listGroup = groupDao.findListGroup(id, groupName);
		
		if (listGroup != null && listGroup.size() > 0) {
			List<Group> listGroupResult = new ArrayList<Group>();
			Group groupResult = new Group();
			for (Group group : listGroup) {
				groupResult = new Group();
				groupResult.setGroupName(group.getGroupName());
				groupResult.setId(group.getId());
				listGroupResult.add(groupResult);
			}	
			return listGroupResult;
		}
		
		return null;
	}

	@Override
	public List<Group> findListGroupUser(String username) {
		List<GroupMember> listGroupMember = groupMemberDao.findListGroupMember(username);
		if (listGroupMember.size() > 0) {
			List<Group> listGroup = groupDao.findListGroupUser(listGroupMember); 
			return listGroup;
		}
		
		
		return null;
	}

}
