/*
 * Carries a named event, the string naming where it came from, and an optional map of typed
 * parameters between reader components, and can travel between Android components as a Parcelable.
 * An Action is built directly or from a PSConfigAction, whose string name is matched against each
 * ActionName's config name and whose argument keys are matched against ActionParam constant names.
 * ActionName constants with a config name are the ones configuration can name; those without one
 * are system-only, which isSystem tests. The force-notify flag is not written to the parcel, so an
 * Action read back from a parcel has it false.
 */
package com.sollario.reader_sdk.component.action;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.config.PSConfigAction;

import java.util.HashMap;

public class Action implements Parcelable {
	
	/**
	 * Null until a constructor or setName supplies it; isSystem and toString dereference it, so
	 * they need it set.
	 */
	private ActionName mName;
	private String mOrigin;
	/**
	 * Created lazily by addParam or the PSConfigAction constructor, or replaced whole by
	 * setParams; it may stay null, which getParam treats as empty.
	 */
	private HashMap<ActionParam, Object> mParams;
	/**
	 * Lets PSActionManager.notify deliver to listeners that were disabled; each constructor starts
	 * it false.
	 */
	private boolean mForceNotify;
	
	public Action(){
		mForceNotify = false;
	}

	public Action(ActionName name, String origin) {
		mForceNotify = false;
		mName = name;
		mOrigin = origin;
	}
	
	/**
	 * The given map is stored as is, not copied, so later addParam calls write into the caller's
	 * map.
	 */
	public Action(ActionName name, String origin, HashMap<ActionParam, Object> params) {
		mForceNotify = false;
		mName = name;
		mOrigin = origin;
		mParams = params;
	}
	
	/**
	 * Goes through addParam, so the map is created here holding this one entry; a null value is
	 * stored.
	 */
	public Action(ActionName name, String origin, ActionParam param, Object paramValue){
		mForceNotify = false;
		mName = name;
		mOrigin = origin;
		addParam(param,paramValue);
	}
	
	public Action(PSConfigAction cAction){
		mForceNotify = false;
		if(cAction != null){
			if(!TextUtils.isEmpty(cAction.name)){
				try{
					// Linear, case-sensitive scan over every constant; system-only constants have
					// a null config name and NOT_SUPPORTED has "", so the isEmpty check skips
					// them. For example, "openArticle" resolves to OPEN_POPUP.
					for(int i=0, size=ActionName.values().length; i<size; i++){
						ActionName name = ActionName.values()[i];
						if(!TextUtils.isEmpty(name.getConfigName())){
							if(name.getConfigName().equals(cAction.name)){
								mName = name;
								break;
							}
						}
					}
					// On no match the shared NOT_SUPPORTED constant gets the unknown string as its
					// config name. Enum constants are single instances, so every Action holding
					// NOT_SUPPORTED then reports the last unknown name written, which
					// handleNotSupported logs, and isSystem turns false for them.
					if(mName == null){
						mName = ActionName.NOT_SUPPORTED; //Name set to default
						mName.setConfigName(cAction.name); //Set config name to param value for setup/checking
					}
				}catch(IllegalArgumentException ex){
					// Returning here skips the args block below, leaving the action without
					// parameters.
					return;
				}
			}
			// Args are read even when the config name was empty, in which case mName stays null.
			if(cAction.args != null){
				if(mParams == null){
					mParams = new HashMap<ActionParam, Object>();
				}
				for(String key : cAction.args.keySet()){
					if(!TextUtils.isEmpty(key)){
						ActionParam param = null;
						try{
							// Keys must spell a constant exactly, e.g. "PAGE_NUM". An unknown key
							// is skipped, and the keys after it are still added.
							param = ActionParam.valueOf(key);
						}catch(IllegalArgumentException ex){
							continue;
						}
						// A key whose value is null is dropped, so getParam returns null for it
						// just as for a missing key.
						Object value = cAction.args.get(key);
						if(param != null && value != null){
							mParams.put(param, value);
						}
					}
				}
			}
		}
	}
	
	/*Parcelize StuffZ*/
	@SuppressWarnings("unchecked")
	public Action(Parcel in) {
		mForceNotify = false;
		// Reads in the order writeToParcel writes: name, origin, params.
		mName = (ActionName) in.readValue(ActionName.class.getClassLoader());
		mOrigin = in.readString();
		mParams = (HashMap<ActionParam, Object>) in.readValue(HashMap.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the Parcel constructor.
		dest.writeValue(mName);
		dest.writeString(mOrigin);
		// Parcel.writeValue writes the map entry by entry with writeValue again, so each value
		// must be a type it supports, such as String, Integer, Boolean or a Parcelable, or it
		// throws a RuntimeException.
		dest.writeValue(mParams);
	}
	
	public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
		@Override
		public Action createFromParcel(Parcel in) {
			return new Action(in);
		}

		@Override
		public Action[] newArray(int size) {
			return new Action[size];
		}
	};


	/**
	 * Creates the map on first use; a second value for the same param replaces the first.
	 */
	public void addParam(ActionParam param, Object value){
		if(mParams == null){
			mParams = new HashMap<ActionParam, Object>();
		}
		mParams.put(param, value);
	}

    /**
     * Gives null both for an absent param and when no map exists, so callers cannot tell those
     * apart from a stored null.
     */
    public Object getParam(ActionParam param){
        if(mParams != null){
            return mParams.get(param);
        }
        return null;
    }
	
	/*Accessor & Mutator Stuff*/
	public ActionName getName() {
		return mName;
	}
	public void setName(ActionName name) {
		this.mName = name;
	}
	public String getOrigin() {
		return mOrigin;
	}
	public void setOrigin(String origin) {
		this.mOrigin = origin;
	}
	/**
	 * Returns the live map, possibly null; changes made through it change this action.
	 */
	public HashMap<ActionParam, Object> getParams() {
		return mParams;
	}
	public void setParams(HashMap<ActionParam, Object> params) {
		this.mParams = params;
	}

	/**
	 * True for the system-only constants and for NOT_SUPPORTED while its config name is still "".
	 */
	public boolean isSystem(){
		return TextUtils.isEmpty(mName.getConfigName());
	}

	public boolean isForceNotify() {
		return mForceNotify;
	}

	public void setForceNotify(boolean forceNotify) {
		this.mForceNotify = forceNotify;
	}

	public String toString(){
		return "Action: " + mName.toString() + ", origin: " + mOrigin;
	}

    /**
     * Enum containing allowed parameters or properties.
     */
    public enum ActionParam {
        /**
         * Configuration args must spell these constant names exactly, because the PSConfigAction
         * constructor looks them up with valueOf.
         */
        PAGE_NUM,
        PAGE_NUM_LABEL,
        PAGE_INDEX,
        PAGE_GUID,
        ORIENTATION,
        FIT_TO_WIDTH,
        EDITION_GUID,
        EDITION_NAME,
        PUBLICATION_GUID,
        PUBLICATION_NAME,
        URI,
        EMAIL,
        POPUP_ID,
        MEDIA_OBJECT,
        EDITION,
        POPUPS,
        IS_BOOKMARKED,
        IS_BOOKMARKED_STATE,
        IS_FIRSTPAGE,
        IS_FIRSTPAGE_STATE,
        IS_LASTPAGE,
        IS_LASTPAGE_STATE,
        PAGE_TYPE,
        QUERY,
        BOOKMARK,
        IS_DOWNLOADED,
        IS_DOWNLOADED_STATE,
        STATE,
        PAGE_ID,
        TAB_NUM,
        CUSTOM_VIEW,
        VISIBILITY,
        FLAG
    }

    /**
     * Constants given a string are those configuration can name; the others keep a null config
     * name. The config name is mutable state on a shared constant, so setConfigName affects every
     * Action that holds that constant.
     */
    public enum ActionName {

        /*Config Actions*/
        TOGGLE_FIT_TO_WIDTH("toggleFitToWidth"),
        CLOSE_READER("closeReader"),
        OPEN_FIRST_PAGE("openFirstPage"),
        OPEN_PREVIOUS_PAGE("openPreviousPage"),
        OPEN_PAGE_NUMBER_SPINNER("openPageNumberSpinner"),
        OPEN_NEXT_PAGE("openNextPage"),
        OPEN_FINAL_PAGE("openFinalPage"),
        TOGGLE_MENU("toggleMenu"),
        HEADER("header"),
        GOTOPAGE("gotopage"),
        GOTOINDEX("gotoindex"),
        OPEN_ARCHIVE("openArchive"),
        OPEN_SEARCH("openSearch"),
        OPEN_DOWNLOADS("openDownloads"),
        EDITION_OPENED("editionOpened"),
        EDITION_CLOSED("editionClosed"),
        NOT_SUPPORTED(""),
        NAVBAR_TOGGLE("toggleNavBar"),
        OPEN_URI("openUri"),
        OPEN_EMAIL("openEmail"),
        OPEN_POPUP("openArticle"),
        OPEN_MEDIA_OBJ("openMediaObject"),
        OPEN_SAVED_POPUPS("openSavedPopups"),
        LONG_PRESS_BOOKMARK("longPressBookmark"),
        CANCEL_ACTION_MODE("cancelActionMode"),
        ACT_ON_SELECTION("actOnSelection"),
        DOWNLOAD_EDITION("downloadEdition"),
        DELETE_EDITION("deleteEdition"),
        DOWNLOAD_PAGE("downloadPage"),
        DELETE_PAGE("deletePage"),
        ADD_BOOKMARK("addBookmark"),
        REMOVE_BOOKMARK("removeBookmark"),
        REMOVE_ALL_BOOKMARKS_FOR_EDITION("removeAllBookmarksForEdition"),
        REMOVE_ALL_BOOKMARKS("removeAllBookmarks"),
        OPEN_BOOKMARKS("openBookmarks"),
        SHARE_EDITION("shareEdition"),
        SHARE_PAGE("sharePage"),
        PRINT_PAGE("printPage"),
        CLOSE_VIEW("closeView"),
        DO_SEARCH("doSearch"),
        FOCUS_SEARCH("focusSearch"),
        OPEN_BOOKMARK("openBookmark"),
        OPEN_SAVED_PAGE("openSavedPage"),
        OPEN_SEARCH_RESULT("openSearchResult"),
        OPEN_ARCHIVED_EDITION("openArchivedEdition"),
        OPEN_PAGEBROWSER("open_pageBrowser"),
        OPEN_PAGEBROWSER2("open_pageBrowser2"),
        CLOSE_MENU("closeMenu"),
        OPEN_CUSTOM_VIEW("openCustomView"),

        /*System Only Actions*/
        PAGE_CHANGED,
        ORIENTATION_CHANGED,
        DOWNLOAD_EDITION_STARTED,
        DOWNLOAD_EDITION_FINISHED,
        DOWNLOAD_EDITION_FAILED,
        DELETED_EDITION,
        GET_EDITION_POPUPS,
        SET_EDITION_POPUPS,
        BOOKMARK_ADDED,
        BOOKMARK_REMOVED,
        PAGE_SAVED,
        PAGE_DELETED,
        TEXT_SIZE_CHANGED,
        PAGEBROWSER_VISBILITY_CHANGED,
        BLOCK_READER_TOUCH,
        UPDATED_FIT_TO_WIDTH,
        EDITION_LOADED;

        private String mConfigName;

        /**
         * Leaves mConfigName null, which marks the constant as system-only.
         */
        private ActionName(){}

        private ActionName(String configName){
            mConfigName = configName;
        }

        public String getConfigName() {
            return mConfigName;
        }
        public void setConfigName(String configName){
            mConfigName = configName;
        }
    }
}
