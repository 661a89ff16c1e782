/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solviren.master.trash;

class TrashPlaceholder {
}
