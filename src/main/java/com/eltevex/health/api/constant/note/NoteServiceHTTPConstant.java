/*
 * Names the note service's paths for saving a note and for the searchNoteByCon and note-id
 * searches.
 */
package com.eltevex.health.api.constant.note;

public interface NoteServiceHTTPConstant {
    public final static String REQUESTMAPPING_SAVENOTE = "saveNote";
    public final static String REQUESTMAPPING_SEARCHNOTEBYCON = "searchNoteByCon";
    public final static String REQUESTMAPPING_SEARCHNOTEBYNOTEID = "searchNoteByNoteId";
}
