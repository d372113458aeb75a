// Small working replacement for the maker's library com.sollario.httputils (not served): unpacks a zip
// into a folder with java.util.zip on its own thread.
package com.sollario.httputils.filemanager;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Extracts every entry of a zip into a destination folder, keeping the entries' paths. The work runs
 * on a thread of its own and the listener is called on that thread: setTotal and progressBarMax once
 * with the number of entries, setCurrent and progressBarUpdate after each entry, then
 * finishedSuccessfully or unZipError.
 */
public class PS_UnZipper {

    private static final String TAG = "PS_" + PS_UnZipper.class.getSimpleName();

    public interface PS_UnZipListener {
        void finishedSuccessfully();

        void unZipError(Exception ex);

        void progressBarUpdate(int progress);

        void setTotal(int totalFiles);

        void setCurrent(int currentFiles);

        void progressBarMax(int max);
    }

    private final String mZipPath;
    private final String mDestinationPath;
    private final PS_UnZipListener mListener;

    /**
     * @param password        the zip's password; empty for a plain zip, the only kind java.util.zip
     *                        reads (an encrypted entry fails with unZipError)
     * @param zipPath         the zip file
     * @param destinationPath the folder to extract into, created if missing
     */
    public PS_UnZipper(String password, String zipPath, String destinationPath, PS_UnZipListener listener) {
        mZipPath = zipPath;
        mDestinationPath = destinationPath;
        mListener = listener;
    }

    /**
     * Starts the extraction and returns at once.
     */
    public void unzip() {
        new Thread(this::extract, TAG).start();
    }

    private void extract() {
        try (ZipFile zipFile = new ZipFile(mZipPath)) {
            File destination = new File(mDestinationPath);
            int total = zipFile.size();
            mListener.setTotal(total);
            mListener.progressBarMax(total);

            int current = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destination, entry.getName());
                if (!target.getCanonicalPath().startsWith(destination.getCanonicalPath() + File.separator)) throw new ZipException("Entry outside the destination: " + entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    try (InputStream inputStream = zipFile.getInputStream(entry)) {
                        FileUtils.copyInputStreamToFile(inputStream, target);
                    }
                }
                current++;
                mListener.setCurrent(current);
                mListener.progressBarUpdate(current);
            }
        } catch (Exception e) {
            mListener.unZipError(e);
            return;
        }
        mListener.finishedSuccessfully();
    }
}
