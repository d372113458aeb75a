package com.sollario.reader_sdk.component.content;

import android.app.Application;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import java.io.File;

/**
 * Keeps temp content under the app's cache folder, which the system may clear, and persistent
 * content under its files folder:
 * <ul>
 * <li>temp: cacheDir/temp/{name}/ and cacheDir/temp/{publication}/{edition}/</li>
 * <li>persistent: filesDir/editions/{publication}/{edition}/</li>
 * <li>cache: cacheDir/cache/ (temp) and filesDir/cache/ (persistent)</li>
 * </ul>
 * Content given up (deleted) goes back to its edition's temp folder, which PSEditionManager
 * empties when it removes the edition.
 */
public class PSPathManager implements IPathManager {

    private static final String TAG = "PS_" + PSPathManager.class.getSimpleName();

    private static final String TEMP_DIR = "temp";
    private static final String EDITIONS_DIR = "editions";
    private static final String CACHE_DIR = "cache";

    private final String mTempRoot;
    private final String mPersistentRoot;

    public PSPathManager(Application application) {
        mTempRoot = application.getCacheDir().getAbsolutePath();
        mPersistentRoot = application.getFilesDir().getAbsolutePath();
    }

    @Override
    public String getTempDirFor(String name) {
        return folder(mTempRoot, TEMP_DIR, name);
    }

    @Override
    public String getTempDirFor(String publicationId, String editionGuid) {
        return folder(mTempRoot, TEMP_DIR, publicationId, editionGuid);
    }

    @Override
    public String getPersistentDirFor(String publicationId, String editionGuid) {
        return folder(mPersistentRoot, EDITIONS_DIR, publicationId, editionGuid);
    }

    @Override
    public String getPersistentCacheDir() {
        return folder(mPersistentRoot, CACHE_DIR);
    }

    @Override
    public String getTempCacheDir() {
        return folder(mTempRoot, CACHE_DIR);
    }

    /**
     * Content given up goes back to its temp folder.
     */
    @Override
    public String getUpdatedPathForContent(IContent content) {
        return isKept(content) ? getTempDirFor(content) : getPersistentDirFor(content);
    }

    @Override
    public String getCurrentPathForContent(IContent content) {
        return isKept(content) ? getPersistentDirFor(content) : getTempDirFor(content);
    }

    private boolean isKept(IContent content) {
        return content.isBookmarked() || content.isDownloaded();
    }

    private String getTempDirFor(IContent content) {
        String[] edition = editionOf(content);
        return edition != null ? getTempDirFor(edition[0], edition[1]) : getTempDirFor(content.getId());
    }

    private String getPersistentDirFor(IContent content) {
        String[] edition = editionOf(content);
        return edition != null ? getPersistentDirFor(edition[0], edition[1]) : folder(mPersistentRoot, content.getId());
    }

    /**
     * Pages and editions are filed under their publication and edition, given here in that order;
     * any other content (null here) under its own id.
     */
    private static String[] editionOf(IContent content) {
        if (content instanceof ReaderEdition) {
            ReaderEdition edition = (ReaderEdition) content;
            return new String[]{edition.getPublicationId(), edition.getEditionGuid()};
        } else if (content instanceof BaseReaderPage) {
            BaseReaderPage page = (BaseReaderPage) content;
            return new String[]{page.getPubGuid(), page.getEditionGuid()};
        }
        return null;
    }

    private static String folder(String root, String... names) {
        StringBuilder path = new StringBuilder(root);
        for (String name : names) {
            path.append(File.separator).append(name);
        }
        return path.append(File.separator).toString();
    }
}
