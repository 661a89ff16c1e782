package newpackage.pelmelix.common.manager;

import android.content.Context;

import newpackage.com.tmsdk.common.AbstractManager;

/**
 * Common base for managers created and cached by ManagerRegistry. The registry's onCreate runs
 * the manager's init.
 */
public abstract class BaseManager extends AbstractManager {
    private Object impl;

    public BaseManager() {
    }

    @Override
    public void onCreate(Context context) {
        init(context);
    }

    public void init(Context context) {
    }

    /**
     * Keeps the object that does this manager's work.
     */
    protected void setImpl(Object impl) {
        this.impl = impl;
    }
}
