package com.garlevel.restauranttycoon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BootMenuTest extends GameHarness {

    @Test
    public void bootsThroughLanguageAndLoadingToMainMenu() {
        toMainMenu();
        assertEquals(4, game().getState());
    }
}
