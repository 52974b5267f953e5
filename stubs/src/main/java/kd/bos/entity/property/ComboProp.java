// Stand-in for the host platform.
package kd.bos.entity.property;

import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class ComboProp extends DynamicProperty {
	/** Stored value to the item's display name. */
	private final Map<String, String> items;

	public ComboProp(Map<String, String> items) {
		this.items = items;
	}

	public String getItemByName(String value) {
		return items.get(value);
	}
}
