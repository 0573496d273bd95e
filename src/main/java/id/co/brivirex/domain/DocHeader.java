/*
 * Maps the doc_header table with one row per document number. Each row holds a date, customer and
 * address ids, a summed volume, a status and a short type code, plus fields inherited from
 * MasterDomain.
 */
package id.co.brivirex.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="doc_header")
public class DocHeader extends MasterDomain implements Serializable {	
	
	/**
	 * Changing this value makes DocHeader objects serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1579086272072691905L;
	
	@Id
	@Column(length = 20)
	private String docNr;
	
	private Date date;
	
	@Column(length = 20)
	private String idCostumer;
	
	@Column(length = 20)
	private String idAddress;
	
	/**
	 * BigDecimal keeps volume totals exact instead of rounding the way a double would.
	 */
	private BigDecimal sumVolume;
	
	@Column(length = 20)
	private String status;
	
	/**
	 * Holds at most five characters at the column level.
	 */
	@Column(length = 5)
	private String type;

	public String getDocNr() {
		return docNr;
	}

	public void setDocNr(String docNr) {
		this.docNr = docNr;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getIdCostumer() {
		return idCostumer;
	}

	public void setIdCostumer(String idCostumer) {
		this.idCostumer = idCostumer;
	}

	public BigDecimal getSumVolume() {
		return sumVolume;
	}

	public void setSumVolume(BigDecimal sumVolume) {
		this.sumVolume = sumVolume;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIdAddress() {
		return idAddress;
	}

	public void setIdAddress(String idAddress) {
		this.idAddress = idAddress;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}		
	
	
}
