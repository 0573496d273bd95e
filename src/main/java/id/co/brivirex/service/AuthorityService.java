/*
 * Declares lookups of Authority entries, either filtered by authority and description or tied to a
 * username.
 */
package id.co.brivirex.service;

import id.co.brivirex.domain.Authority;

import java.util.List;

public interface AuthorityService {
	
	public List<Authority> findListAuthority(String authority,String description);
	public List<Authority> findListAuthorityUser(String username, String client);
	
}
