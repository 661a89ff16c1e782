// Stand-in for the TMS SDK's cloud connection pool (not served by any registry). Its requests go
// through the NetworkRequester stand-in; its holders call nothing on it.
package newpackage.tmsdk.common.module.sdknetpool.core;

public final class NetPool {
}
