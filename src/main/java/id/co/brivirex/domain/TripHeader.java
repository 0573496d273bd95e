/*
 * JPA entity for a trip, keyed by a 20-character id. It records vehicle, driver and helper ids, a
 * status, the trip date, kmStart and kmEnd values, and the start and end times. Three transient
 * String fields hold text versions of the dates; Hibernate neither stores nor fills them.
 */
package id.co.brivirex.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class TripHeader extends MasterDomain implements Serializable {	
	
	private static final long serialVersionUID = 1579086272072691905L;
	
	/**
	 * TripDetail.idTrip uses the same 20-character length so that it can hold this id.
	 */
	@Id
	@Column(length = 20)
	private String id;
	
	@Column(length = 20)
	private String idVehicle;
	
	private Date date;
	
	@Column(length = 20)
	private String status;
		
	@Column(length = 20)
	private String idDriver;
	
	@Column(length = 20)
	private String idHelper;
	
	/**
	 * These are nullable BigDecimal values, so a value that was never recorded stays null rather
	 * than becoming 0, and decimal values are kept exactly.
	 */
	private BigDecimal kmStart;
	
	private BigDecimal kmEnd;
	
	/**
	 * tripStart and tripEnd are separate from date, so one trip date can have its own start and
	 * end timestamps.
	 */
	private Date tripStart;
	
	private Date tripEnd;
	
	/**
	 * Not persisted. These strings are null after loading until a caller sets them, and they are
	 * not kept in step with the Date fields.
	 */
	@Transient
	private String dateString;

	@Transient
	private String tripStartString;

	@Transient
	private String tripEndString;
	
	public String getTripStartString() {
		return tripStartString;
	}

	public void setTripStartString(String tripStartString) {
		this.tripStartString = tripStartString;
	}

	public String getTripEndString() {
		return tripEndString;
	}

	public void setTripEndString(String tripEndString) {
		this.tripEndString = tripEndString;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdVehicle() {
		return idVehicle;
	}

	public void setIdVehicle(String idVehicle) {
		this.idVehicle = idVehicle;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIdDriver() {
		return idDriver;
	}

	public void setIdDriver(String idDriver) {
		this.idDriver = idDriver;
	}

	public String getIdHelper() {
		return idHelper;
	}

	public void setIdHelper(String idHelper) {
		this.idHelper = idHelper;
	}

	public BigDecimal getKmStart() {
		return kmStart;
	}

	public void setKmStart(BigDecimal kmStart) {
		this.kmStart = kmStart;
	}

	public BigDecimal getKmEnd() {
		return kmEnd;
	}

	public void setKmEnd(BigDecimal kmEnd) {
		this.kmEnd = kmEnd;
	}

	public Date getTripStart() {
		return tripStart;
	}

	public void setTripStart(Date tripStart) {
		this.tripStart = tripStart;
	}

	public Date getTripEnd() {
		return tripEnd;
	}

	public void setTripEnd(Date tripEnd) {
		this.tripEnd = tripEnd;
	}

}
