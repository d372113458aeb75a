/*
 * Keeps an insertion-ordered set of listeners and a separate map of enabled flags, and delivers
 * each Action to them through notify, called directly or from a click listener it builds. A
 * listener with no entry in the flag map counts as enabled, so disabling is opt-out and can be
 * recorded even for a listener never added. Unsupported config actions are logged, with a toast in
 * debug builds, and system-only action names can be mapped to the config action they relate to.
 * Registration, removal, delivery and translation catch and print exceptions instead of throwing
 * them.
 */
package com.sollario.reader_sdk.component.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sollario.reader_sdk.util.PSUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PSActionManager implements IActionManager {
	
	private static final String TAG = "PS_"+PSActionManager.class.getSimpleName();
	
	/**
	 * LinkedHashSet keeps registration order, so notify calls listeners in the order they were
	 * added, and adding the same listener twice keeps one entry.
	 */
	private Set<IActionListener> mObservers;
	/**
	 * Flags are keyed by listener independently of mObservers; removeObserver clears both.
	 */
	private HashMap<IActionListener, Boolean> mEnabledObservers;
	
	public PSActionManager(){
		mObservers = new LinkedHashSet<>();
		mEnabledObservers = new HashMap<>();
	}

	@Override
	public void addObserver(IActionListener listener) {
		try {
			if(mObservers != null){
				mObservers.add(listener);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void disableObserver(IActionListener listener){
		enableObserver(listener, false);
	}
	
	@Override
	public void enableObserver(IActionListener listener, boolean enabled){
		// A null listener is ignored; the flag is stored whether or not the listener was added.
		if(listener != null){
			if(mEnabledObservers == null){
				mEnabledObservers = new HashMap<>();
			}
			mEnabledObservers.put(listener, enabled);
		}
	}
	
	@Override
	public void enableObserver(IActionListener listener){
		enableObserver(listener, true);
	}

	@Override
	public Set<IActionListener> getObservers() {
		// Returns the live set, so changing it changes who notify reaches.
		return mObservers;
	}

	@Override
	public View.OnClickListener getOnActionClickedListener(final Action action) {
		// Stays null when the action or its name is null, so a view given it gets no click
		// handling; otherwise each click notifies this same Action instance.
		View.OnClickListener listener = null;
		if(action != null && action.getName() != null){
			listener = v -> {
				notify(action);
			};
		}
		return listener;
	}

	@Override
	public void handleNotSupported(Context context, final Action action) {
		if(action != null){
			// The name reported is the unknown config string that the PSConfigAction constructor
			// copied into NOT_SUPPORTED.
			Action.ActionName name = action.getName();
			if(PSUtils.isDebug() && context != null){
				//Toast for notSupported action for better visibility during dev
				PSUtils.displayToast(context, name.getConfigName()+" not supported");
			}
			Log.d(TAG,  "Action not found: "+name.getConfigName());
		}
	}
	
	@Override
	public void handleNotSupported(final Action action) {
		handleNotSupported(null, action);
	}

	@Override
	public boolean isEnabled(IActionListener listener) {
		// A null listener yields false; a listener with no recorded flag, such as one added but
		// never disabled, yields true.
		boolean enabled = false;
		try {
			if(mEnabledObservers != null
					&& listener != null){
				Boolean enabledBool = mEnabledObservers.get(listener);
				if(enabledBool == null){
					enabledBool = true; //Assume true if not found
				}
				enabled = enabledBool;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return enabled;
	}

	@Override
	public void notify(Action action) {
		try {
			// Force-notify actions reach disabled listeners too. The loop runs over a copy, so a
			// listener may add or remove observers during the call, and an exception thrown by one
			// listener does not keep the action from the others.
			if(mObservers != null && mObservers.size() > 0){	
				for(IActionListener listener : new ArrayList<>(mObservers)){
					try {
						if(isEnabled(listener) || action.isForceNotify()){
							listener.handleAction(action);
						}
					} catch (Exception e){
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void removeAllObservers() {
		try {
			if(mObservers != null){
				// Iterate over a copy, since removeObserver modifies the set
				for(IActionListener listener : new ArrayList<>(mObservers)){
					removeObserver(listener);
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void removeObserver(IActionListener listener) {
		try {
			if(mObservers != null){
				// The flag goes with the listener, so adding it back later starts it enabled
				// again.
				mEnabledObservers.remove(listener);
				mObservers.remove(listener);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public Action.ActionName translateSystemActionToUserAction(Action action) {
		try {
			Action.ActionName name = action.getName();
			if(!TextUtils.isEmpty(name.getConfigName())){
				return name;
			}else{
				switch(name) {
					case DOWNLOAD_EDITION_STARTED:
					case DOWNLOAD_EDITION_FINISHED:
					case DOWNLOAD_EDITION_FAILED:
					case DELETED_EDITION:
						return Action.ActionName.DOWNLOAD_EDITION;
					case BOOKMARK_ADDED:
					case BOOKMARK_REMOVED:
						return Action.ActionName.ADD_BOOKMARK;
					case PAGE_SAVED:
					case PAGE_DELETED:
						return Action.ActionName.DOWNLOAD_PAGE;
					case UPDATED_FIT_TO_WIDTH:
						return Action.ActionName.TOGGLE_FIT_TO_WIDTH;
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
