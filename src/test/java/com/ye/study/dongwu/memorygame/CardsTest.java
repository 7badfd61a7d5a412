/*
 * Checks that randomize(15) deals 30 cards in which every pair index from 0 to 14 appears exactly
 * twice, whatever the shuffle order.
 */
package com.ye.study.dongwu.memorygame;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class CardsTest {

    @Test
    public void randomizeGivesEachPairIndexExactlyTwice() {
        Cards cards = new Cards();
        cards.randomize(15);
        assertEquals(30, cards.randomizedCards.size());
        for (int pair = 0; pair < 15; pair++) {
            assertEquals(2, Collections.frequency(cards.randomizedCards, pair));
        }
    }
}
