/*
 * An immutable pair of references; the index is a boxed Long and may be null.
 */
package elvelor.core.dexbuild.org;

/** One list entry: its position-derived index and its JSON object as a string. */
public class IndexedJson {

    public final Long index;
    public final String json;

    public IndexedJson(Long index, String json) {
        this.index = index;
        this.json = json;
    }
}
