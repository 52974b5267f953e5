// Stand-in for the host platform.
package kd.bos.servicehelper;

import java.util.List;
import java.util.Map;

import kd.bos.HostData;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

	public static DynamicObject loadSingle(String entityName, QFilter[] filters) {
		List<Map<String, Object>> found = QueryServiceHelper.find(entityName, filters);
		// Unlike the platform, no row values are loaded.
		return found.isEmpty() ? null : new DynamicObject(HostData.TYPES.get(entityName));
	}
}
