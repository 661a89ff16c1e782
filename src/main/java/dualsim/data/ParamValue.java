/*
 * Immutable pair of a type ID from CloudBundleConverter and the raw string value of one solution
 * parameter.
 */
package dualsim.data;

public final class ParamValue {
    public final int valueType;
    public final String value;

    public ParamValue(int valueType, String value) {
        this.valueType = valueType;
        this.value = value;
    }
}
