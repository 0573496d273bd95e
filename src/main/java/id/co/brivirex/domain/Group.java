/*
 * Maps the groups table. Each group is keyed by a string id of up to 50 characters and carries a
 * group name, and GroupDaoImpl searches on both fields.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity	
@Table(name="groups")	
public class Group extends MasterDomain implements Serializable {	
	
	private static final long serialVersionUID = -3999022002538035068L;
	
	@Id
	@Column(length = 50)
	private String id;	
	private String groupName;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
