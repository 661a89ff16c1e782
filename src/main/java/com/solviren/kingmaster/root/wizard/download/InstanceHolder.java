/*
 * Holds the single KingUserDownloader, created when this class is first used, which getInstance
 * returns.
 */
package com.solviren.kingmaster.root.wizard.download;

class InstanceHolder
{
    static final KingUserDownloader INSTANCE = new KingUserDownloader();
}
