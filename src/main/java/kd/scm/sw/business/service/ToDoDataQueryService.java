package kd.scm.sw.business.service;

import java.util.List;
import java.util.Set;

import kd.scm.sw.business.model.SwCard;
import kd.scm.sw.business.model.TodoData;
import kd.scm.sw.business.model.TodoEntryData;

public interface ToDoDataQueryService {
	/**
	 * 按待办配置，查询待办数据<br>
	 * <p>
	 * 找出所有需要执行查询的待办业务对象，然后采用独立执行线程共享主线程 RequestContext 并发进行服务访问<br>
	 * 在最后将所有 callable 结果进行合并，得到每个待办状态下，需要待办进去的数据主键<br>
	 *</p>
	 *
	 * @param config 待办配置
	 * @return 配置对应的待办数据，按状态和实体分组
	 */
	TodoData queryTodoData(SwCard config);

	/**
	 * 根据指定的数据主键，查询这些实体下的待办内容
	 *
	 * @param entityKey     业务对象标识
	 * @param pks           待办数据主键
	 * @param selectFeilds  指定查询字段
	 * @return 待办描述
	 */
	List<TodoEntryData> queryTodoEntryDatasByPks(String entityKey, Set<Long> pks, String selectFeilds);

	

	
	
	/**
	 * 根据指定的数据主键，查询这些实体下的待办内容，并按文案模板生成标题
	 *
	 * @param entityKey     业务对象标识
	 * @param pks           待办数据主键
	 * @param selectFeilds  指定查询字段
	 * @param msgConfig  指定文案模板
	 * @return 待办描述
	 */
	List<TodoEntryData> queryTodoEntryDatasByPks(String entityKey, Set<Long> pks, String selectFeilds , String msgConfig);
	
}
