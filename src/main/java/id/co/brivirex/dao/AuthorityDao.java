package id.co.brivirex.dao;

import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;

import java.util.List;

public interface AuthorityDao {

    /**
     * Authorities for a user within a client.
     */
    public List<Authority> findListAuthority(String username, String client);
    
    /**
     * Resolves authority details for the given membership records.
     */
    public List<Authority> findListAuthorityUser(List<AuthorityMember> authorityMembers);
    
}
