// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

/**
 * Listener of a clean-rule update; value is the update's result code.
 */
public interface i {

    void a(int value);
}
