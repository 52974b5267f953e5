// Stand-in for the host platform: a field that the row does not hold reads as null.
package kd.bos.algo;

import java.util.Date;
import java.util.Map;

public class Row {
	private final Map<String, Object> values;

	Row(Map<String, Object> values) {
		this.values = values;
	}

	public Long getLong(String field) {
		Object value = values.get(field);
		return value == null ? null : ((Number) value).longValue();
	}

	public String getString(String field) {
		Object value = values.get(field);
		return value == null ? null : value.toString();
	}

	public Date getDate(String field) {
		return (Date) values.get(field);
	}
}
