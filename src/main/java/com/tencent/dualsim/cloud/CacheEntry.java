package com.tencent.dualsim.cloud;

import android.os.Bundle;

/**
 * Per-id cache slot in DualSimDataManager. A null bundle means the lookup was already done and
 * gave no data.
 */
class CacheEntry {
  public boolean loading = false;
  public Bundle bundle = null;
}
