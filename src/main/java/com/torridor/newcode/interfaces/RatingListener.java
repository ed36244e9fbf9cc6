package com.torridor.newcode.interfaces;

/**
 * Called by the rating dialog once the user has rated a material or skipped the rating.
 */
public interface RatingListener {
    void onRatingBack();
}
