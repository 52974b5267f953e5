/*
 * Contract for pending bill keys, looked up either by entity number or by a service method name.
 */
package kd.scm.common.sdk;

import java.util.Set;

/**
 * Gives the primary keys of the bills that wait on the current user.
 */
public interface ToDoDataPkQueryService {

	Set<Long> queryDataPkIds(String entityNumber);

	/**
	 * @param serviceMethod written appId.serviceName.methodName
	 */
	default Set<Long> queryDataPkIdsByServiceMethod(String serviceMethod) {
		// Implementations that do not override this method return null.
		return null;
	}
}
