/*
 * Callback pair that HttpRequester.notifyListener invokes with the result extras.
 */
package newpackage.tmsdk.common.codec;

import android.os.Bundle;

public interface ResponseListener {

    void onSuccess(Bundle extras);

    void onFailure(Bundle extras);
}
