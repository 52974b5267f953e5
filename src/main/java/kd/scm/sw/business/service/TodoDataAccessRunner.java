package kd.scm.sw.business.service;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.utils.StringUtils;
import kd.scm.common.sdk.ToDoDataPkQueryService;

public class TodoDataAccessRunner implements Callable<Map<String, Set<Long>>> {

	private String serviceName;
	private String entityNumber;
	private String serviceMethod;
	
	public TodoDataAccessRunner(String serviceName, String serviceMethod, String entityNumber) {
		// Delegates to the two-argument constructor, so serviceMethod is the only extra state.
		this(serviceName, entityNumber);
		this.serviceMethod = serviceMethod;
	}

	public TodoDataAccessRunner(String serviceName, String entityNumber) {
		super();
		this.serviceName = serviceName;
		this.entityNumber = entityNumber;
	}

	@Override
	public Map<String, Set<Long>> call() throws Exception {
		
		Map<String, Set<Long>> res = new HashMap<>();
		// 配置了服务类时，调用该服务查询数据主键
		if (!StringUtils.isBlank(serviceName) && !StringUtils.isBlank(entityNumber)) {
			// Reached only when serviceName and entityNumber are both non-blank; the class is
			// resolved by name as a singleton.
			ToDoDataPkQueryService service = (ToDoDataPkQueryService) TypesContainer
					.getOrRegisterSingletonInstance(serviceName);
			res.put(entityNumber, service.queryDataPkIds(entityNumber));
			return res;
		}
		
		// 未配置服务类，走默认服务按服务方法调用
		if (StringUtils.isNotBlank(serviceMethod)) {
			ToDoDataPkQueryService defaultDataPkQueryService = (ToDoDataPkQueryService) TypesContainer.getOrRegisterSingletonInstance("kd.scm.common.sdk.DefaultDataPkQueryService");
			// The result is stored under entityNumber even when that number is blank.
			res.put(entityNumber, defaultDataPkQueryService.queryDataPkIdsByServiceMethod(serviceMethod));
		}
		
		return res;
	}

	
}
