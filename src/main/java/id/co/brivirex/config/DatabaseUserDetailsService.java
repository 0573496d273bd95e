/*
 * Turns a login name into Spring Security's UserDetails. The user row gives the password hash and
 * the account state, and two membership queries give the authorities. An unknown name ends in
 * UsernameNotFoundException, which counts as a failed sign-in for this provider.
 */
package id.co.brivirex.config;

import id.co.brivirex.dao.UserDao;
import id.co.brivirex.domain.Users;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

/**
 * Signs in the users of the users table, logged in as "username|client"; that login name stays
 * the principal's name. The authorities are the user's authorities and group ids.
 */
@Service
public class DatabaseUserDetailsService implements UserDetailsService {

	@Autowired
	private UserDao userDao;

	@Override
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		// The DAO strips the "|client" part before the key lookup, so "alice|000" and "alice" find
		// the same row.
		Users user = userDao.findByUsernameAndClient(username);
		if (user == null) {
			throw new UsernameNotFoundException(username);
		}
		
		List<GrantedAuthority> authorities = new ArrayList<>();
		// Role names come first, then group ids, in one flat list; a group id is granted as it
		// stands, with no prefix.
		for (String authority : userDao.findAuthorityByUsernameAndClient(username)) {
			authorities.add(new SimpleGrantedAuthority(authority));
		}
		for (String group : userDao.findGroupAuthorityByUsernameAndClient(username)) {
			authorities.add(new SimpleGrantedAuthority(group));
		}
		
		// Null counts as false on both flags, so a row with enabled null is disabled and one with
		// deleted null is not deleted.
		boolean enabled = Boolean.TRUE.equals(user.getEnabled()) && !Boolean.TRUE.equals(user.getDeleted());
		// The three true values mark the account as never expired, never locked and with current
		// credentials, so only the enabled flag can stop a sign-in here.
		return new User(username, user.getPassword(), enabled, true, true, true, authorities);
	}

}
