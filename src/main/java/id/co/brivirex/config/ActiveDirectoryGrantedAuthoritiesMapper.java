/*
 * Replaces whatever authorities a directory login produced with a fixed set of
 * SecurityContextAuthority roles.
 */
package id.co.brivirex.config;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.mapping.GrantedAuthoritiesMapper;

public class ActiveDirectoryGrantedAuthoritiesMapper implements GrantedAuthoritiesMapper {

    public ActiveDirectoryGrantedAuthoritiesMapper() {
        super();
    }

    /**
     * Ignores the incoming authorities entirely, so every user mapped here gets the same six
     * roles; the EnumSet keeps them in enum declaration order and cannot hold duplicates.
     */
    @Override
    public Collection<? extends GrantedAuthority> mapAuthorities(Collection<? extends GrantedAuthority> authorities) {
        Set<SecurityContextAuthority> roles = EnumSet.noneOf(SecurityContextAuthority.class);

        roles.add(SecurityContextAuthority.USER);
        roles.add(SecurityContextAuthority.USER_ACTIVITY);
        roles.add(SecurityContextAuthority.FAQ);
        roles.add(SecurityContextAuthority.MTFORECAST);
        roles.add(SecurityContextAuthority.REPORT);
        roles.add(SecurityContextAuthority.REPORT_SALES);

        return roles;
    }
    
}
