package com.ye.study.dongwu.memorygame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shuffled deck of one game: each pair index appears twice.
 */
public class Cards {
    public List<Integer> randomizedCards = new ArrayList<Integer>();

    /**
     * Fills randomizedCards with each pair index from 0 to pairs-1 twice, in random order.
     */
    public void randomize(int pairs) {
        // Clearing first lets one Cards be dealt again; randomize(0) leaves the list empty.
        randomizedCards.clear();
        for (int i = 0; i < pairs; i++) {
            randomizedCards.add(i);
            randomizedCards.add(i);
        }
        // For example, pairs 2 gives [0, 0, 1, 1] in some shuffled order.
        Collections.shuffle(randomizedCards);
    }
}
