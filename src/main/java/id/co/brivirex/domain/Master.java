package id.co.brivirex.domain;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Audit columns shared by every stored row: who created it and when.
 */
@MappedSuperclass
public class Master {

	/**
	 * These are mapped-superclass columns, repeated in each subclass's own table. There is no
	 * separate master table.
	 */
	@Column(length = 50)
	private String createdBy;
	
	private Date createdDate;

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

}
