/*
 * Adapts the mvvmhabit BindingAction command to a shared Listener, forwarding each call with the
 * source id fixed at construction so one listener can tell sources apart.
 */
package com.galvivik.xinghe.generated.callback;

public final class BindingAction implements me.goldze.mvvmhabit.binding.command.BindingAction {
	final Listener mListener;
	final int mSourceId;
	public BindingAction(Listener listener, int sourceId) {
		mListener = listener;
		mSourceId = sourceId;
	}
	@Override
	public void call() {
		mListener._internalCallbackCall(mSourceId );
	}
	public interface Listener {
		void _internalCallbackCall(int sourceId );
	}
}
