/*
 * Holds the game's display texts, such as labels, prompts, turn and result messages and thirty
 * numbered cell labels, and reads them all once from a libGDX I18NBundle in the constructor. Other
 * code reads the public final fields directly, and they cannot change later, so showing the texts
 * from another bundle needs a new instance.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.utils.I18NBundle;

/**
 * Strings of the game
 * ================================
 * Each field is read from the i18n bundle under the key of the same name.
 */
public final class GameStrings {

    /**
     * Because every field is final, each one must be assigned exactly once in the constructor, so
     * a new field here fails to compile until the constructor reads it too.
     */
    public final String positiveLabel, negativeLabel, exitPrompt, exitText, winMessage, loseMessage, resetMessage, resultMessage,
            startMessage, player1Turn, player2Turn, plusFirst, plusRepeat, facebookFirst, facebookRepeat,
            turnText, turnReminderText, resumeText, menuText, quitText, firstOptionText, secondOptionText;

    // names of characters 1 to 30
    public final String cellLabel1, cellLabel2, cellLabel3, cellLabel4, cellLabel5, cellLabel6,
            cellLabel7, cellLabel8, cellLabel9, cellLabel10, cellLabel11, cellLabel12,
            cellLabel13, cellLabel14, cellLabel15, cellLabel16, cellLabel17, cellLabel18,
            cellLabel19, cellLabel20, cellLabel21, cellLabel22, cellLabel23, cellLabel24,
            cellLabel25, cellLabel26, cellLabel27, cellLabel28, cellLabel29, cellLabel30;

    /**
     * Lookups run in field order, and the texts are fixed at construction, so the bundle must
     * already hold the wanted locale when this runs.
     */
    public GameStrings(GameAssets assets, I18NBundle bundle) {
        positiveLabel = bundle.get("positiveLabel");
        negativeLabel = bundle.get("negativeLabel");
        exitPrompt = bundle.get("exitPrompt");
        exitText = bundle.get("exitText");
        winMessage = bundle.get("winMessage");
        loseMessage = bundle.get("loseMessage");
        resetMessage = bundle.get("resetMessage");
        resultMessage = bundle.get("resultMessage");
        startMessage = bundle.get("startMessage");
        player1Turn = bundle.get("player1Turn");
        player2Turn = bundle.get("player2Turn");
        plusFirst = bundle.get("plusFirst");
        plusRepeat = bundle.get("plusRepeat");
        facebookFirst = bundle.get("facebookFirst");
        facebookRepeat = bundle.get("facebookRepeat");
        turnText = bundle.get("turnText");
        turnReminderText = bundle.get("turnReminderText");
        resumeText = bundle.get("resumeText");
        menuText = bundle.get("menuText");
        quitText = bundle.get("quitText");
        firstOptionText = bundle.get("firstOptionText");
        secondOptionText = bundle.get("secondOptionText");
        // The thirty cell labels are separate fields rather than an array, so callers choose one
        // by its field name, not by a computed index.
        cellLabel1 = bundle.get("cellLabel1");
        cellLabel2 = bundle.get("cellLabel2");
        cellLabel3 = bundle.get("cellLabel3");
        cellLabel4 = bundle.get("cellLabel4");
        cellLabel5 = bundle.get("cellLabel5");
        cellLabel6 = bundle.get("cellLabel6");
        cellLabel7 = bundle.get("cellLabel7");
        cellLabel8 = bundle.get("cellLabel8");
        cellLabel9 = bundle.get("cellLabel9");
        cellLabel10 = bundle.get("cellLabel10");
        cellLabel11 = bundle.get("cellLabel11");
        cellLabel12 = bundle.get("cellLabel12");
        cellLabel13 = bundle.get("cellLabel13");
        cellLabel14 = bundle.get("cellLabel14");
        cellLabel15 = bundle.get("cellLabel15");
        cellLabel16 = bundle.get("cellLabel16");
        cellLabel17 = bundle.get("cellLabel17");
        cellLabel18 = bundle.get("cellLabel18");
        cellLabel19 = bundle.get("cellLabel19");
        cellLabel20 = bundle.get("cellLabel20");
        cellLabel21 = bundle.get("cellLabel21");
        cellLabel22 = bundle.get("cellLabel22");
        cellLabel23 = bundle.get("cellLabel23");
        cellLabel24 = bundle.get("cellLabel24");
        cellLabel25 = bundle.get("cellLabel25");
        cellLabel26 = bundle.get("cellLabel26");
        cellLabel27 = bundle.get("cellLabel27");
        cellLabel28 = bundle.get("cellLabel28");
        cellLabel29 = bundle.get("cellLabel29");
        cellLabel30 = bundle.get("cellLabel30");
    }

}
