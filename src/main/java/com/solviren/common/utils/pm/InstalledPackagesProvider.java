package com.solviren.common.utils.pm;

import java.util.List;

/**
 * Supplies the installed packages when the system's package manager returns none.
 */
public interface InstalledPackagesProvider {
    List getInstalledPackages(int flags);
}
