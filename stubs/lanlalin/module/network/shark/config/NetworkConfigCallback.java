// Stand-in for the SDK's shark network layer (lanlalin.module.network.shark): the answer to a
// cloud file (config) update request.
package lanlalin.module.network.shark.config;

import newpackage.Protocol.MConfigUpdate.SCConfInfo;

public interface NetworkConfigCallback {
    void onConfigResult(boolean success, SCConfInfo result);
}
