package id.co.brivirex.dao;

import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;

import java.util.List;

public interface AuthorityDao {

    /**
     * Authorities whose authority or description contains the given text.
     */
    public List<Authority> findListAuthority(String authority, String description);
    
    /**
     * Resolves authority details for the given membership records.
     */
    public List<Authority> findListAuthorityUser(List<AuthorityMember> authorityMembers);
    
}
