/*
 * Bridges JavaScript to the reader SDK: each React method either opens the reader screen, looks up
 * publications and editions, or downloads, removes, lists and checks stored editions, and it
 * answers through a Callback with a map. getdownloadEdition, removeEdition,
 * getAllDownloadsEditions and isEditionDownloaded use mReaderManager, which in this class only
 * getTodayEditions, getIssuedEditions and getReaderEditionUrl assign. This means one of those
 * three must have run first. Download-related calls are queued as UI blocks, so their work runs
 * when the UI manager executes its pending blocks. Each SDK failure listener still invokes the
 * callback with empty, "false" or "0" values, so a JavaScript caller waiting on it gets an answer.
 * readerFrag and mEdition are shared across calls.
 */
package com.bratavik.sollario;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.fragment.IEditionReader;
import com.bratavik.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exposes the SollaRio reader SDK to JavaScript. Results go back through callbacks as maps of
 * strings: "true"/"false" or "0" rather than booleans or numbers.
 */
public class SollaRioModule extends ReactContextBaseJavaModule {

  private static final String E_IS_DOWNLOAD_ERROR = "E_IS_DOWNLOAD_ERROR";
  /**
   * Static, so it holds the context of the most recently built module; intents and UI blocks from
   * every instance go through it.
   */
  private static ReactApplicationContext context;
  private ReaderEdition mEdition;
  public ReaderManager mReaderManager;
  ReaderPublication mPublication;
  /**
   * Created by the first successful download or removal lookup, then updated with each later
   * edition rather than rebuilt.
   */
  private IEditionReader readerFrag;
  private ContentOptions mOptions;

  public SollaRioModule(ReactApplicationContext reactContext) {
    super(reactContext);
    context = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under this name in NativeModules.
    return "SollaRio";
}

  @ReactMethod
  public void initSollaRioSdk() {
    try {
        // The SDK is initialised inside a UI block, which runs on the UI thread once the UI
        // manager flushes its queue. Exceptions from queuing are printed and swallowed, and
        // nothing reports completion back to JavaScript.
        context.getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
              public void execute(NativeViewHierarchyManager nvhm) {
                  ReaderManager.init(getCurrentActivity().getApplication());
              }
          });
    } catch (Exception e) {
        e.printStackTrace();
    }
  }

  @ReactMethod
  public void openSollaRio() {
    Intent intent = new Intent(context, SollaRioActivity.class);
    // NEW_TASK is required because the activity is started from the application context rather
    // than from an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @ReactMethod
  public void openEdition(String guid){
    Intent intent = new Intent(context, SollaRioActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // SollaRioActivity reads this extra. Without it, the activity opens the todayEid edition.
    intent.putExtra("guid", guid);
    context.startActivity(intent);
  }

    @ReactMethod
    public void getTodayEditions(String guid,Callback successCallback){
      // The current activity supplies both the Application for init and the pubGuid string
      // resource.
      Activity thisActivity = getCurrentActivity();
      // init runs before getInstance on every call, so these methods do not depend on
      // initSollaRioSdk having run.
      ReaderManager.init(thisActivity.getApplication());
        // Create the reader manager
        mReaderManager = ReaderManager.getInstance();
      String pubGuid = thisActivity.getString(R.string.pubGuid);
      // Asks for the pubGuid publication, passing the caller's guid as the second argument; the
      // result arrives in the listener, not as a return value.
      mReaderManager.getContentManager().getPublication(pubGuid, guid, new IContentManager.IContentListener<ReaderPublication>() {
        @Override
        public void deliverContent(ReaderPublication item) {
          mPublication = item;
          // A publication without editions is answered as a failed lookup is.
          if (mPublication.getEditions().isEmpty()) {
            failed(new ContentException(ContentException.Reason.INVALID_EDITION, "SollaRio"));
            return;
          }

          WritableMap resultData = Arguments.createMap();
            // Only the first edition is used. The image URL is requested for page "1" with 500
            // passed as a string.
            resultData.putString("pageUrl",mReaderManager.getEndpointManager().getImageByPnumEndpoint(mPublication.getEditions().get(0).getEditionGuid(), "1", String.valueOf(500)).toString());
            // Uses the same first edition's id as the URL above, so the two values always describe
            // one edition.
            resultData.putString("guid",mPublication.getEditions().get(0).getEditionGuid());
            successCallback.invoke(resultData);
        }

        @Override
        public void failed(ContentException exception) {
          // The failure is only printed; the caller sees nothing but the empty values below.
          System.out.println("mPublication2" + exception.getMessage());
          // The same keys, empty, so the caller still gets its answer.
          WritableMap resultData = Arguments.createMap();
          resultData.putString("pageUrl", "");
          resultData.putString("guid", "");
          successCallback.invoke(resultData);
        }
      });
    }

    @ReactMethod
    public void getIssuedEditions(String guid,Callback successCallback){
      Activity thisActivity = getCurrentActivity();
      ReaderManager.init(thisActivity.getApplication());
        // Create the reader manager
        mReaderManager = ReaderManager.getInstance();
        String pubGuid = thisActivity.getString(R.string.pubGuid);
        mReaderManager.getContentManager().getPublication(pubGuid, guid, new IContentManager.IContentListener<ReaderPublication>() {
            @Override
            public void deliverContent(ReaderPublication item) {
                mPublication = item;

                // Two parallel lists: index j in both describes the same edition, for example
                // editions A and B give ids ["A","B"] with their dates in the same order.
                ArrayList<String> EditionIDArray = new ArrayList<>();
                ArrayList<String> editionPublishedArray = new ArrayList<>();

                for(int j = 0 ; j < mPublication.getEditions().size(); j++) {
                  EditionIDArray.add(mPublication.getEditions().get(j).getEditionGuid());
                  editionPublishedArray.add(mPublication.getEditions().get(j).getDate());
                }

                // Arguments.fromList converts the Java lists into arrays that React Native can
                // pass to JavaScript.
                WritableArray EditionIDWritableArray = Arguments.fromList(EditionIDArray);
                WritableArray editionPublishedWritableArray = Arguments.fromList(editionPublishedArray);

                WritableMap nativeMap = new WritableNativeMap();

                nativeMap.putArray("EditionIDArray", EditionIDWritableArray);
                nativeMap.putArray("publishedDates", editionPublishedWritableArray);

                successCallback.invoke(nativeMap);

            }

            @Override
            public void failed(ContentException exception) {
                System.out.println("mPublication2" + exception.getMessage());
                // Empty lists, as for a publication without editions.
                WritableMap nativeMap = new WritableNativeMap();
                nativeMap.putArray("EditionIDArray", Arguments.fromList(new ArrayList<>()));
                nativeMap.putArray("publishedDates", Arguments.fromList(new ArrayList<>()));
                successCallback.invoke(nativeMap);
            }
        });
    }

    @ReactMethod
    public void getReaderEditionUrl(String guid,Callback successCallback){
      Activity thisActivity = getCurrentActivity();
      ReaderManager.init(thisActivity.getApplication());

      mReaderManager = ReaderManager.getInstance();
      WritableMap resultData = new WritableNativeMap();
      // No lookup happens here: the caller's guid goes straight into the same page-1 image
      // endpoint that getTodayEditions uses, and the callback runs before this method returns.
      resultData.putString("pageUrl",mReaderManager.getEndpointManager().getImageByPnumEndpoint(guid, "1", String.valueOf(500)).toString());
      successCallback.invoke(resultData);
    }
    
    @ReactMethod
    public void downloadEdition(final String guid,final Callback successCallback){

      try {
          // Queued as a UI block, so the lookup starts on the UI thread later; a queuing failure
          // is printed and the callback is never invoked.
          context.getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
                public void execute(NativeViewHierarchyManager nvhm) {
                    getdownloadEdition(guid, successCallback);
                }
            });
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Looks the edition up, binds it to readerFrag, then asks the edition manager to fetch it. The
     * callback answers "true" under "download" when the fetch delivers, and "false" if either the
     * lookup or the fetch fails.
     */
    protected void getdownloadEdition(final String guid,final Callback successCallback) {
      mReaderManager.getContentManager().getEdition(guid, new IContentManager.IContentListener<ReaderEdition>() {
        @Override
        public void deliverContent(ReaderEdition item) {
          System.out.println("deliverContent");
          mEdition = item;
          // The first call creates the shared fragment; later calls hand the new edition to the
          // existing one.
          if (readerFrag == null) {
            readerFrag  = ReaderManager.getReaderLoader().getReaderFragment(mEdition, null);
          }else {
            readerFrag.updateEdition(mEdition);
          }

          IContentManager.IContentProgressListener listener = new IContentManager.IContentProgressListener() {

            @Override
            public void progressUpdate(String guid, int progress) {
              // Only progress above 95 is printed, so for example 96 through 100 appear and lower
              // values do not.
              if (progress > 95) {
                System.out.println("Downloaded: " + progress + "%");
              }
            }

            @Override
            public void deliverContent(IContent content) {

              System.out.println("Downloaded***Downloaded***");
              WritableMap resultData = new WritableNativeMap();
              resultData.putString("download", "true");
              // A React Native callback may be invoked only once, so only one of this listener's
              // paths should reach it per call.
              successCallback.invoke(resultData);
            }

            @Override
            public void failed(ContentException exception) {
                System.out.println(exception);
                WritableMap resultData = new WritableNativeMap();
                resultData.putString("download", "false");
                successCallback.invoke(resultData);
            }
          };
          // Starts the fetch of the looked-up edition, with the listener above reporting progress
          // and the result.
          mReaderManager.getEditionManager().get(mEdition, listener);

        }

        @Override
        public void failed(ContentException exception) {
          // The edition lookup itself failed, so no fetch was started and the caller gets "false".
          System.out.println("deliverContent");
          WritableMap resultData = new WritableNativeMap();
          resultData.putString("download", "false");
          successCallback.invoke(resultData);
        }
      });
    }

    @ReactMethod
    public void deleteDownload(final String guid, final Callback successCallback) {
        try {
            context.getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
                  public void execute(NativeViewHierarchyManager nvhm) {
                      removeEdition(guid,successCallback);
                  }
              });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the edition up and then removes the edition held by readerFrag, which the lines below
     * have just created from, or updated with, the looked-up edition. Results use the same
     * "download" key as downloads, where "true" means the removal was delivered.
     */
    protected void removeEdition(final String guid,final Callback successCallback){
          mReaderManager.getContentManager().getEdition(guid, new IContentManager.IContentListener<ReaderEdition>() {
            @Override
            public void deliverContent(ReaderEdition item) {
              System.out.println("deliverContent");
              mEdition = item;
              if (readerFrag == null) {
                readerFrag = ReaderManager.getReaderLoader().getReaderFragment(mEdition, null);
              } else {
                readerFrag.updateEdition(mEdition);
              }

              IContentManager.IContentListener listener = new IContentManager.IContentListener<ReaderEdition>() {

                @Override
                public void deliverContent(ReaderEdition item) {
                    System.out.println("Downloaded***RmovedDownloaded***");
                    WritableMap resultData = new WritableNativeMap();
                    resultData.putString("download", "true");
                    successCallback.invoke(resultData);
                }

                @Override
                public void failed(ContentException exception) {
                    System.out.println(exception);
                    WritableMap resultData = new WritableNativeMap();
                    resultData.putString("download", "false");
                    successCallback.invoke(resultData);
                }
              };
              // The removal target comes from readerFrag rather than from item, so it depends on
              // the create-or-update step above.
              mReaderManager.getEditionManager().remove(readerFrag.getEdition(), listener);
            }

            @Override
            public void failed(ContentException exception) {
              System.out.println("deliverContent");
              WritableMap resultData = new WritableNativeMap();
              resultData.putString("download", "false");
              successCallback.invoke(resultData);
            }
          });
    }

    @ReactMethod
    public void getAllDownloads(final Callback successCallback){
      try {
          context.getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
                public void execute(NativeViewHierarchyManager nvhm) {
                    getAllDownloadsEditions(successCallback);
                }
            });
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Answers with one key per stored edition, or with "getDownload" set to "0" when the list is
     * null, empty or the query fails. JavaScript can tell the two cases apart by key.
     */
    protected void getAllDownloadsEditions(final Callback successCallback) {
        try {
            mReaderManager.getContentManager().getEditionListFromDb(true, new IContentManager.IContentListListener<List<ReaderEdition>>() {
                @Override
                public void deliverContent(List<ReaderEdition> item) {
                    List<ReaderEdition> keysofDownloadedFiles = item;
                    HashMap<String, String> map = new HashMap<>();
                    if (item != null && item.size() > 0) {
                        for (int i = 0; i < keysofDownloadedFiles.size(); i++) {
                            // Keys are numbered by list position and values join the guid and
                            // display name, for example the first edition with guid "g1" and name
                            // "Mon" gives pageUrl0 = "g1/Mon".
                            map.put("pageUrl" + i, keysofDownloadedFiles.get(i).getEditionGuid() + "/" + keysofDownloadedFiles.get(i).getDisplayName());
                        }
                        WritableMap resultData = new WritableNativeMap();
                        // The HashMap's iteration order does not matter here, because each key is
                        // unique and is copied once into the result.
                        Set set = map.entrySet();
                        Iterator iterator = set.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry mentry = (Map.Entry) iterator.next();
                            resultData.putString((String) mentry.getKey(), (String) mentry.getValue());
                        }
                        successCallback.invoke(resultData);
                    } else {
                        WritableMap resultData = new WritableNativeMap();
                        resultData.putString("getDownload", "0");
                        successCallback.invoke(resultData);
                    }
                }

                @Override
                public void failed(ContentException exception) {
                    WritableMap resultData = new WritableNativeMap();
                    resultData.putString("getDownload", "0");
                    successCallback.invoke(resultData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void isEditionDownloaded(final String guid, final Callback successCallback) {
      try {
        context.getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
              public void execute(NativeViewHierarchyManager nvhm) {
                  try {
                      mReaderManager.getContentManager().getEditionListFromDb(true, new IContentManager.IContentListListener<List<ReaderEdition>>() {
                          @Override
                          public void deliverContent(List<ReaderEdition> item) {
                              List<ReaderEdition> keysofDownloadedFiles = item;
                                if (item != null && item.size() > 0) {
                                  String editionID = guid;
                                  for (int i = 0; i < keysofDownloadedFiles.size(); i++) {
                                    // The caller's guid is compared with each stored edition; the
                                    // first match answers "true" and returns, so the callback is
                                    // not invoked a second time.
                                    if (editionID.equals(item.get(i).getEditionGuid())) {
                                      WritableMap resultData = new WritableNativeMap();
                                      resultData.putString("isDownloaded","true");
                                      successCallback.invoke(resultData);
                                      return;
                                    }
                                  }
                              }
                              // Not in the list, or no downloads at all: "false", as for a
                              // failed query.
                              failed(null);
                          }

                          @Override
                          public void failed(ContentException exception) {
                              WritableMap resultData = new WritableNativeMap();
                              resultData.putString("isDownloaded","false");
                              successCallback.invoke(resultData);
                          }
                      });
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          });
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    @ReactMethod
    public void lockToLandscape() {
        // Applies to whichever activity is in front when called, which may be this app's main
        // screen or the reader screen.
        getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @ReactMethod
    public void lockToPortrait() {
        // Same as lockToLandscape but portrait; the lock stays until something requests another
        // orientation.
        getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
