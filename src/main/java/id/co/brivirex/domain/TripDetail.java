/*
 * JPA entity for one document stop within a trip, keyed by trip id and document number. It records
 * check-in and check-out times, their coordinates and an item number. Two transient String fields
 * hold text forms of the times; Hibernate neither stores nor fills them.
 */
package id.co.brivirex.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class TripDetail extends MasterDomain implements Serializable {	
	
	private static final long serialVersionUID = 1579086272072691905L;
	
	/**
	 * With docNr this forms a composite key, so a document can appear only once per trip. Both
	 * columns use the same 20-character length as TripHeader.id and DocHeader.docNr.
	 */
	@Id
	@Column(length = 20)
	private String idTrip;
	
	@Id
	@Column(length = 20)
	private String docNr;
	
	private Date checkInTime;

	/**
	 * Stored as DECIMAL(20,10), which keeps ten decimal places. For example, 106.8271234567891 is
	 * saved as 106.8271234568. The field is a primitive double, so a coordinate that was never set
	 * is persisted as 0, not null.
	 */
	@Column(columnDefinition="Decimal(20,10)")
	private double latCheckin;
	
	@Column(columnDefinition="Decimal(20,10)")
	private double longCheckIn; 
	
	private Date checkOutTime;
	
	@Column(columnDefinition="Decimal(20,10)")
	private double latCheckOut;
	
	@Column(columnDefinition="Decimal(20,10)")
	private double longCheckOut;

	/**
	 * Maps explicitly to the item_nr column. As a primitive int it defaults to 0 when not set.
	 */
	@Column(name="item_nr")
	private int itemNr;
	
	/**
	 * Transient fields are never written to or read from the table, so they are null after a load
	 * until a caller fills them.
	 */
	@Transient
	private String checkInTimeString;

	@Transient
	private String checkOutTimeString;

	public int getItemNr() {
		return itemNr;
	}

	public void setItemNr(int itemNr) {
		this.itemNr = itemNr;
	}

	public String getCheckOutTimeString() {
		return checkOutTimeString;
	}

	public void setCheckOutTimeString(String checkOutTimeString) {
		this.checkOutTimeString = checkOutTimeString;
	}

	public String getCheckInTimeString() {
		return checkInTimeString;
	}

	public void setCheckInTimeString(String checkInTimeString) {
		this.checkInTimeString = checkInTimeString;
	}

	public String getIdTrip() {
		return idTrip;
	}

	public void setIdTrip(String idTrip) {
		this.idTrip = idTrip;
	}

	public String getDocNr() {
		return docNr;
	}

	public void setDocNr(String docNr) {
		this.docNr = docNr;
	}

	public Date getCheckInTime() {
		return checkInTime;
	}

	public void setCheckInTime(Date checkInTime) {
		this.checkInTime = checkInTime;
	}

	public double getLatCheckin() {
		return latCheckin;
	}

	public void setLatCheckin(double latCheckin) {
		this.latCheckin = latCheckin;
	}

	public double getLongCheckIn() {
		return longCheckIn;
	}

	public void setLongCheckIn(double longCheckIn) {
		this.longCheckIn = longCheckIn;
	}

	public Date getCheckOutTime() {
		return checkOutTime;
	}

	public void setCheckOutTime(Date checkOutTime) {
		this.checkOutTime = checkOutTime;
	}

	public double getLatCheckOut() {
		return latCheckOut;
	}

	public void setLatCheckOut(double latCheckOut) {
		this.latCheckOut = latCheckOut;
	}

	public double getLongCheckOut() {
		return longCheckOut;
	}

	public void setLongCheckOut(double longCheckOut) {
		this.longCheckOut = longCheckOut;
	}
	
	

}
