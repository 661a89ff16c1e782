/*
 * Holds the single SharkProcClient, created when this holder class first initializes.
 */
package com.solviren.masterlib.shark.service.stub;

class SharkProcClientHolder {
    static final SharkProcClient instance = new SharkProcClient();
}
