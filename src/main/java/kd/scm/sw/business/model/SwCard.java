/*
 * Holds a card key and its ordered tab entries. Entries are read by tab status and entity number,
 * each naming a service class or a service method.
 */
package kd.scm.sw.business.model;

import java.io.Serializable;
import java.util.List;

/**
 * The to-do card's configuration: its key and its tab entries.
 */
public class SwCard implements Serializable {
	private static final long serialVersionUID = 7325061284431093846L;

	private String cardKey;
	/**
	 * The list is stored as given, not copied, so callers that append to it change the card.
	 */
	private List<SwCardEntry> entries;

	public String getCardKey() {
		return cardKey;
	}

	public void setCardKey(String cardKey) {
		this.cardKey = cardKey;
	}

	public List<SwCardEntry> getEntries() {
		return entries;
	}

	public void setEntries(List<SwCardEntry> entries) {
		this.entries = entries;
	}
}
