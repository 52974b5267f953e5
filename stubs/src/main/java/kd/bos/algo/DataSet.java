// Stand-in for the host platform: rows held in memory.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSet implements Iterable<Row>, AutoCloseable {
	private final List<Map<String, Object>> rows;

	public DataSet(List<Map<String, Object>> rows) {
		this.rows = rows;
	}

	public DataSet select(String fields) {
		List<Map<String, Object>> selected = new ArrayList<>();
		for (Map<String, Object> row : rows) {
			Map<String, Object> values = new HashMap<>();
			for (String field : fields.split(",")) {
				values.put(field.trim(), row.get(field.trim()));
			}
			selected.add(values);
		}
		return new DataSet(selected);
	}

	/**
	 * Each order is "field", "field asc" or "field desc"; nulls come first in ascending order.
	 */
	@SuppressWarnings("unchecked")
	public DataSet orderBy(String[] orders) {
		List<Map<String, Object>> sorted = new ArrayList<>(rows);
		Comparator<Object> values = Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));
		// The sort is stable: sorting by the last order first leaves the first order in front.
		for (int i = orders.length - 1; i >= 0; i--) {
			String[] order = orders[i].trim().split("\\s+");
			Comparator<Map<String, Object>> byField = Comparator.comparing(row -> row.get(order[0]), values);
			sorted.sort(order.length > 1 && "desc".equalsIgnoreCase(order[1]) ? byField.reversed() : byField);
		}
		return new DataSet(sorted);
	}

	@Override
	public Iterator<Row> iterator() {
		return rows.stream().map(Row::new).iterator();
	}

	/**
	 * close does nothing in this stub; the platform's DataSet releases its underlying resources
	 * when closed.
	 */
	@Override
	public void close() {
	}
}
