// Stand-in for the host platform: an entity's display name and properties.
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;

public class DynamicObjectType {
	private final String displayName;
	private final Map<String, DynamicProperty> properties;

	public DynamicObjectType(String displayName, Map<String, DynamicProperty> properties) {
		this.displayName = displayName;
		this.properties = properties;
	}

	public LocaleString getDisplayName() {
		return new LocaleString(displayName);
	}

	public DynamicProperty getProperty(String name) {
		return properties.get(name);
	}
}
