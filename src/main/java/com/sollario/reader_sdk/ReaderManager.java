/*
 * Central registry for the reader SDK. init builds a single ReaderManager and a default set of
 * managers in static fields, handing the path, cache, downloads, endpoint, parser and content
 * managers to the managers built after them. Callers reach each manager through getters on
 * getInstance(), and a setter swaps the shared static reference for every caller. sInstance stays
 * null until init runs, and the load methods call sReaderLoader, which init creates. The
 * loadReader overloads fill in default options or a null activity and then delegate to the
 * PSReaderLoader, while a lifecycle callback counts ReaderContainerActivity instances to track a
 * parent activity.
 */
package com.sollario.reader_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sollario.reader_sdk.activity.reader.ReaderContainerActivity;
import com.sollario.reader_sdk.component.access.IAccessManager;
import com.sollario.reader_sdk.component.action.IActionManager;
import com.sollario.reader_sdk.component.action.PSActionManager;
import com.sollario.reader_sdk.component.adverts.IAdvertManager;
import com.sollario.reader_sdk.component.bookmarks.IBookmarkManager;
import com.sollario.reader_sdk.component.bookmarks.PSBookmarkManager;
import com.sollario.reader_sdk.component.config.IConfigManager;
import com.sollario.reader_sdk.component.config.PSConfigManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IComparisonManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.content.IPathManager;
import com.sollario.reader_sdk.component.content.PSComparisonManager;
import com.sollario.reader_sdk.component.content.PSContentManager;
import com.sollario.reader_sdk.component.content.PSPathManager;
import com.sollario.reader_sdk.component.downloads2.IDownloadsManager;
import com.sollario.reader_sdk.component.downloads2.IEndpointManager;
import com.sollario.reader_sdk.component.downloads2.PSDownloadsManager;
import com.sollario.reader_sdk.component.downloads2.PSEndpointManager;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.downloads2.cache.PSCacheManager;
import com.sollario.reader_sdk.component.downloads2.edition.IEditionManager;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.encryption.IEncryptionManager;
import com.sollario.reader_sdk.component.images.IImageManager;
import com.sollario.reader_sdk.component.images.PSImageManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.localization.ILocalizationManager;
import com.sollario.reader_sdk.component.misc.PSClassManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.parser.PSParserManager;
import com.sollario.reader_sdk.component.reader.PSReaderLoader;
import com.sollario.reader_sdk.component.reader.overlays.medialoader.IMediaLoader;
import com.sollario.reader_sdk.component.reader.overlays.medialoader.PSMediaLoader;
import com.sollario.reader_sdk.component.reader.popups.IPopupManager;
import com.sollario.reader_sdk.component.reader.popups.PSPopupManager;
import com.sollario.reader_sdk.component.sharing.ISharingManager;
import com.sollario.reader_sdk.component.sharing.PSSharingManager;
import com.sollario.reader_sdk.component.styling.IStylingManager;
import com.sollario.reader_sdk.component.styling.PSStylingManager;
import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.PDFNet;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the managers in static fields and only the application, parent activity, activity count
 * and single-instance flag per object, so every ReaderManager sees the same managers.
 */
public class ReaderManager
{
    /**
     * Log tag, also passed as the source string of the ContentException values raised below.
     */
    private final static String TAG = "PS_" + ReaderManager.class.getSimpleName();

    /**
     * init assigns no value to the access, advert, encryption or localization managers, so their
     * getters return null until the matching setter is called.
     */
    private static IAccessManager sAccessManager;
    private static IActionManager sActionManager;
    private static IAdvertManager sAdvertManager;

    /**
     * Application captured at construction; a later init call never replaces it once sInstance
     * exists.
     */
    private Application mApplication;

    private static IBookmarkManager sBookmarkManager;
    private static ICacheManager sCacheManager;
    private static PSClassManager sClassManager;
    private static IConfigManager sConfigManager;
    private static IContentManager sContentManager;
    private static IComparisonManager sComparisonManager;
    private static IDownloadsManager sDownloadsManager;
    private static IEditionManager sEditionManager;
    private static IEncryptionManager sEncryptionManager;
    private static IEndpointManager sEndpointManager;
    private static IImageManager sImageManager;
    private static ILocalizationManager sLocalizationManager;
    private static IMediaLoader sMediaLoader;
    private static IParserManager sParserManager;
    private static IPathManager sPathManager;

    private static IPopupManager sPopupManager;
    private static PSReaderLoader sReaderLoader;
    private static ISharingManager sSharingManager;
    private static IStylingManager sStylingManager;

    /**
     * Written only by the ReaderEdition overload of loadReader, before it checks whether the
     * edition is null.
     */
    public static ReaderLoadListener sReaderLoadListener;
    public static long sReaderActivityHash = -1;
    /**
     * Set by the lifecycle callback to the first ReaderContainerActivity created while none are
     * open, and cleared when the count returns to zero.
     */
    private Activity mParent;
    /**
     * Defaults to true; in this class it is only read and written through its getter and setter.
     */
    private boolean mUseSingleReaderInstance = true;


    /**
     * Public, so other instances can be built, but only the one made by init is returned by
     * getInstance or updated by the lifecycle callback.
     */
    public ReaderManager(Application application){
        mApplication = application;
    }

    /**
     * Assigned once, by init; the lifecycle callback dereferences it directly.
     */
    private static ReaderManager sInstance;

    /**
     * Number of ReaderContainerActivity instances created and not yet destroyed. For example,
     * opening reader A then B gives 1 then 2 with A as parent; destroying B then A gives 1 then 0,
     * and at 0 the parent is cleared.
     */
    private int mActivityCount = 0;

    /**
     * Returns null until init has run.
     */
    public static ReaderManager getInstance(){
        return sInstance;
    }

    public static PSReaderLoader getReaderLoader(){
        return sReaderLoader;
    }

    /**
     * Instance method writing a static field, so the replacement loader is used by every load call
     * on any instance.
     */
    public void setReaderLoader(PSReaderLoader readerLoader){
        sReaderLoader = readerLoader;
    }

    /**
     * Returns true when setup finishes or was already done, and false if an exception escaped
     * construction.
     */
    public static boolean init(Application application){
        try {

            // Tracks open reader activities so the first one is kept as the parent. Registered
            // once, with the managers, so a later call adds no second count.
            if(sInstance == null) application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // Other activity types are ignored here, so they neither set the parent nor
                    // change the count.
                    if(activity instanceof ReaderContainerActivity){
                        // Only the first reader activity opened while none are open becomes the
                        // parent; later ones only raise the count.
                        if(sInstance.mActivityCount == 0 && sInstance.getParent() == null){
                            sInstance.setParent(activity);
                        }

                        sInstance.mActivityCount++;
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Only reader activities lower the count, matching the increment in
                    // onActivityCreated.
                    if(activity instanceof ReaderContainerActivity){
                        sInstance.mActivityCount--;
                    }

                    // This check sits outside the instanceof test, so destroying any activity
                    // while the count is 0 and a parent is set clears the parent.
                    if(sInstance.mActivityCount == 0 && sInstance.getParent() != null){
                        sInstance.setParent(null);
                    }
                }
            });

            // On a repeat call sInstance is already set, so the given application is ignored and
            // the existing managers are kept.
            if(sInstance == null) {
                sInstance = new ReaderManager(application);
                sReaderLoader = new PSReaderLoader();
                sSharingManager = new PSSharingManager();

                sParserManager = new PSParserManager();

                // The path manager is built first because the cache, downloads, content, edition
                // and bookmark managers take it as a constructor argument.
                sPathManager = new PSPathManager(application);
                sCacheManager = new PSCacheManager(application, sPathManager);
                sDownloadsManager = new PSDownloadsManager(application, sCacheManager, sPathManager);
                sEndpointManager = new PSEndpointManager();
                // Needs the endpoint, downloads, parser and path managers, so it must come after
                // all of them.
                sContentManager = new PSContentManager(application, sEndpointManager, sDownloadsManager, sParserManager, sPathManager);
                sComparisonManager = new PSComparisonManager();
                sConfigManager = new PSConfigManager();
                sActionManager = new PSActionManager();
                sImageManager = new PSImageManager(application);
                sStylingManager = new PSStylingManager();
                sClassManager = new PSClassManager();
                sEditionManager = new PSEditionManager(application, sPathManager);

                sPopupManager = new PSPopupManager();


                // Built after the content manager, which it takes as an argument.
                sBookmarkManager = new PSBookmarkManager(sContentManager, sPathManager);

                sMediaLoader = new PSMediaLoader();

                // A PDFNet error is only printed, so init still returns true; this call only logs
                // the library version.
                try {
                    Log.d("version", String.valueOf(PDFNet.getVersion()));
                } catch (PDFNetException e) {
                    e.printStackTrace();
                }
            }

            return true;
        }catch(Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Each setter replaces the shared static field. Managers built in init received the earlier
     * instance at construction, so a replacement here changes only what the getter returns.
     */
    public IAccessManager getAccessManager() {
        return sAccessManager;
    }

    public void setAccessManager(IAccessManager accessManager) {
        sAccessManager = accessManager;
    }

    public IActionManager getActionManager() {
        return sActionManager;
    }

    public void setActionManager(IActionManager actionManager) {
        sActionManager = actionManager;
    }

    public IAdvertManager getAdvertManager() {
        return sAdvertManager;
    }

    public void setAdvertManager(IAdvertManager advertManager) {
        sAdvertManager = advertManager;
    }

    public Application getApplicationContext(){ return mApplication; }

    public IBookmarkManager getBookmarkManager() {
        return sBookmarkManager;
    }

    public void setBookmarkManager(IBookmarkManager bookmarkManager) {
        sBookmarkManager = bookmarkManager;
    }

    public ICacheManager getCacheManager() {
        return sCacheManager;
    }

    public void setCacheManager(ICacheManager cacheManager) {
        sCacheManager = cacheManager;
    }

    public PSClassManager getClassManager() {
        return sClassManager;
    }

    public void setClassManager(PSClassManager classManager) {
        sClassManager = classManager;
    }

    public IConfigManager getConfigManager() {
        return sConfigManager;
    }

    public void setConfigManager(IConfigManager configManager) {
        sConfigManager = configManager;
    }

    public IContentManager getContentManager() {
        return sContentManager;
    }

    public void setContentManager(IContentManager contentManager) {
        sContentManager = contentManager;
    }

    public IComparisonManager getComparisonManager() {
        return sComparisonManager;
    }

    public void setComparisonManager(IComparisonManager comparisonManager) {
        sComparisonManager = comparisonManager;
    }

    public IDownloadsManager getDownloadsManager() {
        return sDownloadsManager;
    }

    public void setDownloadsManager(IDownloadsManager downloadsManager) {
        sDownloadsManager = downloadsManager;
    }

    public IEditionManager getEditionManager() {
        return sEditionManager;
    }

    public void setEditionManager(IEditionManager editionManager) {
        sEditionManager = editionManager;
    }

    public IEncryptionManager getEncryptionManager() {
        return sEncryptionManager;
    }

    public void setEncryptionManager(IEncryptionManager encryptionManager) {
        sEncryptionManager = encryptionManager;
    }

    public IEndpointManager getEndpointManager() {
        return sEndpointManager;
    }

    public void setEndpointManager(IEndpointManager endpointManager) {
        sEndpointManager = endpointManager;
    }

    public IImageManager getImageManager() {
        return sImageManager;
    }

    public void setImageManager(IImageManager imageManager) {
        sImageManager = imageManager;
    }

    public ILocalizationManager getLocalizationManager() {
        return sLocalizationManager;
    }

    public void setLocalizationManager(ILocalizationManager localizationManager) {
        sLocalizationManager = localizationManager;
    }

    public IMediaLoader getMediaLoader() {
        return sMediaLoader;
    }

    public void setMediaLoader(IMediaLoader mediaLoader) {
        sMediaLoader = mediaLoader;
    }

    public IParserManager getParserManager() {
        return sParserManager;
    }

    public void setParserManager(IParserManager parserManager) {
        sParserManager = parserManager;
    }

    public IPopupManager getPopupManager() {
        return sPopupManager;
    }

    public void setPopupManager(IPopupManager popupManager) {
        sPopupManager = popupManager;
    }

    public ISharingManager getSharingManager() {
        return sSharingManager;
    }

    public void setSharingManager(ISharingManager sharingManager) {
        sSharingManager = sharingManager;
    }

    public IStylingManager getStylingManager() {
        return sStylingManager;
    }

    public void setStylingManager(IStylingManager stylingManager) {
        sStylingManager = stylingManager;
    }

    public IPathManager getPathManager() {
        return sPathManager;
    }

    public void setPathManager(IPathManager pathManager) {
        sPathManager = pathManager;
    }

    public boolean getUseSingleReaderInstance(){
        return mUseSingleReaderInstance;
    }

    public void setUseSingleReaderInstance(boolean useSingleReaderInstance){
        mUseSingleReaderInstance = useSingleReaderInstance;
    }

    /**
     * A requestCode of -1 marks a plain start; the other overloads pass -1 when no code is given.
     */
    public void loadActivity(AppCompatActivity activity, Class clazz){
        loadActivity(activity, clazz, -1);
    }

    public void loadActivity(AppCompatActivity activity, Class clazz, int requestCode){
        loadActivity(activity, clazz, requestCode, null);
    }

    public void loadActivity(AppCompatActivity activity, Class clazz, Bundle extras){
        loadActivity(activity, clazz, -1, extras);
    }

    /**
     * With requestCode 5 the intent goes to startActivityForResult and the result returns with
     * code 5; with -1 it goes to startActivity. Launch failures are printed, not thrown.
     */
    public void loadActivity(AppCompatActivity activity, Class clazz, int requestCode, Bundle extras){
        try{
            Intent intent = new Intent(activity, clazz);

            // A null bundle leaves the intent with no extras.
            if(extras != null)
                intent.putExtras(extras);

            if(requestCode != -1){
                activity.startActivityForResult(intent, requestCode);
            }else {
                activity.startActivity(intent);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null contentOptions makes the call do nothing, without notifying the listener. Unlike the
     * other loading overloads, exceptions from the loader are not caught here.
     */
    public void loadReader(Context context, AppCompatActivity activity, ReaderEdition readerEdition, ContentOptions contentOptions, ReaderLoadListener readerLoadListener){
        if(contentOptions != null) {
            // The listener is stored statically before the edition is checked, so it is replaced
            // even when the edition turns out to be null.
            ReaderManager.sReaderLoadListener = readerLoadListener;
            if (readerEdition != null) {
                sReaderLoader.loadEdition(context, activity, readerEdition, contentOptions, readerLoadListener);
            } else {
                if(readerLoadListener != null) {
                    // A null edition is reported as INVALID_EDITION instead of reaching the
                    // loader; with a null listener it is dropped silently.
                    readerLoadListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                }
            }

        }
    }

    /**
     * Uses a fresh default ContentOptions, so the null-options skip above never applies through
     * this overload.
     */
    public void loadReader(Context context, AppCompatActivity activity, ReaderEdition readerEdition, ReaderLoadListener readerLoadListener){
        loadReader(context, activity, readerEdition, new ContentOptions(), readerLoadListener);
    }

    /**
     * Passes a null activity to the loader.
     */
    public void loadReader(Context context, ReaderEdition readerEdition, ContentOptions contentOptions, ReaderLoadListener readerLoadListener){
        loadReader(context, null, readerEdition, contentOptions, readerLoadListener);
    }

    /**
     * Chains through the activity overload, giving both a null activity and default options.
     */
    public void loadReader(Context context, ReaderEdition readerEdition, ReaderLoadListener readerLoadListener){
        loadReader(context, null, readerEdition, readerLoadListener);
    }

    /**
     * Unlike the edition overload, this does not store the listener in sReaderLoadListener.
     * Exceptions are printed and reported to readerLoadListener as UNKNOWN, as the loader does.
     */
    public void loadReader(Context context, JSONObject jsonObject, ContentOptions contentOptions, ReaderLoadListener readerLoadListener){
        if(contentOptions != null) {
            try {
                sReaderLoader.loadJson(context, jsonObject, contentOptions, readerLoadListener);
            }catch(Exception e){
                e.printStackTrace();
                if(readerLoadListener != null) {
                    readerLoadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                }
            }
        }
    }

    /**
     * Default options, so loading always reaches the JSON loader here.
     */
    public void loadReader(Context context, JSONObject jsonObject, ReaderLoadListener readerLoadListener){
        loadReader(context, jsonObject, new ContentOptions(), readerLoadListener);
    }

    /**
     * Null options skip loading silently. Exceptions from the loader are printed and reported to
     * the listener as UNKNOWN.
     */
    public void loadReader(Context context, String editionId, ContentOptions contentOptions, ReaderLoadListener readerLoadListener){
        if(contentOptions != null) {
            try {
                sReaderLoader.loadEdition(context, editionId, contentOptions, readerLoadListener);
            }catch(Exception e){
                e.printStackTrace();
                if(readerLoadListener != null) {
                    readerLoadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                }
            }
        }
    }

    /**
     * Default options, so the edition id is always passed to the loader.
     */
    public void loadReader(Context context, String editionId, ReaderLoadListener readerLoadListener){
        loadReader(context, editionId, new ContentOptions(), readerLoadListener);
    }

    /**
     * Same pattern as the edition id overload: null options skip loading, and loader exceptions
     * are printed and reported to the listener as UNKNOWN.
     */
    public void loadReader(Context context, List<String> pageIds, ContentOptions contentOptions, ReaderLoadListener readerLoadListener){
        if(contentOptions != null) {
            try {
                sReaderLoader.loadPageIds(context, pageIds, contentOptions, readerLoadListener);
            }catch(Exception e){
                e.printStackTrace();
                if(readerLoadListener != null) {
                    readerLoadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                }
            }
        }
    }

    /**
     * Null before any reader activity is created and again after the last one is destroyed.
     */
    public Activity getParent(){
        return mParent;
    }

    public void setParent(Activity parent){
        mParent = parent;
    }
}
