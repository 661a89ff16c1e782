/*
 * Another empty package-private class; it declares no fields or methods.
 */
package com.solviren.masterlib.layer.view;

class EmptyLayer
{
}
