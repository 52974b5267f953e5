// Stand-in for the host platform: only the "in" comparison.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Map;

public class QFilter {
	private final String property;
	private final Collection<?> values;

	public QFilter(String property, String cp, Object value) {
		// The platform's QFilter also accepts other comparisons, such as "=".
		if (!"in".equals(cp)) {
			throw new UnsupportedOperationException(cp);
		}
		this.property = property;
		this.values = (Collection<?>) value;
	}

	public boolean test(Map<String, Object> row) {
		return values.contains(row.get(property));
	}
}
