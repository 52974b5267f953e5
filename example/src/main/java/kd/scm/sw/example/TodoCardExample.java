package kd.scm.sw.example;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.HostData;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.property.ComboProp;
import kd.scm.sw.business.model.SwCard;
import kd.scm.sw.business.model.SwCardEntry;
import kd.scm.sw.business.model.TodoData;
import kd.scm.sw.business.model.TodoEntryData;
import kd.scm.sw.business.service.ToDoDataQueryService;
import kd.scm.sw.business.service.impl.AdmQuestionsQueryServiceImpl;
import kd.scm.sw.business.service.impl.ToDoDataQueryServiceImpl;
import kd.scm.sw.business.service.impl.TndApplyQueryServiceImpl;
import kd.scm.sw.business.service.impl.TndPaymentQueryServiceImpl;

/**
 * Plays the host's part: fills the host stand-in, then calls the to-do service as the to-do card
 * does.
 */
public class TodoCardExample {

	/**
	 * Select list passed to queryTodoEntryDatasByPks; every name is a key that row() stores, but
	 * billstatus is not among them.
	 */
	public static final String FIELDS = "id,org.name,creator,auditor,auditdate,billno";

	public static void main(String[] args) {
		fillHost();
		SwCard card = card();
		// Keys are the tab status name, a slash and the entity number, the same shape rebuilt from
		// the result's two map keys below, e.g. "待处理/adm_question". Entries without a template
		// store null, and a later entry with the same tab and entity overwrites an earlier one.
		Map<String, String> msgConfigs = new HashMap<>();
		for (SwCardEntry entry : card.getEntries()) {
			msgConfigs.put(entry.getTabStatusName() + "/" + entry.getEntityNumber(), entry.getMsgconfig());
		}
		ToDoDataQueryService service = new ToDoDataQueryServiceImpl();
		TodoData todoData = service.queryTodoData(card);
		for (Map.Entry<String, Map<String, Set<Long>>> status : todoData.getStatus_entityIdMap().entrySet()) {
			for (Map.Entry<String, Set<Long>> entity : status.getValue().entrySet()) {
				System.out.println(status.getKey() + " / " + entity.getKey());
				String msgConfig = msgConfigs.get(status.getKey() + "/" + entity.getKey());
				// A null or blank template selects the overload without one, so here only the
				// adm_question group is printed through a template.
				List<TodoEntryData> lines = StringUtils.isBlank(msgConfig)
						? service.queryTodoEntryDatasByPks(entity.getKey(), entity.getValue(), FIELDS)
						: service.queryTodoEntryDatasByPks(entity.getKey(), entity.getValue(), FIELDS, msgConfig);
				for (TodoEntryData line : lines) {
					System.out.println("  " + line.getPkId() + " " + line.getNumber() + " creator " + line.getCreatorId() + " "
							+ line.getDatetime() + " " + line.getTitle());
				}
			}
		}
	}

	/**
	 * Only adm_question gets a property: a billstatus combo mapping codes A, B and C to display
	 * names. Running this again puts the same keys with the same contents.
	 */
	public static void fillHost() {
		Map<String, String> statusItems = new HashMap<>();
		statusItems.put("A", "暂存");
		statusItems.put("B", "待确认");
		statusItems.put("C", "已确认");
		Map<String, DynamicProperty> none = Collections.emptyMap();
		HostData.TYPES.put("tnd_bidbill", new DynamicObjectType("招标单", none));
		HostData.TYPES.put("adm_question", new DynamicObjectType("问题单", Collections.singletonMap("billstatus", new ComboProp(statusItems))));
		HostData.TYPES.put("pur_iminventory", new DynamicObjectType("物料补货", none));
		HostData.ROWS.put("tnd_bidbill", Arrays.asList(row(101, "TND-001", "采购部", 11, "2026-12-01", "B"),
				row(102, "TND-002", "工程部", 12, "2026-12-03", "B"), row(103, "TND-003", "采购部", 11, "2026-12-02", "C")));
		HostData.ROWS.put("adm_question", Arrays.asList(row(201, "Q-001", "质量部", 21, "2026-12-04", "B"),
				row(202, "Q-002", "质量部", 22, "2026-12-05", "B"), row(203, "Q-003", "质量部", 21, "2026-12-06", "C")));
		HostData.ROWS.put("pur_iminventory", Arrays.asList(row(301, "MAT-001", "仓储部", 31, "2026-12-07", "B"),
				row(302, "MAT-002", "仓储部", 31, "2026-12-08", "A")));
		// Each key is "scm." followed by appId.serviceName.methodName, as DispatchServiceHelper
		// joins them. Every function ignores its params. The two tnd_bidbill services split one
		// entity by status: B rows 101 and 102 are apply bills, and C row 103 is a payment bill.
		HostData.SERVICES.put("scm.tnd.TndBillService.getTodoApplyData", params -> Collections.singletonMap("applyBillId", ids("tnd_bidbill", "B")));
		HostData.SERVICES.put("scm.tnd.TndBillService.getTodoPaymentData", params -> Collections.singletonMap("paymentBillId", ids("tnd_bidbill", "C")));
		HostData.SERVICES.put("scm.adm.IAdmInquiryService.getQuestionsTodoInfos", params -> Collections.singletonMap("unConfirm", ids("adm_question", "B")));
		// This function returns the bare Set rather than a map, because DefaultDataPkQueryService
		// casts the dispatch result straight to Set<Long>. Of rows 301 (status B) and 302 (status
		// A), it gives [301].
		HostData.SERVICES.put("scm.pur.PurInventoryService.getReplenishIds", params -> ids("pur_iminventory", "B"));
	}

	/**
	 * Two entries share the tab 待处理, and tnd_bidbill appears under two tabs. The last entry names
	 * a method but no class. The list is a mutable ArrayList so that tests can append entries.
	 */
	public static SwCard card() {
		SwCard card = new SwCard();
		card.setCardKey("scm_todo");
		card.setEntries(new ArrayList<>(Arrays.asList(
				entry("待处理", "tnd_bidbill", TndApplyQueryServiceImpl.class.getName(), null, null),
				entry("待处理", "adm_question", AdmQuestionsQueryServiceImpl.class.getName(), null, "问题单“{billno}”{billstatus}，业务部门“{org.name}”"),
				entry("待付款", "tnd_bidbill", TndPaymentQueryServiceImpl.class.getName(), null, null),
				entry("补货", "pur_iminventory", null, "pur.PurInventoryService.getReplenishIds", null))));
		return card;
	}

	public static SwCardEntry entry(String tabStatusName, String entityNumber, String serviceName, String serviceMethod, String msgconfig) {
		SwCardEntry entry = new SwCardEntry();
		entry.setTabStatusName(tabStatusName);
		entry.setEntityNumber(entityNumber);
		entry.setServiceName(serviceName);
		entry.setServiceMethod(serviceMethod);
		entry.setMsgconfig(msgconfig);
		return entry;
	}

	/**
	 * id and creator are boxed to Long here, which the cast in ids() relies on. auditor is 1 on
	 * every row.
	 */
	private static Map<String, Object> row(long id, String billno, String org, long creator, String auditdate, String billstatus) {
		Map<String, Object> row = new HashMap<>();
		row.put("id", id);
		row.put("billno", billno);
		row.put("org.name", org);
		row.put("creator", creator);
		row.put("auditor", 1L);
		row.put("auditdate", Date.valueOf(auditdate));
		row.put("billstatus", billstatus);
		return row;
	}

	/** The other app's part: its bills in the given status. */
	private static Set<Long> ids(String entityKey, String billstatus) {
		// A LinkedHashSet keeps row order, so ids("tnd_bidbill", "B") gives [101, 102].
		Set<Long> ids = new LinkedHashSet<>();
		for (Map<String, Object> row : HostData.ROWS.get(entityKey)) {
			if (billstatus.equals(row.get("billstatus"))) {
				ids.add((Long) row.get("id"));
			}
		}
		return ids;
	}
}
