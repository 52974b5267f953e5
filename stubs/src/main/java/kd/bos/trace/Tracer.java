// Stand-in for the host platform: spans record nothing.
package kd.bos.trace;

public class Tracer {

	public static TraceSpan create(String name, String tag) {
		return () -> {
		};
	}
}
