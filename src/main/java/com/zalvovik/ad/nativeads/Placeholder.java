/*
 * Package-private class that declares no fields, constructors or methods.
 */
package com.zalvovik.ad.nativeads;

class Placeholder {
}
