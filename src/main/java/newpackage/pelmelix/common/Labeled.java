/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package newpackage.pelmelix.common;

public interface Labeled {

}
