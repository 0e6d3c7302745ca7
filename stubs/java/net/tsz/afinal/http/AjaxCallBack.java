/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * the callback of an asynchronous FinalHttp request, called on the main Looper. onSuccess gets
 * the response body as a String (or the downloaded File); onFailure gets the error, the HTTP
 * status (0 without one) and a message. progress(true, rate) asks for onLoading calls at most
 * every rate milliseconds.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
	boolean progress = true;
	int rate = 1000;

	public AjaxCallBack<T> progress(boolean progress, int rate) {
		this.progress = progress;
		this.rate = rate;
		return this;
	}

	public void onStart() {
	}

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
