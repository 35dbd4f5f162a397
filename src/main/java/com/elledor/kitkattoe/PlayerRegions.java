/*
 * Looks up the player images in the shared atlas once, when GameAssets.load builds this object,
 * and exposes them as final fields: two utility regions, two hidden variants, twelve small
 * versions and thirty full-size players, named by atlas entries such as smallplayer3 or player17.
 * The thirty full-size regions are also collected in a list in ascending order. All regions are
 * references into atlas textures owned by the manager GameAssets loaded them with, so nothing is
 * disposed here.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.List;

public final class PlayerRegions {

    /**
     * Each field is null if the atlas lacks the named entry, since findRegion returns null instead
     * of throwing, so a renamed image only becomes visible as a problem when its field is used.
     */
    public final TextureAtlas.AtlasRegion transparentRegion;
    public final TextureAtlas.AtlasRegion selectedRegion;
    /**
     * Hidden variants exist only for players 4 and 12, from the entries player4hidden and
     * player12hidden.
     */
    public final TextureAtlas.AtlasRegion hiddenPlayer4Region;
    public final TextureAtlas.AtlasRegion hiddenPlayer12Region;
    /**
     * Small versions cover only players 1 to 12 while full-size regions go up to 30, so code that
     * maps a player number to a small region must stay within 1 to 12.
     */
    public final TextureAtlas.AtlasRegion smallPlayer1Region;
    public final TextureAtlas.AtlasRegion smallPlayer2Region;
    public final TextureAtlas.AtlasRegion smallPlayer3Region;
    public final TextureAtlas.AtlasRegion smallPlayer4Region;
    public final TextureAtlas.AtlasRegion smallPlayer5Region;
    public final TextureAtlas.AtlasRegion smallPlayer6Region;
    public final TextureAtlas.AtlasRegion smallPlayer7Region;
    public final TextureAtlas.AtlasRegion smallPlayer8Region;
    public final TextureAtlas.AtlasRegion smallPlayer9Region;
    public final TextureAtlas.AtlasRegion smallPlayer10Region;
    public final TextureAtlas.AtlasRegion smallPlayer11Region;
    public final TextureAtlas.AtlasRegion smallPlayer12Region;
    /**
     * Full-size player n comes from the atlas entry player followed by n, so player1Region is the
     * region called player1.
     */
    public final TextureAtlas.AtlasRegion player1Region;
    public final TextureAtlas.AtlasRegion player2Region;
    public final TextureAtlas.AtlasRegion player3Region;
    public final TextureAtlas.AtlasRegion player4Region;
    public final TextureAtlas.AtlasRegion player5Region;
    public final TextureAtlas.AtlasRegion player6Region;
    public final TextureAtlas.AtlasRegion player7Region;
    public final TextureAtlas.AtlasRegion player8Region;
    public final TextureAtlas.AtlasRegion player9Region;
    public final TextureAtlas.AtlasRegion player10Region;
    public final TextureAtlas.AtlasRegion player11Region;
    public final TextureAtlas.AtlasRegion player12Region;

    /**
     * Players 13 to 30 have only full-size regions, with no small or hidden variants.
     */
    public final TextureAtlas.AtlasRegion player13Region;
    public final TextureAtlas.AtlasRegion player14Region;
    public final TextureAtlas.AtlasRegion player15Region;
    public final TextureAtlas.AtlasRegion player16Region;
    public final TextureAtlas.AtlasRegion player17Region;
    public final TextureAtlas.AtlasRegion player18Region;
    public final TextureAtlas.AtlasRegion player19Region;
    public final TextureAtlas.AtlasRegion player20Region;
    public final TextureAtlas.AtlasRegion player21Region;
    public final TextureAtlas.AtlasRegion player22Region;
    public final TextureAtlas.AtlasRegion player23Region;
    public final TextureAtlas.AtlasRegion player24Region;
    public final TextureAtlas.AtlasRegion player25Region;
    public final TextureAtlas.AtlasRegion player26Region;
    public final TextureAtlas.AtlasRegion player27Region;
    public final TextureAtlas.AtlasRegion player28Region;
    public final TextureAtlas.AtlasRegion player29Region;
    public final TextureAtlas.AtlasRegion player30Region;

    // All full-size player regions, in order
    private List<TextureAtlas.AtlasRegion> playerList;


    /**
     * Expects an atlas whose loading GameAssets.load has already finished, so each findRegion
     * reads ready data.
     */
    public PlayerRegions(GameAssets assets, TextureAtlas atlas) {
        // The utility regions are looked up first, but each lookup is independent, so their order
        // relative to the others does not matter.
        transparentRegion = atlas.findRegion("transparent");
        selectedRegion = atlas.findRegion("selected");
        hiddenPlayer4Region = atlas.findRegion("player4hidden");
        hiddenPlayer12Region = atlas.findRegion("player12hidden");
        smallPlayer1Region = atlas.findRegion("smallplayer1");
        smallPlayer2Region = atlas.findRegion("smallplayer2");
        smallPlayer3Region = atlas.findRegion("smallplayer3");
        smallPlayer4Region = atlas.findRegion("smallplayer4");
        smallPlayer5Region = atlas.findRegion("smallplayer5");
        smallPlayer6Region = atlas.findRegion("smallplayer6");
        smallPlayer7Region = atlas.findRegion("smallplayer7");
        smallPlayer8Region = atlas.findRegion("smallplayer8");
        smallPlayer9Region = atlas.findRegion("smallplayer9");
        smallPlayer10Region = atlas.findRegion("smallplayer10");
        smallPlayer11Region = atlas.findRegion("smallplayer11");
        smallPlayer12Region = atlas.findRegion("smallplayer12");
        // The thirty full-size lookups run in ascending order, matching the order used for the
        // list below.
        player1Region = atlas.findRegion("player1");
        player2Region = atlas.findRegion("player2");
        player3Region = atlas.findRegion("player3");
        player4Region = atlas.findRegion("player4");
        player5Region = atlas.findRegion("player5");
        player6Region = atlas.findRegion("player6");
        player7Region = atlas.findRegion("player7");
        player8Region = atlas.findRegion("player8");
        player9Region = atlas.findRegion("player9");
        player10Region = atlas.findRegion("player10");
        player11Region = atlas.findRegion("player11");
        player12Region = atlas.findRegion("player12");
        player13Region = atlas.findRegion("player13");
        player14Region = atlas.findRegion("player14");
        player15Region = atlas.findRegion("player15");
        player16Region = atlas.findRegion("player16");
        player17Region = atlas.findRegion("player17");
        player18Region = atlas.findRegion("player18");
        player19Region = atlas.findRegion("player19");
        player20Region = atlas.findRegion("player20");
        player21Region = atlas.findRegion("player21");
        player22Region = atlas.findRegion("player22");
        player23Region = atlas.findRegion("player23");
        player24Region = atlas.findRegion("player24");
        player25Region = atlas.findRegion("player25");
        player26Region = atlas.findRegion("player26");
        player27Region = atlas.findRegion("player27");
        player28Region = atlas.findRegion("player28");
        player29Region = atlas.findRegion("player29");
        player30Region = atlas.findRegion("player30");


        // Filled after every field is set and in ascending order, so list position and player
        // number always differ by one; a new player needs a field, a lookup and an add call placed
        // at the end to keep that rule.
        playerList = new ArrayList<>();
        playerList.add(player1Region);
        playerList.add(player2Region);
        playerList.add(player3Region);
        playerList.add(player4Region);
        playerList.add(player5Region);
        playerList.add(player6Region);
        playerList.add(player7Region);
        playerList.add(player8Region);
        playerList.add(player9Region);
        playerList.add(player10Region);
        playerList.add(player11Region);
        playerList.add(player12Region);
        playerList.add(player13Region);
        playerList.add(player14Region);
        playerList.add(player15Region);
        playerList.add(player16Region);
        playerList.add(player17Region);
        playerList.add(player18Region);
        playerList.add(player19Region);
        playerList.add(player20Region);
        playerList.add(player21Region);
        playerList.add(player22Region);
        playerList.add(player23Region);
        playerList.add(player24Region);
        playerList.add(player25Region);
        playerList.add(player26Region);
        playerList.add(player27Region);
        playerList.add(player28Region);
        playerList.add(player29Region);
        playerList.add(player30Region);

    }

}
