/*
 * Builds the authentication manager from two providers that are tried in order, database users
 * first and then Active Directory. It also shares the BCrypt encoder and that manager as beans for
 * the OAuth2 token endpoint.
 */
package id.co.brivirex.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.ldap.authentication.ad.ActiveDirectoryLdapAuthenticationProvider;

/**
 * Sign-in: the database users first, then Active Directory, whose users all get the roles of
 * ActiveDirectoryGrantedAuthoritiesMapper.
 */
@Configuration
public class SecurityConfig extends WebSecurityConfigurerAdapter {

	/**
	 * The Active Directory domain and server URL, read from the application properties.
	 */
	@Value("${ad.domain}")
	private String adDomain;

	@Value("${ad.url}")
	private String adUrl;

	@Autowired
	private DatabaseUserDetailsService userDetailsService;

	@Bean
	public PasswordEncoder passwordEncoder() {
		return new BCryptPasswordEncoder();
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		DaoAuthenticationProvider databaseProvider = new DaoAuthenticationProvider();
		databaseProvider.setUserDetailsService(userDetailsService);
		// Inside a @Configuration class this call returns the single encoder bean rather than a
		// new instance, the same one OAuth2Config uses.
		databaseProvider.setPasswordEncoder(passwordEncoder());
		
		ActiveDirectoryLdapAuthenticationProvider activeDirectoryProvider = new ActiveDirectoryLdapAuthenticationProvider(adDomain, adUrl);
		activeDirectoryProvider.setAuthoritiesMapper(new ActiveDirectoryGrantedAuthoritiesMapper());
		
		// Spring's ProviderManager moves on to Active Directory when the database provider rejects
		// an unknown name or a wrong password. An account-status failure, such as a disabled or
		// deleted database user, ends the attempt there.
		auth.authenticationProvider(databaseProvider).authenticationProvider(activeDirectoryProvider);
	}

	@Bean
	@Override
	public AuthenticationManager authenticationManagerBean() throws Exception {
		// Exposing the manager as a bean lets OAuth2Config autowire it for the password grant.
		return super.authenticationManagerBean();
	}

}
