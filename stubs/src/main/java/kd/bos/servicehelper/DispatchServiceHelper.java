// Stand-in for the host platform: calls the services in HostData.SERVICES.
package kd.bos.servicehelper;

import java.util.function.Function;

import kd.bos.HostData;

public class DispatchServiceHelper {

	@SuppressWarnings("unchecked")
	public static <T> T invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... params) {
		String key = String.join(".", cloudId, appId, serviceName, methodName);
		Function<Object[], Object> service = HostData.SERVICES.get(key);
		if (service == null) {
			throw new IllegalStateException("Service not deployed: " + key);
		}
		return (T) service.apply(params);
	}
}
