package com.solviren.common.utils.encode;

import lanlalin.base.util.Singleton;

/**
 * Holds the one XxteaCipher.
 */
class XxteaCipherHolder extends Singleton {
    @Override
    protected Object create() {
        return new XxteaCipher();
    }
}
