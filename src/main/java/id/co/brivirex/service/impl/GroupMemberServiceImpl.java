/*
 * Maps Group entries to GroupMember rows for one username and persists them through
 * GroupMemberDao. Both save and update reject the list when any group has a null or empty id.
 * Update replaces the user's memberships by deleting every existing row for the username before
 * saving the new set, and lookups pass straight through to the DAO.
 */
package id.co.brivirex.service.impl;

import id.co.brivirex.dao.GroupMemberDao;
import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;
import id.co.brivirex.service.GroupMemberService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GroupMemberServiceImpl implements GroupMemberService {
	
	@Autowired
	private GroupMemberDao groupMemberDao;
	
	/**
	 * Stops at the first group with a null or empty id and returns false; an empty list returns
	 * true.
	 */
	private Boolean checkValidListGroup(List<Group> listGroup) {
		Boolean result = true;
		
		for (Group group : listGroup) {
			if (group.getId() == null || group.getId().equals("")) {
				result = false;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Copies each group's id into a new GroupMember with the given username, keeping the input's
	 * order and size.
	 */
	private List<GroupMember> setListGroupMember(List<Group> listGroup,String username) {
		List<GroupMember> listGroupMember = new ArrayList<GroupMember>();
		
		GroupMember groupMember = new GroupMember();
		for (int i = 0; i < listGroup.size(); i++) {
			groupMember = new GroupMember();
			groupMember.setGroupId(listGroup.get(i).getId());
			groupMember.setUsername(username);
			listGroupMember.add(groupMember);
		}
		
		return listGroupMember;
	}
	
	@Override
	public Boolean saveListGroupMember(List<Group> listGroup,String username) {
		Boolean result = false;
		if (checkValidListGroup(listGroup)) {
			List<GroupMember> listGroupMember = setListGroupMember(listGroup,username);
			result = groupMemberDao.saveListGroupMember(listGroupMember);
		}
		
		return result;
	}

	@Override
	public List<GroupMember> findListGroupMember(String username) {
		return groupMemberDao.findListGroupMember(username);
	}

	@Override
	public Boolean updateListGroupMember(List<Group> listGroup, String username) {
		// Starts at false, so a null or invalid list returns false with nothing deleted; if the
		// delete reports false, the save is skipped and false comes back.
		Boolean result = false;
		
		if (listGroup != null && checkValidListGroup(listGroup)) {
			List<GroupMember> listGroupMember = setListGroupMember(listGroup, username);
			Boolean checkDeleteGroupMember = groupMemberDao.deleteListGroupMemberByUsername(username); 
			
			if (checkDeleteGroupMember) {
				for (int i = 0; i < listGroupMember.size(); i++) {
					listGroupMember.get(i).setUsername(username);
				}
				result = groupMemberDao.saveListGroupMember(listGroupMember);
			}
			

		}
		
				
		return result;
	}

	
	

}
