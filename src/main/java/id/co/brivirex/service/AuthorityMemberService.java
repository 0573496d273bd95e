/*
 * Declares operations that save, look up and replace the authority memberships of one username,
 * taking Authority entries and reporting success as a Boolean.
 */
package id.co.brivirex.service;

import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;

import java.util.List;

public interface AuthorityMemberService {
	public Boolean saveListAuthorityMember(List<Authority> listAuthority,String username); 
	public List<AuthorityMember> findListAuthorityMember(String username);
	public Boolean updateListAuthorityMember(List<Authority> listAuthority,String username);
	
}
