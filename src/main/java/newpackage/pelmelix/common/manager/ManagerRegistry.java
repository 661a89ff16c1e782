/*
 * Creates manager objects by class on first request and caches them per class in one process-wide
 * registry. getManager goes through the lazily built singleton to obtainManager. That method looks
 * in the strong map, then the weak map, and only then instantiates the class with its no-argument
 * constructor and runs onCreate with the application context. The manager's cache mode picks the
 * map it is stored in. Every lookup and creation happens under one lock, so concurrent callers for
 * the same class get one instance when it is cached.
 */
package newpackage.pelmelix.common.manager;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import pelmelix.common.PELMELIXContext;

public final class ManagerRegistry {
    private HashMap managers;
    private HashMap weakManagers;
    private final Object lock;
    private static volatile ManagerRegistry instance = null;
    private Context appContext;

    private ManagerRegistry(Context context) {
        this.managers = new HashMap();
        this.weakManagers = new HashMap();
        this.lock = new Object();
        this.appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking. The volatile field makes the finished registry visible to other
     * threads.
     */
    static ManagerRegistry getInstance() {
        if (instance == null) {
            synchronized (ManagerRegistry.class) {
                if (instance == null) {
                    Context context = PELMELIXContext.getApplicaionContext();
                    instance = new ManagerRegistry(context);
                }
            }
        }

        return instance;
    }

    public static BaseManager getManager(Class clazz) {
        ManagerRegistry registry = getInstance();
        return registry.obtainManager(clazz);
    }

    private BaseManager obtainManager(Class clazz) {
        if (clazz == null) {
            throw new NullPointerException("the param of getManager can\'t be null.");
        } else {
            synchronized (this.lock) {
                BaseManager manager = (BaseManager) clazz.cast(this.managers.get(clazz));
                if (manager == null) {
                    // A weakly held manager may already be collected. Then get returns null and a
                    // new instance is made below.
                    WeakReference reference = (WeakReference) this.weakManagers.get(clazz);
                    if (reference != null) {
                        manager = (BaseManager) clazz.cast(reference.get());
                    }
                }

                if (manager == null) {
                    try {
                        manager = (BaseManager) clazz.newInstance();
                        // onCreate runs before caching, so if it throws, nothing is cached and the
                        // exception comes back wrapped in a RuntimeException. A cache mode other
                        // than 0 or 1 stores nothing, so each call creates a fresh instance.
                        manager.onCreate(this.appContext);
                        // mode 1 keeps the manager strongly, mode 0 only weakly
                        if (manager.getCacheMode() == 1) {
                            this.managers.put(clazz, manager);
                        } else if (manager.getCacheMode() == 0) {
                            this.weakManagers.put(clazz, new WeakReference(manager));
                        }
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }

                return manager;
            }
        }
    }
}
