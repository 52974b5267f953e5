package kd.scm.sw.business.service.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.property.ComboProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.threads.ThreadPool;
import kd.bos.threads.ThreadPools;
import kd.bos.trace.TraceSpan;
import kd.bos.trace.Tracer;
import kd.scm.common.util.ExceptionUtil;
import kd.scm.sw.business.model.SwCard;
import kd.scm.sw.business.model.SwCardEntry;
import kd.scm.sw.business.model.TodoData;
import kd.scm.sw.business.model.TodoEntryData;
import kd.scm.sw.business.service.ToDoDataQueryService;
import kd.scm.sw.business.service.TodoDataAccessRunner;

public class ToDoDataQueryServiceImpl implements ToDoDataQueryService {

	private Log logger = LogFactory.getLog(ToDoDataQueryServiceImpl.class);
	
	private static final ThreadPool workerThreadPool ;

    static {
        // The maximum thread count comes from the system property; an absent property makes
        // parseInt(null) throw NumberFormatException, so absent, non-numeric, zero or negative
        // values fall back to 16, e.g. "8" gives 8 and "-1" gives 16.
        int count = 16;

        try {
            count = Integer.parseInt(System.getProperty("SCM_SWTODO_QEURY_TASK_THREADS"));

            if (count <= 0) {
                count = 16;
            }
        } catch (NumberFormatException nfe) {
        	count = 16;
        }
        // Zero core threads, so idle workers are not kept; count caps the concurrent lookups.
        workerThreadPool =  ThreadPools.newCachedThreadPool("SCM_SWTODO_QEURY_TASK_THREADS", 0, count);

    }

	@Override
	public TodoData queryTodoData(SwCard config) {

		// Created before the try so that a result carrying the card key is returned even when the
		// query fails.
		TodoData todoDataResult = new TodoData(config.getCardKey());

		try {

			List<SwCardEntry> entryCards = config.getEntries();
			// Insertion order keeps results in card configuration order.
			Map<SwCardEntry, Future<Map<String, Set<Long>>>> resultMap = new LinkedHashMap<>(8);

			for (SwCardEntry card : entryCards) {
				try (TraceSpan trace = Tracer.create("ToDoDataQueryServiceImpl.queryTodoData", String.valueOf(card.getEntityNumber()));) {
					TodoDataAccessRunner runner = new TodoDataAccessRunner(card.getServiceName(), card.getServiceMethod(), card.getEntityNumber());
					// Every runner is submitted before any get(), so the lookups run concurrently;
					// passing RequestContext lets worker threads act under the caller's context.
					Future<Map<String, Set<Long>>> submit = workerThreadPool.submit(runner, RequestContext.get());
					resultMap.put(card, submit);
				}
			}

			Map<String, Map<String, Set<Long>>> status_entityIdMap = new LinkedHashMap<>(16);

			for (Map.Entry<SwCardEntry, Future<Map<String, Set<Long>>>> entry : resultMap.entrySet()) {
				SwCardEntry card = entry.getKey();
				// get() blocks until that runner ends; an exception from any runner abandons the
				// remaining results and jumps to the catch.
				Map<String, Set<Long>> pks = entry.getValue().get();
				// Entries sharing a tab status name merge into one inner map; if two of them
				// return the same entity number, the later set replaces the earlier one.
				Map<String, Set<Long>> value = status_entityIdMap.computeIfAbsent(card.getTabStatusName(), s -> new LinkedHashMap<>());
				value.putAll(pks);
			}

			// Set only when every future completed; after a failure the result carries no status
			// map from this call.
			todoDataResult.setStatus_entityIdMap(status_entityIdMap);

		} catch (Exception e) {
			logger.error("ToDoDataQueryServiceImpl.queryTodoData Error-->{}",ExceptionUtil.getStackTrace(e));
		}

		return todoDataResult;
	}

	@Override
	public List<TodoEntryData> queryTodoEntryDatasByPks(String entityKey, Set<Long> pks, String selectFeilds) {

		// Sized from pks, so a null set fails here; an empty set returns an empty list without
		// querying.
		List<TodoEntryData> result = new ArrayList<>(pks.size());

		if (pks.isEmpty())
			return result;

		QFilter filter = new QFilter("id", "in", pks);

		// 默认 id,org.name,creator,auditor,auditdate,billno
		try (DataSet ds = QueryServiceHelper.queryDataSet("ToDoDataQueryServiceImpl.queryTodoEntryDatasByPks",
				entityKey, StringUtils.isBlank(selectFeilds) ? "id,org.name,creator,auditor,auditdate,billno" : selectFeilds, new QFilter[] { filter }, null)
				.select("id,org.name,creator,auditor,auditdate,billno").orderBy(new String[] { "auditdate desc" });) {

			// The select narrows rows to the six default columns, so a custom selectFeilds must
			// still contain them and any extra fields are dropped.
			for (Row row : ds) {
				Long pkId = row.getLong("id");
				TodoEntryData todoEntryData = new TodoEntryData();
				todoEntryData.setEntityId(entityKey);
				todoEntryData.setPkId(pkId);
				todoEntryData.setTitle(getDefaultTitle(row, entityKey)); // 默认文案
				// pur_iminventory rows get creator id 0 instead of reading the creator column.
				todoEntryData.setCreatorId(StringUtils.equals("pur_iminventory", entityKey) ? 0 : row.getLong("creator"));
				todoEntryData.setNumber(row.getString("billno"));
				todoEntryData.setDatetime(row.getDate("auditdate"));
				result.add(todoEntryData);
			}
		}

		return result;
	}

	@Override
	public List<TodoEntryData> queryTodoEntryDatasByPks(String entityKey, Set<Long> pks, String selectFeilds,
			String msgConfig) {
		// 检查参数
		if (StringUtils.isBlank(msgConfig)) {
			// A blank template falls back to the three-argument overload and its default titles.
			return queryTodoEntryDatasByPks(entityKey, pks, selectFeilds);
		}

		QFilter filter = new QFilter("id", "in", pks);
		List<TodoEntryData> result = new ArrayList<>(pks.size());
		// 默认 id,org.name,creator,auditor,auditdate,billno
		selectFeilds = StringUtils.isBlank(selectFeilds) ? "id,org.name,creator,auditor,auditdate,billno" : selectFeilds;
		// 从文案模板中提取查询字段
		String customSelectFields = extractMsgConfig(msgConfig);
		// Placeholder fields are merged in so each {field} has a column on the row, e.g. the
		// defaults plus "{billno} {status}" add only status.
		if (StringUtils.isNotBlank(customSelectFields)) {
			// 合并默认字段和自定义字段，并去重
			selectFeilds = mergeAndDeduplicateFields(selectFeilds, customSelectFields);
		}

		// Loaded only to get the entity's dynamic type, which getCustomTitle uses to detect combo
		// properties.
		DynamicObject getValObj = BusinessDataServiceHelper.loadSingle(entityKey, new QFilter[] { filter });
		try (DataSet ds = QueryServiceHelper.queryDataSet("ToDoDataQueryServiceImpl.queryTodoEntryDatasByPks",entityKey, selectFeilds, new QFilter[] { filter }, null)
				.orderBy(new String[] { "auditdate desc" })) {
			// Unlike the other overload there is no select narrowing, so every merged field stays
			// readable by the template.
			for (Row row : ds) {
				Long pkId = row.getLong("id");
				TodoEntryData todoEntryData = new TodoEntryData();
				todoEntryData.setEntityId(entityKey);
				todoEntryData.setPkId(pkId);
				todoEntryData.setCreatorId(StringUtils.equals("pur_iminventory", entityKey) ? 0 : row.getLong("creator"));
				todoEntryData.setNumber(row.getString("billno"));
				todoEntryData.setDatetime(row.getDate("auditdate"));
				todoEntryData.setTitle(getCustomTitle(row, entityKey, msgConfig, getValObj));
				result.add(todoEntryData);
			}
		}
		return result;
	}

	/**
	 * 合并并去重查询字段
	 */
	private String mergeAndDeduplicateFields(String defaultFields, String customFields) {
		// Fields are trimmed before insertion so "id, billno" and "billno" yield each name once;
		// the joined order is not defined.
		Set<String> fieldSet = new HashSet<>();

		// 添加默认字段
		if (StringUtils.isNotBlank(defaultFields)) {
			for (String field : defaultFields.split(",")) {
				fieldSet.add(field.trim());
			}
		}

		// 添加自定义字段
		if (StringUtils.isNotBlank(customFields)) {
			for (String field : customFields.split(",")) {
				fieldSet.add(field.trim());
			}
		}

		return String.join(",", fieldSet);
	}

	private String getCustomTitle(Row row, String entityKey, String msgConfig, DynamicObject getValObj) {
		if (StringUtils.isEmpty(msgConfig)) {
			return getDefaultTitle(row, entityKey);
		}

		// Reluctant match, so "{a}-{b}" yields a and b separately rather than "a}-{b".
		Pattern pattern = Pattern.compile("\\{(.*?)\\}");
		Matcher matcher = pattern.matcher(msgConfig);
		StringBuffer result = new StringBuffer();

		while (matcher.find()) {
			String fieldName = matcher.group(1);
			// 直接从 Row 中获取字段值
			String fieldValue = row.getString(fieldName);
			DynamicProperty property = getValObj.getDynamicObjectType().getProperty(fieldName);
			
			// Combo fields show the item name for the stored value; when no name is found,
			// appendReplacement is skipped and the raw placeholder is copied later by the next
			// append or appendTail.
			if (null != property && property instanceof ComboProp) {
				ComboProp comboPro = (ComboProp) property;
				String comboName = comboPro.getItemByName(String.valueOf(row.getString(fieldName)));
				if (StringUtils.isNotEmpty(comboName)) {
					matcher.appendReplacement(result, Matcher.quoteReplacement(comboName));
				}
				continue;
			}
			
			// An empty value keeps the placeholder, e.g. "{remark}" stays literally in the title,
			// and a warning is logged.
			if (StringUtils.isEmpty(fieldValue)) {
				logger.warn("字段 [{}] 在 Row 中缺失或为 null，实体键: {}", fieldName, entityKey);
				// 保留占位符
				matcher.appendReplacement(result, matcher.group(0));
				continue;
			}

			// quoteReplacement stops '$' or '\' in values being read as group references; e.g.
			// "Bill {billno}" with billno "PO-1" gives "Bill PO-1".
			matcher.appendReplacement(result, Matcher.quoteReplacement(fieldValue));
		}
		matcher.appendTail(result);

		return result.toString();
	}

	private String getDefaultTitle(Row row, String entityKey) {
		String entityName = MetadataServiceHelper.getDataEntityType(entityKey).getDisplayName().getLocaleValue();
		// 根据单据类型选择合适的提示文案
		if (entityKey.startsWith("tnd")) {
			return ResManager.loadKDString("您有一个待处理的单据“%1$s”，对应的寻源项目单号“%2$s”，业务部门“%3$s”，请及时处理。",
					"ToDoDataQueryServiceImpl_2", "scm-sw-business",
					new Object[] { entityName, row.getString("billno"), row.getString("org.name") });
		} else if (StringUtils.equals("pur_iminventory", entityKey)) {
			return ResManager.loadKDString("您有一条待处理的物料补货提醒，物料编码“%1$s”，业务部门“%2$s”，请及时处理。",
					"ToDoDataQueryServiceImpl_1", "scm-sw-business",
					new Object[] { row.getString("billno"), row.getString("org.name") });
		} else {
			return ResManager.loadKDString("您有一张待处理的单据“%1$s”，单号“%2$s”，业务部门“%3$s”，请及时处理。",
					"ToDoDataQueryServiceImpl_0", "scm-sw-business",
					new Object[] { entityName, row.getString("billno"), row.getString("org.name") });
		}
	}

	// 从 msgConfig 中提取需要的查询字段
	private String extractMsgConfig(String msgConfig) {
		// "Order {billno} for {org.name}" gives "billno,org.name"; a template without placeholders
		// gives an empty string, which the caller treats as nothing to merge.
		if (StringUtils.isEmpty(msgConfig)) {
			return "";
		}

		List<String> matches = new ArrayList<>();
		Pattern pattern = Pattern.compile("\\{(.*?)\\}");
		Matcher matcher = pattern.matcher(msgConfig);

		while (matcher.find()) {
			matches.add(matcher.group(1));
		}

		return String.join(",", matches);
	}
}
