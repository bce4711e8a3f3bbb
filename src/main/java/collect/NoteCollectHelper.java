/*
 * Reuses TeachCollectRepo's storage and lookup under the key key_note_collect.
 */
package collect;

/**
 * Favourite music notes, kept like the essays of TeachCollectRepo under their own key.
 */
public class NoteCollectHelper extends TeachCollectRepo {

    public NoteCollectHelper() {
        super("key_note_collect");
    }
}
