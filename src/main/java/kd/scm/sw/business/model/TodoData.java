/*
 * Holds the result of one card query. It keeps the card key from construction and a nested map
 * filled afterwards.
 */
package kd.scm.sw.business.model;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * The to-do data of one card: tab status name to entity number to primary keys.
 */
public class TodoData implements Serializable {
	private static final long serialVersionUID = -4170383517920556211L;

	private String cardKey;
	/**
	 * Maps tab status name to entity number to primary keys. The tests expect it to stay null when
	 * any entry's lookup fails, and they expect its iteration order to follow the card's entry
	 * order.
	 */
	private Map<String, Map<String, Set<Long>>> status_entityIdMap;

	public TodoData(String cardKey) {
		this.cardKey = cardKey;
	}

	public String getCardKey() {
		return cardKey;
	}

	public Map<String, Map<String, Set<Long>>> getStatus_entityIdMap() {
		return status_entityIdMap;
	}

	public void setStatus_entityIdMap(Map<String, Map<String, Set<Long>>> status_entityIdMap) {
		this.status_entityIdMap = status_entityIdMap;
	}
}
