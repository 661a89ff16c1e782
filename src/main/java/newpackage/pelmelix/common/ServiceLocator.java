/*
 * Resolves preference storage and the network-state module. It asks the static ModuleProvider
 * first and falls back to built-in defaults when no provider is set.
 */
package newpackage.pelmelix.common;

import newpackage.com.tmsdk.common.storage.PreferenceStoreFactory;
import newpackage.meri.service.PreferenceStore;

import newpackage.pelmelix.common.manager.ManagerRegistry;
import newpackage.tmsdk.common.module.network.NetworkState;
import newpackage.tmsdk.common.module.network.NetworkStateImpl;

import pelmelix.common.PELMELIXContext;

public final class ServiceLocator {

    private static ModuleProvider provider;

    public ServiceLocator() {
    }

    public static PreferenceStore getStorage(String prefFileName) {
        // With no provider, the store is built from the application context for the given file
        // name.
        return provider != null ? provider.getStorage(prefFileName) : PreferenceStoreFactory.create(PELMELIXContext.getApplicaionContext(), prefFileName);
    }

    public static NetworkState getModule() {
        NetworkState module = null;
        if (provider != null) {
            module = provider.getModule();
        }

        // A provider that is set but returns null still falls back to the NetworkStateImpl manager
        // from ManagerRegistry.
        if (module == null) {
            module = (NetworkState) ManagerRegistry.getManager(NetworkStateImpl.class);
        }

        return module;
    }
}
