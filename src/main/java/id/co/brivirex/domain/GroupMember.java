/*
 * A membership row read by UserDaoImpl, whose group ids become granted authorities at sign-in;
 * username holds the name without its client part.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Links a user to a group, keyed by the pair username and groupId.
 */
@Entity
public class GroupMember implements Serializable {

	private static final long serialVersionUID = 1579086272072691905L;
	
	@Id
	@Column(length = 50)
	private String username;
	
	/**
	 * Together with username this forms the composite key, so a user can belong to a given group
	 * only once.
	 */
	@Id
	@Column(length = 50)
	private String groupId;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

}
