/*
 * Lets a host supply named preference storage and a NetworkState module to ServiceLocator.
 */
package newpackage.pelmelix.common;

import newpackage.meri.service.PreferenceStore;

import newpackage.tmsdk.common.module.network.NetworkState;

public interface ModuleProvider {

    PreferenceStore getStorage(String prefFileName);

    NetworkState getModule();
}
