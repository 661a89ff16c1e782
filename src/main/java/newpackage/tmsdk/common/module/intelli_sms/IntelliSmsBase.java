/*
 * An empty class with no fields or methods.
 */
package newpackage.tmsdk.common.module.intelli_sms;

public class IntelliSmsBase {

}
