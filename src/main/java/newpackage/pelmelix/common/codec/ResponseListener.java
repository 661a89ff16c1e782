package newpackage.pelmelix.common.codec;

import android.os.Bundle;

/**
 * Receives the outcome from HttpRequester.notifyListener.
 */
public interface ResponseListener {

    void onSuccess(Bundle extras);

    void onFailure(Bundle extras);
}
