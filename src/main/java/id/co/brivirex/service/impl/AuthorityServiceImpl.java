/*
 * Reads authorities through AuthorityDao and returns them either as fresh Authority copies of a
 * filtered search or as the entries matched to a user's memberships. For the per-user lookup, the
 * memberships are fetched first from AuthorityMemberDao and passed whole to AuthorityDao, which
 * resolves them into Authority entries.
 */
package id.co.brivirex.service.impl;

import id.co.brivirex.dao.AuthorityDao;
import id.co.brivirex.dao.AuthorityMemberDao;
import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;
import id.co.brivirex.service.AuthorityService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthorityServiceImpl implements AuthorityService {
	
	@Autowired
	private AuthorityDao authorityDao;
	
	@Autowired
	private AuthorityMemberDao authorityMemberDao;
	
	
	
	@Override
	public List<Authority> findListAuthority(String authority, String description) {
		List<Authority> listAuthority = authorityDao.findListAuthority(authority, description);
		
		if (listAuthority != null && listAuthority.size() > 0) {
			List<Authority> listAuthorityResult = new ArrayList<Authority>();
			Authority authorityResult = new Authority();
			for (Authority authorityModel : listAuthority) {
				authorityResult = new Authority();
				authorityResult.setAuthority(authorityModel.getAuthority());
				authorityResult.setDescription(authorityModel.getDescription());
				listAuthorityResult.add(authorityResult);
			}	
			return listAuthorityResult;
		}
		
		return null;
	}

	@Override
	public List<Authority> findListAuthorityUser(String username, String client) {
		List<AuthorityMember> listAuthorityMember = authorityMemberDao.findListAuthorityMember(username);
		if (listAuthorityMember.size() > 0) {
			List<Authority> listAuthority = authorityDao.findListAuthorityUser(listAuthorityMember); 
			return listAuthority;
		}
		
		
		return null;
	}

}
