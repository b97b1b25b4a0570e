/*
 * Holds the path segments for the collection service's modify and delete request mappings.
 */
package com.eltevex.health.api.constant.collection;

public interface CollectionServiceHTTPConstants {
    public static final String REQUESTMAPPING_MODIFYCOLLECTION = "modifyCollection";
    public static final String REQUESTMAPPING_DELETECOLLECTION = "deleteCollection";
}
