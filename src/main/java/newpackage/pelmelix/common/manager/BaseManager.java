package newpackage.pelmelix.common.manager;

import newpackage.com.tmsdk.common.AbstractManager;

/**
 * Common base for managers created and cached by ManagerRegistry.
 */
public abstract class BaseManager extends AbstractManager {

    public BaseManager() {
    }
}
