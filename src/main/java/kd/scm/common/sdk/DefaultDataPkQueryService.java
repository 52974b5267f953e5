/*
 * Resolves pending keys for a card entry through a named remote service method. It splits the
 * method name and dispatches the call under the cloud "scm".
 */
package kd.scm.common.sdk;

import java.util.Set;

import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * Used for an entry that names a service method but no service class.
 */
public class DefaultDataPkQueryService implements ToDoDataPkQueryService {

	@Override
	public Set<Long> queryDataPkIds(String entityNumber) {
		return null;
	}

	@Override
	public Set<Long> queryDataPkIdsByServiceMethod(String serviceMethod) {
		// The name needs at least three dot-separated parts, or names[2] throws.
		// "pur.PurInventoryService.getReplenishIds" becomes app pur, service PurInventoryService
		// and method getReplenishIds.
		String[] names = serviceMethod.split("\\.");
		return DispatchServiceHelper.invokeBizService("scm", names[0], names[1], names[2]);
	}
}
