package newpackage.tmsdk.fg.module.cleanV2;

/**
 * Listener of a clean-rule update; value is the update's result code.
 */
public interface i {

    void a(int value);
}
