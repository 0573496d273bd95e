/*
 * A stored menu entry. Utils.setupMenu links entries into a tree by parentId, and the enabled and
 * deleted flags inherited from MasterDomain decide, together with the type, which entries
 * getMenuForRoute returns.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One menu entry; parentId points at the entry it stands under, menuType is "00" for mobile and
 * "01" for desktop, and authority names the role that shows it.
 */
@Entity
public class Menu extends MasterDomain implements Serializable {

	private static final long serialVersionUID = 1579086272072691905L;
	
	@Id
	@Column(length = 50)
	private String id;
	
	private String name;
	
	private String url;
	
	/**
	 * Null for a top-level entry; setupMenu also puts an entry at the top when this names an id
	 * missing from its list.
	 */
	@Column(length = 50)
	private String parentId;
	
	/**
	 * Sort key among entries with the same parent; ApplicationTest expects priority 1 before
	 * priority 2.
	 */
	private Integer priority;
	
	/**
	 * Two characters fit the two-digit type codes.
	 */
	@Column(length = 2)
	private String menuType;
	
	@Column(length = 50)
	private String authority;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

}
