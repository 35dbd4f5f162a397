/*
 * Looks up the thirty eye images in the shared texture atlas once, when GameAssets.load builds
 * this object, and holds each one both as a final field and in a list. Region n comes from the
 * atlas entry named eyes followed by n, so eyeRegion7 is the region called eyes7. The regions are
 * references into the atlas textures, so they stay valid only while the atlas loaded by GameAssets
 * is alive, and nothing is disposed here.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.List;

/**
 * Regions for eyes
 * ================================
 * This class fills the regions with the images called eyes1-eyes30
 */

public final class EyeRegions {

    /**
     * Fields are numbered from 1 to match the atlas names; each one is null if the atlas has no
     * region of that name, since findRegion returns null rather than throwing.
     */
    public final TextureAtlas.AtlasRegion eyeRegion1;
    public final TextureAtlas.AtlasRegion eyeRegion2;
    public final TextureAtlas.AtlasRegion eyeRegion3;
    public final TextureAtlas.AtlasRegion eyeRegion4;
    public final TextureAtlas.AtlasRegion eyeRegion5;
    public final TextureAtlas.AtlasRegion eyeRegion6;
    public final TextureAtlas.AtlasRegion eyeRegion7;
    public final TextureAtlas.AtlasRegion eyeRegion8;
    public final TextureAtlas.AtlasRegion eyeRegion9;
    public final TextureAtlas.AtlasRegion eyeRegion10;
    public final TextureAtlas.AtlasRegion eyeRegion11;
    public final TextureAtlas.AtlasRegion eyeRegion12;

    /**
     * Regions 13 to 30 follow the same naming rule as 1 to 12.
     */
    public final TextureAtlas.AtlasRegion eyeRegion13;
    public final TextureAtlas.AtlasRegion eyeRegion14;
    public final TextureAtlas.AtlasRegion eyeRegion15;
    public final TextureAtlas.AtlasRegion eyeRegion16;
    public final TextureAtlas.AtlasRegion eyeRegion17;
    public final TextureAtlas.AtlasRegion eyeRegion18;
    public final TextureAtlas.AtlasRegion eyeRegion19;
    public final TextureAtlas.AtlasRegion eyeRegion20;
    public final TextureAtlas.AtlasRegion eyeRegion21;
    public final TextureAtlas.AtlasRegion eyeRegion22;
    public final TextureAtlas.AtlasRegion eyeRegion23;
    public final TextureAtlas.AtlasRegion eyeRegion24;
    public final TextureAtlas.AtlasRegion eyeRegion25;
    public final TextureAtlas.AtlasRegion eyeRegion26;
    public final TextureAtlas.AtlasRegion eyeRegion27;
    public final TextureAtlas.AtlasRegion eyeRegion28;
    public final TextureAtlas.AtlasRegion eyeRegion29;
    public final TextureAtlas.AtlasRegion eyeRegion30;

    /**
     * Holds the same thirty regions in ascending order, so index i (0 to 29) is eyeRegion(i+1);
     * for example index 0 is eyes1 and index 29 is eyes30.
     */
    private List<TextureAtlas.AtlasRegion> eyeList;

    /**
     * Expects the atlas that GameAssets.load fetched from its manager after finishLoading, so
     * every lookup below reads data that is already loaded.
     */
    public EyeRegions(GameAssets assets, TextureAtlas atlas) {
        // Each lookup is a name search in the atlas, done once here so later code can use the
        // fields directly instead of searching by name.
        eyeRegion1 = atlas.findRegion("eyes1");
        eyeRegion2 = atlas.findRegion("eyes2");
        eyeRegion3 = atlas.findRegion("eyes3");
        eyeRegion4 = atlas.findRegion("eyes4");
        eyeRegion5 = atlas.findRegion("eyes5");
        eyeRegion6 = atlas.findRegion("eyes6");
        eyeRegion7 = atlas.findRegion("eyes7");
        eyeRegion8 = atlas.findRegion("eyes8");
        eyeRegion9 = atlas.findRegion("eyes9");
        eyeRegion10 = atlas.findRegion("eyes10");
        eyeRegion11 = atlas.findRegion("eyes11");
        eyeRegion12 = atlas.findRegion("eyes12");
        eyeRegion13 = atlas.findRegion("eyes13");
        eyeRegion14 = atlas.findRegion("eyes14");
        eyeRegion15 = atlas.findRegion("eyes15");
        eyeRegion16 = atlas.findRegion("eyes16");
        eyeRegion17 = atlas.findRegion("eyes17");
        eyeRegion18 = atlas.findRegion("eyes18");
        eyeRegion19 = atlas.findRegion("eyes19");
        eyeRegion20 = atlas.findRegion("eyes20");
        eyeRegion21 = atlas.findRegion("eyes21");
        eyeRegion22 = atlas.findRegion("eyes22");
        eyeRegion23 = atlas.findRegion("eyes23");
        eyeRegion24 = atlas.findRegion("eyes24");
        eyeRegion25 = atlas.findRegion("eyes25");
        eyeRegion26 = atlas.findRegion("eyes26");
        eyeRegion27 = atlas.findRegion("eyes27");
        eyeRegion28 = atlas.findRegion("eyes28");
        eyeRegion29 = atlas.findRegion("eyes29");
        eyeRegion30 = atlas.findRegion("eyes30");

        // The list is filled after all fields are set and in the same order, so list position and
        // field number always differ by one; adding a region means adding a field, a lookup and an
        // add call in the matching place.
        eyeList = new ArrayList<>();
        eyeList.add(eyeRegion1);
        eyeList.add(eyeRegion2);
        eyeList.add(eyeRegion3);
        eyeList.add(eyeRegion4);
        eyeList.add(eyeRegion5);
        eyeList.add(eyeRegion6);
        eyeList.add(eyeRegion7);
        eyeList.add(eyeRegion8);
        eyeList.add(eyeRegion9);
        eyeList.add(eyeRegion10);
        eyeList.add(eyeRegion11);
        eyeList.add(eyeRegion12);
        eyeList.add(eyeRegion13);
        eyeList.add(eyeRegion14);
        eyeList.add(eyeRegion15);
        eyeList.add(eyeRegion16);
        eyeList.add(eyeRegion17);
        eyeList.add(eyeRegion18);
        eyeList.add(eyeRegion19);
        eyeList.add(eyeRegion20);
        eyeList.add(eyeRegion21);
        eyeList.add(eyeRegion22);
        eyeList.add(eyeRegion23);
        eyeList.add(eyeRegion24);
        eyeList.add(eyeRegion25);
        eyeList.add(eyeRegion26);
        eyeList.add(eyeRegion27);
        eyeList.add(eyeRegion28);
        eyeList.add(eyeRegion29);
        eyeList.add(eyeRegion30);

    }

}
