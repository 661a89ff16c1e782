package com.solviren.master.config;

/**
 * Build flags. This build is the main package (the "km" resources and report ids).
 */
public class PackageFlags {
    public static boolean isMainPackage = true;
}
