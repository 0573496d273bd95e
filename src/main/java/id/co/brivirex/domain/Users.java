/*
 * A stored user account, with audit fields and the enabled and deleted flags inherited from
 * MasterDomain. DatabaseUserDetailsService reads the hash and the flags at sign-in, and
 * UserDaoImpl.deleteUser only sets the deleted flag.
 */
package id.co.brivirex.domain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * User account keyed by the username without its client part; the password is a BCrypt hash.
 */
@Entity
@Table(name="users")
public class Users extends MasterDomain implements Serializable {

	private static final long serialVersionUID = 1579086272072691905L;
	
	@Id
	@Column(length = 50)
	private String username;
	
	/**
	 * The database provider compares this through the shared BCrypt encoder, so it must hold a
	 * hash such as Utils.hashPassword gives, not plain text.
	 */
	private String password;
	
	private String name;
	
	/**
	 * Not stored or loaded by Hibernate; the roles and groups travel with the object in memory
	 * only.
	 */
	@Transient
	private List<Authority> listAuthority;
	
	@Transient
	private List<Group> listGroup;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Authority> getListAuthority() {
		return listAuthority;
	}

	public void setListAuthority(List<Authority> listAuthority) {
		this.listAuthority = listAuthority;
	}

	public List<Group> getListGroup() {
		return listGroup;
	}

	public void setListGroup(List<Group> listGroup) {
		this.listGroup = listGroup;
	}

}
