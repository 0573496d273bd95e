/*
 * Declares storage of authority memberships: batch save and delete of membership lists, lookup by
 * username, and removal of all of a username's memberships, each with a Boolean result where the
 * signature gives one.
 */
package id.co.brivirex.dao;

import id.co.brivirex.domain.AuthorityMember;

import java.util.List;

public interface AuthorityMemberDao {

    public Boolean saveListAuthorityMember(List<AuthorityMember> lsAuthorityMember);
    
    public List<AuthorityMember> findListAuthorityMember(String username);
    
    public Boolean deleteListAuthorityMember(List<AuthorityMember> lsAuthorityMember);
    
    public Boolean deleteListAuthorityMemberByUsername(String username);
    
}
