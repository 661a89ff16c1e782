package com.solviren.masterlib.layer.card;

import android.text.TextUtils;

/**
 * Maps card identifier strings to numeric IDs.
 */
public class CardIdMapper {

    /**
     * Gets numeric ID for card identifier string.
     *
     * @param cardId string card identifier
     * @return numeric card ID, or -1 if not found
     */
    public static int getCardId(String cardId) {
        // Matching is exact and case-sensitive. Null or unknown identifiers give -1, and no
        // identifier here maps to 5.
        int CCID_NOTEXIST = -1;
        if (TextUtils.equals(cardId, "CCID_Battery")) {
            return 1;
        } else if (TextUtils.equals(cardId, "CCID_Memory")) {
            return 2;
        } else if (TextUtils.equals(cardId, "CCID_Notify")) {
            return 3;
        } else if (TextUtils.equals(cardId, "CCID_Uninstall")) {
            return 4;
        } else if (TextUtils.equals(cardId, "CCID_Trash")) {
            return 6;
        }
        return CCID_NOTEXIST;
    }
}
