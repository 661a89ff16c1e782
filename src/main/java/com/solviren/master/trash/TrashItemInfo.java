/*
 * Holds a description, name and package name together with a CacheScanner reference.
 */
package com.solviren.master.trash;

class TrashItemInfo {
    final CacheScanner model;
    String description;
    String name;
    String pkgName;

    TrashItemInfo(CacheScanner model) {
        this.model = model;
    }
}
