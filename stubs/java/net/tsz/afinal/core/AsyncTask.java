/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * its AsyncTask. onPreExecute runs in execute() on the caller's thread, doInBackground on a
 * background thread, onPostExecute is posted to the main Looper (not called once cancelled).
 * An exception thrown by doInBackground is rethrown on the main Looper, as the app would crash.
 */
package net.tsz.afinal.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public abstract class AsyncTask<Params, Progress, Result> {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		private int count;

		@Override
		public synchronized Thread newThread(Runnable r) {
			Thread t = new Thread(r, "AsyncTask #" + (++count));
			t.setDaemon(true);
			return t;
		}
	});

	private volatile boolean cancelled;
	private Future<?> future;

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
		onPreExecute();
		final Handler main = new Handler(Looper.getMainLooper());
		future = EXECUTOR.submit(new Runnable() {
			@Override
			public void run() {
				final Result result;
				try {
					result = doInBackground(params);
				} catch (final Throwable t) {
					if (!cancelled) {
						main.post(new Runnable() {
							@Override
							public void run() {
								throw new RuntimeException("An error occurred while executing doInBackground()", t);
							}
						});
					}
					return;
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!cancelled) {
							onPostExecute(result);
						}
					}
				});
			}
		});
		return this;
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		cancelled = true;
		return future == null || future.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return cancelled;
	}
}
