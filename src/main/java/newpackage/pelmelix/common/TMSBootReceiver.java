/*
 * Abstract subclass of BaseTMSReceiver that adds no members of its own.
 */
package newpackage.pelmelix.common;

import newpackage.com.tmsdk.common.BaseTMSReceiver;

public abstract class TMSBootReceiver extends BaseTMSReceiver
{
}
