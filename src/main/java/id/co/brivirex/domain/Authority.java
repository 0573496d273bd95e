/*
 * A stored role, keyed by its name of up to 50 characters, with a free-text description;
 * AuthorityMember rows refer to it by that name.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A role that users are given through AuthorityMember rows.
 */
@Entity
public class Authority implements Serializable {

	private static final long serialVersionUID = 1579086272072691905L;
	
	@Id
	@Column(length = 50)
	private String authority;
	
	/**
	 * AuthorityServiceTest searches this field as well as the name.
	 */
	private String description;

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
