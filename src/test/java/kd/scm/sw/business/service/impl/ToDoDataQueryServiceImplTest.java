package kd.scm.sw.business.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.scm.sw.business.model.SwCard;
import kd.scm.sw.business.model.TodoData;
import kd.scm.sw.business.model.TodoEntryData;
import kd.scm.sw.business.service.ToDoDataQueryService;
import kd.scm.sw.example.TodoCardExample;

class ToDoDataQueryServiceImplTest {

	private final ToDoDataQueryService service = new ToDoDataQueryServiceImpl();

	@BeforeAll
	static void fillHost() {
		TodoCardExample.fillHost();
	}

	@Test
	void queryTodoDataGroupsPksPerTabStatus() {
		SwCard card = TodoCardExample.card();
		// An entry with neither a service class nor a method. The expected string shows that
		// tnd_other adds no group.
		card.getEntries().add(TodoCardExample.entry("待处理", "tnd_other", null, null, null));
		TodoData todoData = service.queryTodoData(card);
		assertEquals("scm_todo", todoData.getCardKey());
		// 待处理 holds the B bills from two services: tnd_bidbill 101 and 102, and adm_question 201
		// and 202. 待付款 holds C bill 103. 补货 holds only 301, because 302 has status A.
		assertEquals("{待处理={tnd_bidbill=[101, 102], adm_question=[201, 202]}, 待付款={tnd_bidbill=[103]}, 补货={pur_iminventory=[301]}}",
				todoData.getStatus_entityIdMap().toString());
	}

	@Test
	void queryTodoDataKeepsNoGroupsWhenAServiceFails() {
		SwCard card = TodoCardExample.card();
		// The key scm.pur.PurInventoryService.notDeployed is not registered, so dispatch throws.
		// The test expects a null map rather than the groups that did succeed.
		card.getEntries().add(TodoCardExample.entry("补货", "pur_iminventory", null, "pur.PurInventoryService.notDeployed", null));
		TodoData todoData = service.queryTodoData(card);
		assertEquals("scm_todo", todoData.getCardKey());
		assertNull(todoData.getStatus_entityIdMap());
	}

	@Test
	void queryTodoEntryDatasByPksGivesDefaultTitles() {
		List<TodoEntryData> lines = service.queryTodoEntryDatasByPks("tnd_bidbill", pks(101L, 102L, 103L), null);
		List<Long> order = new ArrayList<>();
		lines.forEach(line -> order.add(line.getPkId()));
		// The lines are ordered newest auditdate first: 102 (12-03), then 103 (12-02), then 101
		// (12-01).
		assertEquals(Arrays.asList(102L, 103L, 101L), order);
		TodoEntryData first = lines.get(0);
		assertEquals("您有一个待处理的单据“招标单”，对应的寻源项目单号“TND-002”，业务部门“工程部”，请及时处理。", first.getTitle());
		assertEquals("tnd_bidbill", first.getEntityId());
		assertEquals("TND-002", first.getNumber());
		assertEquals(12L, first.getCreatorId());
		assertEquals(Date.valueOf("2026-12-03"), first.getDatetime());

		TodoEntryData inventory = service.queryTodoEntryDatasByPks("pur_iminventory", pks(301L), null).get(0);
		assertEquals("您有一条待处理的物料补货提醒，物料编码“MAT-001”，业务部门“仓储部”，请及时处理。", inventory.getTitle());
		// Row 301 has creator 31, yet the expected value is 0.
		assertEquals(0L, inventory.getCreatorId());

		assertEquals("您有一张待处理的单据“问题单”，单号“Q-001”，业务部门“质量部”，请及时处理。",
				service.queryTodoEntryDatasByPks("adm_question", pks(201L), null).get(0).getTitle());
		// An empty key set gives an empty list, not null.
		assertTrue(service.queryTodoEntryDatasByPks("tnd_bidbill", Collections.emptySet(), null).isEmpty());
	}

	@Test
	void queryTodoEntryDatasByPksFillsTheTemplate() {
		List<TodoEntryData> lines = service.queryTodoEntryDatasByPks("adm_question", pks(201L, 203L), TodoCardExample.FIELDS,
				"{billno}:{billstatus}:{org.name}:{remark}");
		// 203 (12-06) comes before 201 (12-04). The code C is shown as its combo name, and
		// {remark}, which no row holds, stays as it is.
		assertEquals("Q-003:已确认:质量部:{remark}", lines.get(0).getTitle());
		assertEquals("Q-001:待确认:质量部:{remark}", lines.get(1).getTitle());
		assertEquals(21L, lines.get(1).getCreatorId());
		assertEquals("Q-001:待确认", service.queryTodoEntryDatasByPks("adm_question", pks(201L), null, "{billno}:{billstatus}").get(0).getTitle());

		assertEquals("您有一张待处理的单据“问题单”，单号“Q-001”，业务部门“质量部”，请及时处理。",
				service.queryTodoEntryDatasByPks("adm_question", pks(201L), TodoCardExample.FIELDS, " ").get(0).getTitle());
	}

	private static Set<Long> pks(Long... pks) {
		// A HashSet has no order, so any line order must come from the service.
		return new HashSet<>(Arrays.asList(pks));
	}
}
