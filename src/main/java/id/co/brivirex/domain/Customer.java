/*
 * JPA entity for a customer, keyed by a string id of up to 20 characters. It holds a name along
 * with the fields inherited from MasterDomain.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class Customer extends MasterDomain implements Serializable {	
	
	private static final long serialVersionUID = 1579086272072691905L;
	
	/**
	 * Not mapped to a column. It lives only in memory and is null until a caller sets it.
	 */
	@Transient
	private Boolean isAssign;

	@Id
	@Column(length = 20)
	private String id;
	
	private String name;

	public Boolean getIsAssign() {
		return isAssign;
	}

	public void setIsAssign(Boolean isAssign) {
		this.isAssign = isAssign;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
