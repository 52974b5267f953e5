// Stand-in for the host platform.
package kd.bos.servicehelper;

import kd.bos.HostData;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MetadataServiceHelper {

	public static DynamicObjectType getDataEntityType(String entityKey) {
		return HostData.TYPES.get(entityKey);
	}
}
