/*
 * A marker interface with no methods, implemented by ThreadPoolImpl.
 */
package newpackage.tmsdk.common.module.executor;

public abstract interface ThreadService {

}
