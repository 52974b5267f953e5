// Stand-in for the host platform.
package kd.bos.trace;

public interface TraceSpan extends AutoCloseable {
	@Override
	void close();
}
