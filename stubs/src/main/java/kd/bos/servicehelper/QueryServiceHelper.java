// Stand-in for the host platform: queries the rows in HostData.ROWS.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.HostData;
import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

	/**
	 * orderBys is ignored, so rows come back in HostData order, unlike the platform, which sorts
	 * by orderBys.
	 */
	public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys) {
		return new DataSet(find(entityName, filters)).select(selectFields);
	}

	static List<Map<String, Object>> find(String entityName, QFilter[] filters) {
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> row : HostData.ROWS.getOrDefault(entityName, Collections.emptyList())) {
			boolean passes = true;
			for (QFilter filter : filters) {
				passes &= filter.test(row);
			}
			if (passes) {
				found.add(row);
			}
		}
		return found;
	}
}
