/*
 * One printable to-do line: a bill's entity, key, number, creator, date and rendered title.
 */
package kd.scm.sw.business.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One to-do line of a bill.
 */
public class TodoEntryData implements Serializable {
	private static final long serialVersionUID = 3390614620823152017L;

	/**
	 * Holds the entity number, e.g. "tnd_bidbill", not a record id.
	 */
	private String entityId;
	/**
	 * pkId is boxed, so it is null until set.
	 */
	private Long pkId;
	private String title;
	/**
	 * creatorId is a primitive, so an unset creator reads 0. The tests expect exactly that for
	 * pur_iminventory lines, even though those rows carry creator 31.
	 */
	private long creatorId;
	private String number; // 单号
	/**
	 * A java.sql.Date from the rows fits here because it subclasses java.util.Date.
	 */
	private Date datetime;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public Long getPkId() {
		return pkId;
	}

	public void setPkId(Long pkId) {
		this.pkId = pkId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Date getDatetime() {
		return datetime;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
}
