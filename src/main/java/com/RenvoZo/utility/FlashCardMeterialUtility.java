/*
 * Holds one material's flash cards in a list that starts empty and is reached only through its
 * getter, which returns the list itself.
 */
package com.RenvoZo.utility;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The flash cards of one material (WebServices.flashcardMeterialUtilities).
 */
public class FlashCardMeterialUtility implements Serializable {
    private ArrayList<FlashCardUtility> flashCardUtilities = new ArrayList<>();

    public ArrayList<FlashCardUtility> getFlashCardUtilities() {
        return flashCardUtilities;
    }
}
