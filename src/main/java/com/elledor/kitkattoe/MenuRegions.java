/*
 * Resolves seventeen named images from the menu atlas once, at construction, into public final
 * fields that screens draw directly. The regions share the atlas textures, so they are usable only
 * while that atlas stays loaded in the asset manager.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class MenuRegions {
    public final AtlasRegion exitRegion;
    public final AtlasRegion logoRegion;
    public final AtlasRegion bgRegion;
    public final AtlasRegion gridspacerRegion;
    public final AtlasRegion playRegion;
    public final AtlasRegion playtwoRegion;
    public final AtlasRegion personRegion;
    public final AtlasRegion vsRegion;
    public final AtlasRegion mobileRegion;
    public final AtlasRegion langRegion;
    public final AtlasRegion musicRegion;
    public final AtlasRegion soundRegion;
    public final AtlasRegion vibraRegion;
    public final AtlasRegion twRegion;
    public final AtlasRegion gpRegion;
    public final AtlasRegion fbRegion;
    public final AtlasRegion shareRegion;

    /**
     * findRegion gives null for a name missing from the atlas, so a renamed image leaves its field
     * null instead of failing here; the MenuAssets argument is not read.
     */
    public MenuRegions(MenuAssets menuAssets, TextureAtlas atlas) {
        exitRegion = atlas.findRegion("exit");
        logoRegion = atlas.findRegion("logo");
        bgRegion = atlas.findRegion("bg");
        gridspacerRegion = atlas.findRegion("gridspacer");
        playRegion = atlas.findRegion("play");
        playtwoRegion = atlas.findRegion("playtwo");
        personRegion = atlas.findRegion("person");
        vsRegion = atlas.findRegion("vs");
        mobileRegion = atlas.findRegion("mobile");
        langRegion = atlas.findRegion("lang");
        musicRegion = atlas.findRegion("music");
        soundRegion = atlas.findRegion("sound");
        vibraRegion = atlas.findRegion("vibra");
        twRegion = atlas.findRegion("tw");
        gpRegion = atlas.findRegion("gp");
        fbRegion = atlas.findRegion("fb");
        shareRegion = atlas.findRegion("share");
    }
}
