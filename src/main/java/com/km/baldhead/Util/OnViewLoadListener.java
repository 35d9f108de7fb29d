/*
 * Callback that signals a view has finished inflating.
 */
package com.km.baldhead.Util;

public interface OnViewLoadListener {
	void onViewInflated();
}
