/*
 * Turns a list of Authority entries into AuthorityMember rows for one username and persists them
 * through AuthorityMemberDao. Saving first checks that every entry carries a non-empty authority
 * string. An update instead replaces the whole set by deleting the user's existing rows before
 * saving the new ones, so the delete has to run first for only the new set to remain. Reads pass
 * straight through to the DAO.
 */
package id.co.brivirex.service.impl;

import id.co.brivirex.dao.AuthorityMemberDao;
import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;
import id.co.brivirex.service.AuthorityMemberService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthorityMemberServiceImpl implements AuthorityMemberService {
	
	@Autowired
	private AuthorityMemberDao authorityMemberDao;
	
	/**
	 * Returns false as soon as one entry has a null or empty authority, and an empty list passes
	 * as true. A null list throws NullPointerException from the for-each loop.
	 */
	private Boolean checkValidListAuthority(List<Authority> listAuthority) {
		Boolean result = true;
		
		for (Authority authority : listAuthority) {
			if (authority.getAuthority() == null || authority.getAuthority().equals("")) {
				result = false;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Builds one new AuthorityMember per entry, copying only the authority string and stamping the
	 * given username, so the output keeps the input's order and size.
	 */
	private List<AuthorityMember> setListAuthorityMember(List<Authority> listAuthority,String username) {
		List<AuthorityMember> listAuthorityMember = new ArrayList<AuthorityMember>();
		
		AuthorityMember authorityMember = new AuthorityMember();
		for (int i = 0; i < listAuthority.size(); i++) {
			authorityMember = new AuthorityMember();
			authorityMember.setAuthority(listAuthority.get(i).getAuthority());
			authorityMember.setUsername(username);
			listAuthorityMember.add(authorityMember);
		}
		
		return listAuthorityMember;
	}
	
	@Override
	public Boolean saveListAuthorityMember(List<Authority> listAuthority,String username) {
		Boolean result = false;
		if (checkValidListAuthority(listAuthority)) {
			List<AuthorityMember> listAuthorityMember = setListAuthorityMember(listAuthority,username);
			result = authorityMemberDao.saveListAuthorityMember(listAuthorityMember);
		}
		
		return result;
	}

	@Override
	public List<AuthorityMember> findListAuthorityMember(String username) {
		return authorityMemberDao.findListAuthorityMember(username);
	}

	@Override
	public Boolean updateListAuthorityMember(List<Authority> listAuthority, String username) {
		// Starts at true, so a null list returns true with nothing deleted and the existing
		// memberships kept.
		Boolean result = true;
		
		if (listAuthority != null) {
			List<AuthorityMember> listAuthorityMember = setListAuthorityMember(listAuthority, username);
			Boolean checkDeleteAuthorityMember = authorityMemberDao.deleteListAuthorityMemberByUsername(username); 
			
			// When the delete reports false, nothing is saved and false is returned.
			result = checkDeleteAuthorityMember;
			if (checkDeleteAuthorityMember) {
				for (int i = 0; i < listAuthorityMember.size(); i++) {
					listAuthorityMember.get(i).setUsername(username);
				}
				result = authorityMemberDao.saveListAuthorityMember(listAuthorityMember);
			}
			

		}
		
				
		return result;
	}

	
	

}
