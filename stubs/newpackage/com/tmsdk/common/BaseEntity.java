// Stand-in for the TMS SDK's entity base (not served by any registry).
package newpackage.com.tmsdk.common;

import java.io.Serializable;

/**
 * Base of the SDK's plain data entities; they travel as Serializable.
 */
public abstract class BaseEntity implements Serializable {
}
