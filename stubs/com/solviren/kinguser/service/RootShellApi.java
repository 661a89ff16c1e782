// Stand-in for the binder interface of the separate root tool app (com.solviren.kinguser): the
// tool is absent, so no service ever binds and asInterface hands back nothing usable.
package com.solviren.kinguser.service;

import android.os.IInterface;

public interface RootShellApi extends IInterface {
}
