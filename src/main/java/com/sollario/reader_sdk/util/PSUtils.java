package com.sollario.reader_sdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sollario.reader_sdk.BuildConfig;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.listener.PageSelectedListener;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.utilities.DeviceUtils;
import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.PDFDoc;
import com.pdftron.sdf.SDFDoc;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class PSUtils {

    /* *************************************************************************************
     *    CONVERSIONS
     * *************************************************************************************/
    public static int calculateViewGroupWidth(ViewGroup viewGroup) {
        // Valid only after a measure pass. Margins and the parent's own padding are not counted.
        // No children gives 0.
        int childCount = viewGroup.getChildCount();
        int width = 0;
        for (int i = 0; i < childCount; i++)
            width += viewGroup.getChildAt(i).getMeasuredWidth();
        return width;
    }

    /**
     * Reverses convertToBytes using Java serialization. The class of the stored object must be
     * loadable here.
     */
    public static Object convertFromBytes(byte[] bytes) throws IOException, ClassNotFoundException {
        try (ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
             ObjectInput in = new ObjectInputStream(bis)) {
            return in.readObject();
        }
    }

    /**
     * Converts a simple list of ids into a list of comma separated pairs of ids.
     * @param pageNumbers
     * @return
     */
    public static List<String> convertIdListToIdPairsList(List<String> pageNumbers){
        List<String> pairList = new ArrayList<>();
        if(pageNumbers!=null) {
            int pageNumberCount = pageNumbers.size();
            int finalPageNumberCount = pageNumberCount - 1;
            // The first id stays alone and later ids are paired; an unpaired last id stays alone
            // too. For example, [a,b,c,d,e] gives [a, "b,c", "d,e"] and [a,b,c,d] gives
            // [a, "b,c", d]. The loop also advances i inside the body, so each pair uses two ids.
            // A null list gives an empty list.
            for (int i = 0; i<pageNumberCount; i++) {
                String pageId = pageNumbers.get(i);
                if(i==0 || i==finalPageNumberCount){
                    pairList.add(pageId);
                }
                else{
                    i++;
                    String pairId = pageNumbers.get(i);
                    pairList.add(pageId+","+pairId);
                }
            }
        }
        return pairList;
    }

    /**
     *
     * @param state
     * @return
     * @see PSConfigItemState.ITEM_STATE
     */
    public static PSConfigItemState.ITEM_STATE convertPSDownloadStateToPSConfigItemState(PSEditionManager.PSDownloadState state){
        // A null state throws NullPointerException from the switch. DELETED, CANCELLED and any
        // state not listed here all map to DEFAULT.
        switch(state){
            case DELETED:
            default:
            case CANCELLED:
                return PSConfigItemState.ITEM_STATE.DEFAULT;
            case SUCCESS:
                return PSConfigItemState.ITEM_STATE.INACTIVE;
            case DOWNLOADING:
                return PSConfigItemState.ITEM_STATE.ACTIVE;
        }
    }

    /**
     * Converts the given IS to a string.
     * @param inputStream
     * @return
     */
    public static String convertStreamToString(InputStream inputStream) {
        // All bytes are buffered before decoding as UTF-8, so multi-byte characters split across
        // 1024-byte reads still decode correctly. The caller owns inputStream; it is not closed
        // here. Returns null on IOException.
        try (ByteArrayOutputStream result = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1)
                result.write(buffer, 0, length);
            return result.toString(StandardCharsets.UTF_8.name());
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The object graph must be Serializable, otherwise writeObject throws
     * NotSerializableException.
     */
    public static byte[] convertToBytes(Object object) throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutput out = new ObjectOutputStream(bos)) {
            out.writeObject(object);
            return bos.toByteArray();
        }
    }

    /**
     * Returns null on any exception, including a missing file. The whole file is decoded as UTF-8,
     * Android's default charset, and the file is closed afterwards.
     */
    public static String createStringFromFile(File file){
        try (FileInputStream fInputStream = new FileInputStream(file)){
            return convertStreamToString(fInputStream);
        }
        catch (Exception ignored){}

        return null;
    }

    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static String bytesToHex(byte[] bytes){
        char[] hexChars = new char[bytes.length * 2];
        for(int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops sign extension. For example, byte -1 becomes 255, which
            // gives "FF", and 0x3A gives "3A". The output is twice the input length, in uppercase.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static <T> List<List<T>> pageGroupsToListList(List<PageGroup> existingPageGroups){
        List<List<T>> listOfPages = new ArrayList<>();

        if(existingPageGroups!=null){
            for(PageGroup pageGroup : existingPageGroups){
                if(pageGroup !=null){
                    // The list is raw, so T is not checked against the real page type. Null groups
                    // are skipped.
                    List pgList = new ArrayList<>(pageGroup.getPageCount());
                    pgList.addAll(pageGroup.getPages());
                    listOfPages.add(pgList);
                }
            }
        }

        return listOfPages;
    }

    /* *************************************************************************************
     *    MISC UTILS
     * *************************************************************************************/

    /**
     * Displays a toast containing the unknown error message from string resources, if the context
     * is valid.
     * @param context
     */
    public static void displayUnknownErrorToast(Context context){
        if(context!=null) {
            PSUtils.displayToast(context, context.getString(R.string.error_unknown));
        }
    }

    /**
     * Displays a toast containing the message, if the context is valid.
     * @param context
     * @param message
     */
    public static void displayToast(final Context context, final String message){
        displayToast(context,message,Toast.LENGTH_SHORT);
    }


    /**
     * Displays a toast containing the message, if the context is valid.
     * @param context
     * @param message
     */
    public static void displayToast(final Context context, final String message, final int duration){
        try {
            if (context != null && !TextUtils.isEmpty(message)) {
                // Case library using logic from the UI Thread
                if(Looper.myLooper() == Looper.getMainLooper()) {
                    Toast.makeText(context, message, duration).show();
                }
                // Case library using logic from BG thread
                else{
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if(context!=null) {
                            try {
                                Toast.makeText(context, message, duration).show();
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Displays the dialog used for selecting left or right pages.
     * @param context
     * @param baseMessage
     * @param leftPage      Label for the left page.
     * @param rightPage     Label for the right page.
     * @param callback
     * @param parent        The viewgroup to be used for inflation.
     */
    public static void showSelectPageDialog(Context context, String baseMessage, String leftPage, String rightPage, PageSelectedListener callback, ViewGroup parent){
        if(context!=null) {
            try {

                // inflate the layout
                LayoutInflater li = LayoutInflater.from(context);
                // The parent is used only for layout params; attachToRoot is false, so the view is
                // not added to it.
                ViewGroup viewGroup = (ViewGroup) li.inflate(R.layout.dialog_select_page, parent, false);

                // find the textviews
                TextView leftPageTextView = viewGroup.findViewById(R.id.left);
                TextView rightPageTextView = viewGroup.findViewById(R.id.right);

                // set text for the textviews
                if (!TextUtils.isEmpty(leftPage)) {
                    leftPageTextView.setText(leftPage);
                } else {
                    leftPageTextView.setText(R.string.left);
                }

                if (!TextUtils.isEmpty(rightPage)) {
                    rightPageTextView.setText(rightPage);
                } else {
                    rightPageTextView.setText(R.string.right);
                }

                // build the dialog
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                // Add the title/message and the "view"
                dialogBuilder.setTitle(R.string.reader_dialog_selectPage_title).setMessage(baseMessage).setView(viewGroup)

                        // Add Cancel button
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception ignored) { ignored.printStackTrace(); }
                        });

                // The dialog is created before the click listeners so they can dismiss it.
                AlertDialog dialog = dialogBuilder.create();

                // select the left page
                leftPageTextView.setOnClickListener(view -> {
                    try {
                        // If the callback throws, dismiss is skipped and the dialog stays open.
                        callback.leftPageSelected();
                        dialog.dismiss();
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                });

                // select the right page
                rightPageTextView.setOnClickListener(view1 -> {
                    try {
                        callback.rightPageSelected();
                        dialog.dismiss();
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                });


                // display the dialog
                dialog.show();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Pulls the youtube id out of the URL.
     * @param url
     * @return
     */
    public static String getVideoIdFromYoutubeLink(String url) {
        int start = url.indexOf("/v/")+3;
        int end = url.contains("?") ? url.indexOf("?") : url.length();
        return url.substring(start,end);
    }

    public static boolean isDebug(){
        boolean result = BuildConfig.DEBUG;
        // A non-null Consts.isDebug overrides the build flag either way.
        if(Consts.isDebug!=null){
            result = Consts.isDebug;
        }
        return result;
    }

    /**
     * Gets whether the url is valid, if the uri is null the result will be false.
     * @param uri
     * @return  True if the url is valid, false if not or if the uri is null.
     */
    public static boolean isValidUrl(Uri uri){
        boolean result = false;
        if(uri!=null){
            result = isValidUrl(uri.toString());
        }
        return result;
    }

    public static boolean isValidUrl(String url) {
        boolean result = false;
        if(!TextUtils.isEmpty(url)) {
            // The whole string must match Patterns.WEB_URL, not just part of it.
            result = Patterns.WEB_URL.matcher(url).matches();
        }
        return result;
    }

    /**
     * Copies an asset into the cache directory and returns the resulting File, or null on failure.
     * @param context
     * @param asset
     * @return
     */
    public static File loadAssetAsFile(Context context, String asset){
        File assetAsFile = null;

        try {
            InputStream fis = context.getAssets().open(asset);
            // The asset path is reused as a relative path under the cache dir, and an existing
            // file there is overwritten.
            assetAsFile =  new File(context.getCacheDir(), asset);
            FileUtils.copyInputStreamToFile(fis, assetAsFile);
        }
        catch (Exception e) {
            e.printStackTrace();
            assetAsFile = null;
        }

        return assetAsFile;
    }

    /**
     * Loads the content of an asset into a string.
     * @param context
     * @param path
     * @return
     */
    public static String loadAssetTextAsString(Context context, String path) {
        BufferedReader reader = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(path);
            reader = new BufferedReader(new InputStreamReader(json));

            String str;
            boolean isFirst = true;
            // Lines are joined with '\n' and no newline is added after the last one, so "\r\n"
            // endings become "\n".
            while ((str = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            if (Boolean.TRUE.equals(Consts.isDebug)) Log.e("StaticUtils", "Error opening asset " + path);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    if (Boolean.TRUE.equals(Consts.isDebug))  Log.e("StaticUtils", "Error closing asset " + path);
                }
            }
        }
    }

    public static Bitmap loadBitmapFromPath(String path){
        File cusImage = new File(path);
        try (FileInputStream imageInFile = new FileInputStream(cusImage)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled is false, so the bitmap keeps its pixel size without density scaling.
            // Returns null if the file is missing or can't be decoded.
            options.inScaled = false;
            options.inDither = true;
            options.inPurgeable = true;
            options.inInputShareable = true;

            return BitmapFactory.decodeStream(imageInFile, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Combines two pdf files into one pdf with two pages.
     * @param pageLeftPDF
     * @param pageRightPDF
     * @param outputPDF
     */
    public static boolean makeDoublePage(String pageLeftPDF, String pageRightPDF, String outputPDF) {
        try {
            PDFDoc outDoc = new PDFDoc();
            outDoc.initSecurityHandler();

            //Insert left page PDF
            PDFDoc leftDoc = null;
            File leftPDF = new File(pageLeftPDF);
            if (leftPDF.exists())
                leftDoc = new PDFDoc(pageLeftPDF);
            else
            {
                // A missing input file is replaced by a new in-memory document, so the output is
                // still built.
                leftDoc = new PDFDoc();
                leftDoc.initSecurityHandler();
                leftDoc.pageCreate();
            }
            // Page numbers are 1-based. The left page goes in first, and the right page is
            // appended after it at getPageCount() + 1, so the output keeps left-then-right order.
            outDoc.insertPages(1, leftDoc, 1, leftDoc.getPageCount(), PDFDoc.InsertBookmarkMode.NONE, null);

            leftDoc.close();

            // Insert right page PDF
            PDFDoc rightDoc = null;
            File rightPDF = new File(pageRightPDF);
            if (rightPDF.exists())
                rightDoc = new PDFDoc(pageRightPDF);
            else
            {
                rightDoc = new PDFDoc();
                rightDoc.initSecurityHandler();
                rightDoc.pageCreate();
            }
            outDoc.insertPages(outDoc.getPageCount() + 1, rightDoc, 1, rightDoc.getPageCount(), PDFDoc.InsertBookmarkMode.NONE, null);

            rightDoc.close();

            // Save out the PDF
            new File(outputPDF).getParentFile().mkdirs();
            outDoc.save(outputPDF, SDFDoc.SaveMode.REMOVE_UNUSED, null);
            outDoc.close();
            return true;

        } catch (PDFNetException e) {
            e.printStackTrace();
        }
        // Only PDFNetException gives false. Other exceptions reach the caller.
        return false;
    }

    /**
     * Rounds the double to the given decimal places.
     * @param value
     * @param places
     * @return
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // new BigDecimal(double) keeps the exact binary value, so round(1.005, 2) gives 1.0,
        // because 1.005 is stored just below that value. NaN or infinity makes the constructor
        // throw NumberFormatException.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Converts the given string to an SHA-1 hash, returns null if there was an issue.
     * @param str
     * @return
     */
    public static String sha1Hash(String str)  {
        String returnVal = null;
        try {
            // Get SHA-1 digest
            MessageDigest mdSHA1 = MessageDigest.getInstance("SHA-1");
            // Hashed as UTF-8, so the result doesn't depend on the platform charset. Gives 40
            // uppercase hex characters. A null str throws NullPointerException.
            byte[] updateBytes = str.getBytes(StandardCharsets.UTF_8);
            mdSHA1.update(updateBytes, 0, updateBytes.length);
            byte[] sha1Hash = mdSHA1.digest();
            returnVal = bytesToHex(sha1Hash);
        }
        catch(NoSuchAlgorithmException exc){
            exc.printStackTrace();
        }

        return returnVal;
    }


    /* *************************************************************************************
     *    SDK UTILS
     * *************************************************************************************/
    public static boolean isDestroyed(Context context){
        // A null context counts as destroyed. Application and other non-Activity contexts always
        // report false.
        if(context==null){
            return true;
        }
        if (!(context instanceof android.app.Application)) {
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).isDestroyed();
            } else if (context instanceof android.app.Activity) {
                return ((android.app.Activity) context).isDestroyed();
            }
        }
        return false;
    }


    /* *************************************************************************************
     *    UI UTILS
     * *************************************************************************************/

    /**
     * Takes a dimen in DP and converts it into a dimen in PX.
     * @param dp
     * @return
     */
    public static double dpToPx(int dp) {
        // Uses system display metrics, not the app's Resources. For example, 16dp at density 2.0
        // gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static double getWidthAsPercentageOfScreen(Context context, double percentage){
       // percentage is on a 0–100 scale. For example, 25 with a first screen-size value of 1080
       // gives 270.0.
       return DeviceUtils.getScreenSize(context)[0] * (percentage/100);
    }
}
