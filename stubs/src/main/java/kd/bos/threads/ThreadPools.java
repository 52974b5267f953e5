// Stand-in for the host platform.
package kd.bos.threads;

public class ThreadPools {

	/**
	 * coreSize is ignored in this stub; the platform's pool uses it.
	 */
	public static ThreadPool newCachedThreadPool(String name, int coreSize, int maxSize) {
		return new ThreadPool(name, maxSize);
	}
}
