// Stand-in for Chartboost's logging settings: the stand-in SDK logs nothing.
package com.chartboost.sdk.Libraries;

public final class CBLogging {

	private CBLogging() {
	}

	/**
	 * Only ALL is defined here.
	 */
	public enum Level {
		ALL
	}
}
