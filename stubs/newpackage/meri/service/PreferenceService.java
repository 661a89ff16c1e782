// Stand-in for the TMS SDK's preference service (not served by any registry).
package newpackage.meri.service;

import newpackage.com.tmsdk.common.storage.PreferenceStoreFactory;

import pelmelix.common.PELMELIXContext;

/**
 * Hands out the named stores; ServiceCenter serves it under id 9.
 */
public class PreferenceService {
    public PreferenceStore getStore(String name) {
        return PreferenceStoreFactory.create(PELMELIXContext.getApplicaionContext(), name);
    }
}
