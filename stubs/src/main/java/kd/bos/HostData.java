// Stand-in for the host platform: its in-memory data, filled by the example and the tests.
package kd.bos;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class HostData {
	/** Entity key to its type. */
	public static final Map<String, DynamicObjectType> TYPES = new ConcurrentHashMap<>();
	/** Entity key to its rows, each field name to its value. */
	public static final Map<String, List<Map<String, Object>>> ROWS = new ConcurrentHashMap<>();
	/** Other apps' service methods, keyed cloudId.appId.serviceName.methodName. */
	public static final Map<String, Function<Object[], Object>> SERVICES = new ConcurrentHashMap<>();
}
