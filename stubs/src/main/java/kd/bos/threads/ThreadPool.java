// Stand-in for the host platform: at most maxSize daemon threads; extra tasks wait.
package kd.bos.threads;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;

public class ThreadPool {
	private final ThreadPoolExecutor executor;

	ThreadPool(String name, int maxSize) {
		AtomicInteger count = new AtomicInteger();
		executor = new ThreadPoolExecutor(maxSize, maxSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), task -> {
			Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		});
		executor.allowCoreThreadTimeOut(true);
	}

	public <T> Future<T> submit(Callable<T> task, RequestContext context) {
		return executor.submit(() -> {
			RequestContext.set(context);
			return task.call();
		});
	}
}
