// Stand-in for the TMS SDK's deep-scan engine (native in the SDK; no registry serves it): walks the files under the storage root for real.
package pelmelix.common.tcc;

/**
 * Callback of the deep-scan engine (DeepCleanEngine): it answers the engine's rule look-ups and
 * takes what the engine finds under the storage root.
 */
public interface a_2 {

    /** Returns the encoded rules of the rule group named tag, or null to skip the group. */
    String b(String tag);

    /** A file that the key rule tag matches; size in bytes. */
    void a(String tag, String item, long size);

    /** A folder (subdir null) or file of the group rule with serial tag; size in thousandths of a byte. */
    void a(String tag, String path, String subdir, long size);

    /** The files of the group rule with serial tag that matched its name pattern, as one hit. */
    void a(String tag, String[] paths, long size);

    /** A folder that holds no file, at any depth. */
    void a(String path, long size);

    /** Every file the walk passes. */
    void a(QFile file);

    /** Engine state changes; none are reported at present. */
    void b(int state);

    /** Progress: count is the amount done in the current phase, and 0 starts a new phase. */
    void a(String currentPath, int count);
}
