/*
 * Maps the parameter table, which stores one value for each pair of parameter id and client id. It
 * extends Master rather than MasterDomain.
 */
package id.co.brivirex.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="parameter")
public class MstParameter extends Master implements Serializable {

	private static final long serialVersionUID = 1579086272072691905L;
	
	/**
	 * Together with idClient this forms the key, so one parameter id can hold a separate value for
	 * each client.
	 */
	@Id
	@Column(length = 50)
	private String id;
	
	@Id
	@Column(length = 20)
	private String idClient;
	
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getIdClient() {
		return idClient;
	}

	public void setIdClient(String idClient) {
		this.idClient = idClient;
	}
	
}
