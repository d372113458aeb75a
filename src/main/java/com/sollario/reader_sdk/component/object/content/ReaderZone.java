/*
 * Holds a zone's identifier, names, publication count and list of publications.
 */
package com.sollario.reader_sdk.component.object.content;

import java.util.List;

public class ReaderZone {
    private String mZoneGuid;
    private String mName;
    private String mDisplayName;
    private int mPublicationCount;
    private List<ReaderPublication> mPublications;
}
