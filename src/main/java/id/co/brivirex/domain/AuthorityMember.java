/*
 * A membership row whose authority string becomes a granted authority at sign-in; username holds
 * the name without its client part.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Links a user to an authority, keyed by the pair username and authority.
 */
@Entity
public class AuthorityMember implements Serializable {

	private static final long serialVersionUID = 1579086272072691905L;
	
	@Id
	@Column(length = 50)
	private String username;
	
	@Id
	@Column(length = 50)
	private String authority;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

}
