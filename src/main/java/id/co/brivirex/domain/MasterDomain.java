package id.co.brivirex.domain;

import javax.persistence.MappedSuperclass;

/**
 * Master data that can be switched off or marked deleted without removing the row.
 */
@MappedSuperclass
public class MasterDomain extends Master {

	/**
	 * These are boxed Booleans, so they can be null. Sign-in treats a null enabled as off and a
	 * null deleted as not deleted.
	 */
	private Boolean enabled;
	
	private Boolean deleted;

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

}
